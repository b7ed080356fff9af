/*
 * A no-argument function that ignores everything and always returns null.
 */
package metabase.api_routes;

import clojure.lang.AFunction;

public final class core$fn__141495 extends AFunction {
    public Object invoke() {
        return null;
    }
}

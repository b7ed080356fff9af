/*
 * Takes a transaction and options, ignores both, and always returns null.
 */
package obvaren.semantic_search.db.migration;

import clojure.lang.AFunction;

public final class impl$migrate_dynamic_schema_BANG_ extends AFunction {
  public Object invoke(Object _tx, Object _opts) {
    return null;
  }
}

/*
 * Checks that requiring metabase.api-routes.core loads it. Afterwards the namespace must exist,
 * its symbol must be in the *loaded-libs* set, and map must resolve there to clojure.core's own
 * var, which shows that clojure.core was referred.
 */
package metabase.api_routes;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IPersistentSet;
import org.junit.jupiter.api.Test;

class CoreTest {
    @Test
    void requireLoadsTheNamespace() {
        Object ns = Clojure.read("metabase.api-routes.core");
        Clojure.var("clojure.core", "require").invoke(ns);
        assertNotNull(Clojure.var("clojure.core", "find-ns").invoke(ns));
        // Two derefs are needed: the first yields the var's value, a ref, and the second yields
        // the set it holds.
        assertTrue(((IPersistentSet)((IDeref)((IDeref)Clojure.var("clojure.core", "*loaded-libs*")).deref()).deref()).contains(ns));
        assertSame(Clojure.var("clojure.core", "map"), Clojure.var("clojure.core", "ns-resolve").invoke(ns, Clojure.read("map")));
    }
}

/*
 * Marks the namespace symbol held in impl__init.nsSymbol as loaded. It commutes conj onto the set
 * inside clojure.core's *loaded-libs*, so later require calls see it as already loaded.
 */
package obvaren.semantic_search.db.migration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class impl$fn__114561 extends AFunction {
  public static final Var commuteVar = RT.var("clojure.core", "commute");
  public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
  public static final Var conjVar = RT.var("clojure.core", "conj");

  public Object invoke() {
    return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), impl__init.nsSymbol);
  }
}

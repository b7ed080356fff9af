/*
 * Refers the namespace named by impl__init.coreSymbol into the current namespace. Compiler.LOADER
 * is bound to this class's loader for the call, and the finally block pops that binding even if
 * refer throws.
 */
package obvaren.semantic_search.db.migration;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class impl$loading__6814__auto____114559 extends AFunction {
  public static final Var referVar = RT.var("clojure.core", "refer");

  public Object invoke() {
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try {
      return ((IFn)referVar.getRawRoot()).invoke(impl__init.coreSymbol);
    } finally {
      Var.popThreadBindings();
    }
  }
}

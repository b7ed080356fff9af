/*
 * Loads the metabase.api-routes.core namespace during class initialization: the first static block
 * sets the in-ns var and symbols, then the second pushes namespace and loader bindings, calls load
 * and pops them. load switches to the namespace and runs its loading and body functions in order,
 * rethrowing any failure unchecked.
 */
package metabase.api_routes;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

public class core__init {
    public static AFn nsSymbol;
    public static AFn coreSymbol;

    public static Var inNsVar;

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "metabase.api-routes.core");

        coreSymbol = Symbol.intern(null, "clojure.core");
    }

    static {
        // Runs first so load finds these fields set.
        __init0();
    }

    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            new core$loading__6814__auto____141491().invoke();
            // Register the namespace unless it is clojure.core itself
            if(!((Symbol)nsSymbol).equals(coreSymbol)) {
                LockingTransaction.runInTransaction(new core$fn__141493());
            }

            new core$fn__141495().invoke();
        } catch (Throwable t) {
            throw Util.sneakyThrow(t);
        }
    }

    static {
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("metabase.api_routes.core__init").getClassLoader());

        try {
            load();
        } finally {
            // Pops even when load throws, keeping thread bindings balanced.
            Var.popThreadBindings();
        }

    }
}

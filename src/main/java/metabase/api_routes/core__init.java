package metabase.api_routes;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

public class core__init {
    public static AFn const__1;
    public static AFn const__2;

    public static Var const__0;

    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern(null, "metabase.api-routes.core");

        const__2 = (AFn)Symbol.intern(null, "clojure.core");
    }

    static {
        // This block must precede the one calling load, which reads these constants.
        __init0();
    }

    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)new core$loading__6814__auto____141491()).invoke();
            // Register the namespace unless it is clojure.core itself
            if(!((Symbol)const__1).equals(const__2)) {
                LockingTransaction.runInTransaction(new core$fn__141493());
            }

            ((IFn)new core$fn__141495()).invoke();
        } catch (Throwable t) {
            // Rethrows any Throwable unwrapped, checked exceptions included, without declaring
            // them.
            throw Util.sneakyThrow(t);
        }
    }

    static {
        // Pushes thread bindings for namespace and class loader; the finally below pops them even
        // when load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("metabase.api_routes.core__init").getClassLoader());

        try {
            load();
        } finally {
            Var.popThreadBindings();
        }

    }
}

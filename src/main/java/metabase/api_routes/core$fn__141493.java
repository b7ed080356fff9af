package metabase.api_routes;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$fn__141493 extends AFunction {
    public static final Var const__0 = (Var)RT.var("clojure.core", "commute");
    public static final Var const__1 = (Var)RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__2 = (Var)RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((IFn)const__0.getRawRoot()).invoke(const__1.get(), const__2.getRawRoot(), core__init.const__1);
    }
}

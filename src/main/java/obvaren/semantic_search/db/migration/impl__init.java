/*
 * Loads a Clojure namespace for semantic-search database migrations by creating its vars,
 * attaching their metadata and binding their root values. The static initializer fills the static
 * fields through __init0, pushes namespace and class-loader bindings, runs load, and then pops
 * those bindings. load makes the namespace current, runs the namespace-loading function, and binds
 * two version numbers and three function objects as var roots. The fields are shared static state
 * that load only reads, so __init0 must run first or load would dereference nulls.
 */
package obvaren.semantic_search.db.migration;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class impl__init {
 /**
  * Resolved clojure.core/in-ns var; load invokes its raw root to make the migration namespace
  * current before any var is bound.
  */
 public static Var inNsVar = null;
  public static AFn nsSymbol = null;
  public static AFn coreSymbol = null;
  public static Var schemaVersionVar = null;
  public static AFn schemaVersionMeta = null;
  /**
   * Root value of schema-version, set to 2 in __init0; per the var's doc string, a database
   * reporting a lower version gets schema migration.
   */
  public static Object schemaVersionValue = null;
  public static Var dropAllButMigrationTableVar = null;
  public static AFn dropAllButMigrationTableMeta = null;
  public static Var migrateSchemaVar = null;
  public static AFn migrateSchemaMeta = null;
  public static Var dynamicSchemaVersionVar = null;
  public static AFn dynamicSchemaVersionMeta = null;
  public static Object dynamicSchemaVersionValue = null;
  public static Var migrateDynamicSchemaVar = null;
  public static AFn migrateDynamicSchemaMeta = null;

  static {
    __init0();
    // Pushes thread bindings for the current namespace and loader, using this class's own class
    // loader.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("obvaren.semantic_search.db.migration.impl__init").getClassLoader());

    try {
      load();
    } finally {
      // Runs in finally so the bindings pushed above are popped even when load throws; otherwise
      // they would stay on the loading thread.
      Var.popThreadBindings();
    }
  }

  public static void load() {
     try {
      // getRawRoot takes the root function of in-ns and ignores any thread binding of it.
      IFn inNs = (IFn)inNsVar.getRawRoot();
      inNs.invoke(nsSymbol);
      new impl$loading__6814__auto____114559().invoke();
      // The transaction is skipped only when the namespace symbol equals clojure.core; with the
      // symbols set in __init0 they differ, so it runs.
      if (!(((Symbol)nsSymbol).equals(coreSymbol))) {
         LockingTransaction.runInTransaction((Callable)(new impl$fn__114561()));
      }

      Var schemaVersion = schemaVersionVar;
      // Metadata is attached before the root is bound, so the var already carries its doc,
      // arglists and source position once it holds a value.
      schemaVersion.setMeta((IPersistentMap)schemaVersionMeta);
      schemaVersion.bindRoot(schemaVersionValue);
      Var dropAllButMigrationTable = dropAllButMigrationTableVar;
      dropAllButMigrationTable.setMeta((IPersistentMap)dropAllButMigrationTableMeta);
      // Marked private in its metadata and takes a single transaction argument per its arglists.
      dropAllButMigrationTable.bindRoot(new impl$drop_all_but_migration_table());
      Var migrateSchema = migrateSchemaVar;
      migrateSchema.setMeta((IPersistentMap)migrateSchemaMeta);
      migrateSchema.bindRoot(new impl$migrate_schema_BANG_());
      Var dynamicSchemaVersion = dynamicSchemaVersionVar;
      dynamicSchemaVersion.setMeta((IPersistentMap)dynamicSchemaVersionMeta);
      // Bound to 1, the version of the runtime-managed index tables, tracked apart from
      // schema-version.
      dynamicSchemaVersion.bindRoot(dynamicSchemaVersionValue);
      Var migrateDynamicSchema = migrateDynamicSchemaVar;
      migrateDynamicSchema.setMeta((IPersistentMap)migrateDynamicSchemaMeta);
      migrateDynamicSchema.bindRoot(new impl$migrate_dynamic_schema_BANG_());
   } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged, checked or not, without wrapping, since load
      // declares no checked exceptions.
      throw sneakyThrow(thrown);
   }
  }

  /**
   * Populates every static field that load reads, including interned vars and their metadata maps.
   */
  public static void __init0() {
    inNsVar = (Var) RT.var("clojure.core", "in-ns");
    nsSymbol = Symbol.intern(null, "metabase-enterprise.semantic-search.db.migration.impl");
    coreSymbol = Symbol.intern(null, "clojure.core");
    schemaVersionVar = (Var) RT.var("metabase-enterprise.semantic-search.db.migration.impl", "schema-version");
    schemaVersionMeta = (AFn)((AFn) RT.map(RT.keyword((String)null, "line"), 7, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "obvaren/semantic_search/db/migration/impl.clj", RT.keyword((String)null, "doc"), "Version to compare the [[metabase-enterprise.semantic-search.db.migration/db-version]] with. If this is higher,\n  schema migration will be performed."));
    schemaVersionValue = 2L;
    dropAllButMigrationTableVar = (Var) RT.var("metabase-enterprise.semantic-search.db.migration.impl", "drop-all-but-migration-table");
    dropAllButMigrationTableMeta = (AFn)((AFn) RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Symbol)Symbol.intern((String)null, "tx"))})), RT.keyword((String)null, "line"), 12, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "obvaren/semantic_search/db/migration/impl.clj"));
    migrateSchemaVar = (Var) RT.var("metabase-enterprise.semantic-search.db.migration.impl", "migrate-schema!");
    migrateSchemaMeta = (AFn)((AFn) RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Symbol)Symbol.intern((String)null, "tx"), RT.map(RT.keyword((String)null, "keys"), Tuple.create((Symbol)Symbol.intern((String)null, "index-metadata")), RT.keyword((String)null, "as"), (Symbol)Symbol.intern((String)null, "_opts")))})), RT.keyword((String)null, "doc"), "Migrate schema (control, metadata, gate, ...). Migration author is responsible for removing leftovers if necessary\n  and in general leaving schema in desired state.", RT.keyword((String)null, "line"), 28, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "obvaren/semantic_search/db/migration/impl.clj"));
    dynamicSchemaVersionVar = (Var) RT.var("metabase-enterprise.semantic-search.db.migration.impl", "dynamic-schema-version");
    dynamicSchemaVersionMeta = (AFn)((AFn) RT.map(RT.keyword((String)null, "line"), 37, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "obvaren/semantic_search/db/migration/impl.clj", RT.keyword((String)null, "doc"), "Code version of dynamic schema (index_table_xyzs). If higher than what's found in db dynamic schema migration will\n  be attempted."));
    dynamicSchemaVersionValue = 1L;
    migrateDynamicSchemaVar = (Var) RT.var("metabase-enterprise.semantic-search.db.migration.impl", "migrate-dynamic-schema!");
    // Arglists record a transaction plus a map destructured for :index-metadata and
    // :embedding-model into underscore-prefixed names, with the whole map kept as _opts.
    migrateDynamicSchemaMeta = (AFn)((AFn) RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Symbol)Symbol.intern((String)null, "_tx"), RT.map(Symbol.intern((String)null, "_index-metadata"), RT.keyword((String)null, "index-metadata"), Symbol.intern((String)null, "_embedding-model"), RT.keyword((String)null, "embedding-model"), RT.keyword((String)null, "as"), (Symbol)Symbol.intern((String)null, "_opts")))})), RT.keyword((String)null, "doc"), "Migrate runtime-managed schema, ie. schema of `index_table_...` tables. Migration author is responsible for removing\n  leftovers if necessary.", RT.keyword((String)null, "line"), 42, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "obvaren/semantic_search/db/migration/impl.clj"));
  }

   /**
    * The unchecked cast to the type parameter lets a checked throwable escape without a throws
    * clause; the method never returns, and its RuntimeException return type only lets callers
    * write throw before the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
   }
}

/*
 * Rebuilds the base schema on the given connection. It first drops every table but migration
 * through the function held in impl__init.dropAllButMigrationTableVar. It then creates the
 * metadata, control and gate tables, whose names come from the :index-metadata map in opts and are
 * quoted with the same helper the drop uses. SQL failures are rethrown unchecked, and whether the
 * drop and the creates land together depends on the caller's transaction.
 */
package obvaren.semantic_search.db.migration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.Statement;

public final class impl$migrate_schema_BANG_ extends AFunction {
  public static final Keyword indexMetadataKey = RT.keyword(null, "index-metadata");
  public static final Keyword controlTableNameKey = RT.keyword(null, "control-table-name");
  public static final Keyword metadataTableNameKey = RT.keyword(null, "metadata-table-name");
  public static final Keyword gateTableNameKey = RT.keyword(null, "gate-table-name");

  public Object invoke(Object tx, Object opts) {
    try {
      ((IFn)impl__init.dropAllButMigrationTableVar.getRawRoot()).invoke(tx);
      // A missing :index-metadata map or table-name key gives null, so quote throws. That happens
      // after the drop has already run, and before any table is created.
      Object indexMetadata = RT.get(opts, indexMetadataKey);
      String control = impl$drop_all_but_migration_table.quote(RT.get(indexMetadata, controlTableNameKey));
      String metadata = impl$drop_all_but_migration_table.quote(RT.get(indexMetadata, metadataTableNameKey));
      String gate = impl$drop_all_but_migration_table.quote(RT.get(indexMetadata, gateTableNameKey));
      try (Statement statement = ((Connection) tx).createStatement()) {
        // The metadata table must be created before the control table, because control's active_id
        // references metadata(id).
        statement.execute("CREATE TABLE " + metadata + " (id SERIAL PRIMARY KEY, table_name TEXT NOT NULL UNIQUE,"
            + " model_provider TEXT NOT NULL, model_name TEXT NOT NULL, vector_dimensions INT NOT NULL)");
        statement.execute("CREATE TABLE " + control + " (id INT PRIMARY KEY, active_id INT REFERENCES " + metadata + "(id))");
        // The gate table has no foreign keys, so its position in the order is free.
        statement.execute("CREATE TABLE " + gate + " (id TEXT PRIMARY KEY, document JSONB, updated_at TIMESTAMPTZ NOT NULL)");
      }
      return null;
    } catch (Throwable thrown) {
      throw Util.sneakyThrow(thrown);
    }
  }
}

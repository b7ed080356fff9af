/*
 * Empties the current schema of every base table except the one named migration. It first collects
 * the other table names from information_schema, then drops each one with CASCADE on the same
 * connection. Checked SQL exceptions are rethrown unwrapped through Util.sneakyThrow, so callers
 * see the original exception type.
 */
package obvaren.semantic_search.db.migration;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public final class impl$drop_all_but_migration_table extends AFunction {
  public static final String migrationTable = "migration";

  public Object invoke(Object tx) {
    try {
      Connection conn = (Connection) tx;
      // All names are collected, and the query and result set closed, before any DROP runs, so no
      // open cursor overlaps the drops.
      List<String> tables = new ArrayList<>();
      try (PreparedStatement query = conn.prepareStatement("SELECT table_name FROM information_schema.tables"
          + " WHERE table_schema = current_schema() AND table_type = 'BASE TABLE' AND table_name <> ?")) {
        query.setString(1, migrationTable);
        try (ResultSet rows = query.executeQuery()) {
          while (rows.next()) {
            tables.add(rows.getString(1));
          }
        }
      }
      // CASCADE also removes dependent objects such as foreign keys from other tables, so drop
      // order does not matter.
      try (Statement statement = conn.createStatement()) {
        for (String table : tables) {
          statement.execute("DROP TABLE IF EXISTS " + quote(table) + " CASCADE");
        }
      }
      return null;
    } catch (Throwable thrown) {
      throw Util.sneakyThrow(thrown);
    }
  }

  /**
   * Wraps a name in double quotes and doubles any embedded quote, so a"b becomes "a""b". A null
   * name fails on replace with a NullPointerException.
   */
  static String quote(Object name) {
    return "\"" + ((String) name).replace("\"", "\"\"") + "\"";
  }
}

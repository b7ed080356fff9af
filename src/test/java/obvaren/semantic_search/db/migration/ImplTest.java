/*
 * Integration tests for the migration namespace against PostgreSQL, reached through the JDBC URL
 * in the PG_URL environment variable. The namespace is required once before all tests. One test
 * reads two version vars. The other builds a scratch schema, runs migrate-schema! and
 * migrate-dynamic-schema!, each followed by a commit, and checks the resulting table list.
 */
package obvaren.semantic_search.db.migration;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ImplTest {
  static final String NS = "metabase-enterprise.semantic-search.db.migration.impl";

  @BeforeAll
  static void load() {
    Clojure.var("clojure.core", "require").invoke(Clojure.read("obvaren.semantic-search.db.migration.impl"));
  }

  @Test
  void loadingBindsTheVersions() {
    assertEquals(2L, ((IDeref)Clojure.var(NS, "schema-version")).deref());
    assertEquals(1L, ((IDeref)Clojure.var(NS, "dynamic-schema-version")).deref());
  }

  @Test
  void migrateSchemaKeepsOnlyMigrationAndCreatesTheNamedTables() throws Exception {
    try (Connection tx = DriverManager.getConnection(System.getenv("PG_URL"));
         Statement statement = tx.createStatement()) {
      // Setup runs in autocommit mode inside a fresh impl_test schema set as search_path, so
      // current_schema() in the migration code points there. Migration gets one row, and two
      // unrelated tables are created that the drop must remove.
      statement.execute("DROP SCHEMA IF EXISTS impl_test CASCADE; CREATE SCHEMA impl_test; SET search_path TO impl_test;"
          + " CREATE TABLE migration (version INT); INSERT INTO migration VALUES (1);"
          + " CREATE TABLE index_table_abc (id INT); CREATE TABLE leftover (id INT)");
      // Autocommit is turned off only after setup, so the migration's drops and creates are
      // committed together by the commit that follows.
      tx.setAutoCommit(false);
      Object opts = Clojure.read("{:index-metadata {:control-table-name \"index_control\""
          + " :metadata-table-name \"index_metadata\" :gate-table-name \"index_gate\"}}");
      ((IFn)Clojure.var(NS, "migrate-schema!")).invoke(tx, opts);
      tx.commit();
      // The expected list is in ascending order to match the ORDER BY 1 in tables. index_table_abc
      // and leftover must no longer appear.
      List<String> expected = List.of("index_control", "index_gate", "index_metadata", "migration");
      assertEquals(expected, tables(statement));
      // A count of 1 shows the migration table kept its row, so it was neither dropped nor
      // recreated.
      try (ResultSet rows = statement.executeQuery("SELECT count(*) FROM migration")) {
        rows.next();
        assertEquals(1, rows.getInt(1));
      }
      // The dynamic step must return null, and the unchanged table list afterwards shows it
      // created and dropped nothing.
      assertNull(((IFn)Clojure.var(NS, "migrate-dynamic-schema!")).invoke(tx, opts));
      tx.commit();
      assertEquals(expected, tables(statement));
    }
  }

  /**
   * Returns every table name in the current schema, sorted. Views are included too, because
   * table_type is not filtered here.
   */
  static List<String> tables(Statement statement) throws Exception {
    List<String> names = new ArrayList<>();
    try (ResultSet rows = statement.executeQuery("SELECT table_name FROM information_schema.tables"
        + " WHERE table_schema = current_schema() ORDER BY 1")) {
      while (rows.next()) {
        names.add(rows.getString(1));
      }
    }
    return names;
  }
}

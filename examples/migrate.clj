;; Usage: clojure.main examples/migrate.clj JDBC-URL
(require 'obvaren.semantic-search.db.migration.impl)
(alias 'impl 'metabase-enterprise.semantic-search.db.migration.impl)

(with-open [tx (java.sql.DriverManager/getConnection (first *command-line-args*))]
  (.setAutoCommit tx false)
  (impl/migrate-schema! tx {:index-metadata {:control-table-name  "index_control"
                                             :metadata-table-name "index_metadata"
                                             :gate-table-name     "index_gate"}})
  (.commit tx)
  (println "schema-version" impl/schema-version)
  (with-open [rows (.executeQuery (.createStatement tx)
                                  (str "SELECT table_name FROM information_schema.tables"
                                       " WHERE table_schema = current_schema() ORDER BY 1"))]
    (println "tables" (mapv :table_name (resultset-seq rows)))))

package com.norritec.base.domain;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.h2.tools.RunScript;

/**
 * Test support: a batch job submitted in THIN mode as a user submits it, by
 * {@code java com.norritec.base.api.batch.SubmitBatch -e THIN -b CODE -x name=value,name=value} in a JVM of
 * its own, against an H2 database file in a folder of its own that holds the tables of
 * {@code sql/schema.sql}, the rows of {@code sql/start-rows.sql} and the rows the test adds. The
 * JVM reads its database settings from {@code spl.properties} in a folder in front of the class
 * path.
 */
public final class ThinBatchRun {

  /**
   * Rows every batch run reads that start-rows.sql may not hold yet (each inserted only when missing): the
   * scheduler id sequence and the messages of a thread's start and end.
   */
  private static final String RUN_ROWS = String.join("\n",
      "INSERT INTO CI_SEQ (SEQ_NAME, SEQ_NBR, VERSION, OWNER_FLG) SELECT 'SCHEDULER-ID', 0, 1, 'F1' FROM DUAL",
      "  WHERE NOT EXISTS (SELECT 1 FROM CI_SEQ WHERE SEQ_NAME = 'SCHEDULER-ID');",
      "INSERT INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, VERSION, OWNER_FLG) SELECT 11002, 1, 'F1' FROM DUAL",
      "  WHERE NOT EXISTS (SELECT 1 FROM CI_MSG_CATEGORY WHERE MESSAGE_CAT_NBR = 11002);",
      "INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, VERSION, OWNER_FLG) SELECT 11002, N, 1, 'F1'",
      "  FROM (SELECT 90001 N FROM DUAL UNION ALL SELECT 90002 FROM DUAL UNION ALL SELECT 90003 FROM DUAL",
      "  UNION ALL SELECT 90004 FROM DUAL) WHERE NOT EXISTS (SELECT 1 FROM CI_MSG WHERE MESSAGE_CAT_NBR = 11002",
      "  AND MESSAGE_NBR = N);",
      "INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, VERSION, MESSAGE_TEXT) SELECT 11002, N, 'ENG', 1, T",
      "  FROM (SELECT 90001 N, 'Thread %1 of %2 started at %3' T FROM DUAL",
      "  UNION ALL SELECT 90002, 'Thread %1 restarted at %2' FROM DUAL",
      "  UNION ALL SELECT 90003, 'Thread %1 ended normally at %2' FROM DUAL",
      "  UNION ALL SELECT 90004, 'Thread %1 ended abnormally at %2' FROM DUAL)",
      "  WHERE NOT EXISTS (SELECT 1 FROM CI_MSG_L WHERE MESSAGE_CAT_NBR = 11002 AND MESSAGE_NBR = N);");

  private final Path folder;
  private final String url;
  private String output = "";

  /**
   * A new database with the schema and the start rows.
   */
  public ThinBatchRun(String name) throws IOException, SQLException {
    folder = Files.createTempDirectory("thin-" + name);
    url = "jdbc:h2:" + folder.resolve("db") + ";MODE=Oracle";
    runScript(resource("sql/schema.sql"));
    runScript(resource("sql/start-rows.sql"));
    runScript(RUN_ROWS);
    Path conf = Files.createDirectories(folder.resolve("conf"));
    Files.write(conf.resolve("spl.properties"), Arrays.asList(
        "hibernate.connection.driver_class=org.h2.Driver",
        "hibernate.connection.url=" + url,
        "hibernate.connection.username=sa",
        "hibernate.connection.password=",
        "hibernate.dialect=org.hibernate.dialect.Oracle10gDialect",
        "com.oracle.ouaf.system.database.disableTagging=true",
        "spl.runtime.environ.SPLOUTPUT=" + folder.resolve("output")), StandardCharsets.ISO_8859_1);
    Files.createDirectories(folder.resolve("output"));
  }

  /** The folder of the run: its database, its settings ({@code conf}) and its output folder ({@code output}). */
  public Path folder() {
    return folder;
  }

  /**
   * Adds a setting to the run's {@code spl.properties}.
   */
  public void setting(String name, String value) throws IOException {
    Files.write(folder.resolve("conf").resolve("spl.properties"),
        Arrays.asList(name + "=" + value), StandardCharsets.ISO_8859_1, java.nio.file.StandardOpenOption.APPEND);
  }

  /**
   * Runs SQL statements (separated by ";" at the end of a line) on the database.
   */
  public void runScript(String sql) throws SQLException {
    try (Connection connection = DriverManager.getConnection(url, "sa", "")) {
      RunScript.execute(connection, new StringReader(sql));
    }
  }

  /**
   * Submits the job in THIN mode in a JVM of its own and returns its exit code; {@link #output()}
   * holds what it printed.
   */
  public int submit(String batchCode, String... softParameters) throws IOException, InterruptedException {
    List<String> options = new ArrayList<String>();
    if (softParameters.length > 0) {
      options.add("-x");
      options.add(String.join(",", softParameters));
    }
    return submitWith(batchCode, options);
  }

  /**
   * Submits the job as {@link #submit} does, with further options of SubmitBatch (such as
   * {@code -B PROGRAM}, a batch helper program).
   */
  public int submitWith(String batchCode, List<String> options) throws IOException, InterruptedException {
    List<String> command = new ArrayList<String>();
    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    command.add("-Dorg.apache.logging.log4j.level=INFO");
    // restart data of work units is written through XStream's pure Java reflection, which reads
    // objects back through serialization (README "Batch jobs")
    command.add("--add-opens");
    command.add("java.base/java.io=ALL-UNNAMED");
    command.add("-cp");
    command.add(folder.resolve("conf") + File.pathSeparator + System.getProperty("java.class.path"));
    command.add("com.norritec.base.api.batch.SubmitBatch");
    command.addAll(Arrays.asList("-e", "THIN", "-b", batchCode));
    command.addAll(options);
    Path log = folder.resolve(batchCode + ".log");
    Process process = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true)
        .redirectOutput(log.toFile()).start();
    if (!process.waitFor(5, TimeUnit.MINUTES)) {
      process.destroyForcibly();
      throw new IllegalStateException("SubmitBatch " + batchCode + " did not end within 5 minutes");
    }
    output = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);
    return process.exitValue();
  }

  /** What the last submitted JVM printed. */
  public String output() {
    return output;
  }

  /**
   * The rows of a query, each the trimmed text of its columns joined by "|".
   */
  public List<String> query(String sql) throws SQLException {
    List<String> rows = new ArrayList<String>();
    try (Connection connection = DriverManager.getConnection(url, "sa", "");
        Statement statement = connection.createStatement();
        ResultSet result = statement.executeQuery(sql)) {
      int columns = result.getMetaData().getColumnCount();
      while (result.next()) {
        StringBuilder row = new StringBuilder();
        for (int i = 1; i <= columns; i++) {
          String value = result.getString(i);
          row.append(i > 1 ? "|" : "").append(value == null ? "" : value.trim());
        }
        rows.add(row.toString());
      }
    }
    return rows;
  }

  private static String resource(String name) throws IOException {
    try (java.io.InputStream in = ThinBatchRun.class.getClassLoader().getResourceAsStream(name)) {
      if (in == null) {
        throw new IOException("No resource " + name + " on the class path");
      }
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

/*
 * Checks the generic insert job, which copies staging rows into production under the keys that
 * their key table assigns. ROWS stages three market processes with their key-table rows and
 * creates empty production and production-key tables. setUp loads ROWS after the shared batch
 * script and adds a properties file for two threads. One test copies every row, one restricts the
 * job to a range of production keys, and one shows that a commit count of zero stops the job
 * before any insert.
 */
package com.norritec.base.domain.conversion.batch;

import static com.norritec.base.domain.MetadataRows.batchControl;
import static com.norritec.base.domain.MetadataRows.field;
import static com.norritec.base.domain.MetadataRows.message;
import static com.norritec.base.domain.MetadataRows.primaryKey;
import static com.norritec.base.domain.MetadataRows.table;
import static com.norritec.base.domain.MetadataRows.tableFields;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The job that inserts the staging rows of a table into production with their production keys,
 * submitted in THIN mode: the three staging market processes (F1_MKTPROC) go into the production
 * table FX_MKTPROC under the keys that key table FK_MKTPROC gives them, and the keys into the
 * production key table FX_MKTPROC_K with the environment id.
 */
class GenericInsertProcessTest {

  /**
   * In FK_MKTPROC, CX_ID is the staging key and CI_ID the production key. The all-blank row
   * matches no staging row. The other three rows map ...11, ...12 and ...13 to 10000000000000,
   * 20000000000000 and 30000000000000. KEY_TBL_NAME names F1_MKTPROC_K for the staging table.
   */
  static final String ROWS = String.join("",
      batchControl("CM-GENIN", GenericInsertProcess.class, "CM", "tableId!", "commitCount"),
      message(11007, 11019, "The commit count must be a positive number, not %1."),
      field("MKTPROC_ID", "CHAR", " ", 14), field("VERSION", "NUMB", " ", 5), field("MKT_ORG", "VARC", " ", 30),
      field("BO_STATUS_CD", "CHAR", " ", 12),
      table("F1_MKTPROC", "F1", "RNDM", "CNVK"),
      "UPDATE CI_MD_TBL SET OBJ_ENTITY_NAME = 'marketProcess', KEY_TBL_NAME = 'F1_MKTPROC_K' WHERE TBL_NAME = 'F1_MKTPROC';\n",
      tableFields("F1_MKTPROC", "MKTPROC_ID", "VERSION", "MKT_ORG", "BO_STATUS_CD"),
      primaryKey("F1T768P0", "F1_MKTPROC", "MKTPROC_ID"),
      "INSERT INTO F1_MKTPROC (MKTPROC_ID, VERSION, MKT_ORG, BO_STATUS_CD) VALUES ('00000000000011', 1, 'North', 'PENDING'),",
      " ('00000000000012', 1, 'South', 'PENDING'), ('00000000000013', 1, 'East', 'PENDING');\n",
      // the production keys of the staging rows (as the production key assignment leaves them)
      "CREATE TABLE FK_MKTPROC (CX_ID CHAR(14), CI_ID CHAR(14), INIT_ID CHAR(14));\n",
      "INSERT INTO FK_MKTPROC VALUES (' ', ' ', ' '), ('00000000000011', '10000000000000', '1'),",
      " ('00000000000012', '20000000000000', '2'), ('00000000000013', '30000000000000', '3');\n",
      // production
      "CREATE TABLE FX_MKTPROC (MKTPROC_ID CHAR(14) PRIMARY KEY, VERSION NUMBER(5), MKT_ORG VARCHAR(30), BO_STATUS_CD CHAR(12));\n",
      "CREATE TABLE FX_MKTPROC_K (MKTPROC_ID CHAR(14), ENV_ID NUMBER(6));\n");

  private ThinBatchRun run;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("genericInsert");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(ROWS);
    // two threads, each taking half of the range of new keys; every unit of work committed on its own
    Files.write(run.folder().resolve("conf").resolve("job.CM-GENIN.properties"),
        Arrays.asList("com.norritec.batch.submitter.threadCount=2", "com.norritec.batch.submitter.maximumCommitRecords=1"),
        StandardCharsets.ISO_8859_1);
  }

  @Test
  void insertsTheStagingRowsUnderTheirProductionKeys() throws Exception {
    assertEquals(0, run.submit("CM-GENIN", "tableId=F1_MKTPROC"), run.output());

    // Each production row keeps its staging data but carries its CI_ID: North, for example, is
    // staged as 00000000000011 and lands as 10000000000000.
    assertEquals(Arrays.asList("10000000000000|1|North|PENDING", "20000000000000|1|South|PENDING",
        "30000000000000|1|East|PENDING"),
        run.query("SELECT MKTPROC_ID, VERSION, MKT_ORG, BO_STATUS_CD FROM FX_MKTPROC ORDER BY 1"));
    // Every inserted key is also written to FX_MKTPROC_K, each with the environment id 1.
    assertEquals(Arrays.asList("10000000000000|1", "20000000000000|1", "30000000000000|1"),
        run.query("SELECT MKTPROC_ID, ENV_ID FROM FX_MKTPROC_K ORDER BY 1"));
    assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void insertsOnlyTheRowsWhoseProductionKeysAreInTheGivenRange() throws Exception {
    // A fourth staging row, West, gets production key 00000000000500. It is the only production
    // key between 1 and 1000, since the other three lie far above 1000.
    run.runScript("INSERT INTO F1_MKTPROC (MKTPROC_ID, VERSION, MKT_ORG, BO_STATUS_CD) VALUES ('00000000000014', 1, 'West', 'PENDING');\n"
        + "INSERT INTO FK_MKTPROC VALUES ('00000000000014', '00000000000500', '4');\n");

    assertEquals(0, run.submit("CM-GENIN", "tableId=F1_MKTPROC", "overrideLowIdValue=1", "overrideHighIdValue=1000"),
        run.output());

    // Only West reaches production. The staging keys ...11 to ...13 would also fall between 1 and
    // 1000, so the override bounds must apply to the production keys (CI_ID).
    assertEquals(Arrays.asList("00000000000500|West"), run.query("SELECT MKTPROC_ID, MKT_ORG FROM FX_MKTPROC ORDER BY 1"));
  }

  @Test
  void aCommitCountBelowOneIsRefused() throws Exception {
    // A commitCount of 0 fails validation and the job exits with 2.
    assertEquals(2, run.submit("CM-GENIN", "tableId=F1_MKTPROC", "commitCount=0"), run.output());

    // Message 11019 shows the given value in %1, and FX_MKTPROC stays empty because validation
    // fails before any unit of work runs.
    assertTrue(run.output().contains("The commit count must be a positive number, not 0."), run.output());
    assertEquals(Arrays.asList("0"), run.query("SELECT COUNT(*) FROM FX_MKTPROC"));
  }

  private static String resource(String name) throws IOException {
    try (InputStream in = GenericInsertProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      // Loads the named classpath script as UTF-8. If the resource is absent, the null stream
      // makes readAllBytes throw, so the test fails in setUp.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

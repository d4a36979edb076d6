/*
 * Runs the staging copy job in a THIN batch setup and checks three outcomes: a full copy, a copy
 * bounded by override key values, and a refusal when the staging table already holds rows. Each
 * test rebuilds its database from the shared batch script and ROWS, then adds a job properties
 * file, so the tests share no state. The SELECT comes from the select records algorithm linked to
 * the batch control. Its column aliases match the staging fields listed by tableFields, and its
 * :lowId and :highId bind variables receive the bounds of each key range.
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
 * The job that copies legacy rows into a staging table, submitted in THIN mode: the SELECT of its
 * batch control's select records algorithm reads three legacy market processes, and the job
 * inserts them into the staging table of entity marketProcess (F1_MKTPROC) in units of key ranges.
 */
class CopyRecordsToStagingProcessTest {

  /**
   * The doubled quotes inside the algorithm parameter are SQL escapes, so the stored SELECT holds
   * the literal 'PENDING'. The SELECT sets VERSION and BO_STATUS_CD as constants and renames
   * LEG_ID and ORG to the staging columns MKTPROC_ID and MKT_ORG.
   */
  static final String ROWS = String.join("",
      batchControl("CM-CPYST", CopyRecordsToStagingProcess.class, "CM", "tableId!", "commitCount", "allowAppendTable"),
      message(11007, 11025, "Table %1 must be empty."),
      // the select records algorithm: its first parameter is the SELECT that gives the rows of a key range
      "INSERT INTO CI_ALG (ALG_CD, ALG_TYPE_CD, OWNER_FLG, VERSION) VALUES ('CM-MKTSRC', 'CM-SELSQL', 'CM', 1);\n",
      "INSERT INTO CI_ALG_VER (ALG_CD, EFFDT, OWNER_FLG, VERSION) VALUES ('CM-MKTSRC', DATE '2000-01-01', 'CM', 1);\n",
      "INSERT INTO CI_ALG_PARM (ALG_CD, EFFDT, SEQNO, OWNER_FLG, VERSION, ALG_PARM_VAL) VALUES ('CM-MKTSRC',",
      " DATE '2000-01-01', 1, 'CM', 1, '/* legacy market processes */ SELECT LEG_ID AS MKTPROC_ID, 1 AS VERSION,",
      " ORG AS MKT_ORG, ''PENDING'' AS BO_STATUS_CD FROM CM_MKT_SRC WHERE LEG_ID BETWEEN :lowId AND :highId');\n",
      "INSERT INTO CI_BATCH_CTRL_ALG (BATCH_CD, F1_BATCH_CTRL_SEVT_FLG, SEQ_NUM, ALG_CD, OWNER_FLG, VERSION)",
      " VALUES ('CM-CPYST', 'F1BR', 10, 'CM-MKTSRC', 'CM', 1);\n",
      "CREATE TABLE CM_MKT_SRC (LEG_ID CHAR(14) PRIMARY KEY, ORG VARCHAR(30));\n",
      "INSERT INTO CM_MKT_SRC VALUES ('00000000000011', 'North'), ('00000000000012', 'South'), ('00000000000013', 'East');\n",
      // the staging table: a conversion table with generated keys, of entity marketProcess
      field("MKTPROC_ID", "CHAR", " ", 14), field("VERSION", "NUMB", " ", 5), field("MKT_ORG", "VARC", " ", 30),
      field("BO_STATUS_CD", "CHAR", " ", 12),
      table("F1_MKTPROC", "F1", "RNDM", "CNVK"),
      "UPDATE CI_MD_TBL SET OBJ_ENTITY_NAME = 'marketProcess' WHERE TBL_NAME = 'F1_MKTPROC';\n",
      tableFields("F1_MKTPROC", "MKTPROC_ID", "VERSION", "MKT_ORG", "BO_STATUS_CD"),
      primaryKey("F1T768P0", "F1_MKTPROC", "MKTPROC_ID"));

  private ThinBatchRun run;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("copyToStaging");
    // ROWS inserts into tables such as CI_ALG and CI_BATCH_CTRL_ALG, so the shared batch script
    // has to run before it.
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(ROWS);
    // two threads; each unit of work is one INSERT, committed on its own
    Files.write(run.folder().resolve("conf").resolve("job.CM-CPYST.properties"),
        Arrays.asList("com.norritec.batch.submitter.threadCount=2", "com.norritec.batch.submitter.maximumCommitRecords=1"),
        StandardCharsets.ISO_8859_1);
  }

  @Test
  void copiesTheSelectedRowsIntoTheStagingTable() throws Exception {
    // Exit code 0 means the run succeeded. The run's output goes into the failure message, so a
    // broken run shows its log. All three legacy rows arrive with their ids and organisations,
    // each with VERSION 1 and status PENDING from the SELECT's constants.
    assertEquals(0, run.submit("CM-CPYST", "tableId=F1_MKTPROC", "commitCount=2"), run.output());

    assertEquals(Arrays.asList("00000000000011|1|North|PENDING", "00000000000012|1|South|PENDING",
        "00000000000013|1|East|PENDING"),
        run.query("SELECT MKTPROC_ID, VERSION, MKT_ORG, BO_STATUS_CD FROM F1_MKTPROC ORDER BY 1"));
    // One run row exists, batch number 1 with status 40, so the work of both threads belongs to a
    // single run.
    assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void copiesOnlyTheRowsOfTheGivenKeyRange() throws Exception {
    // The bounds 11 and 12 reach the SELECT's BETWEEN as the key range, so legacy rows ...11 and
    // ...12 are copied and ...13 (East) is left out.
    assertEquals(0, run.submit("CM-CPYST", "tableId=F1_MKTPROC", "overrideLowIdValue=11", "overrideHighIdValue=12"),
        run.output());

    assertEquals(Arrays.asList("00000000000011|North", "00000000000012|South"),
        run.query("SELECT MKTPROC_ID, MKT_ORG FROM F1_MKTPROC ORDER BY 1"));
  }

  @Test
  void aStagingTableWithRowsIsNotFilledAgain() throws Exception {
    // A single row already in the staging table is enough to make the job refuse the whole run.
    run.runScript("INSERT INTO F1_MKTPROC (MKTPROC_ID, VERSION) VALUES ('00000000000099', 1);");

    assertEquals(2, run.submit("CM-CPYST", "tableId=F1_MKTPROC"), run.output());

    // Message 11025 is shown with %1 filled by the table name, and the count stays at the one row
    // inserted above.
    assertTrue(run.output().contains("Table F1_MKTPROC must be empty."), run.output());
    assertEquals(Arrays.asList("1"), run.query("SELECT COUNT(*) FROM F1_MKTPROC"));
  }

  private static String resource(String name) throws IOException {
    // Reads the classpath resource whole as UTF-8 text. A missing resource makes
    // getResourceAsStream return null, and readAllBytes then throws a NullPointerException that
    // fails setUp.
    try (InputStream in = CopyRecordsToStagingProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

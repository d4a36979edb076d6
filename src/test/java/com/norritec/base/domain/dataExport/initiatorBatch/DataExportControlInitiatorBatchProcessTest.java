/*
 * Runs the data export initiator in a THIN batch setup and checks the jobs it queues. ROWS defines
 * two initial export controls, F1-IEBC and F1-IEMO, and links them to maintenance objects BATCH
 * CTRL and MAIN OBJ through F1EC options. It also adds a data export control for MAIN OBJ, lets
 * SYSUSER use application service CM-DATAEXPORT, and ends with the initiator's own control
 * F1-DEXPI. One test submits twice and checks the queued jobs and their parameters. The other
 * shows that a bad prefix queues nothing.
 */
package com.norritec.base.domain.dataExport.initiatorBatch;

import static com.norritec.base.domain.MetadataRows.batchControl;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;
import com.norritec.base.domain.dataExport.initialExportBatch.InitialExportBatchProcess;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The data export initiator, submitted in THIN mode: for each maintenance object whose initial export
 * has not started and that names its initial export batch control (BATCH CTRL and MAIN OBJ), it queues
 * a job of that control with the initiator's file settings, once.
 */
class DataExportControlInitiatorBatchProcessTest {

  /**
   * The updates of CI_BATCH_CTRL_P by SEQ_NUM rely on batchControl numbering parameters 10, 20, 30
   * in the order given. SEQ_NUM 10 is therefore maintenanceObject for both controls, and SEQ_NUM
   * 30 of F1-IEMO is recordsFile, set here to 500. F1-IEBC alone gets two threads.
   */
  static final String ROWS = String.join("",
      batchControl("F1-IEBC", InitialExportBatchProcess.class, "CM", "maintenanceObject!", "filePath!", "fileNamePrefix",
          "recordsFile"),
      batchControl("F1-IEMO", InitialExportBatchProcess.class, "CM", "maintenanceObject!", "filePath!", "recordsFile"),
      "UPDATE CI_BATCH_CTRL SET APP_SVC_ID = 'CM-DATAEXPORT', USER_ID = 'SYSUSER', BATCH_LANGUAGE_CD = 'ENG'",
      " WHERE TRIM(BATCH_CD) IN ('F1-IEBC', 'F1-IEMO');\n",
      "UPDATE CI_BATCH_CTRL SET BATCH_THREAD_CNT = 2 WHERE BATCH_CD = 'F1-IEBC';\n",
      "UPDATE CI_BATCH_CTRL_P SET BATCH_PARM_VAL = 'BATCH CTRL' WHERE BATCH_CD = 'F1-IEBC' AND SEQ_NUM = 10;\n",
      "UPDATE CI_BATCH_CTRL_P SET BATCH_PARM_VAL = 'MAIN OBJ' WHERE BATCH_CD = 'F1-IEMO' AND SEQ_NUM = 10;\n",
      "UPDATE CI_BATCH_CTRL_P SET BATCH_PARM_VAL = '500' WHERE BATCH_CD = 'F1-IEMO' AND SEQ_NUM = 30;\n",
      "INSERT INTO CI_MD_MO_OPT (MAINT_OBJ_CD, MAINT_OBJ_OPT_FLG, SEQ_NUM, MAINT_OBJ_OPT_VAL, OWNER_FLG, VERSION) VALUES",
      " ('BATCH CTRL', 'F1EC', 1, 'F1-IEBC', 'CM', 1), ('MAIN OBJ', 'F1EC', 1, 'F1-IEMO', 'CM', 1);\n",
      "INSERT INTO F1_DATA_EXPORT_CTRL (F1_DATA_EXPORT_CD, MAINT_OBJ_CD, F1_INIT_EXPORT_FLG, VERSION)",
      " VALUES ('MO-EXP', 'MAIN OBJ', ' ', 1);\n",
      // SYSUSER may run the jobs of application service CM-DATAEXPORT
      "INSERT INTO SC_APP_SERVICE (APP_SVC_ID, OWNER_FLG, VERSION) VALUES ('CM-DATAEXPORT', 'CM', 1);\n",
      "INSERT INTO SC_USER_GROUP (USR_GRP_ID, OWNER_FLG, VERSION) VALUES ('EXPORTS', 'CM', 1);\n",
      "INSERT INTO SC_USR_GRP_PROF (USR_GRP_ID, APP_SVC_ID, EXPIRATION_DT, VERSION)",
      " VALUES ('EXPORTS', 'CM-DATAEXPORT', DATE '2099-12-31', 1);\n",
      "INSERT INTO SC_ACCESS_CNTL (USR_GRP_ID, APP_SVC_ID, ACCESS_MODE, OWNER_FLG, VERSION)",
      " VALUES ('EXPORTS', 'CM-DATAEXPORT', 'F1EX', 'CM', 1);\n",
      "INSERT INTO SC_USR_GRP_USR (USR_GRP_ID, USER_ID, EXPIRATION_DT, OWNER_FLG, VERSION)",
      " VALUES ('EXPORTS', 'SYSUSER', DATE '2099-12-31', 'CM', 1);\n",
      batchControl("F1-DEXPI", DataExportControlInitiatorBatchProcess.class, "F1", "filePath!", "fileNamePrefix",
          "recordsFile", "overrideNumberOfThreads", "manifestOption", "copyToOracle", "encryptExternalKey",
          "encryptSignatureKey"));

  private ThinBatchRun run;
  private Path output;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("exportInitiator");
    // Only the path is needed here: it becomes the filePath parameter that the initiator passes on
    // to each queued job.
    output = run.folder().resolve("output");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(resource("dataExport/export-rows.sql"));
    run.runScript(ROWS);
  }

  @Test
  void queuesTheInitialExportOfEachMaintenanceObjectOnce() throws Exception {
    // The second submit also exits with 0 but queues no job, because the jobs from the first run
    // are still pending.
    assertEquals(0, run.submit("F1-DEXPI", "filePath=" + output, "fileNamePrefix=Full", "recordsFile=1000"), run.output());
    // the jobs are pending: a second run queues none
    assertEquals(0, run.submit("F1-DEXPI", "filePath=" + output, "recordsFile=1000"), run.output());

    // Each control gets one job with status PD, submit method F1GE and user SYSUSER. Thread counts
    // are 2 for F1-IEBC and 1 for F1-IEMO. F1-IEBC takes filePath, the prefix Full and recordsFile
    // 1000 from the initiator. F1-IEMO gets no prefix because its control has no such parameter,
    // and it keeps its own 500.
    assertEquals(Arrays.asList("F1-IEBC|PD|F1GE|2|SYSUSER", "F1-IEMO|PD|F1GE|1|SYSUSER"), run.query("SELECT BATCH_CD,"
        + " BATCH_JOB_STAT_FLG, SUBMIT_METH_FLG, BATCH_THREAD_CNT, USER_ID FROM CI_BATCH_JOB ORDER BY BATCH_CD"));
    // the file settings are the initiator's; the records in a file only where the control has none
    assertEquals(Arrays.asList("F1-IEBC|10|maintenanceObject|BATCH CTRL", "F1-IEBC|20|filePath|" + output,
        "F1-IEBC|30|fileNamePrefix|Full", "F1-IEBC|40|recordsFile|1000", "F1-IEMO|10|maintenanceObject|MAIN OBJ",
        "F1-IEMO|20|filePath|" + output, "F1-IEMO|30|recordsFile|500"),
        run.query("SELECT J.BATCH_CD, P.SEQ_NUM, P.BATCH_PARM_NAME, P.BATCH_PARM_VAL FROM CI_BATCH_JOB J, CI_BATCH_JOB_PRM P"
            + " WHERE P.BATCH_JOB_ID = J.BATCH_JOB_ID ORDER BY 1, 2"));
    // Both initiator runs are recorded, numbers 1 and 2, each with status 40. The filter on
    // F1-DEXPI keeps other controls' runs out of the list.
    assertEquals(Arrays.asList("1|40", "2|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"
        + " WHERE BATCH_CD = 'F1-DEXPI' ORDER BY 1"));
  }

  @Test
  void aFileNamePrefixOtherThanLettersAndDigitsIsRefused() throws Exception {
    // The underscore in exp_1 makes the initiator exit with 2.
    assertEquals(2, run.submit("F1-DEXPI", "filePath=" + output, "fileNamePrefix=exp_1", "recordsFile=1000"), run.output());

    assertTrue(run.output().contains("The parameter fileNamePrefix may hold letters and digits only."), run.output());
    // CI_BATCH_JOB stays empty, so the prefix is checked before any job is queued.
    assertEquals(Collections.emptyList(), run.query("SELECT * FROM CI_BATCH_JOB"));
  }

  private static String resource(String name) throws IOException {
    // Returns the classpath script as UTF-8 text. A missing resource gives a null stream, and
    // readAllBytes then fails setUp with a NullPointerException.
    try (InputStream in = DataExportControlInitiatorBatchProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

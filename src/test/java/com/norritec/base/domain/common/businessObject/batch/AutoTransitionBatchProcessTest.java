/*
 * Runs the auto transition control CMSRAUTO over the sync request maintenance object, on a
 * database that autoTransition builds from three class path scripts. A normal run must move the
 * two PENDING requests to SENT, raising their version from 1 to 2, and leave the third one,
 * already SENT at version 1, untouched. A sample record number of 1 must make the run fail with
 * message 1315 and leave both requests PENDING.
 */
package com.norritec.base.domain.common.businessObject.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The auto transition job, submitted in THIN mode on the sync request maintenance object: the sync
 * requests in a status that the job's batch control moves on go to the status's default next status.
 */
class AutoTransitionBatchProcessTest {

  /**
   * Reads a class path resource as UTF-8 text; the calling test sends it to runScript.
   */
  static String rows(String name) throws IOException {
    try (InputStream in = AutoTransitionBatchProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * The three scripts run in this order, on top of the schema and start rows that the ThinBatchRun
   * constructor loads.
   */
  static ThinBatchRun autoTransition() throws Exception {
    ThinBatchRun run = new ThinBatchRun("autoTransition");
    run.runScript(rows("syncRequest/extract-batch-rows.sql"));
    run.runScript(rows("businessObject/sync-request-objects.sql"));
    run.runScript(rows("businessObject/auto-transition-rows.sql"));
    return run;
  }

  @Test
  void movesThePendingSyncRequestsToTheirNextStatus() throws Exception {
    ThinBatchRun run = autoTransition();

    assertEquals(0, run.submit("CMSRAUTO", "maintenanceObject=F1-SYNC REQ"), run.output());

    assertEquals(Arrays.asList("31111111111111|SENT|2", "32222222222222|SENT|2", "33333333333333|SENT|1"),
        run.query("SELECT SYNC_REQ_ID, BO_STATUS_CD, VERSION FROM F1_SYNC_REQ ORDER BY SYNC_REQ_ID"));
    // Run status 40 is also the value the successful language run records in its CI_BATCH_RUN row.
    assertEquals(Arrays.asList("CMSRAUTO|40"), run.query("SELECT BATCH_CD, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void refusesASampleOfEveryRecord() throws Exception {
    ThinBatchRun run = autoTransition();

    assertNotEquals(0, run.submit("CMSRAUTO", "maintenanceObject=F1-SYNC REQ", "sampleRecordNumber=1"));

    // StandardMessages.batchSoftParmHasValueLessThanEqualToOne
    assertTrue(run.output().contains("Number: 1315"), run.output());
    // The two requests are still PENDING, so the refused run changed no status.
    assertEquals(Arrays.asList("31111111111111|PENDING", "32222222222222|PENDING"),
        run.query("SELECT SYNC_REQ_ID, BO_STATUS_CD FROM F1_SYNC_REQ WHERE BO_STATUS_CD = 'PENDING' ORDER BY SYNC_REQ_ID"));
  }
}

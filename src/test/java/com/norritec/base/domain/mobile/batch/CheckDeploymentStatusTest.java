/*
 * Creates a deployment from DeploymentRows.ROWS with F1-DPLY, then submits F1-DPUTD to check and
 * purge deployments. The assertions cover the job output, the rows left in F1_DEPLOYMENT and the
 * batch run row. The two tests that expect a sync report submit F1-DPLY first so a deployment
 * exists to check. The refusal test skips it, because the missing parameter stops the run. Rows
 * that survive the purge are read in F1_DEPLOYMENT_DTTM order.
 */
package com.norritec.base.domain.mobile.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The job that checks the active deployments and purges old ones, submitted in THIN mode on three
 * deployments of one type: one made by CreateDeploymentBatchProcess, two copies of it made older.
 */
class CheckDeploymentStatusTest {

  @Test
  void checksEachActiveDeploymentAndPurgesTheOldOnesButTheNewest() throws Exception {
    ThinBatchRun run = new ThinBatchRun("checkDeploymentStatus");
    run.runScript(DeploymentRows.ROWS);
    assertEquals(0, run.submit("F1-DPLY", "DeploymentLanguage=ENG", "DeploymentType=CM-FIELDS", "ActivateDeployment=Y"),
        run.output());
    // Joining the single created deployment with a two-row derived table makes two copies of it.
    // Their IDs are 11111111111111 and 22222222222222, and their dates are moved back 30 and 20
    // days. Every other column, including type and sync flag, is copied from the original.
    run.runScript(String.join("\n",
        "INSERT INTO F1_DEPLOYMENT (F1_DEPLOYMENT_ID, VERSION, LANGUAGE_CD, F1_DEPLOYMENT_DTTM, F1_DEPLOYMENT_UPTO_DATE_FLG,",
        "  F1_SDK_METADATA, LAST_UPDATE_DTTM, F1_CLIENT_VERSION, F1_DEPLOYMENT_STATUS_FLG, F1_RELEASE_VERSION,",
        "  F1_DEPLOYMENT_TYPE_CD, BUS_OBJ_CD) SELECT ID, 1, LANGUAGE_CD, F1_DEPLOYMENT_DTTM - DAYS, F1_DEPLOYMENT_UPTO_DATE_FLG,",
        "  F1_SDK_METADATA, LAST_UPDATE_DTTM, F1_CLIENT_VERSION, F1_DEPLOYMENT_STATUS_FLG, F1_RELEASE_VERSION,",
        "  F1_DEPLOYMENT_TYPE_CD, BUS_OBJ_CD FROM F1_DEPLOYMENT,",
        "  (SELECT '11111111111111' ID, 30 DAYS FROM DUAL UNION ALL SELECT '22222222222222', 20 FROM DUAL);"));

    // Both copies are older than the 10 days given; with DeploymentToKeep=1 the run keeps the
    // 20-day copy and drops the 30-day one, as the asserts below show.
    assertEquals(0, run.submit("F1-DPUTD", "PurgeDeploymentOlderThanXDays=10", "DeploymentToKeep=1"), run.output());

    // This query runs after the purge, so it lists only the rows that remain; each of them must
    // have been reported IN Sync.
    for (String each : run.query("SELECT F1_DEPLOYMENT_ID FROM F1_DEPLOYMENT WHERE F1_DEPLOYMENT_ID <> '11111111111111'")) {
      assertTrue(run.output().contains("Deployment " + each + " is IN Sync"), run.output());
    }
    // The 30-day copy is gone by now, but it must still have been checked before it was purged.
    assertTrue(run.output().contains("Deployment 11111111111111 is IN Sync"), run.output());
    // Ordered by date, the first of the two remaining rows is the oldest one left, the 20-day
    // copy, with flag F1YS.
    List<String> left = run.query("SELECT F1_DEPLOYMENT_ID, F1_DEPLOYMENT_UPTO_DATE_FLG FROM F1_DEPLOYMENT ORDER BY F1_DEPLOYMENT_DTTM");
    assertEquals(2, left.size(), left.toString());
    assertEquals("22222222222222|F1YS", left.get(0));
  }

  @Test
  void aDeploymentOfSeveralItemsIsInSyncWithItsItemsInTheirOrder() throws Exception {
    ThinBatchRun run = new ThinBatchRun("checkDeploymentStatusItems");
    run.runScript(DeploymentRows.ROWS);
    // The item at sequence 10 is changed to CM_FLD_TWO, and items for CM_FLD_ONE and CM_FLD_THREE
    // follow at 20 and 30. CM_FLD_THREE also gets its field and its English label Register here.
    run.runScript(String.join("\n",
        "UPDATE F1_DEPLOYMENT_ITEM SET PK_VALUE1 = 'CM_FLD_TWO' WHERE SEQ_NUM = 10;",
        "INSERT INTO F1_DEPLOYMENT_ITEM (F1_DEPLOYMENT_PART_CD, SEQ_NUM, VERSION, MAINT_OBJ_CD, PK_VALUE1, OWNER_FLG)",
        "  VALUES ('CM-LABELS', 20, 1, 'FIELD', 'CM_FLD_ONE', 'F1'), ('CM-LABELS', 30, 1, 'FIELD', 'CM_FLD_THREE', 'F1');",
        "INSERT INTO CI_MD_FLD (FLD_NAME, VERSION, BASE_FLD_NAME, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION,",
        "  FLD_SCALE, WORK_FLD_SW, OWNER_FLG) VALUES ('CM_FLD_THREE', 1, ' ', 'CHAR', ' ', 'N', 30, 0, 'N', 'F1');",
        "INSERT INTO CI_MD_FLD_L (FLD_NAME, LANGUAGE_CD, VERSION, LABEL_LONG, OWNER_FLG)",
        "  VALUES ('CM_FLD_THREE', 'ENG', 1, 'Register', 'F1');"));
    assertEquals(0, run.submit("F1-DPLY", "DeploymentLanguage=ENG", "DeploymentType=CM-FIELDS", "ActivateDeployment=Y"),
        run.output());
    String metadata = run.query("SELECT F1_SDK_METADATA FROM F1_DEPLOYMENT").get(0);
    // Labels follow the item sequence 10, 20, 30 rather than the field names, giving TWO, ONE,
    // THREE.
    assertTrue(metadata.startsWith("{\"labels\":{\"CM_FLD_TWO\":\"Reading Date\",\"CM_FLD_ONE\":\"Meter Number\","
        + "\"CM_FLD_THREE\":\"Register\"}"), metadata);

    // An age of 0 with one to keep leaves the single deployment in place, and it is checked and
    // marked F1YS.
    assertEquals(0, run.submit("F1-DPUTD", "PurgeDeploymentOlderThanXDays=0", "DeploymentToKeep=1"), run.output());

    assertEquals(Arrays.asList("F1YS"), run.query("SELECT F1_DEPLOYMENT_UPTO_DATE_FLG FROM F1_DEPLOYMENT"));
    assertTrue(run.output().contains("is IN Sync"), run.output());
  }

  @Test
  void aRunWithoutPurgeAgeIsRefused() throws Exception {
    ThinBatchRun run = new ThinBatchRun("checkDeploymentStatusNoAge");
    run.runScript(DeploymentRows.ROWS);

    // Without PurgeDeploymentOlderThanXDays the run ends with 2 and the batch run row records
    // status 30.
    assertEquals(2, run.submit("F1-DPUTD", "DeploymentToKeep=1"), run.output());

    assertTrue(run.output().contains("The soft parameter PurgeDeploymentOlderThanXDays is required"), run.output());
    assertEquals(Arrays.asList("30"), run.query("SELECT RUN_STATUS FROM CI_BATCH_RUN"));
  }
}

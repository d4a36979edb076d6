package com.norritec.base.domain.migration.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.domain.ThinBatchRun;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The migration objects apply job, submitted in THIN mode: the approved objects of a data set ready to apply run
 * their SQL, in the processing order of their maintenance objects; an object that would add a record that exists
 * already cannot be applied and gets the migration message in its log.
 */
class MigrationApplyObjectsBatchProcessTest {

  @Test
  void appliesTheApprovedObjectsOfADataSetReadyToApply() throws Exception {
    ThinBatchRun run = new ThinBatchRun("migrationApplyObjects");
    run.runScript(MigrationApplyTransactionsBatchProcessTest.rows("migration/migration-objects.sql"));
    run.runScript(MigrationApplyTransactionsBatchProcessTest.rows("migration/apply-objects-rows.sql"));

    assertEquals(0, run.submit("F1-MGOAP"), run.output());

    assertEquals(Arrays.asList("210000000001|APPLIED", "210000000002|APPLIED", "210000000003|CANNOTAPPLY"),
        run.query("SELECT MIGR_OBJ_ID, BO_STATUS_CD FROM F1_MIGR_OBJ ORDER BY MIGR_OBJ_ID"));
    assertEquals(Arrays.asList("91001|CM", "91002|CM"),
        run.query("SELECT MESSAGE_CAT_NBR, OWNER_FLG FROM CI_MSG_CATEGORY WHERE MESSAGE_CAT_NBR > 90000 ORDER BY 1"));
    assertEquals(Arrays.asList("91001|ENG|Migrated messages"),
        run.query("SELECT MESSAGE_CAT_NBR, LANGUAGE_CD, DESCR FROM CI_MSG_CATEGORY_L WHERE MESSAGE_CAT_NBR > 90000"));
    // MessageRepository.changesCannotBeApplied
    assertEquals(Arrays.asList("210000000003|F1EX|11019|11038"),
        run.query("SELECT MIGR_OBJ_ID, LOG_ENTRY_TYPE_FLG, MESSAGE_CAT_NBR, MESSAGE_NBR FROM F1_MIGR_OBJ_LOG"));
    assertEquals(Arrays.asList("F1-MGOAP|40"), run.query("SELECT BATCH_CD, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void aColumnWithoutFieldMetadataKeepsTheValuesOfTheOthersInPlace() throws Exception {
    ThinBatchRun run = new ThinBatchRun("migrationApplyObjectsColumnOrder");
    run.runScript(MigrationApplyTransactionsBatchProcessTest.rows("migration/migration-objects.sql"));
    run.runScript(MigrationApplyTransactionsBatchProcessTest.rows("migration/apply-objects-rows.sql"));
    // the owner, a column without field metadata, comes before the category number
    run.runScript("UPDATE F1_MIGR_OBJ_SQL SET SQL_STMT_TEXT = 'INSERT INTO CI_MSG_CATEGORY (OWNER_FLG,MESSAGE_CAT_NBR,VERSION)"
        + " VALUES (''CM'',' || TRIM(PK_VALUE1) || ',1)' WHERE TBL_NAME = 'CI_MSG_CATEGORY';");

    assertEquals(0, run.submit("F1-MGOAP"), run.output());

    assertEquals(Arrays.asList("210000000001|APPLIED", "210000000002|APPLIED", "210000000003|CANNOTAPPLY"),
        run.query("SELECT MIGR_OBJ_ID, BO_STATUS_CD FROM F1_MIGR_OBJ ORDER BY MIGR_OBJ_ID"));
    assertEquals(Arrays.asList("91001|CM", "91002|CM"),
        run.query("SELECT MESSAGE_CAT_NBR, OWNER_FLG FROM CI_MSG_CATEGORY WHERE MESSAGE_CAT_NBR > 90000 ORDER BY 1"));
  }
}

package com.norritec.base.domain.migration.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The migration transactions apply job, submitted in THIN mode: the transactions ready to apply of a data set
 * being applied run the SQL of their approved objects; an object whose record exists already cannot be applied
 * and gets the migration message in its log.
 */
class MigrationApplyTransactionsBatchProcessTest {

  static String rows(String name) throws IOException {
    try (InputStream in = MigrationApplyTransactionsBatchProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  static ThinBatchRun applyTransactions() throws Exception {
    ThinBatchRun run = new ThinBatchRun("migrationApplyTransactions");
    run.runScript(rows("migration/migration-objects.sql"));
    run.runScript(rows("migration/apply-transactions-rows.sql"));
    return run;
  }

  @Test
  void appliesTheObjectsOfTheTransactionsReadyToApply() throws Exception {
    ThinBatchRun run = applyTransactions();

    assertEquals(0, run.submit("F1-MGTAP"), run.output());

    assertEquals(Arrays.asList("100000000001|APPLIED", "100000000002|APPLIED"),
        run.query("SELECT MIGR_TRANS_ID, BO_STATUS_CD FROM F1_MIGR_TRANS ORDER BY MIGR_TRANS_ID"));
    assertEquals(Arrays.asList("200000000001|APPLIED", "200000000002|APPLIED", "200000000003|APPLIED",
        "200000000004|CANNOTAPPLY"), run.query("SELECT MIGR_OBJ_ID, BO_STATUS_CD FROM F1_MIGR_OBJ ORDER BY MIGR_OBJ_ID"));
    assertEquals(Arrays.asList("90001|CM", "90002|CM", "90003|CM"),
        run.query("SELECT MESSAGE_CAT_NBR, OWNER_FLG FROM CI_MSG_CATEGORY WHERE MESSAGE_CAT_NBR > 90000 ORDER BY 1"));
    assertEquals(Arrays.asList("90001|ENG|Migrated messages"),
        run.query("SELECT MESSAGE_CAT_NBR, LANGUAGE_CD, DESCR FROM CI_MSG_CATEGORY_L WHERE MESSAGE_CAT_NBR > 90000"));
    // MessageRepository.changesCannotBeApplied
    assertEquals(Arrays.asList("200000000004|F1EX|11019|11038"),
        run.query("SELECT MIGR_OBJ_ID, LOG_ENTRY_TYPE_FLG, MESSAGE_CAT_NBR, MESSAGE_NBR FROM F1_MIGR_OBJ_LOG"));
    assertEquals(Arrays.asList("F1-MGTAP|40"), run.query("SELECT BATCH_CD, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void leavesATransactionThatCannotBeAppliedInErrorAfterItsTries() throws Exception {
    ThinBatchRun run = applyTransactions();
    run.runScript(rows("migration/failing-transaction-rows.sql"));

    assertEquals(0, run.submit("F1-MGTAP"), run.output());

    // each pass of the thread tries it again, the tenth failure ends the tries
    assertEquals(Arrays.asList("100000000001|APPLIED|0", "100000000002|APPLIED|0", "100000000003|APPLIEDERROR|10"),
        run.query("SELECT MIGR_TRANS_ID, BO_STATUS_CD, RETRY_ITERATION_NBR FROM F1_MIGR_TRANS ORDER BY MIGR_TRANS_ID"));
    assertEquals(Arrays.asList("200000000005|APPROVED"),
        run.query("SELECT MIGR_OBJ_ID, BO_STATUS_CD FROM F1_MIGR_OBJ WHERE MIGR_TRANS_ID = '100000000003'"));
    // the statement updated no row: MessageRepository.changesCannotBeApplied, in the transaction's log
    assertEquals(Arrays.asList("100000000003|F1EX|11019|11038"),
        run.query("SELECT MIGR_TRANS_ID, LOG_ENTRY_TYPE_FLG, MESSAGE_CAT_NBR, MESSAGE_NBR FROM F1_MIGR_TRANS_LOG"));
  }
}

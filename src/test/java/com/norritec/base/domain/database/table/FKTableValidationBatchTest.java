/*
 * Submits the F1-FKVAL job through ThinBatchRun on a database loaded with the shared batch rows
 * and the ROWS script. It then checks the recorded errors, the logged messages and the run status.
 * ROWS gives an order table and its lines. L1 is valid, L2 refers to the missing order O9, and L3
 * holds lookup value LOST and switch X. The metadata rows declare the fields, both tables, their
 * prime keys and the foreign key from CM_ORDER_LINE.ORDER_ID to CM_ORDER.
 */
package com.norritec.base.domain.database.table;

import static com.norritec.base.domain.MetadataRows.batchControl;
import static com.norritec.base.domain.MetadataRows.field;
import static com.norritec.base.domain.MetadataRows.foreignKey;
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
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The foreign key validation job, submitted in THIN mode on a parent and a child table: the child's
 * rows with a parent that does not exist, a value that is not one of its lookup and a switch that
 * is neither Y nor N are recorded in CI_VAL_FK_ERR, and a message counts each kind.
 */
class FKTableValidationBatchTest {

  /**
   * The message texts take their values by position: %7 is the count of rows without a parent, %6
   * the field and %5 the referenced table. The expected output '1 rows refer by ORDER_ID to no row
   * of table CM_ORDER.' shows this.
   */
  static final String ROWS = String.join("",
      batchControl("F1-FKVAL", FKTableValidationBatch.class, "F1", "tables"),
      message(11006, 11402, "%3 is not a table name."),
      message(11006, 11412, "%9 rows of table %4 hold a value of %6 that is not a value of its lookup."),
      message(11006, 11413, "%7 rows refer by %6 to no row of table %5."),
      message(11006, 11415, "%8 rows of table %4 hold a value of %6 other than Y or N."),
      "CREATE TABLE CM_ORDER (ORDER_ID CHAR(10) PRIMARY KEY, DESCR VARCHAR(60));\n",
      "CREATE TABLE CM_ORDER_LINE (LINE_ID CHAR(10) PRIMARY KEY, ORDER_ID CHAR(10), LINE_STATUS_FLG CHAR(4), PAID_SW CHAR(1));\n",
      "INSERT INTO CM_ORDER VALUES ('O1', 'First order');\n",
      "INSERT INTO CM_ORDER_LINE VALUES ('L1', 'O1', 'OPEN', 'Y'), ('L2', 'O9', 'OPEN', 'N'), ('L3', 'O1', 'LOST', 'X');\n",
      "INSERT INTO CI_LOOKUP_FIELD (FIELD_NAME, CUSTOM_SW, OWNER_FLG, VERSION) VALUES ('LINE_STATUS_FLG', 'N', 'F1', 1);\n",
      "INSERT INTO CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE, EFF_STATUS, OWNER_FLG, VERSION) VALUES",
      " ('LINE_STATUS_FLG', 'OPEN', 'A', 'F1', 1), ('LINE_STATUS_FLG', 'DONE', 'A', 'F1', 1);\n",
      field("ORDER_ID", "CHAR", " ", 10), field("LINE_ID", "CHAR", " ", 10), field("DESCR", "VARC", " ", 60),
      field("LINE_STATUS_FLG", "CHAR", "FLG", 4), field("PAID_SW", "CHAR", "SW", 1),
      table("CM_ORDER", "F1", "USR", "NCNV"), tableFields("CM_ORDER", "ORDER_ID", "DESCR"),
      primaryKey("CMORDERP0", "CM_ORDER", "ORDER_ID"),
      table("CM_ORDER_LINE", "F1", "USR", "NCNV"),
      tableFields("CM_ORDER_LINE", "LINE_ID", "ORDER_ID", "LINE_STATUS_FLG", "PAID_SW"),
      primaryKey("CMORDLINP0", "CM_ORDER_LINE", "LINE_ID"),
      foreignKey("CMORDLINR1", "CM_ORDER_LINE", "CMORDERP0", "ORDER_ID"));

  private ThinBatchRun run;

  @BeforeEach
  void setUp() throws Exception {
    // Each test starts from a new ThinBatchRun loaded with the common batch rows and then this
    // job's rows.
    run = new ThinBatchRun("fkValidation");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(ROWS);
  }

  @Test
  void recordsEachRowInErrorAndCountsThem() throws Exception {
    // an error of an earlier run goes
    run.runScript("INSERT INTO CI_VAL_FK_ERR (TBL_NAME, VAL_FK_ERR_ID, PK_VALUE1) VALUES ('CM_ORDER_LINE', 1, 'OLD');");

    // Exit code 0 is expected here; run.output() is shown if the assertion fails.
    assertEquals(0, run.submit("F1-FKVAL", "tables=CM_ORDER,CM_ORDER_LINE"), run.output());

    // The errors are numbered 1 to 3 although an error 1 was already there, so the earlier row is
    // gone. L3 gives two errors, one for each failing field.
    assertEquals(Arrays.asList("1|L2|ORDER_ID|O9", "2|L3|LINE_STATUS_FLG|LOST", "3|L3|PAID_SW|X"),
        run.query("SELECT VAL_FK_ERR_ID, PK_VALUE1, FK_FLD_NAME1, FK_VALUE1 FROM CI_VAL_FK_ERR ORDER BY 1"));
    assertTrue(run.output().contains("1 rows refer by ORDER_ID to no row of table CM_ORDER."), run.output());
    // One message for each kind of error found is logged in category 11006. Message 11402 is
    // absent because every table name was valid.
    assertEquals(Arrays.asList("11412", "11413", "11415"), run.query("SELECT MESSAGE_NBR FROM CI_MSG_LOG"
        + " WHERE MESSAGE_CAT_NBR = 11006 ORDER BY 1"));
    // The single run is recorded as batch run 1 with RUN_STATUS 40.
    assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void aNameTooLongForATableIsRefused() throws Exception {
    // Exit code 2: the second name is refused.
    assertEquals(2, run.submit("F1-FKVAL", "tables=CM_ORDER,CM_ORDER_LINES_OF_EVERY_CUSTOMER"), run.output());

    assertTrue(run.output().contains("CM_ORDER_LINES_OF_EVERY_CUSTOMER is not a table name."), run.output());
    // The refusal comes before any table is checked, so even the valid CM_ORDER, listed first,
    // leaves no error row.
    assertEquals(Arrays.asList("0"), run.query("SELECT COUNT(*) FROM CI_VAL_FK_ERR"));
  }

  /**
   * Reads a classpath resource as UTF-8; a missing resource makes getResourceAsStream return null
   * and readAllBytes throw NullPointerException.
   */
  private static String resource(String name) throws IOException {
    try (InputStream in = FKTableValidationBatchTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

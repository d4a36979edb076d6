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
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The job that gives the rows of a staging table their production keys, submitted in THIN mode: the
 * key table CK_ITEM of staging table CM_ITEM gets a new key for each row, and the key that a
 * production row (CX_ITEM) already holds is generated again.
 */
class AssignProductionKeysProcessTest {

  static final String ROWS = String.join("",
      batchControl("CM-APK", AssignProductionKeysProcess.class, "CM", "tableId!", "runType"),
      message(11007, 11031, "%1 is not a run type: B, I or D."),
      message(11007, 11036, "Table %1 has %2 total rows."),
      "CREATE TABLE CM_ITEM (ITEM_ID CHAR(10) PRIMARY KEY, DESCR VARCHAR(60));\n",
      "CREATE TABLE CK_ITEM (CX_ID CHAR(10), CI_ID CHAR(10), INIT_ID CHAR(10));\n",
      "CREATE TABLE CX_ITEM (ITEM_ID CHAR(10) PRIMARY KEY, DESCR VARCHAR(60));\n",
      "INSERT INTO CM_ITEM VALUES ('A1', 'First'), ('A2', 'Second'), ('A3', 'Third');\n",
      // the key that the second row gets first is taken in production
      "INSERT INTO CX_ITEM VALUES ('2000000000', 'In production');\n",
      field("ITEM_ID", "CHAR", " ", 10), field("DESCR", "VARC", " ", 60),
      table("CM_ITEM", "F1", "RNDM", "CNVK"), tableFields("CM_ITEM", "ITEM_ID", "DESCR"),
      primaryKey("CMITEMP0", "CM_ITEM", "ITEM_ID"));

  private ThinBatchRun run;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("assignKeys");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(ROWS);
  }

  @Test
  void givesEachRowANewKeyThatNoProductionRowHolds() throws Exception {
    assertEquals(0, run.submit("CM-APK", "tableId=CM_ITEM"), run.output());

    // the blank row stands for a blank key; a reversed row number is the key, made again for A2
    assertEquals(Arrays.asList("||", "A1|1000000000|1", "A2|2111111111|2", "A3|3000000000|3"),
        run.query("SELECT CX_ID, CI_ID, INIT_ID FROM CK_ITEM ORDER BY CX_ID"));
    assertTrue(run.output().contains("Table CM_ITEM has 3 total rows."), run.output());
    assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void anUnknownRunTypeIsRefused() throws Exception {
    assertEquals(2, run.submit("CM-APK", "tableId=CM_ITEM", "runType=X"), run.output());

    assertTrue(run.output().contains("X is not a run type: B, I or D."), run.output());
    assertEquals(Arrays.asList("0"), run.query("SELECT COUNT(*) FROM CK_ITEM"));
  }

  private static String resource(String name) throws IOException {
    try (InputStream in = AssignProductionKeysProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

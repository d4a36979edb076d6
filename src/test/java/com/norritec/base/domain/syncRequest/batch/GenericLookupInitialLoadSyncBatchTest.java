/*
 * Submits CMLKPEXT through a ThinBatchRun loaded with the extract batch rows and the lookup rows.
 * It checks the records and the control record that a run writes, and the batch run row it leaves
 * behind. It also checks two refusals: a missing flatFileName (message 1314) and emptied CI_WFM
 * tables (message 11287). rows and lines are static so the flat file test can import them.
 */
package com.norritec.base.domain.syncRequest.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The lookup initial load extract, submitted in THIN mode: three lookup fields (two of the test's with
 * two values each, and the start rows' one) written as fixed-position lookup snapshot records.
 */
class GenericLookupInitialLoadSyncBatchTest {

  /** Reads a resource of the test class path. */
  static String rows(String name) throws IOException {
    // A missing resource gives a null stream, and the read then throws.
    try (InputStream in = GenericLookupInitialLoadSyncBatchTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * Each call builds a new run, so tests don't share database rows.
   */
  static ThinBatchRun lookupExtract() throws Exception {
    ThinBatchRun run = new ThinBatchRun("lookupExtract");
    run.runScript(rows("syncRequest/extract-batch-rows.sql"));
    run.runScript(rows("syncRequest/lookup-extract-rows.sql"));
    return run;
  }

  /** The lines of a file, their runs of blanks shortened to one. */
  static List<String> lines(Path file) throws IOException {
    List<String> result = new ArrayList<String>();
    for (String each : Files.readAllLines(file, StandardCharsets.UTF_8)) {
      // For example, "RED    Red   1  " becomes "RED Red 1", so the assertions don't depend on the
      // column widths.
      result.add(each.replaceAll(" +", " ").trim());
    }
    return result;
  }

  @Test
  void writesOneRecordPerLookupValueAndAControlRecord() throws Exception {
    ThinBatchRun run = lookupExtract();
    Path output = run.folder().resolve("output");

    assertEquals(0, run.submit("CMLKPEXT", "flatFileName=LKP.DAT", "filePath=" + output, "charEncoding=UTF-8",
        "isControlRecordNeeded=Y"), run.output());

    // <name before the dot><environment id, 6 digits><batch number, 10 digits><thread, 3 digits>
    List<String> records = lines(output.resolve("LKP0000010000000001001.DAT"));
    // Five records: two values for each of the test's two fields, plus one from the start rows.
    assertEquals(5, records.size(), records.toString());
    for (String each : records) {
      // Each record is 20 digits, then U directly followed by a nonblank key, a space, text, and a
      // trailing " 1".
      assertTrue(each.matches("\\d{20}U\\S+ .+ 1"), each);
    }
    List<String> values = new ArrayList<String>();
    for (String each : records) {
      // Drops the 20 digits and the U (21 characters), so the key starts the value, for example
      // "RED Red 1".
      values.add(each.substring(21));
    }
    // containsAll ignores the order in which the lookups were written.
    assertTrue(values.containsAll(Arrays.asList("RED Red 1", "BLUE Blue 1", "S Small 1", "L Large 1",
        "F1MR Migration Request 1")), values.toString());
    // Five records, all five U and none D, give 5 5 0.
    assertEquals(Arrays.asList("CMLKPEXT1 1 1 5 5 0 DS1 DS2 Lookup initial load extract"),
        lines(output.resolve("LKP0000010000000001001.CTL")));
    // query joins a row's columns with a pipe: one batch run row, batch number 1, status 40.
    assertEquals(Arrays.asList("CMLKPEXT|1|40"), run.query("SELECT BATCH_CD, BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void refusesARunWithoutFlatFileName() throws Exception {
    ThinBatchRun run = lookupExtract();

    assertNotEquals(0, run.submit("CMLKPEXT", "filePath=" + run.folder().resolve("output"), "charEncoding=UTF-8"));

    // StandardMessages.batchSoftParmRequired: the required soft parameter has no value
    assertTrue(run.output().contains("Number: 1314"), run.output());
    // The message names the missing parameter.
    assertTrue(run.output().contains("Parameters: {'flatFileName'}"), run.output());
  }

  @Test
  void needsTheDataSourceIndicatorsForAControlRecord() throws Exception {
    ThinBatchRun run = lookupExtract();
    // Deletes the option and language rows before the CI_WFM rows themselves. With these tables
    // empty, the DS1 DS2 indicators of the control record can't be found.
    run.runScript("DELETE FROM CI_WFM_OPT; DELETE FROM CI_WFM_L; DELETE FROM CI_WFM;");

    assertNotEquals(0, run.submit("CMLKPEXT", "flatFileName=LKP.DAT", "filePath=" + run.folder().resolve("output"),
        "charEncoding=UTF-8", "isControlRecordNeeded=Y"));

    // syncRequest.batch.MessageRepository.dataSourceIndicatorUnavailable
    assertTrue(run.output().contains("Number: 11287"), run.output());
  }
}

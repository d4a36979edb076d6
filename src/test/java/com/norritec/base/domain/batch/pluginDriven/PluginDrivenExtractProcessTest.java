package com.norritec.base.domain.batch.pluginDriven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The plug-in driven extract job, submitted in THIN mode: its Select Records plug-in selects two fields,
 * its Process Record plug-in gives one data area row for each, written to a CSV file under SPLOUTPUT.
 */
class PluginDrivenExtractProcessTest {

  @Test
  void writesTheRowsOfItsProcessRecordPluginToTheFile() throws Exception {
    ThinBatchRun run = new ThinBatchRun("pluginDrivenExtract");
    run.runScript(PluginDrivenRows.ROWS);

    assertEquals(0, run.submit("CM-PDEXT", "fileName=fields.csv", "fileFormat=CSV"), run.output());

    assertEquals(Arrays.asList("CM_FLD_ONE", "CM_FLD_TWO"),
        Files.readAllLines(run.folder().resolve("output").resolve("fields.csv"), StandardCharsets.UTF_8));
  }

  @Test
  void aDelimiterOfTwoCharactersIsRefused() throws Exception {
    ThinBatchRun run = new ThinBatchRun("pluginDrivenExtractDelimiter");
    run.runScript(PluginDrivenRows.ROWS);

    assertEquals(2, run.submit("CM-PDEXT", "fileName=fields.csv", "fileFormat=CSV", "csvDelim=;;"), run.output());

    assertTrue(run.output().contains("The CSV delimiter must be one character"), run.output());
  }
}

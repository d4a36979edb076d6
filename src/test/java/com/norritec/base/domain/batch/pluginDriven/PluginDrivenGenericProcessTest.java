/*
 * Runs the plug-in driven generic control CM-PDGEN in a JVM of its own, on a new H2 database
 * loaded with PluginDrivenRows.ROWS. One test checks the per-record lines the run prints and the
 * counts in its batch instance; the other removes the control's plug-in rows, so the submit must
 * end with exit code 2.
 */
package com.norritec.base.domain.batch.pluginDriven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The plug-in driven generic job, submitted in THIN mode: its Select Records plug-in selects two fields,
 * its Process Record plug-in is run for each.
 */
class PluginDrivenGenericProcessTest {

  @Test
  void runsTheProcessRecordPluginForEachSelectedRecord() throws Exception {
    ThinBatchRun run = new ThinBatchRun("pluginDrivenGeneric");
    run.runScript(PluginDrivenRows.ROWS);

    assertEquals(0, run.submit("CM-PDGEN"), run.output());

    assertTrue(run.output().contains("Processing record [FLD_NAME=CM_FLD_ONE]"), run.output());
    assertTrue(run.output().contains("Processing record [FLD_NAME=CM_FLD_TWO]"), run.output());
    // There is one instance row: 2 records processed, one for each selected field, and 0 in error.
    assertEquals(Arrays.asList("CM-PDGEN|2|0"), run.query("SELECT BATCH_CD, REC_PROC_CNT, REC_ERR_CNT FROM CI_BATCH_INST"));
  }

  @Test
  void aBatchControlWithoutSelectRecordsPluginIsRefused() throws Exception {
    ThinBatchRun run = new ThinBatchRun("pluginDrivenGenericNoPlugin");
    run.runScript(PluginDrivenRows.ROWS);
    // Deleting every algorithm row of the control leaves it without a Select Records plug-in.
    run.runScript("DELETE FROM CI_BATCH_CTRL_ALG WHERE BATCH_CD = 'CM-PDGEN';");

    assertEquals(2, run.submit("CM-PDGEN"), run.output());

    assertTrue(run.output().contains("Batch control CM-PDGEN has no Select Records plug-in"), run.output());
  }
}

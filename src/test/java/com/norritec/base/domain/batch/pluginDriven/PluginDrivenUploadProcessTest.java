/*
 * Runs the plug-in driven upload control CM-PDUPL in a JVM of its own, on files the test writes
 * into an upload folder under the run's folder. The soft parameters pass the glob and the folder.
 * The checks look at the upload lines the run prints, the folder's file names after the run, and
 * the summed processed count of the batch instances. An empty folder must make the run end with
 * exit code 2 and a message naming both the folder and the pattern.
 */
package com.norritec.base.domain.batch.pluginDriven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The plug-in driven upload job, submitted in THIN mode on a folder with two files whose names match
 * the pattern and one that does not.
 */
class PluginDrivenUploadProcessTest {

  @Test
  void uploadsEachMatchingFileThroughItsPluginAndMarksItProcessed() throws Exception {
    ThinBatchRun run = new ThinBatchRun("pluginDrivenUpload");
    run.runScript(PluginDrivenRows.ROWS);
    Path folder = Files.createDirectories(run.folder().resolve("upload"));
    Files.write(folder.resolve("in_1.txt"), Arrays.asList("meter 1,100", "meter 2,250"), StandardCharsets.UTF_8);
    Files.write(folder.resolve("in_2.txt"), Arrays.asList("meter 3,75"), StandardCharsets.UTF_8);
    Files.write(folder.resolve("other.csv"), Arrays.asList("other"), StandardCharsets.UTF_8);

    // Only in_1.txt and in_2.txt match in_*.txt; other.csv must be left out.
    assertEquals(0, run.submit("CM-PDUPL", "fileName=in_*.txt", "filePath=" + folder), run.output());

    assertTrue(run.output().contains("Uploaded line meter 2,250") && run.output().contains("Uploaded line meter 3,75"),
        run.output());
    // Each matching file gets the .PROCESSED suffix, and the file that does not match keeps its
    // name.
    assertEquals(new TreeSet<String>(Arrays.asList("in_1.txt.PROCESSED", "in_2.txt.PROCESSED", "other.csv")), names(folder));
    // The two matching files hold 2 + 1 lines, so the sum over however many instance rows the run
    // writes must be 3.
    assertEquals(Arrays.asList("3"), run.query("SELECT SUM(REC_PROC_CNT) FROM CI_BATCH_INST"));
  }

  @Test
  void aPatternThatMatchesNoFileIsRefused() throws Exception {
    ThinBatchRun run = new ThinBatchRun("pluginDrivenUploadNoFiles");
    run.runScript(PluginDrivenRows.ROWS);
    Path folder = Files.createDirectories(run.folder().resolve("upload"));

    assertEquals(2, run.submit("CM-PDUPL", "fileName=in_*.txt", "filePath=" + folder), run.output());

    assertTrue(run.output().contains("No file in " + folder + " matches in_*.txt"), run.output());
  }

  /**
   * The names go into a TreeSet so the comparison does not depend on the order the folder is
   * listed in; try-with-resources closes the directory stream.
   */
  private static Set<String> names(Path folder) throws java.io.IOException {
    try (Stream<Path> files = Files.list(folder)) {
      return files.map(each -> each.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
    }
  }
}

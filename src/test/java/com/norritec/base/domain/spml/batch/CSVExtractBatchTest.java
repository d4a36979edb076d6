/*
 * Runs batch control F1-CSVEX through a ThinBatchRun. setUp loads the batch rows and registers
 * CSVExtractBatch with soft parameters filePath and user. Each test inserts SC_USER rows, submits
 * the run and reads CCBUser.txt back, skipping its two header lines. A run exits with 0 on
 * success; without the user parameter it exits with 2 and writes nothing.
 */
package com.norritec.base.domain.spml.batch;

import static com.norritec.base.domain.MetadataRows.batchControl;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The user CSV extract, submitted in THIN mode: the users whose id starts with the given prefix, one line
 * each in CCBUser.txt (with the tender source), under the header lines of the seven files; without the
 * users to extract it is refused before any file is written.
 */
class CSVExtractBatchTest {

  /**
   * A fresh run for each test, built in setUp, so inserted users never carry over between tests.
   */
  private ThinBatchRun run;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("csvExtract");
    run.runScript(resource("batch/batch-rows.sql"));
    // Registers F1-CSVEX for CSVExtractBatch with the two soft parameters as written here.
    run.runScript(batchControl("F1-CSVEX", CSVExtractBatch.class, "F1", "filePath", "user!"));
  }

  @Test
  void writesEachUserOfThePrefix() throws Exception {
    Path output = run.folder().resolve("output");
    // CSVUSR1 has tender source DRAWER1, while CSVUSR2 has none. The prefix user=csv still selects
    // both uppercase ids.
    run.runScript("INSERT INTO SC_USER (USER_ID, VERSION, FIRST_NAME, LAST_NAME, TD_ENTRY_AGE_DAYS1, TD_ENTRY_AGE_DAYS2,"
        + " USER_TYPE_FLG, EMAILID, DASHBOARD_WIDTH, OWNER_FLG, DISP_ALL_PREM_SW, LANGUAGE_CD, DISP_PROF_CD, TNDR_SOURCE_CD)"
        + " VALUES ('CSVUSR1', 1, 'Ann', 'Lee', 5, 10, ' ', 'ann@example.com', '250', 'F1', 'Y', 'ENG', 'DEFAULT', 'DRAWER1'),"
        + " ('CSVUSR2', 1, 'Bob', 'Ray', 3, 7, ' ', 'bob@example.com', '100', 'F1', 'N', 'ENG', 'DEFAULT', NULL);");

    // The run's output is the failure message, so a nonzero exit shows what the batch printed.
    assertEquals(0, run.submit("F1-CSVEX", "user=csv", "filePath=" + output), run.output());

    try (java.util.stream.Stream<Path> files = Files.list(output)) {
      // Seven files in all, even though this test only reads CCBUser.txt.
      assertEquals(7, files.count());
    }
    List<String> lines = Files.readAllLines(output.resolve("CCBUser.txt"));
    // Traced for CSVUSR1: the ages 5 and 10 appear in order; DISP_ALL_PREM_SW 'Y' becomes 1 ('N'
    // gives 0 for CSVUSR2); DRAWER1 follows; DASHBOARD_WIDTH 250 is the last field.
    assertEquals(Arrays.asList("CSVUSR1,Ann,Lee,ann@example.com,ENG,,DEFAULT,,    ,5,10,1,DRAWER1,,,250",
        "CSVUSR2,Bob,Ray,bob@example.com,ENG,,DEFAULT,,    ,3,7,0,,,,100"), lines.subList(2, lines.size()));
  }

  @Test
  void aNameHoldingACommaIsQuotedSoTheRowKeepsItsColumns() throws Exception {
    Path output = run.folder().resolve("output");
    run.runScript("INSERT INTO SC_USER (USER_ID, VERSION, FIRST_NAME, LAST_NAME, TD_ENTRY_AGE_DAYS1, TD_ENTRY_AGE_DAYS2,"
        + " USER_TYPE_FLG, EMAILID, DASHBOARD_WIDTH, OWNER_FLG, DISP_ALL_PREM_SW, LANGUAGE_CD, DISP_PROF_CD)"
        + " VALUES ('CSVUSR3', 1, 'Ann', 'Lee, Jr.', 5, 10, ' ', 'ann@example.com', '250', 'F1', 'Y', 'ENG', 'DEFAULT');");

    assertEquals(0, run.submit("F1-CSVEX", "user=csv", "filePath=" + output), run.output());

    List<String> lines = Files.readAllLines(output.resolve("CCBUser.txt"));
    // The comma inside "Lee, Jr." is quoted, so the row keeps the same sixteen fields as an
    // unquoted row.
    assertEquals(Arrays.asList("CSVUSR3,Ann,\"Lee, Jr.\",ann@example.com,ENG,,DEFAULT,,    ,5,10,1,,,,250"),
        lines.subList(2, lines.size()));
  }

  @Test
  void eachThreadOfARunWritesItsOwnFiles() throws Exception {
    Path output = run.folder().resolve("output");
    run.runScript("INSERT INTO SC_USER (USER_ID, VERSION, FIRST_NAME, LAST_NAME, TD_ENTRY_AGE_DAYS1, TD_ENTRY_AGE_DAYS2,"
        + " USER_TYPE_FLG, EMAILID, DASHBOARD_WIDTH, OWNER_FLG, DISP_ALL_PREM_SW, LANGUAGE_CD, DISP_PROF_CD)"
        + " VALUES ('CSVUSR1', 1, 'Ann', 'Lee', 5, 10, ' ', 'ann@example.com', '250', 'F1', 'Y', 'ENG', 'DEFAULT'),"
        + " ('CSVUSR2', 1, 'Bob', 'Ray', 3, 7, ' ', 'bob@example.com', '100', 'F1', 'N', 'ENG', 'DEFAULT');");

    // With -c 2 and the soft parameters joined after -x, the output splits into subfolders 1 and
    // 2, one user in each.
    assertEquals(0, run.submitWith("F1-CSVEX", Arrays.asList("-c", "2", "-x", "user=csv,filePath=" + output)),
        run.output());

    List<String> first = Files.readAllLines(output.resolve("1").resolve("CCBUser.txt"));
    List<String> second = Files.readAllLines(output.resolve("2").resolve("CCBUser.txt"));
    assertEquals(Arrays.asList("CSVUSR1,Ann,Lee,ann@example.com,ENG,,DEFAULT,,    ,5,10,1,,,,250"),
        first.subList(2, first.size()));
    assertEquals(Arrays.asList("CSVUSR2,Bob,Ray,bob@example.com,ENG,,DEFAULT,,    ,3,7,0,,,,100"),
        second.subList(2, second.size()));
  }

  @Test
  void withoutAFilePathTheFilesAreWrittenInTheWorkingDirectory() throws Exception {
    run.runScript("INSERT INTO SC_USER (USER_ID, VERSION, FIRST_NAME, LAST_NAME, TD_ENTRY_AGE_DAYS1, TD_ENTRY_AGE_DAYS2,"
        + " USER_TYPE_FLG, EMAILID, DASHBOARD_WIDTH, OWNER_FLG, DISP_ALL_PREM_SW, LANGUAGE_CD, DISP_PROF_CD)"
        + " VALUES ('CSVUSR1', 1, 'Ann', 'Lee', 5, 10, ' ', 'ann@example.com', '250', 'F1', 'Y', 'ENG', 'DEFAULT');");

    assertEquals(0, run.submit("F1-CSVEX", "user=csv"), run.output());

    // Without filePath, the file lands directly in the run's folder.
    List<String> lines = Files.readAllLines(run.folder().resolve("CCBUser.txt"));
    assertEquals(Arrays.asList("CSVUSR1,Ann,Lee,ann@example.com,ENG,,DEFAULT,,    ,5,10,1,,,,250"),
        lines.subList(2, lines.size()));
  }

  @Test
  void theUsersToExtractAreRequired() throws Exception {
    Path output = run.folder().resolve("output");

    // Exit code 2 for the refused run.
    assertEquals(2, run.submit("F1-CSVEX", "filePath=" + output), run.output());

    assertTrue(run.output().contains("The soft parameter user is required."), run.output());
    try (java.util.stream.Stream<Path> files = Files.list(output)) {
      // The output folder exists but holds no file, so the check fails before anything is written.
      assertEquals(0, files.count());
    }
  }

  private static String resource(String name) throws IOException {
    // Reads the resource as UTF-8 text. A missing resource makes the stream null and the read
    // throws.
    try (InputStream in = CSVExtractBatchTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

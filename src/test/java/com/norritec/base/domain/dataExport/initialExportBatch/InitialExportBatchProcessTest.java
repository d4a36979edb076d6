/*
 * Runs the initial export job for maintenance object BATCH CTRL in a THIN batch setup and reads
 * back the gzip file it writes. setUp loads the shared batch and data export scripts, then adds
 * the job's own control F1-IEXP, so the export finds three batch controls: F1-IEXP, FLUSHALL and
 * UPGINSDT. Two tests add LAST_UPDATE_DTTM field metadata and an installation time zone to check
 * conversion to UTC. The others check that the export runs only once and that a bad prefix is
 * refused. lines() sorts each file's lines by key, so no test depends on the order in which they
 * were written.
 */
package com.norritec.base.domain.dataExport.initialExportBatch;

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
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The initial export of a maintenance object, submitted in THIN mode: every batch control (the records
 * of maintenance object BATCH CTRL) is written with its parameters as one JSON line to a gzip file, and
 * the object's data export control records that its initial export is complete.
 */
class InitialExportBatchProcessTest {

  private ThinBatchRun run;
  private Path output;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("initialExport");
    // The output folder lies inside the run folder, so each test's export files stay apart from
    // those of other tests.
    output = run.folder().resolve("output");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(resource("dataExport/export-rows.sql"));
    run.runScript(batchControl("F1-IEXP", InitialExportBatchProcess.class, "F1", "maintenanceObject!", "fileNamePrefix",
        "filePath!", "recordsFile", "restrictToDate", "manifestOption", "encryptExternalKey", "encryptSignatureKey"));
  }

  @Test
  void writesEveryRecordOfTheMaintenanceObjectOnce() throws Exception {
    // The prefix Full follows INIT_EXPORT_ in the file name, and the space in BATCH CTRL becomes
    // an underscore. The name ends in fourteen digits and .json.gz.
    assertEquals(0, run.submit("F1-IEXP", "maintenanceObject=BATCH CTRL", "filePath=" + output, "fileNamePrefix=Full"),
        run.output());

    List<Path> files = files();
    assertEquals(1, files.size(), files.toString());
    assertTrue(files.get(0).getFileName().toString().matches("INIT_EXPORT_Full_BATCH_CTRL_1_1_1_\\d{14}\\.json\\.gz"),
        files.toString());
    List<String> lines = lines(files.get(0));
    assertEquals(3, lines.size(), lines.toString());
    assertTrue(lines.get(0).startsWith("{\"OBJ\":\"BATCH CTRL\""), lines.get(0));
    assertTrue(lines.get(0).contains("\"PK1\":\"F1-IEXP\""), lines.get(0));
    // F1-IEXP's parameters appear as CI_BATCH_CTRL_P objects holding BATCH_CD, SEQ_NUM and
    // BATCH_PARM_NAME, the first being maintenanceObject at SEQ_NUM 10. FLUSHALL has no
    // parameters, yet it still gets the key with an empty array.
    assertTrue(lines.get(0).contains("{\"BATCH_CD\":\"F1-IEXP\",\"SEQ_NUM\":10,\"BATCH_PARM_NAME\":\"maintenanceObject\","),
        lines.get(0));
    assertTrue(lines.get(1).contains("\"PK1\":\"FLUSHALL\""), lines.get(1));
    assertTrue(lines.get(1).contains("\"CI_BATCH_CTRL_P\":[]"), lines.get(1));
    assertTrue(lines.get(2).contains("\"PK1\":\"UPGINSDT\""), lines.get(2));
    // After the successful run, the export control's flag reads F1CO, and one run row, number 1,
    // has status 40.
    assertEquals(Arrays.asList("F1CO"), run.query("SELECT F1_INIT_EXPORT_FLG FROM F1_DATA_EXPORT_CTRL"));
    assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));

    // the initial export of a maintenance object runs once
    assertEquals(2, run.submit("F1-IEXP", "maintenanceObject=BATCH CTRL", "filePath=" + output), run.output());
    // The repeated submit exits with 2 and names the data export control BATCH-CTRL-EXP, and no
    // second file appears.
    assertTrue(run.output().contains("The initial export of data export control BATCH-CTRL-EXP has already started or ended."),
        run.output());
    assertEquals(1, files().size());
  }

  @Test
  void writesADateTimeFieldInUtc() throws Exception {
    // Sets up conversion for one field: LAST_UPDATE_DTTM becomes a date-time field of
    // CI_BATCH_CTRL with table flag ST, and the installation uses America/New_York with a blank
    // seasonal shift code. Only FLUSHALL then gets a value.
    run.runScript(String.join("\n",
        "INSERT INTO CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, SEQ_NUM, OWNER_FLG, STD_TM_SRC_FLG, VERSION)",
        "  VALUES ('CI_BATCH_CTRL', 'LAST_UPDATE_DTTM', 4, 'CM', 'STPH', 1);",
        "INSERT INTO CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE, BASE_FLD_NAME,",
        "  OWNER_FLG, VERSION) VALUES ('LAST_UPDATE_DTTM', 'DTTM', ' ', 'N', 26, 0, ' ', 'CM', 1);",
        "UPDATE CI_MD_TBL SET DTTM_DATA_TY_FLG = 'ST' WHERE TBL_NAME = 'CI_BATCH_CTRL';",
        "INSERT INTO CI_TIME_ZONE (TIME_ZONE_CD, VERSION, MINUTE_FR_BASE_TZ, F1_TIMEZONE_NAME, SEAS_TM_SHIFT_CD)",
        "  VALUES ('NEWYORK', 1, 0, 'America/New_York', ' ');",
        "UPDATE F1_INSTALLATION SET TIME_ZONE_CD = 'NEWYORK';",
        "UPDATE CI_BATCH_CTRL SET LAST_UPDATE_DTTM = TIMESTAMP '2024-03-05 10:11:12' WHERE BATCH_CD = 'FLUSHALL';"));

    assertEquals(0, run.submit("F1-IEXP", "maintenanceObject=BATCH CTRL", "filePath=" + output), run.output());

    String flushAll = lines(files().get(0)).get(1);
    // The stored 10:11:12 comes out as 15:11:12Z. Five hours are added, which is New York's
    // standard-time offset.
    assertTrue(flushAll.contains("\"LAST_UPDATE_DTTM\":\"2024-03-05T15:11:12Z\""), flushAll);
  }

  @Test
  void writesADateTimeFieldInLegalTimeInUtc() throws Exception {
    // Same setup as the test above, except the table flag is LG and the table field has no
    // STD_TM_SRC_FLG value.
    run.runScript(String.join("\n",
        "INSERT INTO CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, SEQ_NUM, OWNER_FLG, VERSION) VALUES ('CI_BATCH_CTRL', 'LAST_UPDATE_DTTM', 4, 'CM', 1);",
        "INSERT INTO CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE, BASE_FLD_NAME,",
        "  OWNER_FLG, VERSION) VALUES ('LAST_UPDATE_DTTM', 'DTTM', ' ', 'N', 26, 0, ' ', 'CM', 1);",
        "UPDATE CI_MD_TBL SET DTTM_DATA_TY_FLG = 'LG' WHERE TBL_NAME = 'CI_BATCH_CTRL';",
        "INSERT INTO CI_TIME_ZONE (TIME_ZONE_CD, VERSION, MINUTE_FR_BASE_TZ, F1_TIMEZONE_NAME, SEAS_TM_SHIFT_CD)",
        "  VALUES ('NEWYORK', 1, 0, 'America/New_York', ' ');",
        "UPDATE F1_INSTALLATION SET TIME_ZONE_CD = 'NEWYORK';",
        "UPDATE CI_BATCH_CTRL SET LAST_UPDATE_DTTM = TIMESTAMP '2024-07-05 10:11:12' WHERE BATCH_CD = 'FLUSHALL';"));

    assertEquals(0, run.submit("F1-IEXP", "maintenanceObject=BATCH CTRL", "filePath=" + output), run.output());

    String flushAll = lines(files().get(0)).get(1);
    // Here 10:11:12 becomes 14:11:12Z, four hours later, which is New York's summer offset, so the
    // stored value is read as local legal time.
    assertTrue(flushAll.contains("\"LAST_UPDATE_DTTM\":\"2024-07-05T14:11:12Z\""), flushAll);
  }

  @Test
  void aFileNamePrefixOtherThanLettersAndDigitsIsRefused() throws Exception {
    // The underscore in exp_1 fails the prefix check with exit code 2.
    assertEquals(2, run.submit("F1-IEXP", "maintenanceObject=BATCH CTRL", "filePath=" + output, "fileNamePrefix=exp_1"),
        run.output());

    assertTrue(run.output().contains("The parameter fileNamePrefix may hold letters and digits only."), run.output());
    // No file is written, and the export control's flag keeps its value, so the check runs before
    // any export work.
    assertEquals(0, files().size());
    assertEquals(Arrays.asList(""), run.query("SELECT F1_INIT_EXPORT_FLG FROM F1_DATA_EXPORT_CTRL"));
  }

  private List<Path> files() throws IOException {
    // Lists the output folder sorted by path. try-with-resources closes the directory stream that
    // Files.list keeps open.
    try (Stream<Path> files = Files.list(output)) {
      return files.sorted().collect(Collectors.toList());
    }
  }

  /** The lines of a gzip file of JSON records, in the order of their keys (PK1). */
  static List<String> lines(Path file) throws IOException {
    // Splits the decompressed text on any line break. split drops trailing empty strings, so a
    // final newline adds no line. Each line must contain "PK1", or indexOf returns -1 and
    // substring throws. Comparing from "PK1" onward orders the lines by key value.
    try (InputStream in = new GZIPInputStream(Files.newInputStream(file))) {
      return Arrays.stream(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R"))
          .sorted(Comparator.comparing((String line) -> line.substring(line.indexOf("\"PK1\""))))
          .collect(Collectors.toList());
    }
  }

  private static String resource(String name) throws IOException {
    // Reads the script from the classpath as UTF-8. A missing resource yields a null stream, and
    // readAllBytes then fails with a NullPointerException.
    try (InputStream in = InitialExportBatchProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

package com.norritec.base.domain.dataExport.ongoingExportBatch;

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
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The ongoing export, submitted in THIN mode on a change queue (F1_MO_UPD) that holds two changed batch
 * controls (one of them twice) and one that no longer exists: each is written once to a gzip file, the
 * one that is gone as deleted, the queue is emptied and the run's exported keys are kept.
 */
class OngoingExportBatchProcessTest {

  private ThinBatchRun run;
  private Path output;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("ongoingExport");
    output = run.folder().resolve("output");
    // the work table of the export is a global temporary table, which H2 defines anew on each open
    run.setting("hibernate.connection.url", "jdbc:h2:" + run.folder().resolve("db")
        + ";MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(resource("dataExport/export-rows.sql"));
    run.runScript(batchControl("F1-OEXP", OngoingExportBatchProcess.class, "F1", "filePath!", "recordsFile",
        "processLimit", "automaticBacklogClearance", "manifestOption", "encryptExternalKey", "encryptSignatureKey"));
    run.runScript("INSERT INTO F1_MO_UPD (MAINT_OBJ_CD, PK_VALUE1, ENT_KEY_HASH) VALUES ('BATCH CTRL', 'FLUSHALL', 7),"
        + " ('BATCH CTRL', 'UPGINSDT', 12), ('BATCH CTRL', 'FLUSHALL', 7), ('BATCH CTRL', 'GONE', 7);");
  }

  @Test
  void writesEachChangedRecordOnceAndEmptiesTheQueue() throws Exception {
    assertEquals(0, run.submit("F1-OEXP", "filePath=" + output), run.output());

    List<Path> files = files();
    assertEquals(1, files.size(), files.toString());
    assertTrue(files.get(0).getFileName().toString().matches("INC_EXPORT_1_1_1_\\d{14}\\.json\\.gz"), files.toString());
    List<String> lines = lines(files.get(0));
    assertEquals(3, lines.size(), lines.toString());
    assertTrue(lines.get(0).contains("\"PK1\":\"FLUSHALL\",\"DATA\":{\"CI_BATCH_CTRL\":[{\"BATCH_CD\":\"FLUSHALL\""),
        lines.get(0));
    assertTrue(lines.get(1).contains("\"PK1\":\"GONE\",\"DELETED\":true"), lines.get(1));
    assertTrue(lines.get(2).contains("\"PK1\":\"UPGINSDT\""), lines.get(2));
    assertEquals(Collections.emptyList(), run.query("SELECT * FROM F1_MO_UPD"));
    assertEquals(Arrays.asList("F1-OEXP|1|1|BATCH CTRL,FLUSHALL;BATCH CTRL,GONE;BATCH CTRL,UPGINSDT"),
        run.query("SELECT BATCH_CD, BATCH_NBR, BATCH_THREAD_NBR, EXPORTED_KEYS FROM F1_MO_UPD_BACKUP"));
    assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void anAutomaticBacklogClearanceOtherThanYOrNIsRefused() throws Exception {
    assertEquals(2, run.submit("F1-OEXP", "filePath=" + output, "automaticBacklogClearance=X"), run.output());

    assertTrue(run.output().contains("The automatic backlog clearance is Y or N."), run.output());
    assertEquals(Arrays.asList("4"), run.query("SELECT COUNT(*) FROM F1_MO_UPD"));
  }

  private List<Path> files() throws IOException {
    try (Stream<Path> files = Files.list(output)) {
      return files.sorted().collect(Collectors.toList());
    }
  }

  /** The lines of a gzip file of JSON records, in the order of their keys (PK1). */
  private static List<String> lines(Path file) throws IOException {
    try (InputStream in = new GZIPInputStream(Files.newInputStream(file))) {
      return Arrays.stream(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R"))
          .sorted((a, b) -> a.substring(a.indexOf("\"PK1\"")).compareTo(b.substring(b.indexOf("\"PK1\""))))
          .collect(Collectors.toList());
    }
  }

  private static String resource(String name) throws IOException {
    try (InputStream in = OngoingExportBatchProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

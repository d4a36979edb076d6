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

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The user CSV extract, submitted in THIN mode without the users to extract: it is refused before any
 * file is written. (Its users are the product's users with a tender source, which this build's user
 * entity is not: see the README.)
 */
class CSVExtractBatchTest {

  private ThinBatchRun run;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("csvExtract");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(batchControl("F1-CSVEX", CSVExtractBatch.class, "F1", "filePath", "user!"));
  }

  @Test
  void theUsersToExtractAreRequired() throws Exception {
    Path output = run.folder().resolve("output");

    assertEquals(2, run.submit("F1-CSVEX", "filePath=" + output), run.output());

    assertTrue(run.output().contains("The soft parameter user is required."), run.output());
    try (java.util.stream.Stream<Path> files = Files.list(output)) {
      assertEquals(0, files.count());
    }
  }

  private static String resource(String name) throws IOException {
    try (InputStream in = CSVExtractBatchTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

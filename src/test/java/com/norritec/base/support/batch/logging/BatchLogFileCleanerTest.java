package com.norritec.base.support.batch.logging;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The batch run logs of a batch control kept past a run: only the newest ones, as many as the
 * retention number, stay.
 */
class BatchLogFileCleanerTest {

  @Test
  void theNewestRunLogsStay(@TempDir Path directory) throws Exception {
    String[] names = { "CMBC.5.9.20240101120000.stdout", "CMBC.5.10.20240102120000.stdout" };
    for (String each : names) {
      new File(directory.toFile(), each).createNewFile();
    }

    new BatchLogFileCleaner(new File(directory.toFile(), names[1]), 1).cleanup();

    String[] left = directory.toFile().list();
    Arrays.sort(left);
    assertArrayEquals(new String[] { "CMBC.5.10.20240102120000.stdout" }, left);
  }
}

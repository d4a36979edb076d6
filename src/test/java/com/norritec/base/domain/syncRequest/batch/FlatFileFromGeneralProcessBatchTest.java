/*
 * Submits CMSRFLAT through a ThinBatchRun loaded with the shared extract batch rows and the flat
 * file rows. It reads the DAT and CTL files back through the lines helper of the lookup test,
 * which squeezes out the fixed-width padding. One test checks a full run with a header and a
 * control record. The other drops charEncoding and expects message 11285.
 */
package com.norritec.base.domain.syncRequest.batch;

import static com.norritec.base.domain.syncRequest.batch.GenericLookupInitialLoadSyncBatchTest.lines;
import static com.norritec.base.domain.syncRequest.batch.GenericLookupInitialLoadSyncBatchTest.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The flat file extract of the sync requests handed to a batch run as general process rows,
 * submitted in THIN mode: two sync requests with two extract records each.
 */
class FlatFileFromGeneralProcessBatchTest {

  /**
   * Package-private and static so each test gets its own freshly loaded run; the extract batch
   * rows go in before the flat file rows.
   */
  static ThinBatchRun flatFileExtract() throws Exception {
    ThinBatchRun run = new ThinBatchRun("flatFileExtract");
    run.runScript(rows("syncRequest/extract-batch-rows.sql"));
    run.runScript(rows("syncRequest/flat-file-extract-rows.sql"));
    return run;
  }

  @Test
  void writesTheExtractRecordsWithAHeaderAndAControlRecord() throws Exception {
    ThinBatchRun run = flatFileExtract();
    Path output = run.folder().resolve("output");

    // addColumnHeader=Y puts the column header first, and isControlRecordNeeded=Y writes the CTL
    // file.
    assertEquals(0, run.submit("CMSRFLAT", "flatFileName=SR.DAT", "filePath=" + output, "charEncoding=UTF-8",
        "isControlRecordNeeded=Y", "addColumnHeader=Y"), run.output());

    // Each record is a 20-digit timestamp, U or D, then the key and the text. Here three records
    // are U and one (A2's first) is D, which gives the counts 4 3 1 in the control record.
    assertEquals(Arrays.asList("Update Date/Time,Key,Text",
        "20250101000000000000UA1,first record of request 1",
        "20250101000000000000UA1,second record of request 1",
        "20250101000000000000DA2,first record of request 2",
        "20250101000000000000UA2,second record of request 2"), lines(output.resolve("SR0000010000000001001.DAT")));
    // four records: three inserted or updated, one deleted
    assertEquals(Arrays.asList("CMSRFLAT1 1 1 4 3 1 DS1 DS2 Sync request flat file extract"),
        lines(output.resolve("SR0000010000000001001.CTL")));
  }

  @Test
  void needsTheEncodingWithTheFilePath() throws Exception {
    ThinBatchRun run = flatFileExtract();

    // filePath is given but charEncoding is not, so the run must fail.
    assertNotEquals(0, run.submit("CMSRFLAT", "flatFileName=SR.DAT", "filePath=" + run.folder().resolve("output")));

    // syncRequest.batch.MessageRepository.filePathRequiredIfCharEncodingProvided
    assertTrue(run.output().contains("Number: 11285"), run.output());
  }
}

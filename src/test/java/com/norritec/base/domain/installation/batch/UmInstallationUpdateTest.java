/*
 * Submits the F1-UMINS job through ThinBatchRun with only the shared batch rows and its batch
 * control loaded. It then checks the installation products left in CI_INSTALL_PROD and the
 * recorded runs.
 */
package com.norritec.base.domain.installation.batch;

import static com.norritec.base.domain.MetadataRows.batchControl;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The UM installation update, submitted in THIN mode: it adds the Utility Markets product to the
 * installation's products once.
 */
class UmInstallationUpdateTest {

  private ThinBatchRun run;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("umInstallation");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(batchControl("F1-UMINS", UmInstallationUpdate.class, "F1"));
  }

  @Test
  void addsTheUtilityMarketsProductOnce() throws Exception {
    // Two submissions in a row: the second must neither fail nor add a second UM product.
    assertEquals(0, run.submit("F1-UMINS"), run.output());
    assertEquals(0, run.submit("F1-UMINS"), run.output());

    // Rows come in OWNER_FLG order. Besides the F1 row, exactly one UM row exists, for
    // installation option 11, with release V0, status COMP and product status F1AC.
    assertEquals(Arrays.asList("11|F1|1.0.0.0||Framework|", "11|UM|V0|COMP|Utility Markets|F1AC"),
        run.query("SELECT INSTALL_OPT_ID, OWNER_FLG, RELEASE_ID, COMP_STATUS_FLG, PRODUCT_NAME, PROD_STATUS_FLG"
            + " FROM CI_INSTALL_PROD ORDER BY OWNER_FLG"));
    // Both runs are recorded, numbered 1 and 2, each with RUN_STATUS 40.
    assertEquals(Arrays.asList("1|40", "2|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN ORDER BY 1"));
  }

  @Test
  void aParameterTheJobDoesNotHaveIsRefused() throws Exception {
    // The batch control is declared with no soft parameter, so releaseId ends the run with exit
    // code 2 and no UM product is added.
    assertEquals(2, run.submit("F1-UMINS", "releaseId=V1"), run.output());

    assertTrue(run.output().contains("The batch job has no soft parameter releaseId."), run.output());
    assertEquals(Arrays.asList("0"), run.query("SELECT COUNT(*) FROM CI_INSTALL_PROD WHERE OWNER_FLG = 'UM'"));
  }

  private static String resource(String name) throws IOException {
    try (InputStream in = UmInstallationUpdateTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

/*
 * Seeds DeploymentRows.ROWS, submits F1-DPLY with soft parameters, and checks the single
 * F1_DEPLOYMENT row it writes, or that no row is written when DeploymentLanguage is missing.
 */
package com.norritec.base.domain.mobile.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The job that creates a deployment of a deployment type, submitted in THIN mode.
 */
class CreateDeploymentBatchProcessTest {

  @Test
  void createsAnActiveDeploymentWithTheLabelsOfTheFieldsOfItsType() throws Exception {
    ThinBatchRun run = new ThinBatchRun("createDeployment");
    run.runScript(DeploymentRows.ROWS);

    assertEquals(0, run.submit("F1-DPLY", "DeploymentLanguage=ENG", "DeploymentType=CM-FIELDS", "ActivateDeployment=Y"),
        run.output());

    // Values are joined with | in select order; F1DA is the status written when
    // ActivateDeployment=Y is given for type CM-FIELDS in ENG.
    assertEquals(Arrays.asList("CM-FIELDS|F1DA|F1YS|440000.0|ENG|1.0.0.0.1.0|F1-Deployment"),
        run.query("SELECT F1_DEPLOYMENT_TYPE_CD, F1_DEPLOYMENT_STATUS_FLG, F1_DEPLOYMENT_UPTO_DATE_FLG, F1_CLIENT_VERSION,"
            + " LANGUAGE_CD, F1_RELEASE_VERSION, BUS_OBJ_CD FROM F1_DEPLOYMENT"));
    String metadata = run.query("SELECT F1_SDK_METADATA FROM F1_DEPLOYMENT").get(0);
    // The metadata starts with the English labels of the type's fields, with CM_FLD_ONE before
    // CM_FLD_TWO.
    assertTrue(metadata.startsWith("{\"labels\":{\"CM_FLD_ONE\":\"Meter Number\",\"CM_FLD_TWO\":\"Reading Date\"}"), metadata);
  }

  @Test
  void aDeploymentWithoutLanguageIsRefused() throws Exception {
    ThinBatchRun run = new ThinBatchRun("createDeploymentNoLanguage");
    run.runScript(DeploymentRows.ROWS);

    // The job ends with 2 when the required language is missing, and no deployment row is written.
    assertEquals(2, run.submit("F1-DPLY", "DeploymentType=CM-FIELDS"), run.output());

    assertTrue(run.output().contains("The soft parameter DeploymentLanguage is required"), run.output());
    assertEquals(Arrays.asList(), run.query("SELECT F1_DEPLOYMENT_ID FROM F1_DEPLOYMENT"));
  }
}

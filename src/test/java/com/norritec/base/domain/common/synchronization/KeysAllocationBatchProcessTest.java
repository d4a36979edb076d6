package com.norritec.base.domain.common.synchronization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The keys allocation job of inbound sync requests, submitted in THIN mode: a maintenance object that does
 * not exist is refused before any request is touched. (Allocating keys needs a page service of the inbound
 * sync requests' maintenance object, which the build does not have: README "What does not run".)
 */
class KeysAllocationBatchProcessTest {

  static String rows(String name) throws IOException {
    try (InputStream in = KeysAllocationBatchProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  @Test
  void refusesAMaintenanceObjectThatDoesNotExist() throws Exception {
    ThinBatchRun run = new ThinBatchRun("keysAllocation");
    run.runScript(rows("businessObject/sync-request-objects.sql"));
    run.runScript(rows("businessObject/keys-allocation-rows.sql"));

    assertNotEquals(0, run.submit("CMKEYALL", "maintenanceObject=CM-NOSUCH"));

    // StandardMessages.batchFKSoftParameterNotFound
    assertTrue(run.output().contains("Number: 1301"), run.output());
    assertTrue(run.output().contains("'maintenanceObject', 'MAINT_OBJ_CD', 'CM-NOSUCH"), run.output());
    assertEquals(Arrays.asList("41111111111111|RECEIVED|", "42222222222222|RECEIVED|"),
        run.query("SELECT SYNC_REQ_IN_ID, BO_STATUS_CD, PK_VALUE1 FROM F1_SYNC_REQ_IN ORDER BY SYNC_REQ_IN_ID"));
  }
}

/*
 * Runs the submit-batch setup of BatchJVMPropertiesGenerator and records which property file type
 * each property is written under. The handler is subclassed only to observe appendProperty calls.
 * Setup stops once it needs hibernate.properties, but the properties appended before that point
 * are already recorded.
 */
package com.norritec.base.api.testers.remoteBatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.testers.remoteBatch.BatchJVMPropertyHandler.BatchJVMType;
import com.norritec.base.api.testers.remoteBatch.BatchJVMPropertyHandler.PropertyFileType;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BatchJVMPropertiesGeneratorTest {

  /**
   * Static, so one folder serves the whole class.
   */
  @TempDir
  static Path folder;

  @Test
  void eachSubmitBatchFileIsWrittenAsItsOwnType() {
    // Sets the JVM-wide temporary directory so that the generated files land in the test folder.
    System.setProperty("java.io.tmpdir", folder.toString());
    // Values the generator reads from ApplicationProperties.
    ApplicationProperties.putProperty("spl.runtime.environ.SPLEBASE", "env1");
    ApplicationProperties.putProperty("spl.tools.loaded.applications", "base");
    Map<String, PropertyFileType> types = new HashMap<>();
    DefaultBatchJVMPropertyHandler handler = new DefaultBatchJVMPropertyHandler() {
      @Override
      public String appendProperty(String propertyName, String propertyValue) {
        // Records the file type current at the moment each property is appended.
        types.put(propertyName, getPropertyFileType());
        return super.appendProperty(propertyName, propertyValue);
      }
    };
    handler.setBatchJVMType(BatchJVMType.SUBMITBATCH);
    BatchJVMCluster cluster = new BatchJVMCluster();
    try {
      // the tests' class path holds no hibernate.properties, which the file after these reads
      LoggedException stop = assertThrows(LoggedException.class,
          () -> new BatchJVMPropertiesGenerator(cluster, handler).setupSubmitBatchProperties());
      // The failure names the missing file.
      assertTrue(stop.getMessage().contains("hibernate.properties"), stop.getMessage());
    } finally {
      cluster.closeSocket();
    }
    // Each property went into the file of its kind, even though setup did not finish.
    assertEquals(PropertyFileType.SPL, types.get("spl.tools.loaded.applications"));
    assertEquals(PropertyFileType.SUBMITBATCH, types.get("com.norritec.batch.submitter.userId"));
    assertEquals(PropertyFileType.LOG4J, types.get("appender.F1.filename"));
  }
}

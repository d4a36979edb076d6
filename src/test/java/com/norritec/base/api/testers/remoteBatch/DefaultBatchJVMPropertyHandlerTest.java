/*
 * Checks how DefaultBatchJVMPropertyHandler writes one entry and how it replaces ${...} variables
 * in property text.
 */
package com.norritec.base.api.testers.remoteBatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class DefaultBatchJVMPropertyHandlerTest {

  private final DefaultBatchJVMPropertyHandler handler = new DefaultBatchJVMPropertyHandler();

  @Test
  void writesEntriesAsNameValueOrAsTheyAre() {
    assertEquals("spl.runtime.cobol.cobrcall=false", handler.appendProperty("spl.runtime.cobol.cobrcall", "false"));
    // A null value writes the name alone, as a JVM option needs.
    assertEquals("-Xms128m", handler.appendProperty("-Xms128m", null));
  }

  @Test
  void thePoolNameOfWorkerAndSubmitterIsTheSame() {
    // Both texts use ${COMPUTERNAME}, so the worker's pool name and the submitter's pool value
    // must come out the same.
    String worker = handler.replaceProperties("com.norritec.grid.distThreadPool.threads.${COMPUTERNAME}=5");
    String submitter = handler.replaceProperties("com.norritec.batch.submitter.distThreadPool=${COMPUTERNAME}");
    assertFalse(worker.contains("${"));
    String poolName = submitter.substring(submitter.indexOf('=') + 1);
    assertFalse(poolName.isEmpty());
    // The value the submitter got is exactly the suffix of the worker's property name.
    assertEquals("com.norritec.grid.distThreadPool.threads." + poolName + "=5", worker);
  }

  @Test
  void unknownVariablesAreLeftAsWritten() {
    // An unknown variable is left as written, and the rest of the text, newline included, is
    // unchanged.
    assertEquals("a=${NO_SUCH_VARIABLE_FOR_THIS_TEST}\n", handler.replaceProperties("a=${NO_SUCH_VARIABLE_FOR_THIS_TEST}\n"));
  }
}

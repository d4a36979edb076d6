/*
 * Stores submission parameters through CallbackFromCIPBTPN's static setter, gets a callback from
 * CobolToJavaClient, and reads the parameters one at a time as a COBOL batch program would. The
 * after-each method clears both the stored parameters and the thread storage so they do not carry
 * into another test on the thread.
 */
package com.norritec.base.support.cobol.host.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.support.batch.CallbackFromCIPBTPN;
import com.norritec.base.support.cobol.host.CobolToJavaClient;
import com.norritec.base.support.context.ThreadlocalStorage;

import java.math.BigInteger;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CallbackFromCIPBTPNWrapperTest {

  @AfterEach
  void clearThread() {
    CallbackFromCIPBTPN.setSubmissionParameters(null);
    ThreadlocalStorage.clearThreadStorage();
  }

  /**
   * A COBOL batch program asks for its callback while the batch program has stored its submission
   * parameters on the thread, and reads them one at a time.
   */
  @Test
  void aCobolProgramReadsTheParametersOfItsSubmission() throws Exception {
    SubmissionParameters parameters = new SubmissionParameters();
    parameters.setBatchThreadNumber(BigInteger.valueOf(3));
    Properties extra = new Properties();
    extra.setProperty("mode", "full");
    parameters.setExtraParameters(extra);
    parameters.setIsProcessDateDefaulted();
    CallbackFromCIPBTPN.setSubmissionParameters(parameters);

    CallbackFromCIPBTPNRmi callback = CobolToJavaClient.newCallbackFromCIPBTPN();

    // Fourteen standard values in order; each getNextStandardParm call moves to the next, giving
    // its trimmed text, or empty text where the value is null.
    for (int i = 0; i < 14; i++) {
      String expected = parameters.getStandardValueAsString(i);
      assertEquals(expected == null ? "" : expected.trim(), callback.getNextStandardParm());
    }
    assertEquals("mode=full", callback.getNextExtraParm());
    // After the only extra parameter, the next call gives empty text.
    assertEquals("", callback.getNextExtraParm());
    assertEquals("Y", callback.getProcessDateDefaultedSwitch());
  }
}

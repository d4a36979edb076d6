package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.support.cobol.host.command.CallbackFromCIPBTPNRmi;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * Serializable callback that hands the submission parameters, one at a time, to a process
 * launched by the Cobol engine.<P>
 */
public class CallbackFromCIPBTPN implements CallbackFromCIPBTPNRmi, Serializable {

  /**
   * Position of the next standard parameter. It only moves forward, so each value is handed out
   * once, in order.
   */
  private int standardParmIndex;

  private static final Logger logger = LoggerFactory.getLogger(CallbackFromCIPBTPN.class);

  private SubmissionParameters submissionParameters;

  /** Not serialized; created lazily on first use. **/
  private transient Iterator extraParameterIterator;

  /**
   * Creates a new instance of CallbackFromCIPBTPN.  Call {@link #setSubmissionParameters}
   * before making this instance available to the Cobol Engine.
   */
  public CallbackFromCIPBTPN() {
    standardParmIndex = 0;
  }

  /**
   * Loads the submission parameters from the thread-local storage.
   */
  public void loadOnParentJVM() {
    // Must run on the same thread after setSubmissionParameters, because it reads back what that
    // method stored.
    submissionParameters = ThreadlocalStorage.getLinkedStorage().getCallbackFromCIPBTPNParameters();
  }

  /**
   * Returns the next standard parameter, trimmed, or "" when it has no value.<P>
   * @return String
   */
  @Override
  public String getNextStandardParm() {

    String result = submissionParameters.getStandardValueAsString(standardParmIndex);

    // The index advances even when the value is null, so positions stay aligned.
    standardParmIndex++;

    result = (result == null) ? "" : result.trim();

    if (logger.isDebugEnabled()) {
      logger.debug("Returning parm value:" + result);
    }

    return result;
  }

  /**
   * The return-value format is "[parm]=[value]", or "" when no more extra parameters remain.<P>
   * @return String
   */
  @Override
  public String getNextExtraParm() {

    // The iterator is transient. After deserialization the next call starts again from the first
    // extra parameter.
    if (extraParameterIterator == null) {
      extraParameterIterator = submissionParameters.getExtraParameters().entrySet().iterator();
    }

    String result = "";

    // An empty result tells the caller there are no more extra parameters.
    if (extraParameterIterator.hasNext()) {

      Map.Entry parmEntry = (Map.Entry) extraParameterIterator.next();

      // Trimming applies to the joined text: key " A" and value "1 " give "A=1".
      result = (parmEntry.getKey() + "=" + parmEntry.getValue()).trim();
    }

    if (logger.isDebugEnabled()) {
      logger.debug("Returning extra parm value:" + result);
    }

    return result;
  }

  /**
   * Stores the parameters in the thread-local storage before this object is provided to the
   * Cobol Engine.<P>
   * @param submissionParameters SubmissionParameters
   */
  public static void setSubmissionParameters(SubmissionParameters submissionParameters) {
    ThreadlocalStorage.getLinkedStorage().setCallbackFromCIPBTPNParameters(submissionParameters);
  }

  @Override
  public String getProcessDateDefaultedSwitch() {
    return submissionParameters.getProcessDateDefaultedSwitch();
  }
}

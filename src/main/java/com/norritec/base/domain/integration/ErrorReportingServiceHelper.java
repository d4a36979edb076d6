package com.norritec.base.domain.integration;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * A helper class for implementing REST service error reporting and OData services. This implementation populates the F1 service
 * standard error message fields in the page.
 *
 *
 */
class ErrorReportingServiceHelper {
  /**
   * These field names must exist in the item, as the standard STD-SRV or oDATA error fields.
   */
  private static final String MSG_PARM_VAL = "MSG_PARM_VAL";
  private static final String MSG_PARM_TYP_FLG = "MSG_PARM_TYP_FLG";
  private static final String MSG_PARMS = "MSG_PARMS";
  private static final String MESSAGE_NBR = "MESSAGE_NBR";
  private static final String MESSAGE_CAT_NBR = "MESSAGE_CAT_NBR";
  private static final String F1_HAD_ERROR_SW = "F1_HAD_ERROR_SW";
  private static final Logger logger = LoggerFactory.getLogger(ErrorReportingServiceHelper.class);
  private final DataElement item;
  private final boolean rethrowError;

  /**
   * Constructs a new helper class to be used to report errors in the item passed in. The item must include the standard STD-SRV
   * or oDATA error fields. <b> Note that a Service script must also set the item's sync flag to <i> no </i> in the service's
   * "begin" event algorithm. <b>An example of the minimal Service script to accomplish this is as follows: <br>
   * <br>
   * item.setSync(false); <br>
   * algorithm.invoke("CM-ErrorT");
   *
   * @param item
   *          The item that is in error and will have the error fields populated in it.
   * @param rethrowError
   *          If true, after the error fields have been populated in the item the original error is rethrown; otherwise the error
   *          is absorbed.
   */
  protected ErrorReportingServiceHelper(DataElement item, boolean rethrowError) {
    this.item = item;
    this.rethrowError = rethrowError;
    // Clearing here means an item that finishes without error reports F1_HAD_ERROR_SW false and
    // carries no stale message.
    clearMessageData();
  }

  /**
   * Clears the error message fields in the item. Also clears the standard message parameter list.
   */
  private void clearMessageData() {
    item.putBool(F1_HAD_ERROR_SW, Bool.FALSE);
    item.putInteger(MESSAGE_CAT_NBR, null);
    item.putInteger(MESSAGE_NBR, null);
    // The MSG_PARMS list may be absent, and then there is nothing to clear.
    ItemList<DataElement> list = item.getList_2(MSG_PARMS);
    if (list != null) {
      list.getListBodies().clear();
    }
  }

  /**
   * Generates the appropriate error message coming from the error <code>e</code>, populates that message into the page and
   * returns the ServerMessage.
   * 
   * 
   * @param e
   *          The error.
   * @param descr
   *          A string suitable for putting into the phrase "Encountered an error <i>descr</i>" <br>
   *          <br>
   *          <i> Examples: </i><br>
   *          "executing the schema rules processor" OR<br>
   *          "avoiding taking the step (email) which was inside an if-stmt"
   */
  protected ServerMessage handleException(RuntimeException e, String descr) {
    // the standard exception handler for services will log the exception in debug we need to consider that as well
    ServerMessage sm;
    // When debug or stdout tracing is on, every error is logged here. Otherwise only errors mapped
    // to the generic system error are logged, in handleDefaultSystemMessage, so nothing is logged
    // twice.
    boolean logError = logger.isDebugEnabled() || SessionHolder.getSession().getRequestContext().traceStandardOut();

    if (logError) {
      logger.error("Encountered an error " + descr, e);
    }

    if (e instanceof ApplicationError) {
      ApplicationError ae = (ApplicationError) e;
      sm = ae.getServerMessage();
    } else if ((Object) e instanceof OUAFApplicationWarning) {
      OUAFApplicationWarning aw = (OUAFApplicationWarning) (Object) e;
      // Only the first warning message is reported. A warning with no messages falls back to the
      // generic system error.
      if (!aw.getWarningMessages().isEmpty()){
        sm = (ServerMessage) aw.getWarningMessages().get(0);
      } else {
        sm = handleDefaultSystemMessage(e, descr, logError);
      }
    } else {
      sm = handleDefaultSystemMessage(e, descr, logError);
    }


    // Fields are populated before any rethrow, so the item carries the error even when the
    // exception propagates.
    populateMessageData(sm);

    // a Service should not take an exception unless it explicitly want to.
    if (rethrowError) {
      // The same instance is rethrown, so the original stack trace is kept.
      throw e;
    } else {
      return sm;
    }
  }

  /**
   * Maps any error without its own message to the standard system error, logging it unless the
   * caller already has.
   */
  private ServerMessage handleDefaultSystemMessage(RuntimeException e, String descr, boolean alreadyLogged) {
    if (!alreadyLogged) {
      logger.error("Encountered an error " + descr, e);
    }

    return StandardMessages.systemError(e);
  }

  /**
   * Populates the item with the fields in <code>sm</code>.
   *
   * @param sm
   *          the message whose category, number and parameters are populated
   */
  protected void populateMessageData(ServerMessage sm) {
    ItemList<DataElement> list = item.newList_2(MSG_PARMS);
    item.putBool(F1_HAD_ERROR_SW, Bool.TRUE);
    item.putInteger(MESSAGE_CAT_NBR, sm.getCategory());
    item.putInteger(MESSAGE_NBR, sm.getNumber());
    MessageParameters messageParameters = sm.getMessageParameters();
    int numParams = messageParameters.getSize();
    List<MessageParameterTypeLookup> parameterTypes = messageParameters.getParameterTypes();
    List<Object> parameters = messageParameters.getParameters();
    // Types and values are read at the same index. A null value leaves MSG_PARM_VAL unset while
    // its type is still recorded, so positions stay aligned.
    for (int i = 0; i < numParams; i++) {
      DataElement element = list.newDataElement();
      element.putLookup(MSG_PARM_TYP_FLG, parameterTypes.get(i));
      Object parmval = parameters.get(i);
      if (parmval != null) {
        element.putString(MSG_PARM_VAL, parmval.toString());
      }
    }
  }
}

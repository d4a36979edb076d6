package com.norritec.base.web.common;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;

public class ServerMessageHelper {

  private static final Logger logger = LoggerFactory.getLogger(ServerMessageHelper.class);

  private ServerMessageHelper() {
    // no instances - utility dispatcher class
  }

  /**
   * Given a category and number of a message in the database, returns a ServerMessage containing
   * the text of the message.
   * @param intCategory the message category
   * @param intNumber the message number
   * @param requestContext
   *
   * @return a ServerMessage object representing the message.
   */
  public static ServerMessage buildServerMessage(int intCategory, int intNumber,
      RequestContext requestContext) {
    // The header carries the category and number as BigInteger, so the int arguments are widened
    // here.
    BigInteger category = BigInteger.valueOf(intCategory);
    BigInteger number = BigInteger.valueOf(intNumber);
    PageHeader header = new PageHeader();
    header.put("MESSAGE_CAT_NBR", category);
    header.put("MESSAGE_NBR", number);
    IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
    String message;
    String longDescription;
    try {
      PageBody body = dispatcher.read("CILZMSGP", header, requestContext);
      message = body.getString("EXP_MSG");
      longDescription = body.getString("DESCRLONG");
    } catch (Exception e) {
      logger.error("Unable to retrieve server message for message category " + category
          + ", number " + number);
      message = "(Unable to retrieve description)";
      longDescription = "";
    }
    ServerMessage result = new ServerMessage();
    result.setCategory(category);
    result.setNumber(number);
    result.setMessageText(message);
    result.setLongDescription(longDescription);
    // The remaining fields are set to empty values so none of them is left null on the returned
    // message.
    result.setCallSequence("");
    result.setProgramName("");
    result.setPrimeKeys(new HashMap<>());

    return result;
  }
}

/*
 * Builds the server messages that report contextual insight validation errors, each under its own
 * message number, through one lazily created instance that inherits getMessage from
 * CommonMessages. Methods that take arguments wrap them in a MessageParameters object and pass it
 * along with the number. The arguments are added in the order the method receives them.
 */
package com.norritec.base.domain.contextualInsights;

import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends CommonMessages {
  
  private static MessageRepository instance;

  /**
   * Creates the instance on first use and returns that same object on every later call, so all the
   * static helpers share it.
   */
  private static MessageRepository getInstance() {
    if (instance == null) instance = new MessageRepository();
    return instance;
  }

  public static ServerMessage contextualInsightAlgReqd() {
    return getInstance().getMessage(22300);
  }

  public static ServerMessage singleContextualInsightAlgAllowed() {
    return getInstance().getMessage(22301);
  }
  
  public static ServerMessage contextualInsightAlgNotValid(String algCd, String event) {
    // The parameters are added in this order: first the algorithm code, then the event.
    MessageParameters msgParm = new MessageParameters();
    msgParm.addRawString(algCd);
    msgParm.addRawString(event);
    return getInstance().getMessage(22302, msgParm);
  }
  
  public static ServerMessage userActionNotAllowed(String visStrcture) {
    MessageParameters msgParm = new MessageParameters();
    msgParm.addRawString(visStrcture);
    return getInstance().getMessage(22303, msgParm);
  }
  
  public static ServerMessage missingIconFieldForVisStr(String visStrcture) {
    MessageParameters msgParm = new MessageParameters();
    msgParm.addRawString(visStrcture);
    return getInstance().getMessage(22304, msgParm);
  }
  
public static ServerMessage missingHeaderFieldForVisStr(String visStrcture) {
  MessageParameters msgParm = new MessageParameters();
  msgParm.addRawString(visStrcture);
  return getInstance().getMessage(22305, msgParm);
}
  
  public static ServerMessage notBpaScript(String scr) {
    MessageParameters msgParm = new MessageParameters();
    msgParm.addRawString(scr);
    return getInstance().getMessage(22306, msgParm);
  }
  
  public static ServerMessage insightClassNotUnique(InsightClassLookup insightClass) {
    MessageParameters msgParm = new MessageParameters();
    // The insight class is added as a lookup value rather than as a raw string, unlike the other
    // helpers.
    msgParm.addLookup(insightClass);
    return getInstance().getMessage(22311, msgParm);
  }
  
  public static ServerMessage defaultVisualSettingRequired() {
    return getInstance().getMessage(22312);
  }
  
  public static ServerMessage actionFieldReqdForButtonDisplayType(String actionCode) {
    MessageParameters msgParm = new MessageParameters();
    msgParm.addRawString(actionCode);
    return getInstance().getMessage(22313, msgParm);
  }
  
  public static ServerMessage severityValuesNotUnique() {
    return getInstance().getMessage(22314);
   
  }
  
}

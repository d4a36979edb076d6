/*
 * Builds the server messages raised by the file adapter code, each from a fixed message number
 * plus optional raw-string parameters. Every static factory gets the shared instance, builds a
 * fresh MessageParameters, and asks that instance's getMessage for the message.
 * FileAdapterURLValidator uses three of these factories when it rejects a URL.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends StandardMessages {
  private static MessageRepository instance;

  /**
   * Created on first use and then reused by every factory below; the constructor takes no
   * arguments.
   */
  public static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }

    return instance;
  }
   
  public static ServerMessage fileURLCannotBeEmpty() {
    // An empty parameter set means the text for 5300 is used without substitutions, as for the
    // other no-argument factories.
    MessageParameters params = new MessageParameters();    
    return getInstance().getMessage(5300, params);
  }
  
  public static ServerMessage fileURLParsingError() {
    MessageParameters params = new MessageParameters();    
    return getInstance().getMessage(5301, params);
  }
  
  public static ServerMessage fileURLDoesNotContainExtendedLookup() {
    MessageParameters params = new MessageParameters();    
    return getInstance().getMessage(5302, params);
  }
  
  /**
   * The lookup name is added as the only raw-string parameter, so the message can show which value
   * was not found; extendedLookupNotActive does the same for 5304.
   */
  public static ServerMessage extendedLookupNotFound(String extdededLookupValue) {
    MessageParameters params = new MessageParameters(); 
    params.addRawString(extdededLookupValue);
    return getInstance().getMessage(5303, params);
  }
  
  public static ServerMessage extendedLookupNotActive(String extdededLookupValue) {
    MessageParameters params = new MessageParameters(); 
    params.addRawString(extdededLookupValue);
    return getInstance().getMessage(5304, params);
  }
  
  public static ServerMessage objectStorageConfigInvalid() {
    MessageParameters params = new MessageParameters(); 
    return getInstance().getMessage(5305, params);
  } 
  
  public static ServerMessage oracleObjectStorageConfigInvalid() {
    MessageParameters params = new MessageParameters(); 
    return getInstance().getMessage(5307, params);
  }
  
  /**
   * Same pattern, except that the instance is held in a local before use; the proxy URL value
   * becomes the single parameter of message 5306.
   */
  public static ServerMessage invalidReverseProxyURL(String reverseProxyUrlValue) {
    MessageRepository repo = getInstance();
    MessageParameters params = new MessageParameters(); 
    params.addRawString(reverseProxyUrlValue);
    return repo.getMessage(5306, params);
  }
  
  public static ServerMessage clearSignMessageNotAllowed() {
    MessageParameters params = new MessageParameters(); 
    return getInstance().getMessage(5308, params);
  }
  
}

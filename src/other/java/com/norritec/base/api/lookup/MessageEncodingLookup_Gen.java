package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Message Encoding Lookup <br>
 *
 */
public class MessageEncodingLookup_Gen extends AbstractRootLookup implements MessageEncodingLookup {

  /**
   * The deprecated accessor returns this instance itself.
   */
  @Deprecated
  protected MessageEncodingLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // Trailing blanks are part of the value; trim when matching by name.
    return "MSG_ENCODING_FLG              ";
  }

  /**
   * ANSI message encoding <br>
   *
   * @return Whether the value of this enumeration instance is 'ANSI message encoding'.
   */
  public boolean isAnsiMessageEncoding() {
    return equals(constants.ANSI_MESSAGE_ENCODING);
  }

  /**
   * UTF 8 message encoding <br>
   *
   * @return Whether the value of this enumeration instance is 'UTF 8 message encoding'.
   */
  public boolean isUtf8MessageenCoding() {
    // The method name is used as declared and must match the interface exactly.
    return equals(constants.UTF_8_MESSAGEEN_CODING);
  }


}

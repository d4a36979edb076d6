/*
 * Tells which of the four message severities a held value is by comparing getLookup() with each
 * MessageSeverityLookup constant, and also reports a fixed field size for the stored code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MessageSeverityLookup_Gen extends AbstractComponentLookup<MessageSeverityLookup> {

  /**
   * Four characters, matching each severity code including its padding, such as "20  ".
   */
  private static final int FIELD_SIZE = 4;

  @Override
  public String fieldName() {
    return "MSG_SEVERITY_FLG              ";
  }

  /**
   * Overrides the inherited getFieldSize(); FIELD_SIZE must stay equal to the length of the codes
   * set in MessageSeverityLookup.Constants.initialize().
   */
  @Override
  public int getFieldSize() {
    return MessageSeverityLookup_Gen.FIELD_SIZE;
  }

  public boolean isWarning() {
    return this.getLookup().equals(MessageSeverityLookup.constants.WARNING);
  }

  public boolean isError() {
    return this.getLookup().equals(MessageSeverityLookup.constants.ERROR);
  }

  public boolean isInformational() {
    return this.getLookup().equals(MessageSeverityLookup.constants.INFORMATIONAL);
  }

  public boolean isSevere() {
    return this.getLookup().equals(MessageSeverityLookup.constants.SEVERE);
  }
}

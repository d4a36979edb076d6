package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Severity of message <br>
 *
 */
public class MessageSeverityLookup_Gen extends AbstractRootLookup implements MessageSeverityLookup {

  /**
   * The deprecated accessor returns this instance itself.
   */
  @Deprecated
  protected MessageSeverityLookup getLookup(){
    return this;
  }  

  /**
   * This is the only lookup here with an explicit field size. Its values occupy at most 2
   * characters.
   */
  private static final int FIELD_SIZE = 2;

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // The trailing blanks belong to the value; trim before comparing.
    return "MSG_SEVERITY_FLG              ";
  }

  /**
   * @return The maximum size of the fields that correspond to this lookup.
   */
  public int getFieldSize() {
    // Always returns 2. A code longer than this does not fit the field this lookup maps to.
    return FIELD_SIZE;
  }

  /**
   * Warning <br>
   *
   * @return Whether the value of this enumeration instance is 'Warning'.
   */
  public boolean isWarning() {
    return equals(constants.WARNING);
  }

  /**
   * Error <br>
   *
   * @return Whether the value of this enumeration instance is 'Error'.
   */
  public boolean isError() {
    return equals(constants.ERROR);
  }

  /**
   * Severe error <br>
   *
   * @return Whether the value of this enumeration instance is 'Severe error'.
   */
  public boolean isSevere() {
    return equals(constants.SEVERE);
  }

  /**
   * Informational <br>
   *
   * @return Whether the value of this enumeration instance is 'Informational'.
   */
  public boolean isInformational() {
    return equals(constants.INFORMATIONAL);
  }


}

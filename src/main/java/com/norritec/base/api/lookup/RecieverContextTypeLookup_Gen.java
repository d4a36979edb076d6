/*
 * Classifies the receiver context value held by the base class: each is-method calls equals on
 * getLookup() with one shared constant, so a held JMSU value makes isJmsUser true and, if the
 * constants are distinct, the other six false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RecieverContextTypeLookup_Gen extends AbstractComponentLookup<RecieverContextTypeLookup> {

  @Override
  public String fieldName() {
    // The name keeps its trailing spaces and uses underscores where the interface's Javadoc writes
    // hyphens.
    return "RCVR_CTXT_FLG                 ";
  }

  public boolean isNumberOfRecordsProcessed() {
    return getLookup().equals(RecieverContextTypeLookup.constants.NUMBER_OF_RECORDS_PROCESSED);
  }

  public boolean isJmsPassword() {
    return getLookup().equals(RecieverContextTypeLookup.constants.JMS_PASSWORD);
  }

  public boolean isAppendTimeStampFormat() {
    return getLookup().equals(RecieverContextTypeLookup.constants.APPEND_TIME_STAMP_FORMAT);
  }

  public boolean isJmsProvider() {
    return getLookup().equals(RecieverContextTypeLookup.constants.JMS_PROVIDER);
  }

  public boolean isJmsUser() {
    return getLookup().equals(RecieverContextTypeLookup.constants.JMS_USER);
  }

  public boolean isCharacterEncoding() {
    return getLookup().equals(RecieverContextTypeLookup.constants.CHARACTER_ENCODING);
  }

  public boolean isFilePreprocessorClassName() {
    return getLookup().equals(RecieverContextTypeLookup.constants.FILE_PREPROCESSOR_CLASS_NAME);
  }

}

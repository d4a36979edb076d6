/*
 * Declares the seven receiver context values as lookups, plus one check per value for implementers
 * to answer. The shared constants object starts with every field null; only a call to its
 * initialize() asks LookupHelper for each instance by class and four-character code. Any
 * comparison against these constants must run after that call.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for RCVR-CTXT-FLG
 * 
 */
public interface RecieverContextTypeLookup extends Lookup {

  /**
   * Interface fields are implicitly public static final, so this one object is shared by every
   * user and its reference never changes, though its public fields can.
   */
  static Constants constants = new Constants();

  public boolean isNumberOfRecordsProcessed();

  public boolean isJmsPassword();

  public boolean isAppendTimeStampFormat();

  public boolean isJmsProvider();

  public boolean isJmsUser();

  public boolean isCharacterEncoding();

  public boolean isFilePreprocessorClassName();

  static class Constants {
    /**
     * 
     * When adding an instance:
     * 
     * 1.
     * 
     * Declare the public instance
     * 
     * public InterfaceName NUMBER_OF_RECORDS_PROCESSED;
     * 
     * 2.
     * 
     * Assign the value in initialize()
     * 
     * NUMBER_OF_RECORDS_PROCESSED = LookupHelper.getLookupInstance(RecieverContextTypeLookup.class,
     * "MNPR")
     */

    public RecieverContextTypeLookup NUMBER_OF_RECORDS_PROCESSED;
    public RecieverContextTypeLookup JMS_PASSWORD;
    public RecieverContextTypeLookup APPEND_TIME_STAMP_FORMAT;
    public RecieverContextTypeLookup JMS_PROVIDER;
    public RecieverContextTypeLookup JMS_USER;
    public RecieverContextTypeLookup CHARACTER_ENCODING;
    public RecieverContextTypeLookup FILE_PREPROCESSOR_CLASS_NAME;

    /**
     * Each assignment pairs one field with one code, for example JMS_USER with JMSU; a new value
     * needs both a field and a line here, or its field stays null.
     */
    public void initialize() {
      NUMBER_OF_RECORDS_PROCESSED = LookupHelper.getLookupInstance(RecieverContextTypeLookup.class,
          "MNPR");
      JMS_PASSWORD = LookupHelper.getLookupInstance(RecieverContextTypeLookup.class, "JMSP");
      APPEND_TIME_STAMP_FORMAT = LookupHelper
          .getLookupInstance(RecieverContextTypeLookup.class, "APTF");
      JMS_PROVIDER = LookupHelper.getLookupInstance(RecieverContextTypeLookup.class, "JMPR");
      JMS_USER = LookupHelper.getLookupInstance(RecieverContextTypeLookup.class, "JMSU");
      CHARACTER_ENCODING = LookupHelper.getLookupInstance(RecieverContextTypeLookup.class, "ENCO");
      FILE_PREPROCESSOR_CLASS_NAME = LookupHelper.getLookupInstance(
          RecieverContextTypeLookup.class, "PRNM");
    }
  }
}

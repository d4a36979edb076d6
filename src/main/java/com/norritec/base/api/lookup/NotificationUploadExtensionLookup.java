/*
 * Declares the notification-upload extension lookup with three literals held in a shared Constants
 * holder. The is-methods of NotificationUploadExtensionLookup_Gen compare the current value
 * against these fields, so Constants.initialize() must run first or the fields are still null.
 */
package com.norritec.base.api.lookup;

/*
 * Literals for NotificationUploadExtensionLookup
*/
@SuppressWarnings("unused")
public interface NotificationUploadExtensionLookup extends com.norritec.base.api.datatypes.Lookup {

  class Constants {
    
    public NotificationUploadExtensionLookup NO_EXTENSION;
    
    public NotificationUploadExtensionLookup SAMPLE_EXTENSION_RECORD;
    
    public NotificationUploadExtensionLookup QA_SAMPLE;

    public void initialize() {

      // Each code is four characters wide; "SPL " carries a trailing space to reach that width,
      // and the padding is part of the string passed to LookupHelper.
      NO_EXTENSION = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadExtensionLookup.class, "NONE");
      SAMPLE_EXTENSION_RECORD = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadExtensionLookup.class, "SPL ");
      QA_SAMPLE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadExtensionLookup.class, "QAXT");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final NotificationUploadExtensionLookup.Constants constants = new NotificationUploadExtensionLookup.Constants();
   
  /**
   * Is this literal No Extension?
   */
  boolean isNoExtension();
   
  /**
   * Is this literal Sample Extension Record?
   */
  boolean isSampleExtensionRecord();
   
  /**
   * Is this literal QA Sample?
   */
  boolean isQaSample();

}

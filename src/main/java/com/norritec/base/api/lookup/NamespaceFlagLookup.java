package com.norritec.base.api.lookup;

/*
 * Literals for NamespaceFlagLookup
*/
@SuppressWarnings("unused")
public interface NamespaceFlagLookup extends com.norritec.base.api.datatypes.Lookup {

  class Constants {
    
    public NamespaceFlagLookup STANDARD;
    
    public NamespaceFlagLookup SENDER_NAMESPACE;

    public void initialize() {

      // There are two four-character codes, "F1OU" and "F1SN". Both fields stay null until
      // initialize is called on the shared constants instance.
      STANDARD = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NamespaceFlagLookup.class, "F1OU");
      SENDER_NAMESPACE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NamespaceFlagLookup.class, "F1SN");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final NamespaceFlagLookup.Constants constants = new NamespaceFlagLookup.Constants();
   
  /**
   * Is this literal Standard?
   */
  boolean isStandard();
   
  /**
   * Is this literal Sender Namespace?
   */
  boolean isSenderNamespace();

}

package com.norritec.base.api.lookup;

/*
 * Literals for NodeNavigationLookup
*/
@SuppressWarnings("unused")
public interface NodeNavigationLookup extends com.norritec.base.api.datatypes.Lookup {

  class Constants {
    
    public NodeNavigationLookup YES;
    
    public NodeNavigationLookup NO;

    public void initialize() {

      // Yes and no are stored as "F1YS" and "F1NO", not as single letters. Both stay null until
      // initialize is called.
      YES = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NodeNavigationLookup.class, "F1YS");
      NO = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NodeNavigationLookup.class, "F1NO");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final NodeNavigationLookup.Constants constants = new NodeNavigationLookup.Constants();
   
  /**
   * Is this literal Yes?
   */
  boolean isYes();
   
  /**
   * Is this literal No?
   */
  boolean isNo();

}

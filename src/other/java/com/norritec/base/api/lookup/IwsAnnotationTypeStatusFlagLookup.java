package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Business Component Generated Lookup interface IwsAnnotationTypeStatusFlagLookup.
 */
public interface IwsAnnotationTypeStatusFlagLookup extends Lookup{

  /**
   * ACTIVE and INACTIVE are null until initialize() runs, and every check made before then returns
   * false.
   */
  public static class Constants{
    public IwsAnnotationTypeStatusFlagLookup ACTIVE;
    public IwsAnnotationTypeStatusFlagLookup INACTIVE;
    public void initialize(){
      // Both codes are full four-character strings with no padding.
      ACTIVE = LookupHelper.getLookupInstance(IwsAnnotationTypeStatusFlagLookup.class, "F1AC");
      INACTIVE = LookupHelper.getLookupInstance(IwsAnnotationTypeStatusFlagLookup.class, "F1IN");
    }
  }
  /**
   * Used to instantiate all enumerated instances of IwsAnnotationTypeStatusFlagLookup.
   */
  public static final Constants constants = new Constants();
  /**
   * Returns true if this instance is equal to IwsAnnotationTypeStatusFlagLookup.Constants.ACTIVE.
   * 
   */
  public boolean isActive();
  /**
   * Returns true if this instance is equal to IwsAnnotationTypeStatusFlagLookup.Constants.INACTIVE.
   * 
   */
  public boolean isInactive();

}

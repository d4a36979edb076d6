package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>Used to indicate whether a work field is included in a validation.</Font><h3> Valid Values </h3>
 * <ul><li><Font size='3'><b>Yes</b></Font><li><Font size='3'><b>No</b></Font></ul>
 *
 *
 * 
**/
public interface WorkFieldFlagLookup extends Lookup {
  /**
   * YES and NO stay null until initialize() is called on this shared instance.
   */
  public final static WorkFieldFlagLookup.Constants constants = new WorkFieldFlagLookup.Constants();

  public static class Constants {
    public WorkFieldFlagLookup YES;
    public WorkFieldFlagLookup NO;

    public void initialize() {
      // Yes and No are lookup values, not booleans. A value with neither code makes both isYes and
      // isNo false.
      YES = LookupHelper.getLookupInstance(WorkFieldFlagLookup.class, "F1YS");
      NO = LookupHelper.getLookupInstance(WorkFieldFlagLookup.class, "F1NO");
    }
  }

  public boolean isYes();

  public boolean isNo();
}

/*
 * Declares the alignment lookup type, three named values filled in by Constants.initialize, and a
 * check for each value.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * The horizontal alignment of the label or content of a field.
 */
public interface HorizontalAlignmentLookup
    extends
    Lookup {

  public static  class Constants {
    public HorizontalAlignmentLookup CENTER;
    
    public HorizontalAlignmentLookup LEFT;
    
    public HorizontalAlignmentLookup RIGHT;
    
    /**
     * The single-letter codes are padded with spaces to four characters. The fields stay null
     * until this runs.
     */
    public void initialize(){
      CENTER = LookupHelper.getLookupInstance(HorizontalAlignmentLookup.class, "C   ");
      LEFT = LookupHelper.getLookupInstance(HorizontalAlignmentLookup.class, "L   ");
      RIGHT = LookupHelper.getLookupInstance(HorizontalAlignmentLookup.class, "R   ");
    }
  }
  public static Constants constants = new Constants();
  
  public boolean isCenter();
  
  public boolean isLeft();
  
  public boolean isRight();
  
}

/*
 * Declares the icon type lookup, a shared holder of eight named values, and one check per value.
 * The holder's fields stay null until Constants.initialize fetches each value from LookupHelper by
 * its four-character code. Implementations then answer each check by comparing the current lookup
 * against the matching field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * The icon type indicator.
 */
public interface IconTypeLookup
    extends
    Lookup {

  /**
   * Public non-final instance fields, so any caller can reassign them after initialize has run.
   */
  public static  class Constants {
    public IconTypeLookup MEDIUM_BUTTON;
    
    public IconTypeLookup NORMAL;
    
    public IconTypeLookup SVG_ICON;
    
    public IconTypeLookup SMALL_BUTTON;
    
    public IconTypeLookup GRID;
    
    public IconTypeLookup LARGE_BUTTON;
    
    public IconTypeLookup TIMELINE;
    
    public IconTypeLookup TREE;
    
    /**
     * Each code is exactly four letters. Run this once before any is* check; running it again
     * simply reassigns the fields.
     */
    public void initialize(){
      MEDIUM_BUTTON = LookupHelper.getLookupInstance(IconTypeLookup.class, "MBTN");
      NORMAL = LookupHelper.getLookupInstance(IconTypeLookup.class, "NORM");
      SVG_ICON = LookupHelper.getLookupInstance(IconTypeLookup.class, "SVGI");
      SMALL_BUTTON = LookupHelper.getLookupInstance(IconTypeLookup.class, "SBTN");
      GRID = LookupHelper.getLookupInstance(IconTypeLookup.class, "GRID");
      LARGE_BUTTON = LookupHelper.getLookupInstance(IconTypeLookup.class, "LBTN");
      TIMELINE = LookupHelper.getLookupInstance(IconTypeLookup.class, "TIME");
      TREE = LookupHelper.getLookupInstance(IconTypeLookup.class, "TREE");
    }
  }
  /**
   * The reference is implicitly static and final, but the contents of the holder it points to stay
   * mutable.
   */
  public static Constants constants = new Constants();
  
  public boolean isMediumButton();
  
  public boolean isNormal();
  
  public boolean isSvgIcon();
  
  public boolean isSmallButton();
  
  public boolean isGrid();
  
  public boolean isLargeButton();
  
  public boolean isTimeline();
  
  public boolean isTree();
  
}

/*
 * Answers the eight icon type checks by comparing getLookup() with the matching field of
 * IconTypeLookup.constants. Every check depends on that holder being initialized before it runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IconTypeLookup_Gen
    extends AbstractComponentLookup<IconTypeLookup> {

@Override
public String fieldName() {
    // Returned with its trailing-space padding intact.
    return "ICON_TYPE_FLG                 ";
}
  

  /**
   * Each check is its own equals call and nothing is cached, so the result reflects the lookup
   * value at the time of the call.
   */
  public boolean isMediumButton() {
    return getLookup().equals(IconTypeLookup.constants.MEDIUM_BUTTON);
  }
  
  public boolean isNormal() {
    return getLookup().equals(IconTypeLookup.constants.NORMAL);
  }
  
  public boolean isSvgIcon() {
    return getLookup().equals(IconTypeLookup.constants.SVG_ICON);
  }
  
  public boolean isSmallButton() {
    return getLookup().equals(IconTypeLookup.constants.SMALL_BUTTON);
  }
  
  public boolean isGrid() {
    return getLookup().equals(IconTypeLookup.constants.GRID);
  }
  
  public boolean isLargeButton() {
    return getLookup().equals(IconTypeLookup.constants.LARGE_BUTTON);
  }
  
  public boolean isTimeline() {
    return getLookup().equals(IconTypeLookup.constants.TIMELINE);
  }
  
  public boolean isTree() {
    return getLookup().equals(IconTypeLookup.constants.TREE);
  }
  
}

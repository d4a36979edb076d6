package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>Text alignment in a cell.</Font><h3> Valid Values </h3><ul><li><Font size='3'><b>Middle</b>
 * </Font><li><Font size='3'><b>Top</b></Font><li><Font size='3'><b>Bottom</b></Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class VerticalAlignmentLookup_Gen extends AbstractComponentLookup<VerticalAlignmentLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 13 letters of the flag name plus 17 trailing spaces.
    return "VER_ALIGN_FLG                 ";
  }

  /**
   * Returns the value of Middle for VerticalAlignmentLookup
  **/
  public boolean isMiddle() {
    // Before initialize() runs, the constant is null, and equals against null gives false. The
    // same holds for isTop and isBottom.
    return getLookup().equals(VerticalAlignmentLookup.constants.MIDDLE);
  }

  /**
   * Returns the value of Top for VerticalAlignmentLookup
  **/
  public boolean isTop() {
    return getLookup().equals(VerticalAlignmentLookup.constants.TOP);
  }

  /**
   * Returns the value of Bottom for VerticalAlignmentLookup
  **/
  public boolean isBottom() {
    return getLookup().equals(VerticalAlignmentLookup.constants.BOTTOM);
  }
}

/*
 * Declares the vertical cell-alignment lookup type: initialize() resolves one instance per code
 * through LookupHelper into the shared Constants holder, and VerticalAlignmentLookup_Gen's
 * isMiddle, isTop and isBottom compare the current lookup against those instances with equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>Text alignment in a cell.</Font><h3> Valid Values </h3><ul><li><Font size='3'><b>Middle</b>
 * </Font><li><Font size='3'><b>Top</b></Font><li><Font size='3'><b>Bottom</b></Font></ul>
 *
 *
 * 
**/
public interface VerticalAlignmentLookup extends Lookup {
  public final static VerticalAlignmentLookup.Constants constants = new VerticalAlignmentLookup.Constants();

  public static class Constants {
    public VerticalAlignmentLookup MIDDLE;
    public VerticalAlignmentLookup TOP;
    public VerticalAlignmentLookup BOTTOM;

    /**
     * Until this runs, MIDDLE, TOP and BOTTOM are null; each code is padded with blanks to four
     * characters, as in "M   ".
     */
    public void initialize() {
      MIDDLE = LookupHelper.getLookupInstance(VerticalAlignmentLookup.class, "M   ");
      TOP = LookupHelper.getLookupInstance(VerticalAlignmentLookup.class, "T   ");
      BOTTOM = LookupHelper.getLookupInstance(VerticalAlignmentLookup.class, "B   ");
    }
  }

  public boolean isMiddle();

  public boolean isTop();

  public boolean isBottom();
}

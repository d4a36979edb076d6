/*
 * Declares an alignment lookup with three values held in one shared, mutable Constants object.
 * Calling initialize fills CENTER, LEFT and RIGHT from LookupHelper, and calling it again
 * reassigns the same three fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ElementAlignmentLookup extends Lookup {
  public static final Constants constants = new Constants();

  public boolean isCenter();

  public boolean isLeft();

  public boolean isRight();

  public static class Constants {
    public ElementAlignmentLookup CENTER;

    public ElementAlignmentLookup LEFT;

    public ElementAlignmentLookup RIGHT;


    public void initialize() {
      this.CENTER = LookupHelper.getLookupInstance(
          ElementAlignmentLookup.class, "C   ");

      this.LEFT = LookupHelper.getLookupInstance(
          ElementAlignmentLookup.class, "L   ");

      this.RIGHT = LookupHelper.getLookupInstance(
          ElementAlignmentLookup.class, "R   ");

    }
  }
}

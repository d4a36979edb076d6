/*
 * Binds the alignment lookup to its field name and a field size of two, and exposes one equality
 * test per alignment constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ElementAlignmentLookup_Gen extends
    AbstractComponentLookup<ElementAlignmentLookup> {

  private static final int FIELD_SIZE = 2;

  public String fieldName() {
    return "ELEM_ALIGNM_FLG               ";
  }

  public int getFieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Compares against the shared constant, which stays null until initialize runs.
   */
  public boolean isCenter() {
    return getLookup().equals(ElementAlignmentLookup.constants.CENTER);
  }

  public boolean isLeft() {
    return getLookup().equals(ElementAlignmentLookup.constants.LEFT);
  }

  public boolean isRight() {
    return getLookup().equals(ElementAlignmentLookup.constants.RIGHT);
  }

}

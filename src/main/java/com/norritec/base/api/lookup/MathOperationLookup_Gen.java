/*
 * Tells which of four arithmetic operators a held value is by comparing getLookup() with the
 * matching MathOperationLookup constant, so MathOperationLookup.constants.initialize() must have
 * run first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MathOperationLookup_Gen extends AbstractComponentLookup<MathOperationLookup> {

  @Override
  public String fieldName() {
    // Trailing spaces are part of the returned name.
    return "MATH_OPR_FLG                  ";
  }

  public boolean isDivide() {
    return this.getLookup().equals(MathOperationLookup.constants.DIVIDE);
  }

  public boolean isSubtract() {
    return this.getLookup().equals(MathOperationLookup.constants.SUBTRACT);
  }

  public boolean isMultiply() {
    return this.getLookup().equals(MathOperationLookup.constants.MULTIPLY);
  }

  public boolean isAdd() {
    return this.getLookup().equals(MathOperationLookup.constants.ADD);
  }
}

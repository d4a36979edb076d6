package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Math Operation look-up <br>
 *
 */
public class MathOperationLookup_Gen extends AbstractRootLookup implements MathOperationLookup {

  /**
   * The deprecated accessor returns this. Callers can use the instance directly.
   */
  @Deprecated
  protected MathOperationLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // The field name is padded with trailing blanks, and the padding is part of the value.
    return "MATH_OPR_FLG                  ";
  }

  /**
   * + (Add) <br>
   *
   * @return Whether the value of this enumeration instance is '+ (Add)'.
   */
  public boolean isAdd() {
    // Each check only identifies the operator. No arithmetic happens in this class.
    return equals(constants.ADD);
  }

  /**
   * - (Subtract) <br>
   *
   * @return Whether the value of this enumeration instance is '- (Subtract)'.
   */
  public boolean isSubtract() {
    return equals(constants.SUBTRACT);
  }

  /**
   * / (Divide) <br>
   *
   * @return Whether the value of this enumeration instance is '/ (Divide)'.
   */
  public boolean isDivide() {
    return equals(constants.DIVIDE);
  }

  /**
   * * (Multiply) <br>
   *
   * @return Whether the value of this enumeration instance is '* (Multiply)'.
   */
  public boolean isMultiply() {
    return equals(constants.MULTIPLY);
  }


}

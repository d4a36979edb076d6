package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Use this lookup to identify the math operation to perform.
 * 
 * 
 * MathOperationLookup interface.
 * 
 */
public interface MathOperationLookup extends Lookup {
  public abstract boolean isDivide();

  public abstract boolean isSubtract();

  public abstract boolean isMultiply();

  public abstract boolean isAdd();


  /* @formatter:off */
  public static class Constants {

    /**
     * This constant represents the divide operator.
     */
    public MathOperationLookup DIVIDE;

    /**
     * This constant represents the subtract operator.
     */
    public MathOperationLookup SUBTRACT;

    /**
     * This constant represents the multiply operator.
     */
    public MathOperationLookup MULTIPLY;

    /**
     * This constant represents the add operator.
     */
    public MathOperationLookup ADD;


    /**
     * Each code is the operator symbol followed by three spaces, four characters in all; for
     * example, "+   " for ADD. The explicit type argument fixes the returned type instead of
     * leaving it to inference.
     */
    public void initialize() {
      this.DIVIDE = LookupHelper.<MathOperationLookup> getLookupInstance(
          MathOperationLookup.class, "/   ");
      this.SUBTRACT = LookupHelper.<MathOperationLookup> getLookupInstance(
          MathOperationLookup.class, "-   ");
      this.MULTIPLY = LookupHelper.<MathOperationLookup> getLookupInstance(
          MathOperationLookup.class, "*   ");
      this.ADD = LookupHelper.<MathOperationLookup> getLookupInstance(MathOperationLookup.class,
          "+   ");
    }
  }

  /**
   * Fields of this shared instance stay null until initialize() is called on it.
   */
  public static final Constants constants = new Constants();

}

/* @formatter:on */

package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface IwsSchemaTypeLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a OPERATION Otherwise, return false. */
  public boolean isOperation();

  /**
   * OPERATION is the only constant, so isOperation is false for every other stored code.
   */
  public static class Constants {
    public IwsSchemaTypeLookup OPERATION;

    /**
     * OPERATION stays null if this is never called.
     */
    public void initialize() {
      OPERATION = LookupHelper.getLookupInstance(IwsSchemaTypeLookup.class, "OPER");
    }
  }
}

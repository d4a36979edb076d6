/*
 * Declares algorithm and characteristic as shared slots for criteria field types, filled by
 * Constants.initialize() from their codes.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ScCriteriaFieldTypeLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public ScCriteriaFieldTypeLookup ALGORITHM;
    public ScCriteriaFieldTypeLookup CHARACTERISTIC;

    public void initialize() {
      // "ALG " is padded to four characters with a space, while "CHAR" already fills them.
      ALGORITHM = LookupHelper.getLookupInstance(ScCriteriaFieldTypeLookup.class, "ALG ");
      CHARACTERISTIC = LookupHelper.getLookupInstance(ScCriteriaFieldTypeLookup.class, "CHAR");
    }
  }

  boolean isAlgorithm();

  boolean isCharacteristic();
}

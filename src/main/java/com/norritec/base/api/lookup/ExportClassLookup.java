/*
 * Declares a lookup with two export classes and a shared Constants holder. Its fields start null
 * and are set by initialize, which asks LookupHelper for each instance by this interface's class
 * and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExportClassLookup extends Lookup {
  public static final Constants constants = new Constants();

  public boolean isSpecializedExport();

  public boolean isGeneralizedExport();

  public static class Constants {
    public ExportClassLookup SPECIALIZED_EXPORT;

    public ExportClassLookup GENERALIZED_EXPORT;


    public void initialize() {
      this.SPECIALIZED_EXPORT = LookupHelper.getLookupInstance(
          ExportClassLookup.class, "F1SE");

      this.GENERALIZED_EXPORT = LookupHelper.getLookupInstance(
          ExportClassLookup.class, "F1GE");

    }
  }
}

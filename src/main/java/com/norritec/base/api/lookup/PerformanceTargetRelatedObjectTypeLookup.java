/*
 * Declares a Lookup type with a single value, fetched from LookupHelper by this interface's class
 * and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PerformanceTargetRelatedObjectTypeLookup extends Lookup {
  static public class Constants {
    /** Performance Batch Code : Performance Batch Code.*/
    public PerformanceTargetRelatedObjectTypeLookup PERFORMANCE_BATCH_CD;

    /**
     * Until this runs, PERFORMANCE_BATCH_CD is null.
     */
    public void initialize() {
      PERFORMANCE_BATCH_CD = LookupHelper.getLookupInstance(PerformanceTargetRelatedObjectTypeLookup.class, "F1PB");
    }
  }

  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isPerformanceBatchCd();
}

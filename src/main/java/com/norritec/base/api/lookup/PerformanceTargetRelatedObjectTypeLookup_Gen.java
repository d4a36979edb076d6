/*
 * Answers the single related-object-type check by comparing getLookup() with the shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PerformanceTargetRelatedObjectTypeLookup_Gen extends
    AbstractComponentLookup<PerformanceTargetRelatedObjectTypeLookup> {

  @Override
  public String fieldName() {
    // The field name is twenty-eight characters plus two spaces, thirty in all.
    return "PERF_TARGET_REL_OBJ_TYPE_FLG  ";
  }



  // Accessor Methods
  /**
 * @return TRUE if the value is PERFORMANCE_BATCH_CD
 */
  public boolean isPerformanceBatchCd() {
    return getLookup().equals(PerformanceTargetRelatedObjectTypeLookup.constants.PERFORMANCE_BATCH_CD);
  }

}

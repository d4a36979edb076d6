/*
 * Supplies the standard transition batch helper, the one for maintenance objects whose records
 * keep their business object in a field.
 */
package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;

/**
 * Makes the standard transition batch helper ({@link StandardBOTransitionBatchHelper}).
 */
public class StandardBOTransitionBatchHelperFactory<P extends StandardJobParameters> implements TransitionBatchHelperFactory<P> {

  @Override
  public AbstractAutoTransitionBatchHelper<P> createTransitionHelper(P parameters, MaintenanceObject maintenanceObject,
      Bool performRuleEvaluation, BusinessObject businessObject, String fieldName, String setId) {
    // Arguments pass on by position: the third becomes the batch-code restriction flag, the fourth
    // the business object, the fifth the status and the sixth the type restriction.
    return new StandardBOTransitionBatchHelper<P>(parameters, maintenanceObject, performRuleEvaluation, businessObject,
        fieldName, setId);
  }
}

/*
 * Declares a factory contract that builds an auto-transition batch helper from job parameters, a
 * maintenance object, a rule-evaluation flag, a business object, a field name and a set id.
 */
package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;

public interface TransitionBatchHelperFactory<P extends StandardJobParameters> {
    /**
     * The helper's type parameter is tied to the factory's, so the parameters passed in match the
     * ones the helper works with.
     */
    public AbstractAutoTransitionBatchHelper<P> createTransitionHelper(P parameters, MaintenanceObject maintenanceObject,
            Bool performRuleEvaluation, BusinessObject businessObject, String fieldName, String setId);
}

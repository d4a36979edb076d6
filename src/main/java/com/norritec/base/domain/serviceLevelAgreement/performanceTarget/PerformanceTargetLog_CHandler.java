/*
 * Prepares performance target logs for add and change and supplies their validation rules. It does
 * this by handing all three calls to one maintenance log helper. The helper is set up once for
 * each handler with a fixed maintenance object id, the log's property set, the property that links
 * a log to its parent performance target, and the characteristic entity constant for performance
 * target logs.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * Change handler for performance target logs; delegates to the maintenance log helper.
 */
public class PerformanceTargetLog_CHandler extends AbstractChangeHandler<PerformanceTargetLog> {

    /**
     * The helper is built when the handler is built, and the three overrides below share it.
     */
    private final MaintenanceLogCHandlerHelper helper = new MaintenanceLogCHandlerHelper<>(
            new MaintenanceObject_Id("F1-PERFTGT"), PerformanceTargetLog.properties,
            PerformanceTargetLog.properties.lookOnParentPerfTarget(), CharacteristicEntityLookup.constants.PERFORMANCE_TARGET_LOG);

    @Override
    public void prepareToAdd(DataTransferObject<PerformanceTargetLog> newDTO) {
        helper.prepareToAdd(newDTO);
    }

    @Override
    public void prepareToChange(PerformanceTargetLog unchangedEntity, DataTransferObject<PerformanceTargetLog> newDTO) {
        helper.prepareToChange(unchangedEntity, newDTO);
    }

    @Override
    public ValidationRule[] getValidationRules() {
        return helper.getValidationRules();
    }

}

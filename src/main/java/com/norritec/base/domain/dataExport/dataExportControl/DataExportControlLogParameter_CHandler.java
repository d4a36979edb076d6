/*
 * Handles changes to message parameters by delegating every step to a shared maintenance-log
 * parameter helper. That helper is configured with a maintenance object id, the parameter's root
 * property holder and the path to its parent log entry.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * This is a Sub-Change Handler for DataExportControlLogParameter
 */
public class DataExportControlLogParameter_CHandler extends AbstractChangeHandler<DataExportControlLogParameter> {
    /**
     * Built once per handler instance; the parent path lets the helper relate each parameter to
     * its owning log entry when preparing adds and validating.
     */
    private final MaintenanceLogParameterCHandlerHelper helper = new MaintenanceLogParameterCHandlerHelper<>(new MaintenanceObject_Id("F1-DAEXPCTRL"), DataExportControlLogParameter.properties, DataExportControlLogParameter.properties.lookOnParentDataExportControlLog());
    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        helper.prepareToAdd(newDTO);
    }
    @Override
    public ValidationRule[] getValidationRules() {
        return helper.getValidationRules();
    }
}

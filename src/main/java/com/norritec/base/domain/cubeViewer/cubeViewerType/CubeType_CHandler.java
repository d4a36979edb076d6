/*
 * Supplies the change-handling hooks for cube type entities by forwarding each one unchanged to a
 * single helper. Adding, changing and validating a cube type therefore all follow that helper's
 * rules for business-object-based maintenance objects. The handler keeps no state of its own
 * beyond the helper.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class CubeType_CHandler extends AbstractChangeHandler<CubeType> {

    /**
     * Built once per handler from the "F1-CUBETYPE" maintenance object id and the cube type
     * property set, whose lookOnBusinessObject result is passed as the third argument.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper helper =
            new BOBasedMaintenanceObjectCHandlerHelper<>(
                    new MaintenanceObject_Id("F1-CUBETYPE"), CubeType.properties,
                    CubeType.properties.lookOnBusinessObject());

    @Override
    public void prepareToAdd(DataTransferObject<CubeType> newDTO) {
        helper.prepareToAdd(newDTO);
    }

    @Override
    public void prepareToChange(CubeType unchangedEntity, DataTransferObject<CubeType> newDTO) {
        helper.prepareToChange(unchangedEntity, newDTO);
    }

    @Override
    public void handleAddOrChange(CubeType businessEntity, DataTransferObject<CubeType> oldDTO) {
        helper.handleAddOrChange(businessEntity, oldDTO);
    }

    @Override
    public ValidationRule[] getValidationRules() {
        return helper.getValidationRules();
    }
}

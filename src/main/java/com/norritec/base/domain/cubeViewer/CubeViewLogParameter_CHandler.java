/*
 * Plugs the parameter entity into change handling by handing pre-add preparation and validation
 * rules to a shared maintenance-log-parameter helper. The helper is given the cube-view
 * maintenance object id, this entity's metadata and the path to the parent log's properties.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class CubeViewLogParameter_CHandler extends AbstractChangeHandler<CubeViewLogParameter> {

	/**
	 * Created once per handler instance from the shared static metadata.
	 */
	private final MaintenanceLogParameterCHandlerHelper helper = new MaintenanceLogParameterCHandlerHelper(
			new MaintenanceObject_Id("F1-CUBEVIEW"), CubeViewLogParameter.properties,
			CubeViewLogParameter.properties.lookOnParentCubeViewLog());

	public CubeViewLogParameter_CHandler() {
	}

	@Override
	public void prepareToAdd(DataTransferObject newDTO) {
		helper.prepareToAdd(newDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}

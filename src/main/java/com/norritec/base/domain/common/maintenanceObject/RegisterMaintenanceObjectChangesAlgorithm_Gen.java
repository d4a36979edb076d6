/*
 * Abstract base for the change-registration algorithm that supplies an empty, final parameter-type
 * check and a setAction that does nothing with the action passed in.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class RegisterMaintenanceObjectChangesAlgorithm_Gen extends AbstractAlgorithmComponent
		implements RegisterMaintenanceObjectChangesAlgorithm {

	@Override
	protected final void validateParameterTypes() {
		
	}

	@Override
	public void setAction(BusinessObjectActionLookup moAction) {
		
	}

}

/*
 * Gives AttachmentMOInfoAlgoComp no-op defaults: parameter checking does nothing, the icon flag is
 * ignored, and getEntityInstanceInfo returns null unless a subclass overrides it.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class AttachmentMOInfoAlgoComp_Gen extends AbstractAlgorithmComponent implements AttachmentMOInfoAlgoComp {





	@Override
	protected final void validateParameterTypes() {
	}
	@Override
	public void setRetrieveIcon (boolean retrieveIcon){


	}

	@Override
	public EntityInstanceInfo getEntityInstanceInfo(){
		return null;	
	}


}

/*
 * Business component interface for the attachment maintenance object information algorithm; it
 * redeclares the two spot methods it inherits.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectInformationAlgorithmSpot;

/**
 * Maintenance object information algorithm of attachments.
 */
public interface AttachmentMOInfoAlgoComp extends BusinessComponent, MaintenanceObjectInformationAlgorithmSpot {

	@Override
	public void setRetrieveIcon(boolean retrieveIcon);

	@Override
	public EntityInstanceInfo getEntityInstanceInfo();
}

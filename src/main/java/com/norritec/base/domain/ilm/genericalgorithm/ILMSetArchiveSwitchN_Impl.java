package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.ilm.ILMUpdateHelper;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectExitStatusAlgorithmSpot;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

public class ILMSetArchiveSwitchN_Impl extends ILMSetArchiveSwitchN_Gen implements BusinessObjectExitStatusAlgorithmSpot {

	private BusinessObject bo; 						//	BusinessObject param
	private BusinessObjectInstanceKey boKey; 		//	BusinessObjectInstanceKey param

	/**
	 * This method implements the logic of the algorithm.
	 *
	 */
	public void invoke(){
		// The entity class comes from the business object's maintenance object, so the key loads
		// the matching entity. Both setBusinessObject and setBusinessObjectKey must be called
		// before invoke.
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(bo.getMaintenanceObject().getId());
		BusinessEntity theEntity = boKey.getEntity(moInfo.getMetaInfo().getEntityClass());
		// The flag is set to "N" with no date, the opposite of the "Y" that ILMAlgComp_Impl sets
		// for eligible records.
		ILMUpdateHelper.setOverrideDto(theEntity, null, "N");
	}

	/**
	 * This method passes to the algorithm a business object.
	 * Standard use to distinguish in algorithm the business object
	 * the status change buttons is placed on.
	 *
	 */
	public void setBusinessObject(BusinessObject boParam){
		this.bo = boParam;
	}

	/**
	 * This method passes to the algorithm an object with the key arguments
	 * of a particular object defined by a business object. This method is
	 * typically used to distinguish the object that on which an operation is
	 * being performed.
	 *
	 */
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest){
		this.boKey = boRequest;
	}

	/**
	 * This method passes to the algorithm the action that the business object
	 * procedure invoking the algorithm is performing.
	 *
	 */
	public void setAction(BusinessObjectActionLookup boAction){
	}

	/**Specifies whether to process the post processing business rules
	 */
	public boolean getForcePostProcessing(){
		// Always false, so leaving the status never forces post processing.
		return false;
	}

}

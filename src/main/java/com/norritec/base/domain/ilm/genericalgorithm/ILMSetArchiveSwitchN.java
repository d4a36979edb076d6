package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectExitStatusAlgorithmSpot;

/**
 * Counterpart run when a business object exits a status. Unlike the enter-status spot, it declares
 * no next-status or reason results. Only whether to force post processing is read back.
 */
public interface ILMSetArchiveSwitchN extends BusinessComponent, BusinessObjectExitStatusAlgorithmSpot {

	//***********************************************************************
	// Methods
	//***********************************************************************
	public void invoke();

	/**
	 * This method passes to the algorithm a business object.
	 * Standard use to distinguish in algorithm the business object
	 * the status change buttons is placed on.
	 *	
	 */
	public void setBusinessObject(BusinessObject businessObject);

	/**
	 * This method passes to the algorithm an object with the key arguments
	 * of a particular object defined by a business object. This method is
	 * typically used to distinguish the object that on which an operation is
	 * being performed.
	 *
	 */
	public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

	/**
	 * This method passes to the algorithm the action that the business object
	 * procedure invoking the algorithm is performing.
	 *
	 */
	public void setAction(BusinessObjectActionLookup action);

	/**
	 * Specifies whether to process the post processing business rules
	 *
	 */
	public boolean getForcePostProcessing();

}

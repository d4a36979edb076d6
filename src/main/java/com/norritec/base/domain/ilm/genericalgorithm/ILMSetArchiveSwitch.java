package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;

/**
 * Algorithm spot run when a business object enters a status. Apart from the inputs the caller
 * sets, it declares results the caller reads back: the next status or its condition, whether to
 * use the default next status, a status change reason and whether to force post processing.
 */
public interface ILMSetArchiveSwitch extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot{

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
	 * Specifies the id of the business object status the transaction (Lifecycle) is leaving
	 * to move to.
	 *
	 */
	public BusinessObjectStatusCode getNextStatus();

	/**
	 * Specifies the status condition of the status that the business object processing is leaving
	 * to move to.
	 *
	 */
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	/**
	 * Set the value of this field to {@code true} to change the transaction (Lifecycle) to the default status.
	 *
	 */
	public boolean getUseDefaultNextStatus();

	/**
	 * Specifies an ID of business object status reason
	 *
	 */
	public BusinessObjectStatusReason_Id getStatusChangeReasonId();

	/**
	 * Specifies whether to process the post processing business rules
	 *
	 */
	public boolean getForcePostProcessing();

}

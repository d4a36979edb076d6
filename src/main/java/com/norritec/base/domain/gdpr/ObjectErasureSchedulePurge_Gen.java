package com.norritec.base.domain.gdpr;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Fills the spot methods the purge does not use. Business object and action are ignored, there is
 * no status change reason, and post-processing is never forced.
 */
public abstract class ObjectErasureSchedulePurge_Gen extends AbstractAlgorithmComponent implements
		ObjectErasureSchedulePurge
{

	public ObjectErasureSchedulePurge_Gen()
	{
		super();
	}

	/**
	 * This algorithm has no parameters to validate.
	 */
	@Override
	protected final void validateParameterTypes()
	{

	}

	/**
	 * @param - bo. The Business Object type reference; not used.
	 */
	@Override
	public void setBusinessObject(BusinessObject bo)
	{
		return;
	}

	/**
	 * @param - boAction. The Business Object action lookup value; not used.
	 */
	@Override
	public void setAction(BusinessObjectActionLookup boAction)
	{
		return;
	}

	/**
	 * This method returns the business object status change reason ID.
	 * 
	 */
	@Override
	public BusinessObjectStatusReason_Id getStatusChangeReasonId()
	{
		// No reason is supplied for the status change.
		return null;
	}

	/**
	 * This method returns whether to enforce post-processing in case of multiple BO transitions.
	 * 
	 */
	@Override
	public boolean getForcePostProcessing()
	{
		return false;
	}

}

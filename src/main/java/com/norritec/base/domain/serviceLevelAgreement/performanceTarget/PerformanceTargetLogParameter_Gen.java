package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Child entity of the Performance Target Log.  The id of this child consists of the parent PerformanceTargetLog
 * and the sequence number of this message parameter.
 */
public abstract class PerformanceTargetLogParameter_Gen
	extends AbstractBusinessEntity<PerformanceTargetLogParameter>
{	

	/**
	 * The cast holds for _Per, which implements PerformanceTargetLogParameter. Any subclass that
	 * does not implement it would fail here with a ClassCastException.
	 */
	protected PerformanceTargetLogParameter thisEntity(){
		return (PerformanceTargetLogParameter)this;
	}

	//-----------------------
	// methods for id name
	//-----------------------

	/**
	 * Return the composite Id for this entity.
	 * @return composite Id object.
	 */
	public PerformanceTargetLogParameter_Id getId() {
		// Every accessor in this class throws until a subclass overrides it. _Per overrides the
		// id, both property getters, getDTO, the setDTO that takes a DataTransferObject, and
		// getOwningLists.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	//-----------------------
	// Basic Properties
	//-----------------------

	public MessageParameterTypeLookup getMessageParameterType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getMessageParameterValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Sets this entity's values from the given DTO.
	 */
	public void setDTO(PerformanceTargetLogParameter_DTO lowestDto) {
		// _Per does not override this overload, so calling it with a
		// PerformanceTargetLogParameter_DTO reaches this throw.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Return the data transfer object of the most specific type applicable for this instance.
	 */
	@Override
	public PerformanceTargetLogParameter_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	@Override
	public void setDTO(DataTransferObject<PerformanceTargetLogParameter> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<PerformanceTargetLogParameter>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

} //EOC

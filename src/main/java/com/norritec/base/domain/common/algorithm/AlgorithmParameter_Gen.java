/*
 * Gives the algorithm parameter entity a base in which the id, both key parts, the value, the
 * customization owner, the DTO conversions and the owning lists each throw
 * UnsupportedOperationException until a subclass overrides them. A subclass that leaves one out
 * fails at the first call instead of returning a default. fetchIdAlgorithmVersion and
 * fetchIdSequence expose the two parts of the composite key.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Abstract base whose accessors all throw UnsupportedOperationException. Generated persistence
 * code must override every one.
 */
public abstract class AlgorithmParameter_Gen extends AbstractBusinessEntity<AlgorithmParameter> {

	/**
	 * The cast holds only when the runtime object also implements AlgorithmParameter; otherwise
	 * the call throws ClassCastException.
	 */
	protected AlgorithmParameter thisEntity() {
		return (AlgorithmParameter) this;
	}

	public AlgorithmParameter_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public AlgorithmVersion fetchIdAlgorithmVersion() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger fetchIdSequence() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This is an overload, not an override, of the generic setDTO below. A call whose argument is
	 * statically an AlgorithmParameter_DTO binds here, so overriding only the generic form leaves
	 * such calls throwing.
	 */
	public void setDTO(AlgorithmParameter_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public AlgorithmParameter_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<AlgorithmParameter> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<AlgorithmParameter>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}

/*
 * Declares the accessor signatures of a batch control algorithm entity: its key, customization
 * owner, algorithm, DTO conversion and owning lists. None of them has a working body here. Working
 * state comes only from a subclass, which for this entity is the persistent class that keeps the
 * fields and overrides the accessors it serves.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base class whose every accessor throws UnsupportedOperationException. A concrete subclass must
 * override each one it uses.
 */
public abstract class BatchControlAlgorithm_Gen extends AbstractBusinessEntity<BatchControlAlgorithm> {

	/**
	 * The cast succeeds only when the concrete subclass implements BatchControlAlgorithm.
	 */
	protected BatchControlAlgorithm thisEntity() {
		return (BatchControlAlgorithm) this;
	}

	public BatchControlAlgorithm_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Algorithm getAlgorithm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This overloads setDTO rather than overriding it. A call whose argument has the static type
	 * BatchControlAlgorithm_DTO binds to this method at compile time, not to the
	 * DataTransferObject version below.
	 */
	public void setDTO(BatchControlAlgorithm_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public BatchControlAlgorithm_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<BatchControlAlgorithm> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Lists the entity lists that contain this entity; a subclass returns the algorithm list of
	 * its owning batch control.
	 */
	public List<SimpleEntityList<BatchControlAlgorithm>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}

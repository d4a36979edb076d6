/*
 * Base class for tree node algorithm entities. Its accessors, both DTO setters, getDTO and the
 * owning-list lookup all throw UnsupportedOperationException, so a concrete subclass must override
 * each one before it is called. Only thisEntity works here.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.SimpleEntityList;

import java.util.List;

public abstract class TreeNodeAlgorithm_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<TreeNodeAlgorithm> {

	protected TreeNodeAlgorithm thisEntity() {

		// The cast succeeds only when the runtime subclass also implements TreeNodeAlgorithm;
		// otherwise it throws ClassCastException.
		return (TreeNodeAlgorithm) this;
	}

	public TreeNodeAlgorithm_Id getId() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This overload takes the concrete DTO type, while the one below overrides the generic
	 * signature, so overriding one does not cover the other.
	 */
	public void setDTO(com.norritec.base.domain.uiTrees.TreeNodeAlgorithm_DTO lowestDto) {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public TreeNodeAlgorithm_DTO getDTO() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(com.norritec.base.api.DataTransferObject<TreeNodeAlgorithm> dto) {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<TreeNodeAlgorithm>> getOwningLists() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}

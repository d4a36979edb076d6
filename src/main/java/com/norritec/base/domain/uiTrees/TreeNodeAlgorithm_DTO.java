/*
 * Carries a tree node algorithm's version and customization owner as plain mutable fields. The id
 * is kept by the base class and cast on read, and newEntity turns the transfer object back into an
 * entity through the base class.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;

public class TreeNodeAlgorithm_DTO extends com.norritec.base.support.impl.AbstractDataTransferObject<TreeNodeAlgorithm> implements
		com.norritec.base.api.Versioned {

	/**
	 * Stays 0 until setVersion is called.
	 */
	private long version;

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(
			com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

	@Override
	public java.lang.String entityName() {

		return "treeNodeAlgorithm";
	}

	@Override
	public TreeNodeAlgorithm_Id getId() {

		// The cast throws ClassCastException if the base class holds an id of another type.
		return (TreeNodeAlgorithm_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newValue) {

		version = newValue;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup customizationOwner) {

		this.customizationOwner = customizationOwner;
	}

	@Override
	public TreeNodeAlgorithm newEntity() {

		return abstractNewEntity();
	}
}

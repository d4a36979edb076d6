/*
 * Carries an algorithm version's id, customization owner and version counter between callers and
 * the entity. AlgorithmVersion_Per.getDTO fills it, and newEntity builds an entity from it through
 * the inherited abstractNewEntity.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Algorithm version.
 */
public class AlgorithmVersion_DTO extends AbstractDataTransferObject<AlgorithmVersion> implements Versioned {

	/**
	 * This counter is reported through Versioned and is separate from the algorithm version that
	 * the DTO describes. It is 0 until setVersion is called.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public AlgorithmVersion_DTO() {

		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	}

	@Override
	public String entityName() {

		return "algorithmVersion";
	}

	@Override
	public AlgorithmVersion_Id getId() {

		return (AlgorithmVersion_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	private CustomizationOwnerLookup customizationOwner;

	@Override
	public AlgorithmVersion newEntity() {

		return abstractNewEntity();
	}
}

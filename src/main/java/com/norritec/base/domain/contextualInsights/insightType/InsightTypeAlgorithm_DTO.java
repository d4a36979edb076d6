/*
 * Carries an insight type algorithm's state between callers and the entity: the composite id, a
 * version, the customization owner and the algorithm, held only as its id.
 * InsightTypeAlgorithm_Per fills it in getDTO and reads it back in setAbstractDTOValues.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InsightTypeAlgorithm_DTO extends
		AbstractDataTransferObject<InsightTypeAlgorithm> implements Versioned {

	private long version;
	/**
	 * Starts as an instance from LookupHelper, so the field is not null before a caller sets it.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper
			.getLookupInstance(CustomizationOwnerLookup.class, "");
	private Algorithm_Id algorithmId;

	@Override
	public String entityName() {
		return "insightTypeAlgorithm";
	}

	@Override
	public InsightTypeAlgorithm_Id getId() {
		// The base class holds the id in its abstract form, and this cast narrows it to the
		// composite key type.
		return (InsightTypeAlgorithm_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long theVersion) {
		this.version = theVersion;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public Algorithm_Id getAlgorithmId() {
		return algorithmId;
	}

	public void setAlgorithmId(Algorithm_Id theValue) {
		this.algorithmId = theValue;
	}

	public Algorithm fetchAlgorithm() {
		Algorithm_Id id = getAlgorithmId();
		// A null id and a NULL-valued id both yield null instead of an entity lookup.
		if ((id == null || id.isNull()))
			return null;
		return (Algorithm) id.getEntity();
	}

	@Override
	public InsightTypeAlgorithm newEntity() {
		return abstractNewEntity();
	}
}

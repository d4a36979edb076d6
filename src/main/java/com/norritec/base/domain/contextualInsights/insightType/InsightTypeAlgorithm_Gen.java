/*
 * Abstract base for the InsightTypeAlgorithm entity. Apart from thisEntity, every accessor and DTO
 * method here throws UnsupportedOperationException, so it works only where a subclass overrides
 * it. InsightTypeAlgorithm_Per overrides getId, the getters, getDTO, setDTO(DataTransferObject)
 * and getOwningLists.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class InsightTypeAlgorithm_Gen extends AbstractBusinessEntity<InsightTypeAlgorithm> {
		
	protected InsightTypeAlgorithm thisEntity() {
		// The cast succeeds only for subclasses that also implement InsightTypeAlgorithm, as
		// InsightTypeAlgorithm_Per does.
		return (InsightTypeAlgorithm)this;
	}

	public InsightTypeAlgorithm_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Algorithm getAlgorithm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * This overload takes the concrete DTO type and is separate from the
	 * setDTO(DataTransferObject) override further down.
	 */
	public void setDTO(InsightTypeAlgorithm_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	@Override
	public InsightTypeAlgorithm_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	@Override
	public void setDTO(DataTransferObject<InsightTypeAlgorithm> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Returns the lists that own this entity, and InsightTypeAlgorithm_Per answers with the parent
	 * insight type's algorithm list.
	 */
	public List<SimpleEntityList<InsightTypeAlgorithm>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}

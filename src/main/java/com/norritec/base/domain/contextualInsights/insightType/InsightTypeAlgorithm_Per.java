/*
 * Persistent InsightTypeAlgorithm that keeps the customization owner, the algorithm and its id
 * beside the composite id held by the framework, and moves them to and from
 * InsightTypeAlgorithm_DTO. Most reads first call verifyFreshState against the freshness info
 * recorded in the constructor. setAbstractDTOValues is the write path. It snapshots the old state
 * for change handling, runs the framework's middle step, and then copies the DTO's values in when
 * the persistence strategy allows it.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class InsightTypeAlgorithm_Per extends InsightTypeAlgorithm_Impl implements InsightTypeAlgorithm, FrameworkBusinessEntity<InsightTypeAlgorithm>
		         {
	
	private CustomizationOwnerLookup customizationOwner;
	/**
	 * Algorithm id kept beside the resolved entity. getDTO copies this id, so it is kept even when
	 * the entity could not be loaded.
	 */
	private Algorithm_Id _id_algorithm;
	private Algorithm algorithm;
	
	public InsightTypeAlgorithm_Per(){
		super();
		// Records freshness info for the verifyFreshState checks done by the getters.
		storePersistentFreshnessInfo(this);
	}
	
	public InsightTypeAlgorithm_Id getId() {
		return (InsightTypeAlgorithm_Id) getPrivateId();
	}
	
	public void setId(InsightTypeAlgorithm_Id newId) {
		setPrivateId(newId);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return this.customizationOwner;
	}	
	
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}
	

	

	public Algorithm getAlgorithm() {
		this.verifyFreshState();
		return this.algorithm;
	}
	
	public void setAlgorithm(Algorithm theValue) {
		this.algorithm = theValue;
		// Keeps _id_algorithm in step with the entity, so a null algorithm clears both fields.
		if (theValue == null) {
			this._id_algorithm = null; 
		} else {
			this._id_algorithm = theValue.getId();
		}
	}	
		
	
	
	// below method is declared in super class. There isn't anything that we can do, 
	// as setDTO is an entity interface method
	public void setDTO(DataTransferObject<InsightTypeAlgorithm> dto) {		
		// All work is handed to the framework's setDTOEtc.
		setDTOEtc(dto);
	}
	
	public InsightTypeAlgorithm_DTO getDTO() {
		verifyFreshState();
		InsightTypeAlgorithm_DTO dto = new InsightTypeAlgorithm_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(this.customizationOwner);
		dto.setVersion(getVersion());
		// The algorithm goes out as its id, not as the entity.
		dto.setAlgorithmId(_id_algorithm);
		return dto;
	}
	
	@Override
	public String entityName() {
		return "insightTypeAlgorithm";
	}
	
	
	public InsightType fetchIdInsightType() {
		return getId().getInsightType();
	}
	
	
	public InsightSystemEventLookup fetchIdInsightSystemEvent() {
		return getId().getInsightSystemEvent();
	}
	
	
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}
	
	
	public final List<SimpleEntityList<InsightTypeAlgorithm>> getOwningLists() {
		List<SimpleEntityList<InsightTypeAlgorithm>> owners = new ArrayList<SimpleEntityList<InsightTypeAlgorithm>>();
		InsightType myInsightType = getId().getInsightType();
		// The parent insight type's algorithms list is the only owner added, and with no parent
		// the returned list is empty.
		if (myInsightType != null) owners.add(myInsightType.getAlgorithms());
		return owners;
	}

	
	public DataTransferObject<InsightTypeAlgorithm> setAbstractDTOValues(DataTransferObject<InsightTypeAlgorithm> newDto) {
		InsightTypeAlgorithm_DTO dto = (InsightTypeAlgorithm_DTO) newDto;
		Id id = this.getPrivateId();
		// Decided from the current id before the DTO's id is applied, so a row with no id yet
		// counts as an add.
		boolean beingAdded = (id == null ||  id.isNull());
		this.verifyFreshState();

		InsightTypeAlgorithm_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession)this.getSession();
		// The old state is captured only for updates with change handling enabled. For adds, or
		// when change handling is disabled, the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) oldDTO = getDTO();

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, InsightTypeAlgorithm_Id.NULL, (InsightTypeAlgorithm_DTO) dto, persistenceStrategy);

		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or NULL-valued proposed id is stored as null.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			this.setPrivateId(id);
			this.customizationOwner = dto.getCustomizationOwner();
			_id_algorithm = dto.getAlgorithmId();
			// The foreign key is checked before the referenced entity is loaded.
			this.validateForeignKeyExists(_id_algorithm);
			try {
				this.algorithm = dto.fetchAlgorithm();
			}
			catch (EntityIsArchivedError error) {
				this.algorithm = null;
			}
			this.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}	
}

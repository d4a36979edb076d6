/*
 * Persistent algorithm entity that links one user action, event and sequence to an algorithm. Its
 * getters and getDTO call verifyFreshState before they return data. The algorithm is kept both as
 * an entity and as its key. getDTO exports only the key. setAbstractDTOValues copies a DTO's
 * values back into the entity and returns a snapshot of the state before the change. The fetchId
 * methods read their values from the composite key.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class InsightTypeUserActionAlgorithm_Per extends InsightTypeUserActionAlgorithm_Impl
	implements InsightTypeUserActionAlgorithm
	,FrameworkBusinessEntity<InsightTypeUserActionAlgorithm> {

	private CustomizationOwnerLookup	customizationOwner;

    /**
     * setAlgorithm keeps this key in step with the algorithm entity. setAbstractDTOValues sets the
     * two separately, so the key can be set while the entity is null.
     */
    private Algorithm_Id		_id_algorithm;
    private Algorithm		algorithm;

	/**
	 * Default constructor - sets the freshness info.
	 */
	public InsightTypeUserActionAlgorithm_Per() {
		// Freshness info is stored at construction so that later verifyFreshState calls have state
		// to check against.
		storePersistentFreshnessInfo(this);
	}

	@Override
    public InsightTypeUserActionAlgorithm_Id getId() {
		return (InsightTypeUserActionAlgorithm_Id) getPrivateId();
	}

	public void setId(InsightTypeUserActionAlgorithm_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner=value;
	}

	@Override
    public Algorithm getAlgorithm() {
		verifyFreshState();
		return algorithm;
	}

    public void setAlgorithm(Algorithm theValue) {

		algorithm = theValue;
		// A null algorithm clears the stored key as well.
		if (theValue == null) {
			_id_algorithm = null;
		}
		else {
			_id_algorithm = theValue.getId();
		}
	}

	@Override
	public void setDTO(DataTransferObject<InsightTypeUserActionAlgorithm> dto) {
		setDTOEtc(dto);
	}

	@Override
	public void setDTO(InsightTypeUserActionAlgorithm_DTO dto) {
		setDTOEtc(dto);
	}

	/**
	 *
	 * @return a filled in DTO.
	 */
	@Override
    public InsightTypeUserActionAlgorithm_DTO getDTO() {
		verifyFreshState();
		InsightTypeUserActionAlgorithm_DTO dto = new InsightTypeUserActionAlgorithm_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		// The DTO gets only the algorithm key, not the loaded entity.
		dto.setAlgorithmId(_id_algorithm);

		return dto;
	}

	@Override
	public String entityName() {
		return "insightTypeUserActionAlgorithm";
	}

	/**
	 * @return the insightTypeUserAction
	 */
	@Override
	public InsightTypeUserAction fetchIdInsightTypeUserAction() {
		return getId().getInsightTypeUserAction();
	}


	/**
	 * @return the insightActionSystemEvent
	 */
	@Override
	public InsightActionSystemEventLookup fetchIdInsightActionSystemEvent() {
		return getId().getInsightActionSystemEvent();
	}


	/**
	 * @return the sequence
	 */
	@Override
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}


	/**
	 * Retrieve the parent objects owning entity lists containing this object.
	 *
	 * @return the parent objects
	 */

	@Override
	@SuppressWarnings("unchecked")
	public final List<SimpleEntityList<InsightTypeUserActionAlgorithm>> getOwningLists() {
		List<SimpleEntityList<InsightTypeUserActionAlgorithm>> owners = new ArrayList<SimpleEntityList<InsightTypeUserActionAlgorithm>>();

		// When the parent cannot be resolved from the key, the returned list is empty.
		InsightTypeUserAction myInsightTypeUserAction = getId().getInsightTypeUserAction();
		if (myInsightTypeUserAction != null) {
			owners.add(myInsightTypeUserAction.getAlgorithms());
		}

		return owners;
	}



	/**
	 * Serialization method - (internal)
	 */
	@Override
	public DataTransferObject<InsightTypeUserActionAlgorithm> setAbstractDTOValues(DataTransferObject<InsightTypeUserActionAlgorithm> newDto) {
		InsightTypeUserActionAlgorithm_DTO dto = (InsightTypeUserActionAlgorithm_DTO) newDto;
		Id id = getPrivateId();
		// A missing key and a null key both count as a new record.
		boolean beingAdded = ((id == null) || (id.isNull()));

		verifyFreshState();

		InsightTypeUserActionAlgorithm_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// A before-image is taken only for updates while change handling is on; for a new record,
		// or with change handling off, this method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// Runs before the DTO's id is read, and is given the NULL key to stand in for an absent
		// id.
		privateSetAbstractDTOValuesMiddle(beingAdded, InsightTypeUserActionAlgorithm_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();

		// When the strategy says no, no internal field changes, but the before-image is still
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as null rather than as a null key
			// object.
			id = (!((proposedId == null) || proposedId.isNull())) ? proposedId : null;
			setPrivateId(id);

			customizationOwner = dto.getCustomizationOwner();

			_id_algorithm = dto.getAlgorithmId();
			// The algorithm key is checked for existence before the entity is fetched through the
			// DTO.
			validateForeignKeyExists(_id_algorithm);

			try {
				algorithm = dto.fetchAlgorithm();
			}
			catch(EntityIsArchivedError error) {
				algorithm =null;
			}

			// The version comes from the DTO.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

}

/*
 * Persistent feature configuration option: it holds the value and the customization owner, while
 * its key (owning configuration, option type, sequence) lives in the id. Getters and getDTO check
 * fresh state before reading; setters assign without that check. setAbstractDTOValues snapshots
 * the current state through getDTO, lets the framework's middle step run, then copies the DTO into
 * the fields when the persistence strategy asks for it, and returns the snapshot for change
 * handling. getOwningLists ties the option to its parent configuration's options list.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent feature configuration option: the key in the id; value, customizationOwner and the
 * version.
 */
public class FeatureConfigurationOption_Per extends FeatureConfigurationOption_Impl implements FeatureConfigurationOption, FrameworkBusinessEntity<FeatureConfigurationOption> {

	private String value;

	private CustomizationOwnerLookup customizationOwner;

	/**
	 * Records the initial freshness info that verifyFreshState later checks against.
	 */
	public FeatureConfigurationOption_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public FeatureConfigurationOption_Id getId() {
		return (FeatureConfigurationOption_Id) getPrivateId();
	}

	public void setId(FeatureConfigurationOption_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getValue() {
		verifyFreshState();
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<FeatureConfigurationOption> dto) {
		setDTOEtc(dto);
	}

	@Override
	public FeatureConfigurationOption_DTO getDTO() {
		verifyFreshState();
		FeatureConfigurationOption_DTO dto = new FeatureConfigurationOption_DTO();
		dto.setId(getId());
		dto.setValue(value);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "featureConfigurationOption";
	}

	@Override
	public FeatureConfiguration fetchIdWorkforceManagementSystem() {
		// The three fetchId methods read the key parts straight from the id, so the id must be set
		// before they are called.
		return getId().getWorkforceManagementSystem();
	}

	@Override
	public String fetchIdOptionType() {
		return getId().getOptionType();
	}

	@Override
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	@Override
	public final List<SimpleEntityList<FeatureConfigurationOption>> getOwningLists() {
		// Holds at most one list, the parent configuration's options; it is empty when the id
		// names no parent.
		List<SimpleEntityList<FeatureConfigurationOption>> owners = new ArrayList<SimpleEntityList<FeatureConfigurationOption>>();
		FeatureConfiguration myParent = getId().getWorkforceManagementSystem();
		if (myParent != null) {
			owners.add(myParent.getOptions());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<FeatureConfigurationOption> setAbstractDTOValues(DataTransferObject<FeatureConfigurationOption> newDto) {
		FeatureConfigurationOption_DTO dto = (FeatureConfigurationOption_DTO) newDto;
		Id id = getPrivateId();
		// An entity without an id, or with a null id, is treated as being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		FeatureConfigurationOption_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are captured before any field changes; for a new entity, or with change
		// handling disabled, the returned DTO stays null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, FeatureConfigurationOption_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing or null proposed id is stored as plain null rather than as a null id
			// object.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			value = dto.getValue();
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}

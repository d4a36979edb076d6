/*
 * Persistent form of a characteristic attached to an extended lookup value. Its key parts come
 * from the composite id, while the characteristic value, ad hoc value, five foreign-key value
 * slots, search value and customization owner are plain fields. getDTO snapshots those fields with
 * the id and version. setAbstractDTOValues writes a DTO back and returns the pre-change snapshot
 * for change handling. Getters call verifyFreshState first; setters assign without it.
 */
package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent extendedLookupValueCharacteristic: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class ExtendedLookupValueCharacteristic_Per extends ExtendedLookupValueCharacteristic_Impl
		implements ExtendedLookupValueCharacteristic, FrameworkBusinessEntity<ExtendedLookupValueCharacteristic> {

	private CustomizationOwnerLookup customizationOwner;
	private String characteristicValue;
	private String adhocCharacteristicValue;
	private String characteristicValueForeignKey1;
	private String characteristicValueFK2;
	private String characteristicValueFK3;
	private String characteristicValueFk4;
	private String characteristicValueFK5;
	private String searchCharacteristicValue;

	public ExtendedLookupValueCharacteristic_Per() {
		// Runs once per instance at construction, ahead of any verifyFreshState call made by the
		// getters.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public ExtendedLookupValueCharacteristic_Id getId() {
		// Unchecked cast of the stored private id; yields null when none is set.
		return (ExtendedLookupValueCharacteristic_Id) getPrivateId();
	}

	public void setId(ExtendedLookupValueCharacteristic_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public ExtendedLookupValue fetchIdExtendedLookupValue() {
		// Each fetchId method reads one part of the composite id; with no id set, getId returns
		// null and these throw NullPointerException.
		return getId().getExtendedLookupValue();
	}

	@Override
	public CharacteristicType fetchIdCharacteristicType() {
		return getId().getCharacteristicType();
	}

	@Override
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	@Override
	public String getCharacteristicValue() {
		verifyFreshState();
		return characteristicValue;
	}

	public void setCharacteristicValue(String value) {
		// Assigns directly, with no freshness check and no length handling; the same holds for
		// every setter below.
		this.characteristicValue = value;
	}

	@Override
	public String getAdhocCharacteristicValue() {
		verifyFreshState();
		return adhocCharacteristicValue;
	}

	public void setAdhocCharacteristicValue(String value) {
		this.adhocCharacteristicValue = value;
	}

	@Override
	public String getCharacteristicValueForeignKey1() {
		verifyFreshState();
		return characteristicValueForeignKey1;
	}

	public void setCharacteristicValueForeignKey1(String value) {
		this.characteristicValueForeignKey1 = value;
	}

	@Override
	public String getCharacteristicValueFK2() {
		verifyFreshState();
		return characteristicValueFK2;
	}

	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = value;
	}

	@Override
	public String getCharacteristicValueFK3() {
		verifyFreshState();
		return characteristicValueFK3;
	}

	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = value;
	}

	@Override
	public String getCharacteristicValueFk4() {
		verifyFreshState();
		return characteristicValueFk4;
	}

	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = value;
	}

	@Override
	public String getCharacteristicValueFK5() {
		verifyFreshState();
		return characteristicValueFK5;
	}

	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = value;
	}

	@Override
	public String getSearchCharacteristicValue() {
		verifyFreshState();
		return searchCharacteristicValue;
	}

	public void setSearchCharacteristicValue(String value) {
		this.searchCharacteristicValue = value;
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
	public void setDTO(DataTransferObject<ExtendedLookupValueCharacteristic> dto) {
		setDTOEtc(dto);
	}

	@Override
	public ExtendedLookupValueCharacteristic_DTO getDTO() {
		// The freshness check runs once here, so the fields are then read directly rather than
		// through the getters. The DTO carries this entity's current version.
		verifyFreshState();
		ExtendedLookupValueCharacteristic_DTO dto = new ExtendedLookupValueCharacteristic_DTO();
		dto.setId(getId());
		dto.setCharacteristicValue(characteristicValue);
		dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
		dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
		dto.setCharacteristicValueFK2(characteristicValueFK2);
		dto.setCharacteristicValueFK3(characteristicValueFK3);
		dto.setCharacteristicValueFk4(characteristicValueFk4);
		dto.setCharacteristicValueFK5(characteristicValueFK5);
		dto.setSearchCharacteristicValue(searchCharacteristicValue);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "extendedLookupValueCharacteristic";
	}

	/**
	 * The list of its owner, when the owner can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<ExtendedLookupValueCharacteristic>> getOwningLists() {
		List<SimpleEntityList<ExtendedLookupValueCharacteristic>> owners = new ArrayList<SimpleEntityList<ExtendedLookupValueCharacteristic>>();
		// The owner is reached through the id. The result is a one-element list of the owner's
		// characteristics, or empty when the owner lookup returns null; a null id throws
		// NullPointerException.
		ExtendedLookupValue myOwner = getId().getExtendedLookupValue();
		if (myOwner != null) {
			owners.add(myOwner.getCharacteristics());
		}
		return owners;
	}

	@Override
	public com.norritec.base.domain.common.characteristicType.CharacteristicValue fetchCharacteristicValue() {
		// Looks up the characteristic value entity keyed by this row's characteristic type and its
		// characteristicValue string; the ad hoc and foreign-key values play no part.
		return new com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id(fetchIdCharacteristicType(),
				getCharacteristicValue()).getEntity();
	}

	@Override
	public CharacteristicValueInterface toCharacteristicInterface() {
		// Wraps this row together with the static property list declared on
		// ExtendedLookupValueCharacteristic.
		return new CharacteristicValueInstance(ExtendedLookupValueCharacteristic.properties, this);
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<ExtendedLookupValueCharacteristic> setAbstractDTOValues(DataTransferObject<ExtendedLookupValueCharacteristic> newDto) {
		ExtendedLookupValueCharacteristic_DTO dto = (ExtendedLookupValueCharacteristic_DTO) newDto;
		Id id = getPrivateId();
		// A missing id and a NULL-valued id both mean the row is being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		ExtendedLookupValueCharacteristic_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken before any field changes, and only for updates with change
		// handling on; otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs before any field is overwritten, so it still sees the entity's prior state.
		privateSetAbstractDTOValuesMiddle(beingAdded, ExtendedLookupValueCharacteristic_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or NULL proposed id is stored as null, so a later call again counts as an
			// add. Fields are copied only when the persistence strategy allows it; otherwise the
			// entity keeps its values and only the old snapshot is returned.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			characteristicValue = dto.getCharacteristicValue();
			adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
			characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
			characteristicValueFK2 = dto.getCharacteristicValueFK2();
			characteristicValueFK3 = dto.getCharacteristicValueFK3();
			characteristicValueFk4 = dto.getCharacteristicValueFk4();
			characteristicValueFK5 = dto.getCharacteristicValueFK5();
			searchCharacteristicValue = dto.getSearchCharacteristicValue();
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}

/*
 * Holds one user characteristic row, keyed by a UserCharacteristic_Id made of user, characteristic
 * type and sequence. Besides the key it carries a value, an ad hoc value, five foreign-key value
 * strings and a search value. getDTO copies the fields into a UserCharacteristic_DTO.
 * setAbstractDTOValues goes the other way: it may snapshot the old state as a DTO, runs the shared
 * middle step, then copies the DTO's id, values and version into the fields if the persistence
 * strategy asks. The user part of the key links the row to its owner's characteristics list.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent characteristic of a user. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class UserCharacteristic_Per extends UserCharacteristic_Impl implements UserCharacteristic, FrameworkBusinessEntity<UserCharacteristic> {

	/**
	 * getDTO and setAbstractDTOValues each copy all eight value fields by hand, so a new field
	 * must be added to both.
	 */
	private String characteristicValue;
	private String adhocCharacteristicValue;
	private String characteristicValueForeignKey1;
	private String characteristicValueFK2;
	private String characteristicValueFK3;
	private String characteristicValueFk4;
	private String characteristicValueFK5;
	private String searchCharacteristicValue;

	public UserCharacteristic_Per() {
		super();
		// Registers freshness information for this instance as it is built, ahead of the
		// verifyFreshState checks its reads make.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public UserCharacteristic_Id getId() {
		// The stored id is cast to this entity's key type; while no id is set, for example after
		// setAbstractDTOValues stores a null id, the result is null.
		return (UserCharacteristic_Id) getPrivateId();
	}

	public void setId(UserCharacteristic_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * The three fetchId methods each return one part of the composite key and dereference getId,
	 * so they need an id to be set.
	 */
	public User fetchIdUser() {
		return getId().getUser();
	}

	public com.norritec.base.domain.common.characteristicType.CharacteristicType fetchIdCharacteristicType() {
		return getId().getCharacteristicType();
	}

	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	@Override
	public String getCharacteristicValue() {
		verifyFreshState();
		return characteristicValue;
	}

	public void setCharacteristicValue(String value) {
		characteristicValue = value;
	}

	@Override
	public String getAdhocCharacteristicValue() {
		verifyFreshState();
		return adhocCharacteristicValue;
	}

	public void setAdhocCharacteristicValue(String value) {
		adhocCharacteristicValue = value;
	}

	@Override
	public String getCharacteristicValueForeignKey1() {
		verifyFreshState();
		return characteristicValueForeignKey1;
	}

	public void setCharacteristicValueForeignKey1(String value) {
		characteristicValueForeignKey1 = value;
	}

	@Override
	public String getCharacteristicValueFK2() {
		verifyFreshState();
		return characteristicValueFK2;
	}

	public void setCharacteristicValueFK2(String value) {
		characteristicValueFK2 = value;
	}

	@Override
	public String getCharacteristicValueFK3() {
		verifyFreshState();
		return characteristicValueFK3;
	}

	public void setCharacteristicValueFK3(String value) {
		characteristicValueFK3 = value;
	}

	@Override
	public String getCharacteristicValueFk4() {
		verifyFreshState();
		return characteristicValueFk4;
	}

	public void setCharacteristicValueFk4(String value) {
		characteristicValueFk4 = value;
	}

	@Override
	public String getCharacteristicValueFK5() {
		verifyFreshState();
		return characteristicValueFK5;
	}

	public void setCharacteristicValueFK5(String value) {
		characteristicValueFK5 = value;
	}

	@Override
	public String getSearchCharacteristicValue() {
		verifyFreshState();
		return searchCharacteristicValue;
	}

	public void setSearchCharacteristicValue(String value) {
		searchCharacteristicValue = value;
	}

	@Override
	public void setDTO(DataTransferObject<UserCharacteristic> dto) {
		setDTOEtc(dto);
	}

	@Override
	public UserCharacteristic_DTO getDTO() {
		// Freshness is checked once here, and the fields are then read directly rather than
		// through the getters. The version is copied so the DTO carries it back to touchVersion
		// when applied.
		verifyFreshState();
		UserCharacteristic_DTO dto = new UserCharacteristic_DTO();
		dto.setId(getId());
		dto.setCharacteristicValue(characteristicValue);
		dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
		dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
		dto.setCharacteristicValueFK2(characteristicValueFK2);
		dto.setCharacteristicValueFK3(characteristicValueFK3);
		dto.setCharacteristicValueFk4(characteristicValueFk4);
		dto.setCharacteristicValueFK5(characteristicValueFK5);
		dto.setSearchCharacteristicValue(searchCharacteristicValue);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "userCharacteristic";
	}

	/**
	 * The lists of the entities that own it, when they can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<UserCharacteristic>> getOwningLists() {
		List<SimpleEntityList<UserCharacteristic>> owners = new ArrayList<SimpleEntityList<UserCharacteristic>>();
		// The result holds at most one list, the owning user's characteristics, and is empty when
		// the id carries no user.
		User myUser = getId().getUser();
		if (myUser != null) {
			owners.add(myUser.getCharacteristics());
		}
		return owners;
	}

	@Override
	public DataTransferObject<UserCharacteristic> setAbstractDTOValues(DataTransferObject<UserCharacteristic> newDto) {
		UserCharacteristic_DTO dto = (UserCharacteristic_DTO) newDto;
		Id id = getPrivateId();
		// A row with no id, or with a null id, is treated as being added.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		UserCharacteristic_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are snapshotted only for an existing row with change handling on, and
		// before the fields below are overwritten; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The shared middle step gets the key type's NULL id and runs before any field here
		// changes.
		privateSetAbstractDTOValuesMiddle(beingAdded, UserCharacteristic_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// If the strategy declines, the id, fields and version stay as they were and only the
		// snapshot, or null, is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or isNull is stored as null. For example, a DTO whose id
			// isNull leaves the row with no private id, so a later getId returns null.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			characteristicValue = dto.getCharacteristicValue();
			adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
			characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
			characteristicValueFK2 = dto.getCharacteristicValueFK2();
			characteristicValueFK3 = dto.getCharacteristicValueFK3();
			characteristicValueFk4 = dto.getCharacteristicValueFk4();
			characteristicValueFK5 = dto.getCharacteristicValueFK5();
			searchCharacteristicValue = dto.getSearchCharacteristicValue();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	@Override
	public com.norritec.base.domain.common.characteristicType.CharacteristicValue fetchCharacteristicValue() {
		// The characteristic value is keyed by the characteristic type plus this row's value string.
		return new com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id(fetchIdCharacteristicType(),
				getCharacteristicValue()).getEntity();
	}

	@Override
	public CharacteristicValueInterface toCharacteristicInterface() {
		return new CharacteristicValueInstance(UserCharacteristic.properties, this);
	}
}

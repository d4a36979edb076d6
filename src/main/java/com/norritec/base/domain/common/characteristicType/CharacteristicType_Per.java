package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AllowSearchByCharacteristicValueLookup;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.Set;

/**
 * For the list of available functions see {@link com.norritec.base.domain.common.characteristicType.CharacteristicType}.
 * 
 * @generated
 */
@SuppressWarnings("all")
public class CharacteristicType_Per extends com.norritec.base.domain.common.characteristicType.CharacteristicType_Impl
		implements com.norritec.base.domain.common.characteristicType.CharacteristicType, FrameworkBusinessEntity<CharacteristicType> {

	@SuppressWarnings("hiding")
	private CharacteristicTypeLookup characteristicType;
	@SuppressWarnings("hiding")
	private AllowSearchByCharacteristicValueLookup allowSearchByCharacteristicValue;
	@SuppressWarnings("hiding")
	private CustomizationOwnerLookup customizationOwner;
	@SuppressWarnings("hiding")
	private Bool isCustom;
	@SuppressWarnings("hiding")
	private String field;
	@SuppressWarnings("hiding")
	private ForeignKeyReference_Id foreignKeyReferenceId;
	@SuppressWarnings("hiding")
	private ForeignKeyReference _opt_foreignKeyReference;
	@SuppressWarnings("hiding")
	private Algorithm_Id algorithmId;
	@SuppressWarnings("hiding")
	private Algorithm _opt_algorithm;
	@SuppressWarnings("hiding")
	private Set<CharacteristicEntity> entities = new HashSet<>();
	@SuppressWarnings("hiding")
	private CharacteristicTypeEntities entitiesList;
	@SuppressWarnings("hiding")
	private Set<CharacteristicValue> values = new HashSet<>();
	@SuppressWarnings("hiding")
	private CharacteristicTypeValues valuesList;
	{
		storePersistentFreshnessInfo(this);
	}

	@Override
	public CharacteristicType_Id getId() {
		return (CharacteristicType_Id) getPrivateId();
	}

	public void setId(CharacteristicType_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public CharacteristicTypeLookup getCharacteristicType() {
		verifyFreshState();

		return characteristicType;
	}

	public void setCharacteristicType(CharacteristicTypeLookup value) {
		characteristicType = value;
	}

	@Override
	public AllowSearchByCharacteristicValueLookup getAllowSearchByCharacteristicValue() {
		verifyFreshState();

		return allowSearchByCharacteristicValue;
	}

	public void setAllowSearchByCharacteristicValue(AllowSearchByCharacteristicValueLookup value) {
		allowSearchByCharacteristicValue = value;
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	@Override
	public Bool getIsCustom() {
		verifyFreshState();

		return isCustom;
	}

	public void setIsCustom(Bool value) {
		isCustom = value;
	}

	@Override
	public String getField() {
		verifyFreshState();

		return field;
	}

	public void setField(String value) {
		field = value;
	}

	@Override
	public ForeignKeyReference_Id getForeignKeyReferenceId() {
		verifyFreshState();

		return foreignKeyReferenceId;
	}

	public void setForeignKeyReferenceId(ForeignKeyReference_Id newId) {
		if ((newId != null) && (newId.isNull())) {
			foreignKeyReferenceId = null;
		} else {
			foreignKeyReferenceId = newId;
		}

		_opt_foreignKeyReference = null;
	}

	@Override
	public ForeignKeyReference fetchForeignKeyReference() {
		verifyFreshState();

		if ((_opt_foreignKeyReference == null) && (foreignKeyReferenceId != null)) {
			_opt_foreignKeyReference = foreignKeyReferenceId.getEntity();
		}

		return _opt_foreignKeyReference;
	}

	@Override
	public Algorithm_Id getAlgorithmId() {
		verifyFreshState();

		return algorithmId;
	}

	public void setAlgorithmId(Algorithm_Id newId) {
		if ((newId != null) && (newId.isNull())) {
			algorithmId = null;
		} else {
			algorithmId = newId;
		}

		_opt_algorithm = null;
	}

	@Override
	public Algorithm fetchAlgorithm() {
		verifyFreshState();

		if ((_opt_algorithm == null) && (algorithmId != null)) {
			_opt_algorithm = algorithmId.getEntity();
		}

		return _opt_algorithm;
	}

	@Override
	public void setDTO(DataTransferObject<CharacteristicType> dto) {
		setDTOEtc(dto);
	}

	@Override
	public CharacteristicType_DTO getDTO() {
		verifyFreshState();

		CharacteristicType_DTO dto = new CharacteristicType_DTO();

		dto.setId(getId());
		dto.setCharacteristicType(characteristicType);
		dto.setAllowSearchByCharacteristicValue(allowSearchByCharacteristicValue);
		dto.setCustomizationOwner(customizationOwner);
		dto.setIsCustom(isCustom);
		dto.setField(field);
		dto.setVersion(getVersion());
		dto.setForeignKeyReferenceId(getForeignKeyReferenceId());
		dto.setAlgorithmId(getAlgorithmId());
		dto.setLanguageDescription(fetchLanguageDescription());

		return dto;
	}

	@Override
	public String entityName() {
		return "characteristicType";
	}

	@Override
	public CharacteristicTypeEntities getEntities() {
		verifyFreshState();

		if (entitiesList == null) {
			entitiesList = new CharacteristicTypeEntities_Gen(this, entities);
		}

		return entitiesList;
	}

	public Set<CharacteristicEntity> getRawEntities() {
		return entities;
	}

	public void setRawEntities(Set<CharacteristicEntity> newSet) {
		entities = newSet;

		if (entitiesList != null) {
			((EntityList) entitiesList).updateRawList(entities);
		}
	}

	@Override
	public CharacteristicTypeValues getValues() {
		verifyFreshState();

		if (valuesList == null) {
			valuesList = new CharacteristicTypeValues_Gen(this, values);
		}

		return valuesList;
	}

	public Set<CharacteristicValue> getRawValues() {
		return values;
	}

	public void setRawValues(Set<CharacteristicValue> newSet) {
		values = newSet;

		if (valuesList != null) {
			((EntityList) valuesList).updateRawList(values);
		}
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return CharacteristicType_LanguageId.class;
	}

	@Override
	public CharacteristicType_Language fetchLanguageEntity() {
		verifyFreshState();

		return (CharacteristicType_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		CharacteristicType_DTO thisNewDTO = (CharacteristicType_DTO) newDTO;
		thisNewDTO.setId(getId());
		CharacteristicType_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}

		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();

		CharacteristicType_Language languageEntity = fetchLanguageEntity();

		return (languageEntity == null) ? null : languageEntity.getDescription();
	}

	@Override
	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<CharacteristicType> setAbstractDTOValues(DataTransferObject<CharacteristicType> newDto) {
		final CharacteristicType_DTO dto = (CharacteristicType_DTO) newDto;

		Id id = getPrivateId();
		final boolean beingAdded = ((id == null) || (id.isNull()));
		verifyFreshState();
		CharacteristicType_DTO oldDTO = null;
		final FrameworkSession frameworkSession = (FrameworkSession) getSession();

		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, CharacteristicType_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = ((proposedId != null) && (!proposedId.isNull())) ? proposedId : null;
			setPrivateId(id);
			characteristicType = dto.getCharacteristicType();
			allowSearchByCharacteristicValue = dto.getAllowSearchByCharacteristicValue();
			customizationOwner = dto.getCustomizationOwner();
			isCustom = dto.getIsCustom();
			field = dto.getField();
			setForeignKeyReferenceId(dto.getForeignKeyReferenceId());
			setAlgorithmId(dto.getAlgorithmId());
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}

	@Override
	public String reformatAdhocValue(final String value) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("characteristicType_reformatAdhocValue(java.lang.String)");
		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.reformatAdhocValue(value);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	@Override
	public void validateAdhocValue(final String value, final SingleValueProperty singleProperty) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("characteristicType_validateAdhocValue(java.lang.String,com.norritec.base.api.SingleValueProperty)");
		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			super.validateAdhocValue(value, singleProperty);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
}

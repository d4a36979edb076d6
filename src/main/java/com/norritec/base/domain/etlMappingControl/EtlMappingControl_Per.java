/*
 * Keeps the persistent state of an ETL mapping control entity in its own fields. Each field getter
 * except getId calls verifyFreshState before returning, while setters assign without that check.
 * The business object is tracked twice, as the loaded object and as its id, and setBusinessObject
 * keeps the two in step. getDTO copies the current state out into an EtlMappingControl_DTO.
 * setAbstractDTOValues takes a DTO back in, snapshotting the prior state for change handling
 * before it copies fields, and it copies them only when the persistence strategy allows.
 */
package com.norritec.base.domain.etlMappingControl;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class EtlMappingControl_Per extends EtlMappingControl_Impl
		implements EtlMappingControl, FrameworkBusinessEntity<EtlMappingControl> {

	private com.norritec.base.api.lookup.CharacteristicEntityLookup characteristicEntity;

	private String characteristicType;

	private String characteristicSequenceNumber;

	private String sourceCharacteristicTable;

	private String sourceChracteristicTableColumn;

	private String etlMappingStatus;

	private String attributeTypeField;

	private String attributeTypeValue;

	private com.norritec.base.api.datatypes.DateTime creationDateTime;

	private String businessObjectDataArea;

	/**
	 * Foreign-key id kept beside businessObject; getDTO exports only this id, and
	 * setAbstractDTOValues fills it from the DTO before trying to fetch the object.
	 */
	private BusinessObject_Id _id_businessObject;

	private BusinessObject businessObject;

	public EtlMappingControl_Per() {

		super();
		// Runs as soon as the superclass is built, before any accessor on this instance can be
		// called.
		storePersistentFreshnessInfo(this);

	}

	public EtlMappingControl_Id getId() {

		// The id lives in the superclass's private id slot; a stored id of another class would
		// make this cast throw ClassCastException.
		return (EtlMappingControl_Id) getPrivateId();

	}

	public void setId(final EtlMappingControl_Id newId) {
		setPrivateId(newId);

	}

	public com.norritec.base.api.lookup.CharacteristicEntityLookup getCharacteristicEntity() {

		verifyFreshState();
		return characteristicEntity;

	}

	public void setCharacteristicEntity(final com.norritec.base.api.lookup.CharacteristicEntityLookup value) {

		this.characteristicEntity = value;

	}

	public String getCharacteristicType() {

		verifyFreshState();
		return characteristicType;

	}

	public void setCharacteristicType(final String value) {

		this.characteristicType = value;

	}

	public String getCharacteristicSequenceNumber() {

		verifyFreshState();
		return characteristicSequenceNumber;

	}

	public void setCharacteristicSequenceNumber(final String value) {

		this.characteristicSequenceNumber = value;

	}

	public String getSourceCharacteristicTable() {

		verifyFreshState();
		return sourceCharacteristicTable;

	}

	public void setSourceCharacteristicTable(final String value) {

		this.sourceCharacteristicTable = value;

	}

	public String getSourceChracteristicTableColumn() {

		verifyFreshState();
		return sourceChracteristicTableColumn;

	}

	public void setSourceChracteristicTableColumn(final String value) {

		this.sourceChracteristicTableColumn = value;

	}

	public String getEtlMappingStatus() {

		verifyFreshState();
		return etlMappingStatus;

	}

	public void setEtlMappingStatus(final String value) {

		this.etlMappingStatus = value;

	}

	public String getAttributeTypeField() {

		verifyFreshState();
		return attributeTypeField;

	}

	public void setAttributeTypeField(final String value) {

		this.attributeTypeField = value;

	}

	public String getAttributeTypeValue() {

		verifyFreshState();
		return attributeTypeValue;

	}

	public void setAttributeTypeValue(final String value) {

		this.attributeTypeValue = value;

	}

	public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {

		verifyFreshState();
		return creationDateTime;

	}

	public void setCreationDateTime(final com.norritec.base.api.datatypes.DateTime value) {

		this.creationDateTime = value;

	}

	public String getBusinessObjectDataArea() {

		verifyFreshState();
		return businessObjectDataArea;

	}

	public void setBusinessObjectDataArea(final String value) {

		this.businessObjectDataArea = value;

	}

	public BusinessObject getBusinessObject() {

		verifyFreshState();
		return businessObject;

	}

	public void setBusinessObject(final BusinessObject theValue) {

		this.businessObject = theValue;
		// A null object also clears the id, so the two fields never disagree after this setter.
		if (theValue == null) {

			_id_businessObject = null;

		} else {

			_id_businessObject = theValue.getId();

		}

	}

	public void setDTO(final com.norritec.base.api.DataTransferObject<EtlMappingControl> dto) {

		this.setDTOEtc(dto);

	}

	public EtlMappingControl_DTO getDTO() {

		// The DTO receives the business object only as an id, through setBusinessObjectId, and the
		// version comes from the inherited getVersion.
		verifyFreshState();

		EtlMappingControl_DTO dto = new EtlMappingControl_DTO();

		dto.setId(getId());
		dto.setCharacteristicEntity(characteristicEntity);
		dto.setCharacteristicType(characteristicType);
		dto.setCharacteristicSequenceNumber(characteristicSequenceNumber);
		dto.setSourceCharacteristicTable(sourceCharacteristicTable);
		dto.setSourceChracteristicTableColumn(sourceChracteristicTableColumn);
		dto.setEtlMappingStatus(etlMappingStatus);
		dto.setAttributeTypeField(attributeTypeField);
		dto.setAttributeTypeValue(attributeTypeValue);
		dto.setCreationDateTime(creationDateTime);
		dto.setBusinessObjectDataArea(businessObjectDataArea);

		dto.setVersion(getVersion());
		dto.setBusinessObjectId(_id_businessObject);

		return dto;

	}

	public String entityName() {

		return "etlMappingControl";

	}

	public String fetchIdTargetTable() {

		// Delegates to the id, so it throws NullPointerException when no id is set.
		return this.getId().getTargetTable();

	}

	public String fetchIdTargetColumn() {

		return this.getId().getTargetColumn();

	}

	public void delete() {

		executeDelete();

	}

	public com.norritec.base.api.DataTransferObject<EtlMappingControl> setAbstractDTOValues(
			final com.norritec.base.api.DataTransferObject<EtlMappingControl> newDto) {

		// Any DTO of another class fails here with ClassCastException.
		final EtlMappingControl_DTO dto = (EtlMappingControl_DTO) newDto;

		Id id = getPrivateId();
		// True for an entity with no id yet or one holding a null-valued id, which both count as
		// being added.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();

		// Save changes in old DTO
		EtlMappingControl_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();

		// A snapshot is taken only for existing entities while change handling is on; new
		// entities, or a disabled change-handling session, leave oldDTO null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {

			// Must run before any field is overwritten below, so the snapshot holds the values
			// prior to this update.
			oldDTO = this.getDTO();

		}

		// See if need to set internal values from DTO
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

		super.privateSetAbstractDTOValuesMiddle(beingAdded, EtlMappingControl_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			{
				// A DTO carrying a null-valued id is stored as a plain null, so later checks treat
				// it like no id at all.
				id = proposedId == null || proposedId.isNull() ? null : proposedId;

				setPrivateId(id);
			}
			characteristicEntity = dto.getCharacteristicEntity();
			characteristicType = dto.getCharacteristicType();
			characteristicSequenceNumber = dto.getCharacteristicSequenceNumber();
			sourceCharacteristicTable = dto.getSourceCharacteristicTable();
			sourceChracteristicTableColumn = dto.getSourceChracteristicTableColumn();
			etlMappingStatus = dto.getEtlMappingStatus();
			attributeTypeField = dto.getAttributeTypeField();
			attributeTypeValue = dto.getAttributeTypeValue();
			creationDateTime = dto.getCreationDateTime();
			businessObjectDataArea = dto.getBusinessObjectDataArea();

			_id_businessObject = dto.getBusinessObjectId();

			// The key is validated before the object is fetched, so a missing target fails here
			// rather than in the fetch.
			validateForeignKeyExists(_id_businessObject);

			try {

				// If the target is archived, the object becomes null but _id_businessObject keeps
				// the DTO's id, so a later getDTO still exports that id.
				businessObject = dto.fetchBusinessObject();

			} catch (com.norritec.shared.common.EntityIsArchivedError ex) {

				// If entity is archived, set to null.
				businessObject = null;

			}

			// Takes the version from the DTO as part of the same copy.
			touchVersion(dto.getVersion());

		}

		// Returns the pre-update snapshot, or null in the cases where none was taken.
		return oldDTO;

	}

}

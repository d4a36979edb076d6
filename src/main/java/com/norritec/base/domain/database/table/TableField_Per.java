/*
 * Holds the stored state of one table field and guards its reads with a freshness check. Each
 * value getter calls verifyFreshState before returning its field, while the setters write
 * directly. getDTO copies these fields, the version and the current language row's texts into a
 * TableField_DTO. setAbstractDTOValues takes such a DTO back after first snapshotting the old
 * values, and completeSetAbstractDTO forwards it to the language row. The key is kept as the
 * private id, a TableField_Id whose table and field parts resolve the owning Table and the Field.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.FieldUsageLookup;
import com.norritec.base.api.lookup.StandardTimeTypeLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent table field: the key in the id; sequence, isRequired, isNullable, shouldValidate,
 * isCustomizationAllowed, isAuditDelete, isAuditUpdate, shouldAuditInsert, customizationOwner,
 * f1TranslationContext, f1ExtractTranslation, standardTimeType, fieldUsage and the version.
 */
public class TableField_Per extends TableField_Impl implements TableField, FrameworkBusinessEntity<TableField> {

	private BigInteger sequence;

	private Bool isRequired;

	private Bool isNullable;

	private Bool shouldValidate;

	private Bool isCustomizationAllowed;

	private Bool isAuditDelete;

	private Bool isAuditUpdate;

	private Bool shouldAuditInsert;

	private CustomizationOwnerLookup customizationOwner;

	private String f1TranslationContext;

	private ExtractTranslationLookup f1ExtractTranslation;

	private StandardTimeTypeLookup standardTimeType;

	private FieldUsageLookup fieldUsage;

	public TableField_Per() {
		// Registers this instance for the freshness tracking that verifyFreshState checks in every
		// value getter.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public TableField_Id getId() {
		// Returns the stored private id without a freshness check, unlike the value getters below.
		return (TableField_Id) getPrivateId();
	}

	public void setId(TableField_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public BigInteger getSequence() {
		// Every value getter checks freshness first; the setters skip the check.
		verifyFreshState();
		return sequence;
	}

	public void setSequence(BigInteger value) {
		this.sequence = value;
	}

	@Override
	public Bool getIsRequired() {
		verifyFreshState();
		return isRequired;
	}

	public void setIsRequired(Bool value) {
		this.isRequired = value;
	}

	@Override
	public Bool getIsNullable() {
		verifyFreshState();
		return isNullable;
	}

	public void setIsNullable(Bool value) {
		this.isNullable = value;
	}

	@Override
	public Bool getShouldValidate() {
		verifyFreshState();
		return shouldValidate;
	}

	public void setShouldValidate(Bool value) {
		this.shouldValidate = value;
	}

	@Override
	public Bool getIsCustomizationAllowed() {
		verifyFreshState();
		return isCustomizationAllowed;
	}

	public void setIsCustomizationAllowed(Bool value) {
		this.isCustomizationAllowed = value;
	}

	@Override
	public Bool getIsAuditDelete() {
		verifyFreshState();
		return isAuditDelete;
	}

	public void setIsAuditDelete(Bool value) {
		this.isAuditDelete = value;
	}

	@Override
	public Bool getIsAuditUpdate() {
		verifyFreshState();
		return isAuditUpdate;
	}

	public void setIsAuditUpdate(Bool value) {
		this.isAuditUpdate = value;
	}

	@Override
	public Bool getShouldAuditInsert() {
		verifyFreshState();
		return shouldAuditInsert;
	}

	public void setShouldAuditInsert(Bool value) {
		this.shouldAuditInsert = value;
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
	public String getF1TranslationContext() {
		verifyFreshState();
		return f1TranslationContext;
	}

	public void setF1TranslationContext(String value) {
		this.f1TranslationContext = value;
	}

	@Override
	public ExtractTranslationLookup getF1ExtractTranslation() {
		verifyFreshState();
		return f1ExtractTranslation;
	}

	public void setF1ExtractTranslation(ExtractTranslationLookup value) {
		this.f1ExtractTranslation = value;
	}

	@Override
	public StandardTimeTypeLookup getStandardTimeType() {
		verifyFreshState();
		return standardTimeType;
	}

	public void setStandardTimeType(StandardTimeTypeLookup value) {
		this.standardTimeType = value;
	}

	@Override
	public FieldUsageLookup getFieldUsage() {
		verifyFreshState();
		return fieldUsage;
	}

	public void setFieldUsage(FieldUsageLookup value) {
		this.fieldUsage = value;
	}

	@Override
	public void setDTO(DataTransferObject<TableField> dto) {
		setDTOEtc(dto);
	}

	@Override
	public TableField_DTO getDTO() {
		// One check covers the whole copy, because the fields below are read directly rather than
		// through the checking getters.
		verifyFreshState();
		TableField_DTO dto = new TableField_DTO();
		dto.setId(getId());
		dto.setSequence(sequence);
		dto.setIsRequired(isRequired);
		dto.setIsNullable(isNullable);
		dto.setShouldValidate(shouldValidate);
		dto.setIsCustomizationAllowed(isCustomizationAllowed);
		dto.setIsAuditDelete(isAuditDelete);
		dto.setIsAuditUpdate(isAuditUpdate);
		dto.setShouldAuditInsert(shouldAuditInsert);
		dto.setCustomizationOwner(customizationOwner);
		dto.setF1TranslationContext(f1TranslationContext);
		dto.setF1ExtractTranslation(f1ExtractTranslation);
		dto.setStandardTimeType(standardTimeType);
		dto.setFieldUsage(fieldUsage);
		// Copying the version lets setAbstractDTOValues pass it back to touchVersion when this DTO
		// is applied.
		dto.setVersion(getVersion());
		// Each text is null when there is no language row; each of these calls checks freshness
		// and fetches that row again.
		dto.setLanguageLongLabel(fetchLanguageLongLabel());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		dto.setLanguageOverrideLabel(fetchLanguageOverrideLabel());
		return dto;
	}

	@Override
	public String entityName() {
		return "tableField";
	}

	@Override
	public Table fetchIdTable() {
		// Resolved through the id, which loads the Table on first use and caches it; this needs a
		// non-null table part in the id.
		return getId().getTable();
	}

	@Override
	public Field fetchIdField() {
		return getId().getField();
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return TableField_LanguageId.class;
	}

	@Override
	public TableField_Language fetchLanguageEntity() {
		verifyFreshState();
		// Cast to this entity's language row type, the type addLanguageEntity creates.
		return (TableField_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		TableField_DTO thisNewDTO = (TableField_DTO) newDTO;
		// Overwrites any id on the incoming DTO with this entity's id, so the language row
		// receives the DTO under this entity's key.
		thisNewDTO.setId(getId());
		TableField_Language languageEntity = fetchLanguageEntity();
		// With no language row for the current language, the three texts in the DTO are not stored
		// anywhere here.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		// The inherited step runs last, after the language row already holds its new values.
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageLongLabel() {
		verifyFreshState();
		TableField_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getLongLabel();
	}

	@Override
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		TableField_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getLongDescription();
	}

	@Override
	public String fetchLanguageOverrideLabel() {
		verifyFreshState();
		TableField_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getOverrideLabel();
	}

	@Override
	public final List<SimpleEntityList<TableField>> getOwningLists() {
		// Holds at most one list, the parent table's fields, and is empty when the table resolves
		// to null.
		List<SimpleEntityList<TableField>> owners = new ArrayList<SimpleEntityList<TableField>>();
		Table myParent = getId().getTable();
		if (myParent != null) {
			owners.add(myParent.getFields());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<TableField> setAbstractDTOValues(DataTransferObject<TableField> newDto) {
		TableField_DTO dto = (TableField_DTO) newDto;
		Id id = getPrivateId();
		// A missing id or a null-key id marks the row as new; for example, a fresh entity with id
		// == null gives beingAdded true, so no old snapshot is taken.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		TableField_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are captured before anything is overwritten, and only for an existing row
		// with change handling on; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// This middle step runs before any field is written, and it receives this type's null key.
		privateSetAbstractDTOValuesMiddle(beingAdded, TableField_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the strategy declines, every field keeps its value and only the snapshot is
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-key id from the DTO is stored as null, so the next call treats the row as
			// being added.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			sequence = dto.getSequence();
			isRequired = dto.getIsRequired();
			isNullable = dto.getIsNullable();
			shouldValidate = dto.getShouldValidate();
			isCustomizationAllowed = dto.getIsCustomizationAllowed();
			isAuditDelete = dto.getIsAuditDelete();
			isAuditUpdate = dto.getIsAuditUpdate();
			shouldAuditInsert = dto.getShouldAuditInsert();
			customizationOwner = dto.getCustomizationOwner();
			f1TranslationContext = dto.getF1TranslationContext();
			f1ExtractTranslation = dto.getF1ExtractTranslation();
			standardTimeType = dto.getStandardTimeType();
			fieldUsage = dto.getFieldUsage();
			// The version comes from the DTO rather than from this entity, so the value getDTO
			// copied out is what is passed back in.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}

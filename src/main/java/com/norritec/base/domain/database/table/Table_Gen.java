package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AuditProgramTypeLookup;
import com.norritec.base.api.lookup.CachingStrategyLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.DateTimeDataTypeLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.lookup.KeyUniquenessValidationTypeLookup;
import com.norritec.base.api.lookup.TableClassificationLookup;
import com.norritec.base.api.lookup.TableTypeLookup;
import com.norritec.base.api.lookup.TableUsageLookup;
import com.norritec.base.api.lookup.TableVolumeLookup;
import com.norritec.base.api.lookup.UpgradeActionLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * This entity is used to store metadata about database tables.
 */
public abstract class Table_Gen extends GenericLocaleDependentBusinessEntity<Table> {
    /**
     * The cast holds only when the runtime object is a Table. Any other subclass of Table_Gen
     * would throw ClassCastException from every caller of thisEntity.
     */
    protected Table thisEntity() {
        return (Table) this;
    }

    /**
     * Returns the id object for this entity.
     */
    public Table_Id getId() {
        // Every non-abstract accessor in this class only throws UnsupportedOperationException.
        // Working behaviour comes from a subclass that overrides it, so a missing override fails
        // when the method is called, not when the code is compiled.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the TableType property on this entity.
     */
    public TableTypeLookup getTableType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the DataGroupId property on this entity.
     */
    public String getDataGroupId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the UpgradeAction property on this entity.
     */
    public UpgradeActionLookup getUpgradeAction() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the ShouldEnableDataDictionary property on this entity.
     */
    public Bool getShouldEnableDataDictionary() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the DateTimeDataType property on this entity.
     */
    public DateTimeDataTypeLookup getDateTimeDataType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the IsSystemTable property on this entity.
     */
    public Bool getIsSystemTable() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the DataConversionRole property on this entity.
     */
    public DataConversionRoleLookup getDataConversionRole() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the AuditProgramName property on this entity.
     */
    public String getAuditProgramName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the KeyType property on this entity.
     */
    public KeyTypeLookup getKeyType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the KeyPrefixLength property on this entity.
     */
    public BigInteger getKeyPrefixLength() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the CustomizationOwner property on this entity.
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the HelpURL property on this entity.
     */
    public String getHelpURL() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the ObjectEntityName property on this entity.
     */
    public String getObjectEntityName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the MaintenanceProgramName property on this entity.
     */
    public String getMaintenanceProgramName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the TableUsage property on this entity.
     */
    public TableUsageLookup getTableUsage() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the IsReferentialIntegrityEnabled property on this entity.
     */
    public Bool getIsReferentialIntegrityEnabled() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the AuditProgramType property on this entity.
     */
    public AuditProgramTypeLookup getAuditProgramType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the CachingStrategy property on this entity.
     */
    public CachingStrategyLookup getCachingStrategy() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the KeyUniquenessValidationType property on this entity.
     */
    public KeyUniquenessValidationTypeLookup getKeyUniquenessValidationType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the F1TranslationContext property on this entity.
     */
    public String getF1TranslationContext() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the F1ExtractTranslation property on this entity.
     */
    public ExtractTranslationLookup getF1ExtractTranslation() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the TableClassification property on this entity.
     */
    public TableClassificationLookup getTableClassification() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the TableVolume property on this entity.
     */
    public TableVolumeLookup getTableVolume() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the LanguageTableId property on this entity.
     */
    public Table_Id getLanguageTableId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the language table referenced by this entity.
     */
    public Table fetchLanguageTable() {
        // No null-id rule is given here. Table_DTO.fetchLanguageTable returns null when the id is
        // absent.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the AuditTableId property on this entity.
     */
    public Table_Id getAuditTableId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the audit table referenced by this entity.
     */
    public Table fetchAuditTable() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the KeyTableId property on this entity.
     */
    public Table_Id getKeyTableId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the key table referenced by this entity.
     */
    public Table fetchKeyTable() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * copies attributes from dto to the entity
     */
    public void setDTO(Table_DTO lowestDto) {
        // This overload takes the concrete Table_DTO. The one below takes
        // DataTransferObject<Table>. Java picks between them from the static type of the argument,
        // so a Table_DTO held in a DataTransferObject variable reaches the other overload.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns a DTO holding the properties of this entity.
     */
    @Override
    public Table_DTO getDTO() {
        // The return type is narrowed to Table_DTO, so callers get the concrete DTO without a
        // cast.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the constraints of this table.
     */
    public TableConstraints getConstraints() {
        // The constraints and fields of a table are returned as TableConstraints and TableFields.
        // The matching POJO keeps them as raw Sets.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the fields of this table.
     */
    public TableFields getFields() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This returns the single Table_Language for a language. addLanguageEntity below adds entries
     * to the collection from getLanguageEntities().
     */
    public Table_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the class of the id of the language entity that holds the language-sensitive fields of this entity.
     */
    @Override
    public Class getLanguageEntityIdClass() {
        // This is the id class of the language entity, not of Table itself.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Creates a language entity for the given language from the dto and associates it with this entity.
     */
    @Override
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // The check runs before anything is built or added. If it throws, the language entity
        // collection is left as it was.
        verifyFreshState();
        // A new language entity is created on every call. Nothing here looks for an existing entry
        // for the same language.
        Table_Language langEntity = new Table_Language();
        // The cast requires the DTO to be a Table_DTO. Any other DataTransferObject throws
        // ClassCastException before the collection is touched. The language passed in is handed on
        // with the DTO.
        langEntity.setDTO((Table_DTO) dto, language);
        // The entity is added only after setDTO has returned, so a failure while copying from the
        // DTO adds nothing.
        getLanguageEntities().add(langEntity);
    }

    /**
     * Returns the language-dependent description of this entity.
     */
    public String fetchLanguageDescription() {
        // This returns the description held on the language entity, the counterpart of
        // Table_DTO.getLanguageDescription.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the language-dependent long description of this entity.
     */
    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Checks whether this table has a field with the given name.
     */
    public abstract boolean containsFieldNamed(String fieldName);

    /**
     * Returns the field of this table with the given name.
     */
    public abstract TableField getFieldNamed(String fieldName);

    /**
     * Returns the name of the field used as the short description of this table.
     */
    public abstract String getShortDescriptionFieldName();

    /**
     * Returns the prime key constraint of this table.
     */
    public abstract Constraint fetchPrimeKeyConstraint();

    /**
     * Returns the foreign key constraints of this table that target the given table.
     */
    public abstract List<Constraint> getFKConstraintsTo(Table_Id tableId);

    /**
     * Returns the constraints of this table that involve the given field.
     */
    public abstract List<Constraint> getConstraintsWithField(Field field);

    /**
     * Returns the constraints that reference this table.
     */
    public abstract List<Constraint> getReferencingConstraints();

    public abstract List<Index> getIndexesWithField(Field field);

    public TableIndexes getIndexes() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns true if this table is a language table.
     */
    public abstract boolean isALanguageTable();

    /**
     * Returns the non-language table associated with this table.
     */
    public abstract Table fetchAssociatedNonLanguageTable();

    /**
     * Returns the translatable fields of this table.
     */
    public abstract List<TableField> getTranslatableFields();

    /**
     * Returns true if this table is the language table.
     */
    public abstract boolean isTheLanguageTable();

    /**
     * Returns true if this table is the characteristic type table.
     */
    public abstract boolean isTheCharacteristicTypeTable();

    /**
     * Returns a localized string describing this table.
     */
    public abstract String toLocalizedString();

    /**
     * Returns an id object for this table built from the given identifiers.
     */
    public abstract EntityId getEntityId(List<String> identifiers);

    /**
     * copies attributes from dto to the entity
     */
    @Override
    public void setDTO(DataTransferObject<Table> dto) {
        // This is the generic overload, used whenever the static type is
        // DataTransferObject<Table>. It also throws until a subclass overrides it.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Deletion also has no working body at this level and throws until a subclass overrides it.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}

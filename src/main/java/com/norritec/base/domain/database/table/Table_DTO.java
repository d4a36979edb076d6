package com.norritec.base.domain.database.table;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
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
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Data transfer object for Table that carries a version number through Versioned. Most properties
 * start with a non-null default: an empty string, a lookup built from an empty code, Bool.FALSE or
 * zero. The three Table_Id references are the exception and start as null.
 */
public class Table_DTO extends AbstractDataTransferObject<Table> implements Versioned {

    @Override
    public String entityName() {
        // The same fixed name is returned for every instance, whatever its id or property values.
        return "table";
    }

    /**
     * Returns the id of this TableEntity.
     */
    @Override
    public Table_Id getId() {
        // The cast assumes the id stored in the base class is a Table_Id. An id of any other type
        // makes this getter throw ClassCastException.
        return (Table_Id) getAbstractId();
    }

    /**
     * Returns the version number of this entity.
     */
    @Override
    public long getVersion() {
        // A new DTO reports version 0 until setVersion is called, because the field is a primitive
        // long.
        return version;
    }

    /**
     * Sets the version number of this entity.
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Returns the value of the TableType property on this entity.
     */
    public TableTypeLookup getTableType() {
        return tableType;
    }

    /**
     * Sets the value of the TableType property on this entity.
     */
    public void setTableType(TableTypeLookup value) {
        this.tableType = value;
    }

    /**
     * Returns the value of the DataGroupId property on this entity.
     */
    public String getDataGroupId() {
        return dataGroupId;
    }

    /**
     * Sets the value of the DataGroupId property on this entity.
     */
    public void setDataGroupId(String value) {
        this.dataGroupId = value;
    }

    /**
     * Returns the value of the UpgradeAction property on this entity.
     */
    public UpgradeActionLookup getUpgradeAction() {
        return upgradeAction;
    }

    /**
     * Sets the value of the UpgradeAction property on this entity.
     */
    public void setUpgradeAction(UpgradeActionLookup value) {
        this.upgradeAction = value;
    }

    /**
     * Returns the value of the ShouldEnableDataDictionary property on this entity.
     */
    public Bool getShouldEnableDataDictionary() {
        return shouldEnableDataDictionary;
    }

    /**
     * Sets the value of the ShouldEnableDataDictionary property on this entity.
     */
    public void setShouldEnableDataDictionary(Bool value) {
        this.shouldEnableDataDictionary = value;
    }

    /**
     * Returns the value of the DateTimeDataType property on this entity.
     */
    public DateTimeDataTypeLookup getDateTimeDataType() {
        return dateTimeDataType;
    }

    /**
     * Sets the value of the DateTimeDataType property on this entity.
     */
    public void setDateTimeDataType(DateTimeDataTypeLookup value) {
        this.dateTimeDataType = value;
    }

    /**
     * Returns the value of the IsSystemTable property on this entity.
     */
    public Bool getIsSystemTable() {
        return isSystemTable;
    }

    /**
     * Sets the value of the IsSystemTable property on this entity.
     */
    public void setIsSystemTable(Bool value) {
        this.isSystemTable = value;
    }

    /**
     * Returns the value of the DataConversionRole property on this entity.
     */
    public DataConversionRoleLookup getDataConversionRole() {
        return dataConversionRole;
    }

    /**
     * Sets the value of the DataConversionRole property on this entity.
     */
    public void setDataConversionRole(DataConversionRoleLookup value) {
        this.dataConversionRole = value;
    }

    /**
     * Returns the value of the AuditProgramName property on this entity.
     */
    public String getAuditProgramName() {
        return auditProgramName;
    }

    /**
     * Sets the value of the AuditProgramName property on this entity.
     */
    public void setAuditProgramName(String value) {
        // The value goes through modifyVarCharString with the property name and a limit of 254.
        // Setters such as setDataGroupId store their argument unchanged instead.
        this.auditProgramName = modifyVarCharString("auditProgramName", value, 254);
    }

    /**
     * Returns the value of the KeyType property on this entity.
     */
    public KeyTypeLookup getKeyType() {
        return keyType;
    }

    /**
     * Sets the value of the KeyType property on this entity.
     */
    public void setKeyType(KeyTypeLookup value) {
        this.keyType = value;
    }

    /**
     * Returns the value of the KeyPrefixLength property on this entity.
     */
    public BigInteger getKeyPrefixLength() {
        return keyPrefixLength;
    }

    /**
     * Sets the value of the KeyPrefixLength property on this entity.
     */
    public void setKeyPrefixLength(BigInteger value) {
        // The value is stored as given. Passing null replaces the BigInteger.ZERO default with
        // null.
        this.keyPrefixLength = value;
    }

    /**
     * Returns the value of the CustomizationOwner property on this entity.
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    /**
     * Sets the value of the CustomizationOwner property on this entity.
     */
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    /**
     * Returns the value of the HelpURL property on this entity.
     */
    public String getHelpURL() {
        return helpURL;
    }

    /**
     * Sets the value of the HelpURL property on this entity.
     */
    public void setHelpURL(String value) {
        // The value goes through modifyVarCharString with a limit of 254, the same width as
        // auditProgramName.
        this.helpURL = modifyVarCharString("helpURL", value, 254);
    }

    /**
     * Returns the value of the ObjectEntityName property on this entity.
     */
    public String getObjectEntityName() {
        return objectEntityName;
    }

    /**
     * Sets the value of the ObjectEntityName property on this entity.
     */
    public void setObjectEntityName(String value) {
        // The limit here is 60, much narrower than the 254 used for the program name and help URL.
        this.objectEntityName = modifyVarCharString("objectEntityName", value, 60);
    }

    /**
     * Returns the value of the MaintenanceProgramName property on this entity.
     */
    public String getMaintenanceProgramName() {
        return maintenanceProgramName;
    }

    /**
     * Sets the value of the MaintenanceProgramName property on this entity.
     */
    public void setMaintenanceProgramName(String value) {
        // No length limit is passed here. The value is stored exactly as given, unlike
        // objectEntityName and auditProgramName.
        this.maintenanceProgramName = value;
    }

    /**
     * Returns the value of the TableUsage property on this entity.
     */
    public TableUsageLookup getTableUsage() {
        return tableUsage;
    }

    /**
     * Sets the value of the TableUsage property on this entity.
     */
    public void setTableUsage(TableUsageLookup value) {
        this.tableUsage = value;
    }

    /**
     * Returns the value of the IsReferentialIntegrityEnabled property on this entity.
     */
    public Bool getIsReferentialIntegrityEnabled() {
        return isReferentialIntegrityEnabled;
    }

    /**
     * Sets the value of the IsReferentialIntegrityEnabled property on this entity.
     */
    public void setIsReferentialIntegrityEnabled(Bool value) {
        this.isReferentialIntegrityEnabled = value;
    }

    /**
     * Returns the value of the AuditProgramType property on this entity.
     */
    public AuditProgramTypeLookup getAuditProgramType() {
        return auditProgramType;
    }

    /**
     * Sets the value of the AuditProgramType property on this entity.
     */
    public void setAuditProgramType(AuditProgramTypeLookup value) {
        this.auditProgramType = value;
    }

    /**
     * Returns the value of the CachingStrategy property on this entity.
     */
    public CachingStrategyLookup getCachingStrategy() {
        return cachingStrategy;
    }

    /**
     * Sets the value of the CachingStrategy property on this entity.
     */
    public void setCachingStrategy(CachingStrategyLookup value) {
        this.cachingStrategy = value;
    }

    /**
     * Returns the value of the KeyUniquenessValidationType property on this entity.
     */
    public KeyUniquenessValidationTypeLookup getKeyUniquenessValidationType() {
        return keyUniquenessValidationType;
    }

    /**
     * Sets the value of the KeyUniquenessValidationType property on this entity.
     */
    public void setKeyUniquenessValidationType(KeyUniquenessValidationTypeLookup value) {
        this.keyUniquenessValidationType = value;
    }

    /**
     * Returns the value of the F1TranslationContext property on this entity.
     */
    public String getF1TranslationContext() {
        return f1TranslationContext;
    }

    /**
     * Sets the value of the F1TranslationContext property on this entity.
     */
    public void setF1TranslationContext(String value) {
        // The limit of 4000 matches the one used for the language-dependent long description.
        this.f1TranslationContext = modifyVarCharString("f1TranslationContext", value, 4000);
    }

    /**
     * Returns the value of the F1ExtractTranslation property on this entity.
     */
    public ExtractTranslationLookup getF1ExtractTranslation() {
        return f1ExtractTranslation;
    }

    /**
     * Sets the value of the F1ExtractTranslation property on this entity.
     */
    public void setF1ExtractTranslation(ExtractTranslationLookup value) {
        this.f1ExtractTranslation = value;
    }

    /**
     * Returns the value of the TableClassification property on this entity.
     */
    public TableClassificationLookup getTableClassification() {
        return tableClassification;
    }

    /**
     * Sets the value of the TableClassification property on this entity.
     */
    public void setTableClassification(TableClassificationLookup value) {
        this.tableClassification = value;
    }

    /**
     * Returns the value of the TableVolume property on this entity.
     */
    public TableVolumeLookup getTableVolume() {
        return tableVolume;
    }

    /**
     * Sets the value of the TableVolume property on this entity.
     */
    public void setTableVolume(TableVolumeLookup value) {
        this.tableVolume = value;
    }

    public com.norritec.base.api.lookup.CharacteristicEntityLookup getCharacteristicEntity() {
        return characteristicEntity;
    }

    public void setCharacteristicEntity(com.norritec.base.api.lookup.CharacteristicEntityLookup value) {
        this.characteristicEntity = value;
    }

    public String getInheritedKeyField() {
        return inheritedKeyField;
    }

    public void setInheritedKeyField(String value) {
        this.inheritedKeyField = value;
    }

    /**
     * Returns the value of the LanguageTableId property on this entity.
     */
    public Table_Id getLanguageTableId() {
        return languageTableId;
    }

    /**
     * Sets the value of the LanguageTableId property on this entity.
     */
    public void setLanguageTableId(Table_Id theValue) {
        // Null is accepted. fetchLanguageTable treats a null id and an id whose isNull() is true
        // the same way.
        languageTableId = theValue;
    }

    /**
     * Fetches the language table referenced by this entity, or null if no id is set.
     */
    public Table fetchLanguageTable() {
        Table_Id theId = getLanguageTableId();
        // Both a missing id object and an id that reports isNull() mean there is no reference.
        // Only an id that passes both checks is asked for its entity.
        if ((theId == null) || (theId.isNull())) {
            return null;
        } else {
            // The referenced Table is resolved through the id itself, so this needs an id that the
            // null checks above have accepted.
            return theId.getEntity();
        }
    }

    /**
     * Returns the value of the AuditTableId property on this entity.
     */
    public Table_Id getAuditTableId() {
        return auditTableId;
    }

    /**
     * Sets the value of the AuditTableId property on this entity.
     */
    public void setAuditTableId(Table_Id theValue) {
        auditTableId = theValue;
    }

    /**
     * Fetches the audit table referenced by this entity, or null if no id is set.
     */
    public Table fetchAuditTable() {
        // This follows the same rule as fetchLanguageTable: a null or empty audit table id yields
        // null rather than an entity.
        Table_Id theId = getAuditTableId();
        if ((theId == null) || (theId.isNull())) {
            return null;
        } else {
            return theId.getEntity();
        }
    }

    /**
     * Returns the value of the KeyTableId property on this entity.
     */
    public Table_Id getKeyTableId() {
        return keyTableId;
    }

    /**
     * Sets the value of the KeyTableId property on this entity.
     */
    public void setKeyTableId(Table_Id theValue) {
        keyTableId = theValue;
    }

    /**
     * Fetches the key table referenced by this entity, or null if no id is set.
     */
    public Table fetchKeyTable() {
        // This follows the same rule as fetchLanguageTable: a null or empty key table id yields
        // null rather than an entity.
        Table_Id theId = getKeyTableId();
        if ((theId == null) || (theId.isNull())) {
            return null;
        } else {
            return theId.getEntity();
        }
    }

    /**
     * Returns the language-dependent description of this entity.
     */
    public String getLanguageDescription() {
        return language_description;
    }

    /**
     * Sets the language-dependent description of this entity.
     */
    public void setLanguageDescription(String value) {
        // The limit of 60 is the same as objectEntityName's. This value is held here so that
        // Table_Gen.addLanguageEntity can pass the whole DTO on to Table_Language.setDTO.
        this.language_description = modifyVarCharString("language_description", value, 60);
    }

    /**
     * Returns the language-dependent long description of this entity.
     */
    public String getLanguageLongDescription() {
        return language_longDescription;
    }

    /**
     * Sets the language-dependent long description of this entity.
     */
    public void setLanguageLongDescription(String value) {
        // The long description takes up to 4000, the same limit as f1TranslationContext.
        this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
    }

    /**
     * Creates a new entity from this DTO.
     */
    @Override
    public Table newEntity() {
        // The entity is built by the base class. Its type is Table because this DTO is declared
        // over Table.
        return abstractNewEntity();
    }

    private long version;
    /**
     * Lookup properties default to an instance built from an empty code, not to null. Getters
     * therefore return an object even when the property was never set.
     */
    private TableTypeLookup tableType = LookupHelper.getLookupInstance(TableTypeLookup.class, "");
    private String dataGroupId = "";
    private UpgradeActionLookup upgradeAction = LookupHelper.getLookupInstance(UpgradeActionLookup.class, "");
    /**
     * Boolean flags default to Bool.FALSE, not null.
     */
    private Bool shouldEnableDataDictionary = Bool.FALSE;
    private DateTimeDataTypeLookup dateTimeDataType = LookupHelper.getLookupInstance(DateTimeDataTypeLookup.class, "");
    private Bool isSystemTable = Bool.FALSE;
    private DataConversionRoleLookup dataConversionRole = LookupHelper.getLookupInstance(
            DataConversionRoleLookup.class, "");
    private String auditProgramName = "";
    private KeyTypeLookup keyType = LookupHelper.getLookupInstance(KeyTypeLookup.class, "");
    /**
     * The key prefix length starts at zero. Only setKeyPrefixLength can make it null.
     */
    private BigInteger keyPrefixLength = BigInteger.ZERO;
    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(
            CustomizationOwnerLookup.class, "");
    private String helpURL = "";
    private String objectEntityName = "";
    private String maintenanceProgramName = "";
    private TableUsageLookup tableUsage = LookupHelper.getLookupInstance(TableUsageLookup.class, "");
    private Bool isReferentialIntegrityEnabled = Bool.FALSE;
    private AuditProgramTypeLookup auditProgramType = LookupHelper.getLookupInstance(AuditProgramTypeLookup.class, "");
    private CachingStrategyLookup cachingStrategy = LookupHelper.getLookupInstance(CachingStrategyLookup.class, "");
    private KeyUniquenessValidationTypeLookup keyUniquenessValidationType = LookupHelper.getLookupInstance(
            KeyUniquenessValidationTypeLookup.class, "");
    private String f1TranslationContext = "";
    private ExtractTranslationLookup f1ExtractTranslation = LookupHelper.getLookupInstance(
            ExtractTranslationLookup.class, "");
    private TableClassificationLookup tableClassification = LookupHelper.getLookupInstance(
            TableClassificationLookup.class, "");
    private TableVolumeLookup tableVolume = LookupHelper.getLookupInstance(TableVolumeLookup.class, "");
    private com.norritec.base.api.lookup.CharacteristicEntityLookup characteristicEntity = LookupHelper.getLookupInstance(
            com.norritec.base.api.lookup.CharacteristicEntityLookup.class, "");
    private String inheritedKeyField = "";
    /**
     * The reference ids have no initializer and stay null until set. Until then the matching fetch
     * methods return null.
     */
    private Table_Id languageTableId;
    private Table_Id auditTableId;
    private Table_Id keyTableId;

    // Language-dependent properties
    private String language_description = "";
    /**
     * The language-dependent strings start empty, like the other string properties.
     */
    private String language_longDescription = "";
}

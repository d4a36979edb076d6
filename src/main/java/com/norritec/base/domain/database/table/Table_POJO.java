/*
 * Plain data holder for a table definition: text attributes, Bool flags and HibernatePOJOLookup
 * codes, references to a language, audit and key table by Table_POJO_Id, and untyped sets of
 * indexes, fields, constraints, additional attributes and language entities. Every accessor reads
 * or assigns a field directly, with no validation or copying. A set returned by a getter is
 * therefore the set the object holds, and a set passed to a setter is stored as it is.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class Table_POJO {

    /**
     * Key of this table; toString dereferences it, so it must be set before toString is called.
     */
    private Table_POJO_Id id;
    /**
     * Coded values are lookup objects and start null until a setter assigns them.
     */
    private HibernatePOJOLookup tableType;
    private String dataGroupId;
    private HibernatePOJOLookup upgradeAction;
    /**
     * Bool is an object type, so an unset flag is null rather than false.
     */
    private Bool shouldEnableDataDictionary;
    private HibernatePOJOLookup dateTimeDataType;
    private Bool isSystemTable;
    private HibernatePOJOLookup dataConversionRole;
    private String auditProgramName;
    private HibernatePOJOLookup keyType;
    /**
     * Held as BigInteger, so no int range limit applies here; null when unset.
     */
    private BigInteger keyPrefixLength;
    private HibernatePOJOLookup customizationOwner;
    private String helpURL;
    private String objectEntityName;
    private String maintenanceProgramName;
    private Bool isReferentialIntegrityEnabled;
    private HibernatePOJOLookup auditProgramType;
    private HibernatePOJOLookup cachingStrategy;
    private HibernatePOJOLookup keyUniquenessValidationType;
    private String f1TranslationContext;
    private HibernatePOJOLookup f1ExtractTranslation;
    private HibernatePOJOLookup tableClassification;
    private HibernatePOJOLookup tableVolume;
    private HibernatePOJOLookup characteristicEntity;
    private String inheritedKeyField;
    /**
     * Related language, audit and key tables are stored as ids rather than table objects, and each
     * is null until set.
     */
    private Table_POJO_Id languageTableId;
    private Table_POJO_Id auditTableId;
    private Table_POJO_Id keyTableId;
    /**
     * Four of the five collections start as empty HashSets, so their getters return a non-null set
     * until a setter stores null.
     */
    private Set indexes = new HashSet();
    private Set fields = new HashSet();
    private Set constraints = new HashSet();
    private Set tableAdditionalAttributes = new HashSet();
    /**
     * Unlike the other sets, this one starts null and is public, so it can be assigned directly or
     * through setLanguageEntities.
     */
    public Set languageEntities;
    /**
     * Public and starting at zero, the default for a long field; getVersion and setVersion read
     * and write it without checks.
     */
    public long version;

    //-----------------------------------------------------------------------------------------------------------------
    //  Getters and Setters
    //-----------------------------------------------------------------------------------------------------------------

    public Table_POJO_Id getId() {
        return this.id;
    }

    public void setId(Table_POJO_Id newId) {
        this.id = newId;
    }

    public HibernatePOJOLookup getTableType() {
        return this.tableType;
    }

    public void setTableType(HibernatePOJOLookup value) {
        this.tableType = value;
    }

    public String getDataGroupId() {
        return this.dataGroupId;
    }

    public void setDataGroupId(String value) {
        this.dataGroupId = value;
    }

    public HibernatePOJOLookup getUpgradeAction() {
        return this.upgradeAction;
    }

    public void setUpgradeAction(HibernatePOJOLookup value) {
        this.upgradeAction = value;
    }

    public Bool getShouldEnableDataDictionary() {
        return this.shouldEnableDataDictionary;
    }

    public void setShouldEnableDataDictionary(Bool value) {
        this.shouldEnableDataDictionary = value;
    }

    public HibernatePOJOLookup getDateTimeDataType() {
        return this.dateTimeDataType;
    }

    public void setDateTimeDataType(HibernatePOJOLookup value) {
        this.dateTimeDataType = value;
    }

    public Bool getIsSystemTable() {
        return this.isSystemTable;
    }

    public void setIsSystemTable(Bool value) {
        this.isSystemTable = value;
    }

    public HibernatePOJOLookup getDataConversionRole() {
        return this.dataConversionRole;
    }

    public void setDataConversionRole(HibernatePOJOLookup value) {
        this.dataConversionRole = value;
    }

    public String getAuditProgramName() {
        return this.auditProgramName;
    }

    public void setAuditProgramName(String value) {
        this.auditProgramName = value;
    }

    public HibernatePOJOLookup getKeyType() {
        return this.keyType;
    }

    public void setKeyType(HibernatePOJOLookup value) {
        this.keyType = value;
    }

    /**
     * Returned as stored; a caller narrowing it to int must handle values outside int range
     * itself.
     */
    public BigInteger getKeyPrefixLength() {
        return this.keyPrefixLength;
    }

    public void setKeyPrefixLength(BigInteger value) {
        this.keyPrefixLength = value;
    }

    public HibernatePOJOLookup getCustomizationOwner() 	{
        return this.customizationOwner;
    }

    public void setCustomizationOwner(HibernatePOJOLookup value) {
        this.customizationOwner = value;
    }

    public String getHelpURL() {
        return this.helpURL;
    }

    public void setHelpURL(String value) {
        this.helpURL = value;
    }

    public String getObjectEntityName() {
        return this.objectEntityName;
    }

    public void setObjectEntityName(String value) {
        this.objectEntityName = value;
    }

    public String getMaintenanceProgramName() {
        return this.maintenanceProgramName;
    }

    public void setMaintenanceProgramName(String value) {
        this.maintenanceProgramName = value;
    }

    public Bool getIsReferentialIntegrityEnabled() {
        return this.isReferentialIntegrityEnabled;
    }

    public void setIsReferentialIntegrityEnabled(Bool value) {
        this.isReferentialIntegrityEnabled = value;
    }

    public HibernatePOJOLookup getAuditProgramType() {
        return this.auditProgramType;
    }

    public void setAuditProgramType(HibernatePOJOLookup value) {
        this.auditProgramType = value;
    }

    public HibernatePOJOLookup getCachingStrategy() {
        return this.cachingStrategy;
    }

    public void setCachingStrategy(HibernatePOJOLookup value) {
        this.cachingStrategy = value;
    }

    public HibernatePOJOLookup getKeyUniquenessValidationType() {
        return this.keyUniquenessValidationType;
    }

    public void setKeyUniquenessValidationType(HibernatePOJOLookup value) {
        this.keyUniquenessValidationType = value;
    }

    public String getF1TranslationContext() {
        return this.f1TranslationContext;
    }

    public void setF1TranslationContext(String value) {
        this.f1TranslationContext = value;
    }

    public HibernatePOJOLookup getF1ExtractTranslation() {
        return this.f1ExtractTranslation;
    }

    public void setF1ExtractTranslation(HibernatePOJOLookup value) {
        this.f1ExtractTranslation = value;
    }

    public HibernatePOJOLookup getTableClassification() {
        return this.tableClassification;
    }

    public void setTableClassification(HibernatePOJOLookup value) {
        this.tableClassification = value;
    }

    public HibernatePOJOLookup getTableVolume() {
        return this.tableVolume;
    }

    public void setTableVolume(HibernatePOJOLookup value) {
        this.tableVolume = value;
    }

    public HibernatePOJOLookup getCharacteristicEntity() {
        return this.characteristicEntity;
    }

    public void setCharacteristicEntity(HibernatePOJOLookup value) {
        this.characteristicEntity = value;
    }

    public String getInheritedKeyField() {
        return this.inheritedKeyField;
    }

    public void setInheritedKeyField(String value) {
        this.inheritedKeyField = value;
    }

    public Table_POJO_Id getLanguageTableId() {
        return this.languageTableId;
    }

    public void setLanguageTableId(Table_POJO_Id newId) {
        this.languageTableId = newId;
    }

    public Table_POJO_Id getAuditTableId() {
        return this.auditTableId;
    }

    public void setAuditTableId(Table_POJO_Id newId) {
        this.auditTableId = newId;
    }

    public Table_POJO_Id getKeyTableId() {
        return this.keyTableId;
    }

    public void setKeyTableId(Table_POJO_Id newId) {
        this.keyTableId = newId;
    }

    //-----------------------------------------------------------------------------------------------------------------
    //  Getters and Setters for sub-collections
    //-----------------------------------------------------------------------------------------------------------------

    public Set getIndexes() {
        // Returns the held set itself, so additions or removals made through the result change
        // this object's indexes.
        return this.indexes;
    }

    /**
     * Stores the caller's set reference as is, null included; later changes the caller makes to
     * that set show through getIndexes.
     */
    public void setIndexes(Set newSet) {
        this.indexes = newSet;
    }

    /**
     * Same live-set behaviour as getIndexes.
     */
    public Set getFields() {
        return this.fields;
    }

    /**
     * Same reference-storing behaviour as setIndexes.
     */
    public void setFields(Set newSet) {
        this.fields = newSet;
    }

    /**
     * Same live-set behaviour as getIndexes.
     */
    public Set getConstraints() {
        return this.constraints;
    }

    /**
     * Same reference-storing behaviour as setIndexes.
     */
    public void setConstraints(Set newSet) {
        this.constraints = newSet;
    }

    /**
     * Same live-set behaviour as getIndexes.
     */
    public Set getTableAdditionalAttributes() {
        return this.tableAdditionalAttributes;
    }

    /**
     * Same reference-storing behaviour as setIndexes.
     */
    public void setTableAdditionalAttributes(Set newSet) {
        this.tableAdditionalAttributes = newSet;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Gets the language entities.
     * 
     * @return the languageEntities
     */
    public Set getLanguageEntities() {
        // Returns null until a set has been assigned, because this field has no initial value.
        return languageEntities;
    }


    /**
     * Sets the language entities.
     * 
     * @param newLanguageEntities
     */
    public void setLanguageEntities(Set newLanguageEntities) {
        // Stores the reference as given; no copy is taken.
        this.languageEntities = newLanguageEntities;
    }



    //-----------------------------------------------------------------------------------------------------------------
    //  Miscellaneous public methods
    //-----------------------------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        // Prefixes the id's own string form with "Entity: "; with no id set, this throws
        // NullPointerException.
        return "Entity: " + this.id.toString();
    }
}

/*
 * Holds the stored state of one table-metadata record as a plain mutable bean. Each property pairs
 * a private field with a getter and setter that read or replace the value unchanged. Coded values
 * are kept as HibernatePOJOLookup objects, links to other tables as Table_POJO_Id, and related
 * constraints, fields and language entities as untyped Sets. Unlike Table_DTO, no property has a
 * default and no string is cut to a length, so anything not set stays null and stored text can
 * exceed the DTO's limits of 60, 254 or 4000 characters.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class Table_POJO {
    // Constructors

    /** default constructor */
    public Table_POJO() {
        // Only constraints and fields start as empty sets. languageEntities gets no value here and
        // stays null until setLanguageEntities is called or the public field is assigned.
        this.constraints = new HashSet();
        this.fields = new HashSet();
    }

    // Property accessors

    public Table_POJO_Id getId() {
        return this.id;
    }

    /**
     * Accepts null. A later toString call then fails, because toString dereferences id.
     */
    public void setId(Table_POJO_Id newId) {
        this.id = newId;
    }

    /**
     * Every lookup-typed property holds a HibernatePOJOLookup rather than a specific lookup class
     * such as TableTypeLookup, so no setter here checks which kind of code is passed.
     */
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

    /**
     * The value is stored as given, whereas the DTO setter for the same property trims it to 254
     * characters through modifyVarCharString.
     */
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
     * Returns null until a value is set, whereas the DTO starts this property at BigInteger.ZERO.
     */
    public BigInteger getKeyPrefixLength() {
        return this.keyPrefixLength;
    }

    public void setKeyPrefixLength(BigInteger value) {
        this.keyPrefixLength = value;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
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

    public HibernatePOJOLookup getTableUsage() {
        return this.tableUsage;
    }

    public void setTableUsage(HibernatePOJOLookup value) {
        this.tableUsage = value;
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

    /**
     * No length limit is applied here; the DTO caps this context at 4000 characters.
     */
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

    /**
     * The three table links hold only ids. Nothing in this class resolves them to table objects,
     * and each link is null until it is set.
     */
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

    /**
     * Returns the live set, not a copy, so elements added or removed through the result change
     * this object's constraints directly.
     */
    public Set getConstraints() {
        return this.constraints;
    }

    /**
     * Stores the reference as given, without a copy. Passing null makes later getConstraints calls
     * return null, not an empty set.
     */
    public void setConstraints(Set newSet) {
        this.constraints = newSet;
    }

    /**
     * Like getConstraints, this hands out the set that this object holds, so changes made through
     * the result are visible here.
     */
    public Set getFields() {
        return this.fields;
    }

    public void setFields(Set newSet) {
        this.fields = newSet;
    }

    public long getVersion() {
        return this.version;
    }

    /**
     * The field is also public, so setVersion and direct assignment write the same value.
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Returns null when neither the setter nor a direct assignment to the public field has run,
     * because the constructor leaves this set unset.
     */
    public Set getLanguageEntities() {
        return languageEntities;
    }

    public void setLanguageEntities(Set newLanguageEntities) {
        this.languageEntities = newLanguageEntities;
    }

    @Override
    public String toString() {
        // Requires id to be set, since id.toString() is called without a null check. For example,
        // an id whose toString gives "T1" yields "Entity: T1".
        return "Entity: " + id.toString();
    }

    // Fields

    private Table_POJO_Id id;
    private HibernatePOJOLookup tableType;
    private String dataGroupId;
    private HibernatePOJOLookup upgradeAction;
    /**
     * Bool properties start as null here, not as Bool.FALSE as in the DTO, so a caller reading an
     * unset flag must handle null.
     */
    private Bool shouldEnableDataDictionary;
    private HibernatePOJOLookup dateTimeDataType;
    private Bool isSystemTable;
    private HibernatePOJOLookup dataConversionRole;
    private String auditProgramName;
    private HibernatePOJOLookup keyType;
    private BigInteger keyPrefixLength;
    private HibernatePOJOLookup customizationOwner;
    private String helpURL;
    private String objectEntityName;
    private String maintenanceProgramName;
    private HibernatePOJOLookup tableUsage;
    private Bool isReferentialIntegrityEnabled;
    private HibernatePOJOLookup auditProgramType;
    private HibernatePOJOLookup cachingStrategy;
    private HibernatePOJOLookup keyUniquenessValidationType;
    private String f1TranslationContext;
    private HibernatePOJOLookup f1ExtractTranslation;
    private HibernatePOJOLookup tableClassification;
    private HibernatePOJOLookup tableVolume;
    private Table_POJO_Id languageTableId;
    private Table_POJO_Id auditTableId;
    private Table_POJO_Id keyTableId;
    /**
     * These are raw Sets, so the compiler checks no element type and any object can be added.
     */
    private Set constraints;
    private Set fields;
    /**
     * Public and reachable without the accessors, as is languageEntities below; code that uses the
     * fields directly bypasses the setters.
     */
    public long version;
    public Set languageEntities;
}

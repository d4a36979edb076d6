package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AuditProgramTypeLookup;
import com.norritec.base.api.lookup.CachingStrategyLookup;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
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
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class represents the class that is mapped to the table Table.
*/
public class Table_Per extends Table_Impl implements Table, FrameworkBusinessEntity<Table> {
	/**
	 * Plain column values follow. The linked tables further down are held both as an id and as a
	 * lazily loaded entity cache.
	 */
	private TableTypeLookup tableType;
	
	private String dataGroupId;
	
	private UpgradeActionLookup upgradeAction;
	
	private Bool shouldEnableDataDictionary;
	
	private DateTimeDataTypeLookup dateTimeDataType;
	
	private Bool isSystemTable;
	
	private DataConversionRoleLookup dataConversionRole;
	
	private String auditProgramName;
	
	private KeyTypeLookup keyType;
	
	private BigInteger keyPrefixLength;
	
	private CustomizationOwnerLookup customizationOwner;
	
	private String helpURL;
	
	private String objectEntityName;
	
	private String maintenanceProgramName;
	
	private Bool isReferentialIntegrityEnabled;
	
	private AuditProgramTypeLookup auditProgramType;
	
	private CachingStrategyLookup cachingStrategy;
	
	private KeyUniquenessValidationTypeLookup keyUniquenessValidationType;
	
	private String f1TranslationContext;
	
	private ExtractTranslationLookup f1ExtractTranslation;
	
	private TableClassificationLookup tableClassification;
	
	private TableVolumeLookup tableVolume;
	
	private TableUsageLookup tableUsage;
	
	private CharacteristicEntityLookup characteristicEntity;
	
	private String inheritedKeyField;
	
	private Table_Id languageTableId;
	
	/**
	 * A cache for fetchLanguageTable. It is valid only while languageTableId is unchanged.
	 */
	private Table _opt_languageTable;
	
	private Table_Id auditTableId;
	
	private Table _opt_auditTable;
	
	private Table_Id keyTableId;
	
	private Table _opt_keyTable;
	
	/**
	 * The backing set, created empty so a new entity has collections before any DTO or raw set is
	 * applied.
	 */
	private Set<Index> indexes = new HashSet<Index>();
	
	private TableIndexes indexesList;
	
	private Set<TableField> fields = new HashSet<TableField>();
	
	private TableFields fieldsList;
	
	private Set<Constraint> constraints = new HashSet<Constraint>();
	
	private TableConstraints constraintsList;
	
	private Set<TableAdditionalAttribute> tableAdditionalAttributes = new HashSet<TableAdditionalAttribute>();
	
	private TableTableAdditionalAttributes tableAdditionalAttributesList;
	
	/**
	 * Create an uninitialized instance of the entity.
	 */
	

	public Table_Per() {
		super();
		// Getters call verifyFreshState before every read, but setters never do. That lets the DTO
		// and framework code write fields on an instance without tripping the freshness check that
		// reads go through.
		storePersistentFreshnessInfo(this);
	}
	
	/**
	 * Get the value of the id field.
	 * @return id */
	
	public Table_Id getId() {
		// The private id is stored as a general Id and cast back here, so setPrivateId must only
		// ever receive a Table_Id or null.
		return (Table_Id) getPrivateId();
	}
	
	/**
	 * Set the value of the id field.
	 * @param newId */
	
	public void setId(Table_Id newId) {
		setPrivateId(newId);
	}
	
	/**
	 * Get the value of the tableType field.
	 * @return tableType */
	
	public TableTypeLookup getTableType() {
		// Every getter checks freshness before returning a field. A stale instance is caught here
		// and not on write.
		verifyFreshState();
		return tableType;
	}
	
	/**
	 * Set the value of the tableType field.
	 * @param value */
	
	public void setTableType(TableTypeLookup value) {
		
		tableType = value;
	}
	
	/**
	 * Get the value of the dataGroupId field.
	 * @return dataGroupId */
	
	public String getDataGroupId() {
		verifyFreshState();
		return dataGroupId;
	}
	
	/**
	 * Set the value of the dataGroupId field.
	 * @param value */
	
	public void setDataGroupId(String value) {
		
		dataGroupId = value;
	}
	
	/**
	 * Get the value of the upgradeAction field.
	 * @return upgradeAction */
	
	public UpgradeActionLookup getUpgradeAction() {
		verifyFreshState();
		return upgradeAction;
	}
	
	/**
	 * Set the value of the upgradeAction field.
	 * @param value */
	
	public void setUpgradeAction(UpgradeActionLookup value) {
		
		upgradeAction = value;
	}
	
	/**
	 * Get the value of the shouldEnableDataDictionary field.
	 * @return shouldEnableDataDictionary */
	
	public Bool getShouldEnableDataDictionary() {
		verifyFreshState();
		return shouldEnableDataDictionary;
	}
	
	/**
	 * Set the value of the shouldEnableDataDictionary field.
	 * @param value */
	
	public void setShouldEnableDataDictionary(Bool value) {
		
		shouldEnableDataDictionary = value;
	}
	
	/**
	 * Get the value of the dateTimeDataType field.
	 * @return dateTimeDataType */
	
	public DateTimeDataTypeLookup getDateTimeDataType() {
		verifyFreshState();
		return dateTimeDataType;
	}
	
	/**
	 * Set the value of the dateTimeDataType field.
	 * @param value */
	
	public void setDateTimeDataType(DateTimeDataTypeLookup value) {
		
		dateTimeDataType = value;
	}
	
	/**
	 * Get the value of the isSystemTable field.
	 * @return isSystemTable */
	
	public Bool getIsSystemTable() {
		verifyFreshState();
		return isSystemTable;
	}
	
	/**
	 * Set the value of the isSystemTable field.
	 * @param value */
	
	public void setIsSystemTable(Bool value) {
		
		isSystemTable = value;
	}
	
	/**
	 * Get the value of the dataConversionRole field.
	 * @return dataConversionRole */
	
	public DataConversionRoleLookup getDataConversionRole() {
		verifyFreshState();
		return dataConversionRole;
	}
	
	/**
	 * Set the value of the dataConversionRole field.
	 * @param value */
	
	public void setDataConversionRole(DataConversionRoleLookup value) {
		
		dataConversionRole = value;
	}
	
	/**
	 * Get the value of the auditProgramName field.
	 * @return auditProgramName */
	
	public String getAuditProgramName() {
		verifyFreshState();
		return auditProgramName;
	}
	
	/**
	 * Set the value of the auditProgramName field.
	 * @param value */
	
	public void setAuditProgramName(String value) {
		
		auditProgramName = value;
	}
	
	/**
	 * Get the value of the keyType field.
	 * @return keyType */
	
	public KeyTypeLookup getKeyType() {
		verifyFreshState();
		return keyType;
	}
	
	/**
	 * Set the value of the keyType field.
	 * @param value */
	
	public void setKeyType(KeyTypeLookup value) {
		
		keyType = value;
	}
	
	/**
	 * Get the value of the keyPrefixLength field.
	 * @return keyPrefixLength */
	
	public BigInteger getKeyPrefixLength() {
		verifyFreshState();
		return keyPrefixLength;
	}
	
	/**
	 * Set the value of the keyPrefixLength field.
	 * @param value */
	
	public void setKeyPrefixLength(BigInteger value) {
		
		keyPrefixLength = value;
	}
	
	/**
	 * Get the value of the customizationOwner field.
	 * @return customizationOwner */
	
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}
	
	/**
	 * Set the value of the customizationOwner field.
	 * @param value */
	
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		
		customizationOwner = value;
	}
	
	/**
	 * Get the value of the helpURL field.
	 * @return helpURL */
	
	public String getHelpURL() {
		verifyFreshState();
		return helpURL;
	}
	
	/**
	 * Set the value of the helpURL field.
	 * @param value */
	
	public void setHelpURL(String value) {
		
		helpURL = value;
	}
	
	/**
	 * Get the value of the objectEntityName field.
	 * @return objectEntityName */
	
	public String getObjectEntityName() {
		verifyFreshState();
		return objectEntityName;
	}
	
	/**
	 * Set the value of the objectEntityName field.
	 * @param value */
	
	public void setObjectEntityName(String value) {
		
		objectEntityName = value;
	}
	
	/**
	 * Get the value of the maintenanceProgramName field.
	 * @return maintenanceProgramName */
	
	public String getMaintenanceProgramName() {
		verifyFreshState();
		return maintenanceProgramName;
	}
	
	/**
	 * Set the value of the maintenanceProgramName field.
	 * @param value */
	
	public void setMaintenanceProgramName(String value) {
		
		maintenanceProgramName = value;
	}
	
	/**
	 * Get the value of the isReferentialIntegrityEnabled field.
	 * @return isReferentialIntegrityEnabled */
	
	public Bool getIsReferentialIntegrityEnabled() {
		verifyFreshState();
		return isReferentialIntegrityEnabled;
	}
	
	/**
	 * Set the value of the isReferentialIntegrityEnabled field.
	 * @param value */
	
	public void setIsReferentialIntegrityEnabled(Bool value) {
		
		isReferentialIntegrityEnabled = value;
	}
	
	/**
	 * Get the value of the auditProgramType field.
	 * @return auditProgramType */
	
	public AuditProgramTypeLookup getAuditProgramType() {
		verifyFreshState();
		return auditProgramType;
	}
	
	/**
	 * Set the value of the auditProgramType field.
	 * @param value */
	
	public void setAuditProgramType(AuditProgramTypeLookup value) {
		
		auditProgramType = value;
	}
	
	/**
	 * Get the value of the cachingStrategy field.
	 * @return cachingStrategy */
	
	public CachingStrategyLookup getCachingStrategy() {
		verifyFreshState();
		return cachingStrategy;
	}
	
	/**
	 * Set the value of the cachingStrategy field.
	 * @param value */
	
	public void setCachingStrategy(CachingStrategyLookup value) {
		
		cachingStrategy = value;
	}
	
	/**
	 * Get the value of the keyUniquenessValidationType field.
	 * @return keyUniquenessValidationType */
	
	public KeyUniquenessValidationTypeLookup getKeyUniquenessValidationType() {
		verifyFreshState();
		return keyUniquenessValidationType;
	}
	
	/**
	 * Set the value of the keyUniquenessValidationType field.
	 * @param value */
	
	public void setKeyUniquenessValidationType(KeyUniquenessValidationTypeLookup value) {
		
		keyUniquenessValidationType = value;
	}
	
	/**
	 * Get the value of the f1TranslationContext field.
	 * @return f1TranslationContext */
	
	public String getF1TranslationContext() {
		verifyFreshState();
		return f1TranslationContext;
	}
	
	/**
	 * Set the value of the f1TranslationContext field.
	 * @param value */
	
	public void setF1TranslationContext(String value) {
		
		f1TranslationContext = value;
	}
	
	/**
	 * Get the value of the f1ExtractTranslation field.
	 * @return f1ExtractTranslation */
	
	public ExtractTranslationLookup getF1ExtractTranslation() {
		verifyFreshState();
		return f1ExtractTranslation;
	}
	
	/**
	 * Set the value of the f1ExtractTranslation field.
	 * @param value */
	
	public void setF1ExtractTranslation(ExtractTranslationLookup value) {
		
		f1ExtractTranslation = value;
	}
	
	/**
	 * Get the value of the tableClassification field.
	 * @return tableClassification */
	
	public TableClassificationLookup getTableClassification() {
		verifyFreshState();
		return tableClassification;
	}
	
	/**
	 * Set the value of the tableClassification field.
	 * @param value */
	
	public void setTableClassification(TableClassificationLookup value) {
		
		tableClassification = value;
	}
	
	/**
	 * Get the value of the tableVolume field.
	 * @return tableVolume */
	
	public TableVolumeLookup getTableVolume() {
		verifyFreshState();
		return tableVolume;
	}
	
	/**
	 * Set the value of the tableVolume field.
	 * @param value */
	
	public void setTableVolume(TableVolumeLookup value) {
		
		tableVolume = value;
	}
	
	public TableUsageLookup getTableUsage() {
		verifyFreshState();
		return tableUsage;
	}
	
	public void setTableUsage(TableUsageLookup value) {
		tableUsage = value;
	}
	
	/**
	 * Get the value of the characteristicEntity field.
	 * @return characteristicEntity */
	
	public CharacteristicEntityLookup getCharacteristicEntity() {
		verifyFreshState();
		return characteristicEntity;
	}
	
	/**
	 * Set the value of the characteristicEntity field.
	 * @param value */
	
	public void setCharacteristicEntity(CharacteristicEntityLookup value) {
		
		characteristicEntity = value;
	}
	
	/**
	 * Get the value of the inheritedKeyField field.
	 * @return inheritedKeyField */
	
	public String getInheritedKeyField() {
		verifyFreshState();
		return inheritedKeyField;
	}
	
	/**
	 * Set the value of the inheritedKeyField field.
	 * @param value */
	
	public void setInheritedKeyField(String value) {
		
		inheritedKeyField = value;
	}
	
	/**
	 * Get the value of the languageTable field.
	 * @return languageTable */
	
	public Table_Id getLanguageTableId() {
		verifyFreshState();
		return languageTableId;
	}
	
	/**
	 * Set the value of the languageTable field.
	 * @param newId */
	
	public void setLanguageTableId(Table_Id newId) {
		// A null-valued Table_Id is stored as Java null, so fetchLanguageTable only sees a real id
		// or null. The cached entity is cleared on every call, even when the id is unchanged, so a
		// stale Table is never returned.
		if ((newId != null && newId.isNull())) {
			this.languageTableId = null;
		}
		else {
			this.languageTableId = newId;
		}
		this._opt_languageTable = null;
	}
	
	/**
	 * Get the value of the languageTable field.
	 * 
	 * @return languageTable */
	
	public Table fetchLanguageTable() {
		verifyFreshState();
		// The linked Table is loaded lazily and kept until the id changes. If getEntity returns
		// null, nothing is cached and the lookup runs again on the next call.
		if ((_opt_languageTable == null) && (languageTableId != null)) {
			_opt_languageTable = languageTableId.getEntity();
		}
		return _opt_languageTable;
	}
	
	/**
	 * Get the value of the auditTable field.
	 * @return auditTable */
	
	public Table_Id getAuditTableId() {
		verifyFreshState();
		return auditTableId;
	}
	
	/**
	 * Set the value of the auditTable field.
	 * @param newId */
	
	public void setAuditTableId(Table_Id newId) {
		// Same normalisation and cache reset as setLanguageTableId.
		if ((newId != null && newId.isNull())) {
			this.auditTableId = null;
		}
		else {
			this.auditTableId = newId;
		}
		this._opt_auditTable = null;
	}
	
	/**
	 * Get the value of the auditTable field.
	 * 
	 * @return auditTable */
	
	public Table fetchAuditTable() {
		verifyFreshState();
		if ((_opt_auditTable == null) && (auditTableId != null)) {
			_opt_auditTable = auditTableId.getEntity();
		}
		return _opt_auditTable;
	}
	
	/**
	 * Get the value of the keyTable field.
	 * @return keyTable */
	
	public Table_Id getKeyTableId() {
		verifyFreshState();
		return keyTableId;
	}
	
	/**
	 * Set the value of the keyTable field.
	 * @param newId */
	
	public void setKeyTableId(Table_Id newId) {
		// Same normalisation and cache reset as setLanguageTableId.
		if ((newId != null && newId.isNull())) {
			this.keyTableId = null;
		}
		else {
			this.keyTableId = newId;
		}
		this._opt_keyTable = null;
	}
	
	/**
	 * Get the value of the keyTable field.
	 * 
	 * @return keyTable */
	
	public Table fetchKeyTable() {
		verifyFreshState();
		if ((_opt_keyTable == null) && (keyTableId != null)) {
			_opt_keyTable = keyTableId.getEntity();
		}
		return _opt_keyTable;
	}
	
	/**
	 * This method sets the DTO for this entity.
	 */
	
	public void setDTO(DataTransferObject<Table> dto) {
		setDTOEtc(dto);
	}
	
	/**
	 * This method gets the DTO for this entity.
	 */
	
	public Table_DTO getDTO() {
		// Plain fields are copied directly. The three linked table ids go through their getters,
		// which repeat the freshness check. The collections are not included in the DTO.
		verifyFreshState();
		Table_DTO dto = new Table_DTO();
		dto.setId(getId());
		dto.setTableType(tableType);
		dto.setDataGroupId(dataGroupId);
		dto.setUpgradeAction(upgradeAction);
		dto.setShouldEnableDataDictionary(shouldEnableDataDictionary);
		dto.setDateTimeDataType(dateTimeDataType);
		dto.setIsSystemTable(isSystemTable);
		dto.setDataConversionRole(dataConversionRole);
		dto.setAuditProgramName(auditProgramName);
		dto.setKeyType(keyType);
		dto.setKeyPrefixLength(keyPrefixLength);
		dto.setCustomizationOwner(customizationOwner);
		dto.setHelpURL(helpURL);
		dto.setObjectEntityName(objectEntityName);
		dto.setMaintenanceProgramName(maintenanceProgramName);
		dto.setIsReferentialIntegrityEnabled(isReferentialIntegrityEnabled);
		dto.setAuditProgramType(auditProgramType);
		dto.setCachingStrategy(cachingStrategy);
		dto.setKeyUniquenessValidationType(keyUniquenessValidationType);
		dto.setF1TranslationContext(f1TranslationContext);
		dto.setF1ExtractTranslation(f1ExtractTranslation);
		dto.setTableClassification(tableClassification);
		dto.setTableVolume(tableVolume);
		dto.setTableUsage(tableUsage);
		dto.setCharacteristicEntity(characteristicEntity);
		dto.setInheritedKeyField(inheritedKeyField);
		// The version is carried so that a DTO read here and later passed back to
		// setAbstractDTOValues reaches touchVersion.
		dto.setVersion(getVersion());
		dto.setLanguageTableId(getLanguageTableId());
		dto.setAuditTableId(getAuditTableId());
		dto.setKeyTableId(getKeyTableId());
		// Both descriptions come from the language entity and are null when there is none.
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		return dto;
	}
	
	/**
	 * This method retrieves the value for the entity name.
	 */
	
	public String entityName() {
		// The lowercase name "table" is the same prefix used by every interceptor key in this
		// class.
		return "table";
	}
	
	/**
	 * This method retrieves the value for the indexes field.
	 */
	
	public TableIndexes getIndexes() {
		verifyFreshState();
		// The wrapper is created once and reused. It wraps the same set object that getRawIndexes
		// returns.
		if (indexesList == null) {
			indexesList = new TableIndexes_Gen(this, indexes);
		}
		return indexesList;
	}
	
	/**
	 * Returns the live backing set itself, not a copy. Changes made through it bypass the
	 * TableIndexes wrapper.
	 */
	public Set<Index> getRawIndexes() {
		return indexes;
	}
	
	/**
	 * This method sets the list of indexes.
	 * @param newSet
	 */
	
	public void setRawIndexes(Set<Index> newSet) {
		// The wrapper handed out by getIndexes keeps a reference to the raw set. It is rebound
		// here so callers holding that wrapper see the new set and not the replaced one. When no
		// wrapper exists yet, getIndexes will wrap the new set on first use.
		indexes = newSet;
		if (indexesList != null) {
			((EntityList) indexesList).updateRawList(indexes);
		}
	}
	
	/**
	 * This method retrieves the value for the fields field.
	 */
	
	public TableFields getFields() {
		verifyFreshState();
		if (fieldsList == null) {
			fieldsList = new TableFields_Gen(this, fields);
		}
		return fieldsList;
	}
	
	public Set<TableField> getRawFields() {
		return fields;
	}
	
	/**
	 * This method sets the list of fields.
	 * @param newSet
	 */
	
	public void setRawFields(Set<TableField> newSet) {
		// Rebinds any existing TableFields wrapper to the new set, as setRawIndexes does.
		fields = newSet;
		if (fieldsList != null) {
			((EntityList) fieldsList).updateRawList(fields);
		}
	}
	
	/**
	 * This method retrieves the value for the constraints field.
	 */
	
	public TableConstraints getConstraints() {
		verifyFreshState();
		if (constraintsList == null) {
			constraintsList = new TableConstraints_Gen(this, constraints);
		}
		return constraintsList;
	}
	
	public Set<Constraint> getRawConstraints() {
		return constraints;
	}
	
	/**
	 * This method sets the list of constraints.
	 * @param newSet
	 */
	
	public void setRawConstraints(Set<Constraint> newSet) {
		// Rebinds any existing TableConstraints wrapper to the new set, as setRawIndexes does.
		constraints = newSet;
		if (constraintsList != null) {
			((EntityList) constraintsList).updateRawList(constraints);
		}
	}
	
	/**
	 * This method retrieves the value for the tableAdditionalAttributes field.
	 */
	
	public TableTableAdditionalAttributes getTableAdditionalAttributes() {
		verifyFreshState();
		if (tableAdditionalAttributesList == null) {
			tableAdditionalAttributesList = new TableTableAdditionalAttributes_Gen(this, tableAdditionalAttributes);
		}
		return tableAdditionalAttributesList;
	}
	
	public Set<TableAdditionalAttribute> getRawTableAdditionalAttributes() {
		return tableAdditionalAttributes;
	}
	
	/**
	 * This method sets the list of tableAdditionalAttributes.
	 * @param newSet
	 */
	
	public void setRawTableAdditionalAttributes(Set<TableAdditionalAttribute> newSet) {
		// Rebinds any existing TableTableAdditionalAttributes wrapper to the new set, as
		// setRawIndexes does.
		tableAdditionalAttributes = newSet;
		if (tableAdditionalAttributesList != null) {
			((EntityList) tableAdditionalAttributesList).updateRawList(tableAdditionalAttributes);
		}
	}
	
	/**
	 * Tells the framework which id class keys this entity's language rows. fetchLanguageEntity
	 * casts its result to Table_Language on that basis.
	 */
	public Class getLanguageEntityIdClass() {
		return Table_LanguageId.class;
	}
	
	/**
	 * This method returns the language entity.
	 */
	
	public Table_Language fetchLanguageEntity() {
		verifyFreshState();
		return (Table_Language) super.fetchAbstractLanguageEntity();
	}
	
	/**
	 * This method applies the new DTO to the language entity and then to the superclass.
	 * @param newDTO The newDTO to set.
	 * @param oldDTO The oldDTO passed on to the superclass.
	 */
	
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		// The DTO is stamped with this table's id before the language entity sees it, so the
		// language row is written against this entity and not whatever id the caller put in. The
		// language entity is updated before the superclass step runs.
		Table_DTO thisNewDTO = (Table_DTO) newDTO;
		thisNewDTO.setId(getId());
		Table_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}
	
	/**
	 * This method retrieves the value for the languageDescription field.
	 */
	
	public String fetchLanguageDescription() {
		verifyFreshState();
		Table_Language languageEntity = fetchLanguageEntity();
		// No language entity yields a null description rather than an exception.
		return languageEntity == null ? null : languageEntity.getDescription();
	}
	
	/**
	 * This method retrieves the value for the languageLongDescription field.
	 */
	
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		Table_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}
	
	/**
	 * Deletion is handed to the framework's executeDelete with no checks of its own.
	 */
	public void delete() {
		executeDelete();
	}
	
	/**
	 * This method sets the values for the entity.
	 */
	
	public DataTransferObject<Table> setAbstractDTOValues(DataTransferObject<Table> newDto) {
		// Copies a DTO onto this entity and returns a snapshot of the values as they were before
		// the copy. The snapshot is null for a new entity, or when the session has change handling
		// disabled.
		Table_DTO dto = (Table_DTO) newDto;
		Id id = getPrivateId();
		// An entity counts as new when its id is missing or holds the null value. Java null and a
		// null-valued Id are treated the same here.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		Table_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot has to be built before any field below is overwritten. A new entity has
		// no prior state worth capturing. Skipping it when change handling is off avoids building
		// a DTO nobody will read.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Table_Id.NULL is passed as the null key for this entity type. It runs before the guard
		// below, so it sees the entity still holding its old values.
		privateSetAbstractDTOValuesMiddle(beingAdded, Table_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields are written only when the persistence strategy asks for it. Otherwise this method
		// only produces the old snapshot and runs the middle step.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			
			// A null-valued proposed id is stored as Java null, matching how the linked table ids
			// are normalised in their setters.
			id = (!(proposedId == null || proposedId.isNull()) ? (Id) proposedId : (Id) null);
			
			setPrivateId(id);
			tableType = dto.getTableType();
			dataGroupId = dto.getDataGroupId();
			upgradeAction = dto.getUpgradeAction();
			shouldEnableDataDictionary = dto.getShouldEnableDataDictionary();
			dateTimeDataType = dto.getDateTimeDataType();
			isSystemTable = dto.getIsSystemTable();
			dataConversionRole = dto.getDataConversionRole();
			auditProgramName = dto.getAuditProgramName();
			keyType = dto.getKeyType();
			keyPrefixLength = dto.getKeyPrefixLength();
			customizationOwner = dto.getCustomizationOwner();
			helpURL = dto.getHelpURL();
			objectEntityName = dto.getObjectEntityName();
			maintenanceProgramName = dto.getMaintenanceProgramName();
			isReferentialIntegrityEnabled = dto.getIsReferentialIntegrityEnabled();
			auditProgramType = dto.getAuditProgramType();
			cachingStrategy = dto.getCachingStrategy();
			keyUniquenessValidationType = dto.getKeyUniquenessValidationType();
			f1TranslationContext = dto.getF1TranslationContext();
			f1ExtractTranslation = dto.getF1ExtractTranslation();
			tableClassification = dto.getTableClassification();
			tableVolume = dto.getTableVolume();
			tableUsage = dto.getTableUsage();
			characteristicEntity = dto.getCharacteristicEntity();
			inheritedKeyField = dto.getInheritedKeyField();
			// The linked ids go through their setters rather than direct assignment. This applies
			// the null-value normalisation and drops any cached linked Table, so a later fetch
			// reloads from the new id.
			setLanguageTableId(dto.getLanguageTableId());
			setAuditTableId(dto.getAuditTableId());
			setKeyTableId(dto.getKeyTableId());
			// The version is applied after all other values.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
	
	/**
	 * Each business method below follows the same pattern. It looks up an interceptor by a key of
	 * the form "table_" plus the Java signature, notifies the current session, delegates to
	 * Table_Impl, and notifies again in finally. The finally block keeps the intercepted and
	 * returned notifications paired even when the delegate throws. A key that does not match its
	 * method's signature text will not find that method's interceptor.
	 */
	public TableField getFieldNamed(String fieldName) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_getFieldNamed(java.lang.String)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.getFieldNamed(fieldName);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public boolean isTheLanguageTable() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_isTheLanguageTable()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.isTheLanguageTable();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	/**
	 * Parameter types in the key are written fully qualified, for example
	 * com.norritec.base.domain.database.table.Table_Id.
	 */
	public List<Constraint> getFKConstraintsTo(Table_Id tableId) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_getFKConstraintsTo(com.norritec.base.domain.database.table.Table_Id)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.getFKConstraintsTo(tableId);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public boolean isALanguageTable() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_isALanguageTable()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.isALanguageTable();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public Constraint fetchPrimeKeyConstraint() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_fetchPrimeKeyConstraint()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.fetchPrimeKeyConstraint();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public List<TableField> getTranslatableFields() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_getTranslatableFields()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.getTranslatableFields();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public List<Constraint> getConstraintsWithField(Field field) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_getConstraintsWithField(com.norritec.base.domain.database.field.Field)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.getConstraintsWithField(field);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public String toLocalizedString() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_toLocalizedString()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.toLocalizedString();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public boolean containsFieldNamed(String fieldName) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_containsFieldNamed(java.lang.String)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.containsFieldNamed(fieldName);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public List<Index> getIndexesWithField(Field field) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_getIndexesWithField(com.norritec.base.domain.database.field.Field)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.getIndexesWithField(field);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	/**
	 * The key uses the erased parameter type java.util.List, not List<String>, matching the
	 * runtime signature.
	 */
	public EntityId getEntityId(List<String> pkVals) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_getEntityId(java.util.List)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.getEntityId(pkVals);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public boolean isTheCharacteristicTypeTable() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_isTheCharacteristicTypeTable()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.isTheCharacteristicTypeTable();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public String getShortDescriptionFieldName() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_getShortDescriptionFieldName()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.getShortDescriptionFieldName();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public List<Constraint> getReferencingConstraints() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_getReferencingConstraints()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.getReferencingConstraints();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
	
	public Table fetchAssociatedNonLanguageTable() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("table_fetchAssociatedNonLanguageTable()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		session.notifyBusinessMethodIntercepted(interceptor);
		
		try {
			return super.fetchAssociatedNonLanguageTable();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
		
	}
}

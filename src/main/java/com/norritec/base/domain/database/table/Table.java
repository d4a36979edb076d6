/*
 * Declares the table metadata entity: getters for each stored attribute, id references to a
 * language, audit and key table with paired fetch methods that return the entities, four child
 * collections, and helper queries over fields, constraints and indexes. The nested
 * EntityProperties class holds one typed descriptor per attribute, each built with the property
 * name and padded table and column name strings. Reference descriptors build Conditions for
 * comparisons and change checks. The static properties field is the root descriptor set, and each
 * lookOn method builds a new set reached through one of the three references. getAllProperties
 * hands out a copy of the array that lists them all.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LocalizableValue;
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
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

public interface Table
  extends SimpleKeyedBusinessEntity<Table>, SessionManagedEntity, LocaleDependentBusinessEntity<Table>,
  		SystemData, Versioned, LocalizableValue {
  
  /**
   * EntityProperties is used for making a typed reference to this property
   */
  public static final Table.EntityProperties properties = new Table.EntityProperties();
  
  /**
   * Returns the typed key; the id descriptor in EntityProperties describes it.
   */
  public abstract Table_Id getId();

  public abstract TableTypeLookup getTableType();

  public abstract String getDataGroupId();

  public abstract UpgradeActionLookup getUpgradeAction();

  public abstract Bool getShouldEnableDataDictionary();

  public abstract DateTimeDataTypeLookup getDateTimeDataType();

  public abstract Bool getIsSystemTable();

  public abstract DataConversionRoleLookup getDataConversionRole();

  public abstract String getAuditProgramName();

  public abstract KeyTypeLookup getKeyType();

  /**
   * Backed by the keyPrefixLength descriptor, which is an IntegerProperty even though this getter
   * returns a BigInteger.
   */
  public abstract BigInteger getKeyPrefixLength();

  @Override
  public abstract CustomizationOwnerLookup getCustomizationOwner();

  public abstract String getHelpURL();

  public abstract String getObjectEntityName();

  public abstract String getMaintenanceProgramName();

  public abstract Bool getIsReferentialIntegrityEnabled();

  public abstract AuditProgramTypeLookup getAuditProgramType();

  public abstract CachingStrategyLookup getCachingStrategy();

  public abstract KeyUniquenessValidationTypeLookup getKeyUniquenessValidationType();
  
  public abstract String getF1TranslationContext();
  
  public abstract ExtractTranslationLookup getF1ExtractTranslation();
 
  public abstract TableClassificationLookup getTableClassification();
     
  public abstract TableVolumeLookup getTableVolume();

  public abstract TableUsageLookup getTableUsage();

  public abstract CharacteristicEntityLookup getCharacteristicEntity();

  /**
   * Backed by the inheritedKeyField descriptor, whose column string is the same name the
   * inherited-field service uses for its output key.
   */
  public abstract String getInheritedKeyField();     
  
  /**
   * This property is a reference to Table_Id.
   *
   */
  public abstract Table_Id getLanguageTableId();
  
  /**
   * The get methods for the three table references return only the Table_Id, while the matching
   * fetch methods return the referenced Table entity.
   */
  public abstract Table fetchLanguageTable();
  
  /**
   * This property is a reference to Table_Id.
   *
   */
  public abstract Table_Id getAuditTableId();
  
  /**
   * Audit-table counterpart of fetchLanguageTable, paired with getAuditTableId.
   */
  public abstract Table fetchAuditTable();
  
  /**
   * This property is a reference to Table_Id.
   *
   */
  public abstract Table_Id getKeyTableId();
  
  /**
   * Key-table counterpart of fetchLanguageTable, paired with getKeyTableId.
   */
  public abstract Table fetchKeyTable();
  
  /**
   * Each of these four collection getters has a matching ChildCollectionProperty descriptor in
   * EntityProperties, which describes the same child rows for queries.
   */
  public abstract TableIndexes getIndexes();

  public abstract TableFields getFields();

  public abstract TableConstraints getConstraints();

  public abstract TableTableAdditionalAttributes getTableAdditionalAttributes();
  
  /**
   * Overrides a supertype declaration and narrows the return type to Table_DTO.
   */
  @Override
  public abstract Table_DTO getDTO();
  
  public abstract Table_Language fetchLanguageEntity();
  
  /**
   * The two description getters correspond to the languageDescription and languageLongDescription
   * descriptors, which point at the language table string rather than the main one.
   */
  public abstract String fetchLanguageDescription();
  
  public abstract String fetchLanguageLongDescription();

  /**
   * The helper queries below are declared without bodies, so every implementation must supply
   * them.
   */
  public boolean containsFieldNamed(String fieldName);

  public TableField getFieldNamed(String fieldName);

  public String getShortDescriptionFieldName();

  public Constraint fetchPrimeKeyConstraint();

  public List<Constraint> getFKConstraintsTo(Table_Id tableId);

  public List<Constraint> getConstraintsWithField(Field field);

  public List<Index> getIndexesWithField(Field field);

  public List<Constraint> getReferencingConstraints();

  public boolean isALanguageTable();

  public Table fetchAssociatedNonLanguageTable();

  public List<TableField> getTranslatableFields();

  public boolean isTheLanguageTable();

  public boolean isTheCharacteristicTypeTable();

  /**
   * Redeclared from a supertype so that it is visible directly on Table.
   */
  @Override
  public String toLocalizedString();

  public EntityId getEntityId(List<String> list);

  /**
   * Typed descriptor set for Table attributes. A holder either stands at the root, or is reached
   * through a reference property so that its descriptors refer to the referenced table.
   */
  public class EntityProperties extends PropertyHolder<Table> {
    /**
     * Properties reached through the given referencing property.
     */
    public EntityProperties(Property<Table> referencingProperty) {
      // Used by the lookOn methods to build a holder reached through a reference.
      super(referencingProperty);
    }
    
    /**
     * Root constructor, reached only through the static properties field shown above.
     */
    private EntityProperties() {
      super(null);
    }
    
    @Override
    public String getEntityName() {
      // Fixed entity name that every holder of this type reports, whether root or reached through
      // a reference.
      return "table";
    }
    
    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot replace or reorder entries in the shared array, though
      // the descriptors themselves are shared.
      return ALL_PROPERTIES.clone();
    }
    
    /**
     * Child collection for the index rows; childProperties returns the Index root descriptors,
     * typed.
     */
    public static class Indexes extends ChildCollectionProperty {
      Indexes(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public Index.EntityProperties childProperties() {
        return Index.properties;
      }
      /**
       * The untyped accessor delegates to the typed one, so both always return the same holder.
       */
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Child collection for the field rows, typed through TableField.properties.
     */
    public static class Fields extends ChildCollectionProperty {
      Fields(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public TableField.EntityProperties childProperties() {
        return TableField.properties;
      }
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Child collection for the constraint rows, typed through Constraint.properties.
     */
    public static class Constraints extends ChildCollectionProperty {
      Constraints(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public Constraint.EntityProperties childProperties() {
        return Constraint.properties;
      }
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Child collection for the additional-attribute rows, typed through
     * TableAdditionalAttribute.properties.
     */
    public static class TableAdditionalAttributes extends ChildCollectionProperty {
      TableAdditionalAttributes(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public TableAdditionalAttribute.EntityProperties childProperties() {
        return TableAdditionalAttribute.properties;
      }
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Many-to-one reference to another table row, compared either against another reference value
     * or against a fixed Table_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<Table> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * The two overloads restrict comparison targets to this reference type or a Table_Id and
       * both delegate to the inherited privateEqualTo.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(Table_Id id) {
        return privateEqualTo(id);
      }
      
      @Override
      public String getReferencedTableName() {
        // Referenced table name without the trailing padding that the property constructors
        // receive.
        return "CI_MD_TBL";
      }
      
    }
    
    /**
     * New-value side of a reference. It reports itself as the new version, and it can build the
     * matching old-value side to detect changes.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      private ReferencePropertyValue oldValue;
      
      @Override
      public boolean isOldVersion() {
        return false;
      }
      
      @Override
      public boolean isNewVersion() {
        return true;
      }
      
      public ReferencePropertyValue getOldValue() {
        // Created on first request and cached, so repeated calls and wasChanged reuse one
        // old-value descriptor.
        if (this.oldValue == null) {
          // Copies every constructor argument from this property, so the old value describes the
          // same column and key flags but is not marked as the new version.
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }
      
      public Condition wasChanged() {
        // Example: if the new reference equals the old one, isEqualTo holds and wasChanged yields
        // its negation, so no change is reported.
        return isEqualTo(getOldValue()).not();
      }
      
    }
    
    /**
     * This property is a reference to Table_Id.
     * 
     */
    public final ReferenceProperty languageTableId =
      new ReferenceProperty
          (
            this, "languageTableId", "CI_MD_TBL                     ", "CI_C0048548 ", "F1  ", false, true
          );
    
    /**
     * Each call builds a new holder rooted at languageTableId; descriptors taken from it describe
     * the language table reached through that reference.
     */
    public final EntityProperties lookOnLanguageTable() {
        return new EntityProperties(languageTableId);
    }
    
    /**
     * This property is a reference to Table_Id.
     * 
     */
    public final ReferenceProperty auditTableId =
      new ReferenceProperty
          (
            this, "auditTableId", "CI_MD_TBL                     ", "CI_C0048549 ", "F1  ", false, true
          );
    
    /**
     * Same pattern as lookOnLanguageTable, but rooted at auditTableId.
     */
    public final EntityProperties lookOnAuditTable() {
        return new EntityProperties(auditTableId);
    }
    
    /**
     * This property is a reference to Table_Id.
     * 
     */
    public final ReferenceProperty keyTableId =
      new ReferenceProperty
        (
          this, "keyTableId", "CI_MD_TBL                     ", "CI_C1506510 ", "F1  ", false, true
        );
    
    /**
     * Same pattern again, rooted at keyTableId.
     */
    public final EntityProperties lookOnKeyTable() {
        return new EntityProperties(keyTableId);
    }
    
    /**
     * Each simple descriptor wraps a SinglePropertyStaticMetadata made from this holder, the
     * property name, padded table and column strings, a false flag and two numbers; the descriptor
     * class decides the value kind.
     */
    public final LookupProperty<TableTypeLookup> tableType =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "tableType", "CI_MD_TBL                     ", "TBL_TYPE_FLG                  ", false, 4, 0
          )
      );  
    
    /**
     * String-valued descriptor; it uses the same metadata layout as the lookup descriptors.
     */
    public final StringProperty dataGroupId =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "dataGroupId", "CI_MD_TBL                     ", "DATA_GRP_ID                   ", false, 5, 0
          )
      );  
    
    public final LookupProperty<UpgradeActionLookup> upgradeAction =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "upgradeAction", "CI_MD_TBL                     ", "UPGRADE_ACT_FLG               ", false, 2, 0
          )
      );  
    
    /**
     * The Boolean descriptors back the getters that return Bool.
     */
    public final BooleanProperty shouldEnableDataDictionary =
      new BooleanProperty(
          new SinglePropertyStaticMetadata(
            this, "shouldEnableDataDictionary", "CI_MD_TBL                     ", "ENABLE_DD_SW                  ", false, 1, 0
          )
      );  
    
    public final LookupProperty<DateTimeDataTypeLookup> dateTimeDataType =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "dateTimeDataType", "CI_MD_TBL                     ", "DTTM_DATA_TY_FLG              ", false, 4, 0
          )
      );  
    
    public final BooleanProperty isSystemTable =
      new BooleanProperty(
          new SinglePropertyStaticMetadata(
            this, "isSystemTable", "CI_MD_TBL                     ", "SYSTEM_TBL_SW                 ", false, 1, 0
          )
      );  
    
    public final LookupProperty<DataConversionRoleLookup> dataConversionRole =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "dataConversionRole", "CI_MD_TBL                     ", "DATA_CNV_ROLE_FLG             ", false, 4, 0
          )
      );  
    
    public final StringProperty auditProgramName =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "auditProgramName", "CI_MD_TBL                     ", "AUDIT_PGM_NAME                ", false, 254, 0
          )
      );  
    
    public final LookupProperty<KeyTypeLookup> keyType =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "keyType", "CI_MD_TBL                     ", "KEY_TYPE_FLG                  ", false, 4, 0
          )
      );  
    
    /**
     * Integer descriptor for the key prefix length; the column string is used exactly as written.
     */
    public final IntegerProperty keyPrefixLength =
      new IntegerProperty(
          new SinglePropertyStaticMetadata(
            this, "keyPrefixLength", "CI_MD_TBL                     ", "KEY_PREFIX_LENGH              ", false, 2, 0
          )
      );  
    
    /**
     * Descriptor behind the overridden getCustomizationOwner getter.
     */
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "customizationOwner", "CI_MD_TBL                     ", "OWNER_FLG                     ", false, 4, 0
          )
      );  
    
    public final StringProperty helpURL =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "helpURL", "CI_MD_TBL                     ", "HELP_TEXT_URL                 ", false, 254, 0
          )
      );  
    
    /**
     * Descriptor for the stored object entity name, read through getObjectEntityName.
     */
    public final StringProperty objectEntityName =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "objectEntityName", "CI_MD_TBL                     ", "OBJ_ENTITY_NAME               ", false, 60, 0
          )
      );  
    
    public final StringProperty maintenanceProgramName =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "maintenanceProgramName", "CI_MD_TBL                     ", "MAINT_PROG_NAME               ", false, 8, 0
          )
      );  
    
    public final BooleanProperty isReferentialIntegrityEnabled =
      new BooleanProperty(
          new SinglePropertyStaticMetadata(
            this, "isReferentialIntegrityEnabled", "CI_MD_TBL                     ", "ENABLE_RI_SW                  ", false, 1, 0
          )
      );  
    
    public final LookupProperty<AuditProgramTypeLookup> auditProgramType =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "auditProgramType", "CI_MD_TBL                     ", "AUDIT_PGM_TYPE_FLG            ", false, 4, 0
          )
      );  
    
    public final LookupProperty<CachingStrategyLookup> cachingStrategy =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "cachingStrategy", "CI_MD_TBL                     ", "CACHE_FLG                     ", false, 4, 0
          )
      );  
    
    public final LookupProperty<KeyUniquenessValidationTypeLookup> keyUniquenessValidationType =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "keyUniquenessValidationType", "CI_MD_TBL                     ", "KEY_VALIDATION_FLG            ", false, 4, 0
          )
      );  
    
    /**
     * String descriptors differ from each other only in their names and numeric arguments.
     */
    public final StringProperty f1TranslationContext =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "f1TranslationContext", "CI_MD_TBL                     ", "F1_TRANSLATION_CONTEXT        ", false, 4000, 0
          )
      );  
    
    public final LookupProperty<ExtractTranslationLookup> f1ExtractTranslation =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "f1ExtractTranslation", "CI_MD_TBL                     ", "F1_EXTRACT_TRANSLATION_FLG    ", false, 4, 0
          )
      );  
    
    public final LookupProperty<TableClassificationLookup> tableClassification =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "tableClassification", "CI_MD_TBL                     ", "TBL_CLASSIFICATION_FLG        ", false, 4, 0
          )
      );  
    
    public final LookupProperty<TableVolumeLookup> tableVolume =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "tableVolume", "CI_MD_TBL                     ", "TBL_VOLUME_FLG                ", false, 4, 0
          )
      );  
    
    public final LookupProperty<TableUsageLookup> tableUsage =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "tableUsage", "CI_MD_TBL                     ", "TBL_USAGE_FLG                 ", false, 4, 0
          )
      );  
    
    public final LookupProperty<CharacteristicEntityLookup> characteristicEntity =
      new LookupProperty(
          new SinglePropertyStaticMetadata(
            this, "characteristicEntity", "CI_MD_TBL                     ", "CHAR_ENTITY_FLG               ", false, 4, 0
          )
      );  
    
    /**
     * Column string equals the service's KEY_PREFIX_FLD_NAME output name, which links the stored
     * attribute to the computed value.
     */
    public final StringProperty inheritedKeyField =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "inheritedKeyField", "CI_MD_TBL                     ", "KEY_PREFIX_FLD_NAME           ", false, 30, 0
          )
      );  
    
    /**
     * The two description descriptors are the only ones whose metadata names the language table
     * string, and the only ones that pass an extra trailing true argument.
     */
    public final StringProperty languageDescription =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "languageDescription", "CI_MD_TBL_L                   ", "DESCR                         ", false, 60, 0, true
          )
      );    
    
    public final StringProperty languageLongDescription =
      new StringProperty(
          new SinglePropertyStaticMetadata(
            this, "languageLongDescription", "CI_MD_TBL_L                   ", "DESCRLONG                     ", false, 4000, 0, true
          )
      );    
    
    /**
     * This property can be used for setting the criteria for looking up
     * the children for 1 to many properties.
     */
    public final Indexes indexes = 
        new Indexes(this, "indexes", "CI_MD_IDX                     ");

    
    /**
     * This property can be used for setting the criteria for looking up
     * the children for 1 to many properties.
     */
    public final Fields fields = 
        new Fields(this, "fields", "CI_MD_TBL_FLD                 ");

    
    /**
     * This property can be used for setting the criteria for looking up
     * the children for 1 to many properties.
     */
    public final Constraints constraints = 
        new Constraints(this, "constraints", "CI_MD_CONST                   ");

    
    /**
     * This property can be used for setting the criteria for looking up
     * the children for 1 to many properties.
     */
    public final TableAdditionalAttributes tableAdditionalAttributes = 
        new TableAdditionalAttributes(this, "tableAdditionalAttributes", "CI_MD_TBL_ADDTL               ");

    
    /**
     * The IdProperty is created as a raw type and assigned to a parameterized field, so unchecked
     * and rawtypes warnings are suppressed here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final IdProperty<Table> id =
      new IdProperty(this, "CI_MD_TBL                     ", "CI_CXC905P0 ", "F1  ");
    
    /**
     * Version descriptor tied to the main table string; it backs the Versioned contract.
     */
    public final VersionProperty version =
      new VersionProperty(this, "CI_MD_TBL                     ");
    
    /**
     * Declared after every descriptor field because instance initializers run in textual order, so
     * placing it earlier would fill it with nulls. A new descriptor appears in getAllProperties
     * only if it is also added here.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {
    		    tableType , 
					dataGroupId , 
					upgradeAction , 
					shouldEnableDataDictionary , 
					dateTimeDataType , 
					isSystemTable , 
					dataConversionRole , 
					auditProgramName , 
					keyType , 
					keyPrefixLength , 
					customizationOwner , 
					helpURL , 
					objectEntityName , 
					maintenanceProgramName , 
					isReferentialIntegrityEnabled , 
					auditProgramType , 
					cachingStrategy , 
					keyUniquenessValidationType , 
					f1TranslationContext , 
					f1ExtractTranslation , 
					tableClassification , 
					tableVolume , 
					tableUsage , 
					characteristicEntity , 
					inheritedKeyField , 
					languageDescription, 
					languageLongDescription, 
					indexes, 
					fields, 
					constraints, 
					tableAdditionalAttributes, 
			languageTableId , 
					auditTableId , 
					keyTableId , 
			id ,
			version
			};
  }
}

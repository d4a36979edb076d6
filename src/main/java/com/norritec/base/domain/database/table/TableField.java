/*
 * Describes the entity for one field of a table, keyed by the table and the field, with its
 * switches, lookups and per-language labels. The nested EntityProperties class describes each
 * persisted property as an object bound to its table and column names, so conditions can be built
 * on them. The properties constant is the root holder; the lookOnParent methods build holders
 * reached through the table or field reference, so one path can run from a table field to its
 * table or field. The two nested reference classes describe a reference to a table field, as a
 * current value and a lazily built old value, for change conditions.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.FieldUsageLookup;
import com.norritec.base.api.lookup.StandardTimeTypeLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A field of a table (CI_MD_TBL_FLD): the table and field ids form the key. Per-language labels
 * are in CI_MD_TBL_FLD_L.
 */
@SuppressWarnings("serial")
public interface TableField extends CompositeKeyedBusinessEntity<TableField>, OwnedChildEntity<TableField>,
    LocaleDependentBusinessEntity<TableField>, SystemData, Versioned {

  /**
   * Root holder with no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public TableField_Id getId();

  /**
   * Resolves the table part of the key; FKErrorInsertionSQLHelper takes the table to scan for the
   * lookup, switch and day-in-month checks from here.
   */
  public Table fetchIdTable();

  /**
   * Resolves the field part of the key; FKErrorInsertionSQLHelper takes the column name and the
   * filled-in test from this field.
   */
  public Field fetchIdField();

  public BigInteger getSequence();

  /**
   * Constraint_Impl.isRequired treats a null value, or any value not true, as not required.
   */
  public Bool getIsRequired();

  public Bool getIsNullable();

  public Bool getShouldValidate();

  public Bool getIsCustomizationAllowed();

  public Bool getIsAuditDelete();

  public Bool getIsAuditUpdate();

  public Bool getShouldAuditInsert();

  public CustomizationOwnerLookup getCustomizationOwner();

  public String getF1TranslationContext();

  public ExtractTranslationLookup getF1ExtractTranslation();

  public StandardTimeTypeLookup getStandardTimeType();

  public FieldUsageLookup getFieldUsage();

  public TableField_DTO getDTO();

  public TableField_Language fetchLanguageEntity();

  public String fetchLanguageLongLabel();

  public String fetchLanguageLongDescription();

  public String fetchLanguageOverrideLabel();

  /**
   * The override label when there is one, else the long label; falls back to the field's own
   * label.
   */
  public String fetchEffectiveLanguageLabel();

  /**
   * The table field's long description, else the field's own.
   */
  public String fetchEffectiveLanguageLongDescription();

  /**
   * True when this field is one of the fields of the table's primary key constraint.
   */
  public boolean isPKField();

  /**
   * One holder per path: the root has no referencing property, and others are built on the
   * reference they were reached through.
   */
  public static class EntityProperties extends PropertyHolder<TableField> {

    public EntityProperties(Property<TableField> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so the root holder can only be created inside this type, as the properties constant
     * is.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "tableField";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy of the array, so changes a caller makes to it don't reach the list every
      // call shares.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Both key parts are reference properties: tableId points to Table and fieldId to Field.
     * Table, column and owner names are passed blank-padded and are used as they stand.
     */
    public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(this,
        "tableId", "CI_MD_TBL_FLD                 ", "CI_C0050661 ", "F1  ", true, false);

    public final Field.EntityProperties.ReferenceProperty fieldId = new Field.EntityProperties.ReferenceProperty(this,
        "fieldId", "CI_MD_TBL_FLD                 ", "CI_C0050662 ", "F1  ", true, false);

    /**
     * The plain properties below all sit on CI_MD_TBL_FLD, each bound to its own column.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "CI_MD_TBL_FLD                 ", "SEQ_NUM                       ", false, 3, 0));

    public final BooleanProperty isRequired = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isRequired",
        "CI_MD_TBL_FLD                 ", "REQUIRED_SW                   ", false, 1, 0));

    public final BooleanProperty isNullable = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isNullable",
        "CI_MD_TBL_FLD                 ", "NULLABLE_SW                   ", false, 1, 0));

    public final BooleanProperty shouldValidate = new BooleanProperty(new SinglePropertyStaticMetadata(this,
        "shouldValidate", "CI_MD_TBL_FLD                 ", "VALIDATE_SW                   ", false, 1, 0));

    public final BooleanProperty isCustomizationAllowed = new BooleanProperty(new SinglePropertyStaticMetadata(this,
        "isCustomizationAllowed", "CI_MD_TBL_FLD                 ", "ALLOW_CUSTOM_SW               ", false, 1, 0));

    public final BooleanProperty isAuditDelete = new BooleanProperty(new SinglePropertyStaticMetadata(this,
        "isAuditDelete", "CI_MD_TBL_FLD                 ", "AUDIT_DELETE_SW               ", false, 1, 0));

    public final BooleanProperty isAuditUpdate = new BooleanProperty(new SinglePropertyStaticMetadata(this,
        "isAuditUpdate", "CI_MD_TBL_FLD                 ", "AUDIT_UPDATE_SW               ", false, 1, 0));

    public final BooleanProperty shouldAuditInsert = new BooleanProperty(new SinglePropertyStaticMetadata(this,
        "shouldAuditInsert", "CI_MD_TBL_FLD                 ", "AUDIT_INSERT_SW               ", false, 1, 0));

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
        new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_TBL_FLD                 ",
            "OWNER_FLG                     ", false, 4, 0));

    public final StringProperty f1TranslationContext = new StringProperty(new SinglePropertyStaticMetadata(this,
        "f1TranslationContext", "CI_MD_TBL_FLD                 ", "F1_TRANSLATION_CONTEXT        ", false, 4000, 0));

    public final LookupProperty<ExtractTranslationLookup> f1ExtractTranslation = new LookupProperty<ExtractTranslationLookup>(
        new SinglePropertyStaticMetadata(this, "f1ExtractTranslation", "CI_MD_TBL_FLD                 ",
            "F1_EXTRACT_TRANSLATION_FLG    ", false, 4, 0));

    public final LookupProperty<StandardTimeTypeLookup> standardTimeType = new LookupProperty<StandardTimeTypeLookup>(
        new SinglePropertyStaticMetadata(this, "standardTimeType", "CI_MD_TBL_FLD                 ",
            "STD_TM_SRC_FLG                ", false, 4, 0));

    public final LookupProperty<FieldUsageLookup> fieldUsage = new LookupProperty<FieldUsageLookup>(
        new SinglePropertyStaticMetadata(this, "fieldUsage", "CI_MD_TBL_FLD                 ",
            "FLD_USAGE_FLG                 ", false, 4, 0));

    /**
     * The three language properties sit on CI_MD_TBL_FLD_L and pass one more trailing true
     * argument than the main-table properties.
     */
    public final StringProperty languageLongLabel = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageLongLabel", "CI_MD_TBL_FLD_L               ", "LABEL_LONG                    ", false, 60, 0, true));

    public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageLongDescription", "CI_MD_TBL_FLD_L               ", "DESCRLONG                     ", false, 4000, 0,
        true));

    public final StringProperty languageOverrideLabel = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageOverrideLabel", "CI_MD_TBL_FLD_L               ", "OVRD_LABEL                    ", false, 60, 0,
        true));

    /**
     * The id property stands for the whole composite key on CI_MD_TBL_FLD.
     */
    public final IdProperty<TableField> id = new IdProperty<TableField>(this, "CI_MD_TBL_FLD                 ",
        "CI_CXC618P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_MD_TBL_FLD                 ");

    /**
     * Each call builds a new holder whose referencing property is tableId, so properties named
     * through it are reached by way of the table reference.
     */
    public final Table.EntityProperties lookOnParentTable() {
      return new Table.EntityProperties(tableId);
    }

    public final Field.EntityProperties lookOnParentField() {
      return new Field.EntityProperties(fieldId);
    }

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { tableId, fieldId, sequence, isRequired, isNullable,
        shouldValidate, isCustomizationAllowed, isAuditDelete, isAuditUpdate, shouldAuditInsert, customizationOwner,
        f1TranslationContext, f1ExtractTranslation, standardTimeType, fieldUsage, languageLongLabel, languageLongDescription, languageOverrideLabel,
        id, version };

    /**
     * The current value of a reference to a table field; isOldVersion false and isNewVersion true
     * mark it as the new value, with the old one from getOldValue.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      /**
       * Built on first call with this property's own holder, name, table, column, owner and flags,
       * then kept in oldValue and reused after.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      /**
       * True when the new value of the reference differs from the old one.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Can be compared with another reference value or with a plain TableField_Id; both go through
     * privateEqualTo.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<TableField> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      public Condition isEqualTo(TableField_Id value) {
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        // Unlike the padded metadata names above, this table name has no trailing blanks.
        return "CI_MD_TBL_FLD";
      }
    }
  }
}

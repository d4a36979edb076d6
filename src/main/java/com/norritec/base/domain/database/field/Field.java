/*
 * Describes a field definition stored in CI_MD_FLD, with language-dependent texts in CI_MD_FLD_L
 * and additional attributes as child rows in CI_MD_FLD_ADDTL. The interface exposes getters,
 * language fetchers and type predicates. The nested EntityProperties class holds one property
 * object per column, and one root instance is shared as the static properties field so that
 * change-handling code can build Condition objects on it. A field may point at another field as
 * its base through baseFieldId, whose referenced table is CI_MD_FLD itself. lookOnBaseField
 * re-roots the whole property set on that reference, so the base field's columns can be addressed
 * the same way.
 */
package com.norritec.base.domain.database.field;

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
import com.norritec.base.api.datatypes.LocalizableValue;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.ExtendedDataTypeLookup;
import com.norritec.base.api.lookup.TranslatableLookup;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

public interface Field extends SimpleKeyedBusinessEntity<Field>, SessionManagedEntity, LocaleDependentBusinessEntity<Field>, SystemData, Versioned, LocalizableValue {

    /**
     * Root property set shared by all callers. It is built with the private constructor and so has
     * no referencing property, whereas sets made by lookOnBaseField are rooted on baseFieldId.
     */
    static final EntityProperties properties = new EntityProperties();

    public Field_Id getId();

    public DataTypeLookup getDataType();

    public ExtendedDataTypeLookup getExtendedDataType();

    public Bool getIsSigned();

    public BigInteger getFieldPrecision();

    public BigInteger getFieldScale();

    public String getFieldValueCopybook();

    public Bool getIsWorkField();

    @Override
    public CustomizationOwnerLookup getCustomizationOwner();

    public String getObjectPropertyName();

    public String getF1TranslationContext();

    public TranslatableLookup getF1Translatable();

    /**
     * This method will return the id of the base field on which this field is created
     * if the field was created based on a base field. It will return null if the field
     * was not created based on a base field.
     */     
    public Field_Id getBaseFieldId();

    /**
     * This method will return the base field from which this field was created.
     * If this field was not created from any base field it will return null.
    */
    public Field fetchBaseField();
    
    /**
     * This method will return a collection of field additional attributes for this field
     * based on which this field can be customized.
    */
    public FieldFieldAdditionalAttributes getFieldAdditionalAttributes();

    /**
     * Narrows the DTO type to Field_DTO.
     */
    @Override
    public Field_DTO getDTO();

    /**
     * Models every persisted column of a field as a typed property object, each recording its
     * holder, name, table and column, so conditions such as baseFieldId.wasChanged() can be built
     * without SQL. The same class serves as the root set and as a base-field view, depending on
     * which constructor made it.
     */
    public static class EntityProperties extends PropertyHolder<Field>
    {
      @Override
      public String getEntityName()
      {
        return "field";
      }

      @Override
      public final Property[] getAllProperties()
      {
        // Hands back a copy, so a caller that overwrites or reorders the array does not change
        // what later calls return.
        return ALL_PROPERTIES.clone();
      }

      /**
       * Child collection over CI_MD_FLD_ADDTL rows. Its package-private constructor limits
       * creation to this package; here one instance is made per holder as
       * fieldAdditionalAttributes.
       */
      public static class FieldAdditionalAttributes extends ChildCollectionProperty
      {
        FieldAdditionalAttributes(PropertyHolder holder, String propertyName, String tableName)
        {
          super(holder, propertyName, tableName);
        }

        /**
         * Returns the shared static property set of FieldAdditionalAttribute, so child-row
         * conditions use the same holder for every field. getAbstractChildProperties returns that
         * same object under the untyped PropertyHolder type.
         */
        public FieldAdditionalAttribute.EntityProperties childProperties() {
          return FieldAdditionalAttribute.properties;
        }

        @Override
        public PropertyHolder getAbstractChildProperties() {
          return childProperties();
        }
      }

      /**
       * Property for a reference from one field to another, used for baseFieldId. It adds a cached
       * old-value twin and a wasChanged condition on top of ReferencePropertyValue, and reports
       * itself as the new version of the value.
       */
      public static class ReferenceProperty extends ReferencePropertyValue
      {
        public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptionalFKProperty)
        {
          super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptionalFKProperty);
        }

        /**
         * Created on the first call with the same holder, name, table, column, owner and key flags
         * as this property, then cached. Repeated calls and wasChanged therefore compare against
         * one shared old-value object.
         */
        public ReferencePropertyValue getOldValue() {
          if (this.oldValue == null) {
            this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
          }
          return this.oldValue;
        }

        /**
         * Negates an equality test between this new value and its cached old-value twin, so the
         * condition holds only when the two differ.
         */
        public Condition wasChanged()
        {
          return isEqualTo(getOldValue()).not();
        }

        /**
         * Fixed flags mark this object as the new-value side. The object returned by getOldValue
         * is a plain ReferencePropertyValue and does not carry these overrides.
         */
        @Override
        public boolean isOldVersion()
        {
          return false;
        }

        @Override
        public boolean isNewVersion()
        {
          return true;
        }
        /**
         * Null until getOldValue first runs.
         */
        private ReferencePropertyValue oldValue;
      }

      /**
       * Value type for references that point at a field. Both the current baseFieldId and its
       * old-value twin are of this type.
       */
      public static class ReferencePropertyValue extends ManyToOnePropertyValue<Field>
      {
        public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptionalFKProperty)
        {
          super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptionalFKProperty);
        }

        /**
         * The target table is the field table itself, because a base field is another CI_MD_FLD
         * row.
         */
        @Override
        public String getReferencedTableName() {
          return "CI_MD_FLD";
        }

        /**
         * Both overloads delegate to privateEqualTo. This one compares against a fixed id; the
         * next compares against another property value, such as the old value.
         */
        public Condition isEqualTo(Field_Id value) {
          return privateEqualTo(value);
        }

        public Condition isEqualTo(ReferencePropertyValue value) {
          return privateEqualTo(value);
        }
      }

      /**
       * Each call builds a fresh holder whose properties are reached through baseFieldId. For
       * example, lookOnBaseField().dataType concerns the base field's data type rather than this
       * field's.
       */
      public final EntityProperties lookOnBaseField()
      {
        return new EntityProperties(this.baseFieldId);
      }

      /**
       * Roots the set on the given referencing property; lookOnBaseField passes baseFieldId here.
       */
      public EntityProperties(Property<Field> referencingProperty)
      {
        super(referencingProperty);
      }

      /**
       * Root constructor with no referencing property. Being private, it leaves code outside Field
       * to reach the root set through the static properties field.
       */
      private EntityProperties()
      {
        super(null);
      }

      /**
       * Each column property passes its holder, its name, then table and column names blank-padded
       * to a fixed width, followed by a boolean and two numbers.
       */
      public final LookupProperty<DataTypeLookup> dataType = new LookupProperty<DataTypeLookup>(new SinglePropertyStaticMetadata(this, "dataType", "CI_MD_FLD                     ", "DATA_TYPE_FLG                 ", false, 4, 0));

      public final LookupProperty<ExtendedDataTypeLookup> extendedDataType = new LookupProperty<ExtendedDataTypeLookup>(new SinglePropertyStaticMetadata(this, "extendedDataType", "CI_MD_FLD                     ", "EXT_DATA_TYPE_FLG             ", false, 4, 0));

      public final BooleanProperty isSigned = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isSigned", "CI_MD_FLD                     ", "SIGNED_SW                     ", false, 1, 0));

      public final IntegerProperty fieldPrecision = new IntegerProperty(new SinglePropertyStaticMetadata(this, "fieldPrecision", "CI_MD_FLD                     ", "FLD_PRECISION                 ", false, 10, 0));

      public final IntegerProperty fieldScale = new IntegerProperty(new SinglePropertyStaticMetadata(this, "fieldScale", "CI_MD_FLD                     ", "FLD_SCALE                     ", false, 5, 0));

      public final StringProperty fieldValueCopybook = new StringProperty(new SinglePropertyStaticMetadata(this, "fieldValueCopybook", "CI_MD_FLD                     ", "FLD_VAL_CB                    ", false, 8, 0));

      public final BooleanProperty isWorkField = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isWorkField", "CI_MD_FLD                     ", "WORK_FLD_SW                   ", false, 1, 0));

      public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_FLD                     ", "OWNER_FLG                     ", false, 4, 0));

      public final StringProperty objectPropertyName = new StringProperty(new SinglePropertyStaticMetadata(this, "objectPropertyName", "CI_MD_FLD                     ", "OBJ_PROPERTY_NAME             ", false, 60, 0));

      public final StringProperty f1TranslationContext = new StringProperty(new SinglePropertyStaticMetadata(this, "f1TranslationContext", "CI_MD_FLD                     ", "F1_TRANSLATION_CONTEXT        ", false, 4000, 0));

      public final LookupProperty<TranslatableLookup> f1Translatable = new LookupProperty<TranslatableLookup>(new SinglePropertyStaticMetadata(this, "f1Translatable", "CI_MD_FLD                     ", "F1_TRANSLATABLE_FLG           ", false, 4, 0));

      /**
       * Reference to the base field. The last argument marks the foreign key as optional and the
       * one before it keeps it out of the primary key, which fits getBaseFieldId returning null
       * for fields not built on a base field.
       */
      public final Field.EntityProperties.ReferenceProperty baseFieldId = new Field.EntityProperties.ReferenceProperty(this, "baseFieldId", "CI_MD_FLD                     ", "CI_C0048500 ", "F1  ", false, true);

      /**
       * Language-dependent properties use CI_MD_FLD_L instead of CI_MD_FLD and pass an extra true
       * argument. Each one has a fetchLanguage accessor with the same suffix further down.
       */
      public final StringProperty languageLongLabel = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongLabel", "CI_MD_FLD_L                   ", "LABEL_LONG                    ", false, 60, 0, true));

      public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription", "CI_MD_FLD_L                   ", "DESCRLONG                     ", false, 4000, 0, true));

      public final StringProperty languageOverrideLabel = new StringProperty(new SinglePropertyStaticMetadata(this, "languageOverrideLabel", "CI_MD_FLD_L                   ", "OVRD_LABEL                    ", false, 60, 0, true));

      public final StringProperty languageLongDescriptionOverride = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescriptionOverride", "CI_MD_FLD_L                   ", "DESCRLONG_OVRD                ", false, 4000, 0, true));

      public final StringProperty languageContextLabel3 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageContextLabel3", "CI_MD_FLD_L                   ", "CONTEXT_LABEL3                ", false, 60, 0, true));

      public final StringProperty languageContextLabelType2 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageContextLabelType2", "CI_MD_FLD_L                   ", "CONTEXT_LABEL_TYPE2           ", false, 4, 0, true));

      public final StringProperty languageContextLabel2 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageContextLabel2", "CI_MD_FLD_L                   ", "CONTEXT_LABEL2                ", false, 60, 0, true));

      public final StringProperty languageContextLabelType1 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageContextLabelType1", "CI_MD_FLD_L                   ", "CONTEXT_LABEL_TYPE1           ", false, 4, 0, true));

      public final StringProperty languageContextLabel1 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageContextLabel1", "CI_MD_FLD_L                   ", "CONTEXT_LABEL1                ", false, 60, 0, true));

      public final StringProperty languageContextLabelType3 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageContextLabelType3", "CI_MD_FLD_L                   ", "CONTEXT_LABEL_TYPE3           ", false, 4, 0, true));

      public final StringProperty languageOverrideContextLabel3 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageOverrideContextLabel3", "CI_MD_FLD_L                   ", "OVRD_CONTEXT_LABEL3           ", false, 60, 0, true));

      public final StringProperty languageOverrideContextLabel1 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageOverrideContextLabel1", "CI_MD_FLD_L                   ", "OVRD_CONTEXT_LABEL1           ", false, 60, 0, true));

      public final StringProperty languageOverrideContextLabel2 = new StringProperty(new SinglePropertyStaticMetadata(this, "languageOverrideContextLabel2", "CI_MD_FLD_L                   ", "OVRD_CONTEXT_LABEL2           ", false, 60, 0, true));

      public final Field.EntityProperties.FieldAdditionalAttributes fieldAdditionalAttributes = new Field.EntityProperties.FieldAdditionalAttributes(this, "fieldAdditionalAttributes", "CI_MD_FLD_ADDTL               ");

      /**
       * Key and version properties of CI_MD_FLD. id passes its own database name and owner value
       * in the same form as baseFieldId.
       */
      public final IdProperty<Field> id = new IdProperty<Field>(this, "CI_MD_FLD                     ", "CI_CXC904P0 ", "F1  ");

      public final VersionProperty version = new VersionProperty(this, "CI_MD_FLD                     ");

      /**
       * Must stay below every property field, because instance fields initialize in textual order
       * and any entry declared later would be stored as null. A new property has to be added here
       * too, or getAllProperties will not report it.
       */
      private final Property[] ALL_PROPERTIES = { this.dataType, this.extendedDataType, this.isSigned, this.fieldPrecision, this.fieldScale, this.fieldValueCopybook, this.isWorkField, this.customizationOwner, this.objectPropertyName, this.f1TranslationContext, this.f1Translatable, this.languageLongLabel, this.languageLongDescription, this.languageOverrideLabel, this.languageLongDescriptionOverride, this.languageContextLabel3, this.languageContextLabelType2, this.languageContextLabel2, this.languageContextLabelType1, this.languageContextLabel1, this.languageContextLabelType3, this.languageOverrideContextLabel3, this.languageOverrideContextLabel1, this.languageOverrideContextLabel2, this.fieldAdditionalAttributes, this.baseFieldId, this.id, this.version };
    }

    /**
     * getActiveField and the getActive accessors below cover the type-defining values (sign,
     * precision, scale, data type and extended data type) as a group apart from the plain getters.
     */
    public abstract Field getActiveField();

    public abstract Bool getActiveIsSigned();

    public abstract BigInteger getActiveFieldPrecision();

    public abstract BigInteger getActiveFieldScale();

    public abstract DataTypeLookup getActiveDataType();

    public abstract ExtendedDataTypeLookup getActiveExtendedDataType();

    /**
     * The fetchLanguage accessors that follow correspond by name to the language properties
     * declared in EntityProperties.
     */
    public abstract Field_Language fetchLanguageEntity();

    public abstract String fetchLanguageLongLabel();

    public abstract String fetchLanguageLongDescription();

    public abstract String fetchLanguageOverrideLabel();

    public abstract String fetchLanguageLongDescriptionOverride();

    public abstract String fetchLanguageContextLabel3();

    public abstract String fetchLanguageContextLabelType2();

    public abstract String fetchLanguageContextLabel2();

    public abstract String fetchLanguageContextLabelType1();

    public abstract String fetchLanguageContextLabel1();

    public abstract String fetchLanguageContextLabelType3();

    public abstract String fetchLanguageOverrideContextLabel3();

    public abstract String fetchLanguageOverrideContextLabel1();

    public abstract String fetchLanguageOverrideContextLabel2();
    
    public abstract LookupField getCorrespondingLookupField();

    /**
     * Returns true if the field is a lookup field
     */
    public boolean isLookup();

    /**
     * Returns true if the field is a Boolean field.
     */
    public boolean isBoolean();

    /**
     * Returns true if the field is a string field.
     */
    public boolean isString();

    public boolean isCurrencySourceString();

    /**
     * Returns true if the field is an integer field.
     */
    public boolean isInteger();

    /**
     * Returns true if the field is a decimal field.
     */
    public boolean isDecimal();

    /**
     * Returns true if the field is DayInMonth field
     */
    public boolean isDayInMonth();
    
    /**
     * Returns true if the field is MonthInYear field
     */
    public boolean isMonthInYear();

    /**
     * Returns true if the field is a Date field
     */
    public boolean isDate();

    /**
     * Returns true if the field is a Date Time field
     */
    public boolean isDateTime();

    /**
     * Returns true if the field is a TimeInterval field
     */
    public boolean isTimeInterval();

    /**
     * Returns true if the field is a Time field
     */
    public boolean isTime();

    /**
     * Returns true if the field is a Money field
     */
    public boolean isMoney();

    /**
     * Returns true if the field is a version field.
     */
    public boolean isVersionField();

    /**
     * Returns true if precision and scale numbers match for two fields
     */
    public boolean hasMatchingTypePrecisionAndScale(Field field);
    
    /**
     * Returns the type, precision and scale string for the field.
     */
    public String getTypePrecisionScaleString();
 
    /**
     * Standard interface for business entities required by localization.
     */
    @Override
    public String toLocalizedString();

    /**
     * A single accessor for a label, separate from fetchLanguageLongLabel and
     * fetchLanguageOverrideLabel, which each correspond to one language column.
     */
    public abstract String fetchEffectiveLanguageLabel();

    public abstract String fetchEffectiveLanguageLongDescription();

    /**
     * Picks a label by context type. The language properties hold three context labels, each
     * beside a context label type column, plus three override context labels.
     */
    public String getContextLabel(String contextType);
    
    /**
     * Returns the context labels of the field.
     */
    public List<String> getContextLabel();
}

/*
 * Declares the phone type business entity contract together with its static property metadata.
 * Callers read the type lookup, the phone format algorithm id and the localized description, and
 * run phone formatting and validation through format, validatePhoneValue, reformatPhoneValue and
 * getPreferredPhoneFormat. The nested EntityProperties holder describes each persisted property by
 * its table and column. The shared static properties instance is the root from which conditions
 * such as wasChanged are built, and lookOnPhoneFormatAlgorithm navigates from it into the
 * algorithm's properties.
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.PhoneTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * This business entity provides format and validation information for a phone number.
 */
public interface PhoneType extends SimpleKeyedBusinessEntity<PhoneType>, SessionManagedEntity,
    LocaleDependentBusinessEntity<PhoneType>, Versioned {

  public PhoneType_Id getId();

  public PhoneTypeLookup getPhoneType();

  /**
   * Returns only the stored key. fetchPhoneFormatAlgorithm loads the entity itself, and
   * PhoneType_Per caches it until the id is set again.
   */
  public Algorithm_Id getPhoneFormatAlgorithmId();

  public Algorithm fetchPhoneFormatAlgorithm();

  public PhoneType_DTO getDTO();

  public PhoneType_Language fetchLanguageEntity();

  /**
   * Reads the description from the language entity and yields null when there is no language
   * entity, as PhoneType_Per shows.
   */
  public String fetchLanguageDescription();

  /**
   * This method will return a spot through which the phone type's associated algorithm plug-in
   * spot option is executed.
   */
  public PhoneTypeFormatValidationAlgorithmSpot format(String phone);

  public String getPreferredPhoneFormat();

  public void validatePhoneValue(String value, SingleValueProperty property);

  public String reformatPhoneValue(String value);

  /**
   * Root holder built with a null referencing property; holders reached from another entity use
   * the public constructor instead.
   */
  public static final PhoneType.EntityProperties properties = new EntityProperties();

  public static class EntityProperties extends PropertyHolder<PhoneType> {

    /**
     * Used when phone type properties are reached through a reference from another entity, so that
     * conditions are expressed relative to that path.
     */
    public EntityProperties(final Property<PhoneType> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "phoneType";
    }

    public final LookupProperty<PhoneTypeLookup> phoneType = new LookupProperty<PhoneTypeLookup>(
        new SinglePropertyStaticMetadata(this, "phoneType", "CI_PHONE_TYPE                 ",
            "PHONE_TYPE_FLG                ", false, 4, 0));

    public final Algorithm.EntityProperties.ReferenceProperty phoneFormatAlgorithmId = new Algorithm.EntityProperties.ReferenceProperty(this,
        "phoneFormatAlgorithmId", "CI_PHONE_TYPE                 ", "CI_C0048755 ", "F1  ", false,
        true);

    public final StringProperty languageDescription = new StringProperty(
        new SinglePropertyStaticMetadata(this, "languageDescription",
            "CI_PHONE_TYPE_L               ", "DESCR                         ", false, 60, 0, true));

    public final IdProperty<PhoneType> id = new IdProperty<PhoneType>(this,
        "CI_PHONE_TYPE                 ", "CI_CXC220P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this,
        "CI_PHONE_TYPE                 ");

    /**
     * Builds a new algorithm holder on each call, chained through phoneFormatAlgorithmId so that
     * conditions on algorithm fields follow this reference.
     */
    public final Algorithm.EntityProperties lookOnPhoneFormatAlgorithm() {
      return new Algorithm.EntityProperties(this.phoneFormatAlgorithmId);
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers can reorder or overwrite the array without affecting the
      // holder; the Property objects themselves are shared.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Field initializers run in textual order, so this array must stay below the property fields;
     * if it were moved above them it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {this.phoneType,
        this.languageDescription, this.phoneFormatAlgorithmId, this.id, this.version,};

    /**
     * Property view of a reference to a phone type, marked as the new side of a change, which can
     * compare itself with its prior value.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(final PropertyHolder propertyHolder, final String propertyName,
          final String tableName, final String column, final String dbTableId,
          final boolean isPrimaryKey, final boolean isOptional) {
        super(propertyHolder, propertyName, tableName, column, dbTableId, isPrimaryKey, isOptional);
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }

      private ReferencePropertyValue oldValue;

      /**
       * Lazily builds one plain ReferencePropertyValue with the same holder, name, table, column,
       * owner and key flags, then reuses it on later calls.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(super.getPropertyHolder(),
              super.getPropertyName(), super.getTableName(), super.getDbName(), super.getOwner(),
              super.isPKForeignKeyProperty(), super.isOptionalFKProperty());
        }

        return this.oldValue;
      }

      /**
       * True when the current reference differs from the prior value. It is built as the negation
       * of the equality condition rather than as a separate comparison.
       */
      public Condition wasChanged() {
        return this.isEqualTo(this.getOldValue()).not();
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<PhoneType> {

      public ReferencePropertyValue(final PropertyHolder propertyHolder,
          final String propertyName, final String tableName, final String column,
          final String dbTableId, final boolean isPrimaryKey, final boolean isOptional) {
        super(propertyHolder, propertyName, tableName, column, dbTableId, isPrimaryKey, isOptional);
      }

      /**
       * Two overloads: this one compares against another reference property and the next one
       * against a fixed phone type id; both go through privateEqualTo.
       */
      public Condition isEqualTo(final ReferencePropertyValue otherPropertyValue) {
        return super.privateEqualTo(otherPropertyValue);
      }

      public Condition isEqualTo(final PhoneType_Id idValue) {
        return super.privateEqualTo(idValue);
      }

      @Override
      @SuppressWarnings("synthetic-access")
      public String getReferencedTableName() {
        return "CI_PHONE_TYPE";
      }
    }
  }

}

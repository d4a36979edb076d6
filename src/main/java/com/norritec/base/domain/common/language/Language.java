/*
 * Declares the contract for a language business entity, whose getters expose its code,
 * description, support flag, locale, collator strength, display order and owning customization,
 * and whose getDTO returns a transfer object. The nested EntityProperties class describes each
 * persisted column as a typed property object bound to a table and column through static metadata.
 * A single root instance is shared through the static properties field. The nested reference
 * classes let another entity's property holder point at a language and build query conditions
 * against one.
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Language extends SimpleKeyedBusinessEntity<Language>, SessionManagedEntity, SystemData, Versioned {

  /**
   * The shared root holder, built by the private constructor, so it has no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Owning Customization
   * 
   * @return customizationOwner
   */
  @Override
  public abstract com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

  /**
   * Language Code
   * 
   * @return id
   */
  public abstract com.norritec.base.domain.common.language.Language_Id getId();

  /**
   * Language Description
   * 
   * @return description
   */
  public abstract String getDescription();

  /**
   * Is Supported
   * 
   * @return isSupported
   */
  public abstract com.norritec.base.api.datatypes.Bool getIsSupported();

  /**
   * Locale
   * 
   * @return locale
   */
  public abstract String getLocale();

  /**
   * Collator Strength
   * 
   * @return collatorStrength
   */
  public abstract String getCollatorStrength();

  /**
   * Display Order
   * 
   * @return displayOrder
   */
  public abstract com.norritec.base.api.lookup.DisplayOrderLookup getDisplayOrder();

  /**
   * Get the data transfer object for this entity.
   * 
   * @return The data transfer object for this entity.
   */
  @Override
  public abstract Language_DTO getDTO();

  /**
   * Properties for the Language entity
   */
  public static class EntityProperties extends PropertyHolder<Language> {

    /**
     * Create an instance of this class as a named property of another entity or property. This
     * version is intended for use when this class is present as a child property holder on another
     * properties class.
     */
    public EntityProperties(Property<Language> referencingProperty) {
      // Child form: the holder sits under another entity's property, and the given reference is
      // passed to the base class.
      super(referencingProperty);
    }

    /**
     * Create an instance of this class. This version is intended for use when this class is
     * instantiated once as the root properties holder for an entity.
     */
    private EntityProperties() {
      // Passing null marks this holder as the root of the entity rather than a nested reference.
      super(null);
    }

    @Override
    public String getEntityName() {
      return "language";
    }

    @Override
    public final Property[] getAllProperties() {
      // A copy is returned, so callers may change their array without touching the shared one that
      // every caller sees.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed space padded, exactly as written here; the other metadata
     * values are passed through unchanged.
     */
    public final StringProperty description = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,
            "description", "CI_LANGUAGE                   ", "DESCR                         ", false,
            60, 0));

    public final BooleanProperty isSupported = new BooleanProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,
            "isSupported", "CI_LANGUAGE                   ", "SUPPORT_SW                    ", false,
            1, 0));

    public final StringProperty locale = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,
            "locale", "CI_LANGUAGE                   ", "LOCALE                        ", false, 20,
            0));

    public final StringProperty collatorStrength = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,
            "collatorStrength", "CI_LANGUAGE                   ", "COLLATOR_STRENGTH             ",
            false, 20, 0));

    /**
     * Owning Customization
     */
    public final LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner =
        new LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,
                "customizationOwner", "CI_LANGUAGE                   ", "OWNER_FLG                     ",
                false, 4, 0));

    public final LookupProperty<com.norritec.base.api.lookup.DisplayOrderLookup> displayOrder =
        new LookupProperty<com.norritec.base.api.lookup.DisplayOrderLookup>(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "displayOrder",
                "CI_LANGUAGE                   ", "DISP_ORD_FLG                  ", false, 4, 0));

    /**
     * ID for Language
     */
    public final IdProperty<Language> id = new IdProperty<Language>(this,
        "CI_LANGUAGE                   ", "CI_CXC290P0 ", "F1  ");

    /**
     * Version Key
     */
    public final VersionProperty version = new VersionProperty(this, "CI_LANGUAGE                   ");

    /**
     * Java runs field initializers in textual order, so this array must stay below every property
     * it lists. Moved above them, it would be filled with nulls.
     */
    private final Property[] ALL_PROPERTIES = {description, isSupported, locale, collatorStrength,
        customizationOwner, displayOrder, id, version};

    /**
     * A {@link com.norritec.base.api.changehandling.ManyToOnePropertyValue} subclass which wraps a
     * {@link com.norritec.base.domain.common.language.Language} property.
     */
    public static class ReferencePropertyValue
        extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<Language> {

      /**
       * Passes every argument to the base class unchanged, so the holder, names, owning group and
       * key flags decide which column this reference reads.
       */
      public ReferencePropertyValue(PropertyHolder implementingPropertyHolder,
          String theObjectNameForGroovy, String theTableName, String theColumnName,
          String theOwningGroup, boolean partOfPK, boolean optionalFK) {
        super(implementingPropertyHolder, theObjectNameForGroovy, theTableName, theColumnName,
            theOwningGroup, partOfPK, optionalFK);
      }

      /**
       * Both overloads hand their argument to privateEqualTo, so a condition can compare against
       * another reference column or a fixed Language_Id.
       */
      public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(Language_Id other) {
        return privateEqualTo(other);
      }

      @Override
      public String getReferencedTableName() {
        // The referenced table name is returned unpadded, unlike the padded names in the metadata
        // above.
        return "CI_LANGUAGE";
      }

    }

    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Lazily created companion that stands for the earlier value of this same column; it stays
       * null until getOldValue is first called.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder implementingPropertyHolder,
          String theObjectNameForGroovy, String theTableName, String theColumnName,
          String theOwningGroup, boolean partOfPK, boolean optionalFK) {
        super(implementingPropertyHolder, theObjectNameForGroovy, theTableName, theColumnName,
            theOwningGroup, partOfPK, optionalFK);
      }

      @SuppressWarnings("unchecked")
      public ReferencePropertyValue getOldValue() {
        // Built once from this property's own holder, name, table, column, owner and key flags,
        // then cached, so later calls return the same object.
        if (oldValue == null) {
          oldValue =
              new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                  getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // True when the current value differs from the old value, through the condition's negation
        // of isEqualTo.
        return (isEqualTo(getOldValue())).not();
      }

      @Override
      public boolean isOldVersion() {
        // This property reports itself as the new version of the column; the cached old value is a
        // plain ReferencePropertyValue and does not override these flags.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }


    }
  }
}

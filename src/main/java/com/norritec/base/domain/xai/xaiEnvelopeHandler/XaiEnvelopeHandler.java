/*
 * Contract of an envelope handler entity, plus static metadata for each of its persisted
 * properties. EntityProperties names, for each property, its table and column, with the
 * description kept in the separate language table. The shared properties instance lists every
 * property through getAllProperties. ReferencePropertyValue and ReferenceProperty build conditions
 * on a many-to-one reference to a handler, and ReferenceProperty pairs the current value with a
 * lazily built old value so that wasChanged can compare the two.
 */
package com.norritec.base.domain.xai.xaiEnvelopeHandler;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EnvironmentTypeLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * An XAI envelope handler: how the envelope of inbound requests from one kind of system is removed.
 */
public interface XaiEnvelopeHandler extends SimpleKeyedBusinessEntity<XaiEnvelopeHandler>, LocaleDependentBusinessEntity<XaiEnvelopeHandler>, Versioned {

  /**
   * The single shared holder, built through the private constructor with no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();


  public XaiEnvelopeHandler_Id getId();

  /**
   * The kind of system the envelopes are exchanged with.
   */
  public EnvironmentTypeLookup getEnvironmentType();

  /**
   * The namespace URI of the envelope the handler unwraps.
   */
  public String getEnvelopeURI();

  public CustomizationOwnerLookup getCustomizationOwner();

  @Override
  public XaiEnvelopeHandler_DTO getDTO();

  public XaiEnvelopeHandler_Language fetchLanguageEntity();

  public String fetchLanguageDescription();

  public static class EntityProperties extends PropertyHolder<XaiEnvelopeHandler> {

    /**
     * Builds a holder whose properties are reached through the given referencing property.
     */
    public EntityProperties(Property<XaiEnvelopeHandler> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "xaiEnvelopeHandler";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names in this metadata are written padded with trailing blanks. The
     * environment type lives in column ENV_TYPE_FLG of CI_XAI_ENV_HNDL.
     */
    public final LookupProperty<EnvironmentTypeLookup> environmentType = new LookupProperty<EnvironmentTypeLookup>(new SinglePropertyStaticMetadata(this, "environmentType",
        "CI_XAI_ENV_HNDL               ", "ENV_TYPE_FLG                  ", false, 4, 0));

    /**
     * The 254 here matches the limit XaiEnvelopeHandler_DTO.setEnvelopeURI passes to
     * modifyVarCharString.
     */
    public final StringProperty envelopeURI = new StringProperty(new SinglePropertyStaticMetadata(this, "envelopeURI",
        "CI_XAI_ENV_HNDL               ", "XAI_ENV_URI                   ", false, 254, 0));

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
        "CI_XAI_ENV_HNDL               ", "OWNER_FLG                     ", false, 4, 0));

    /**
     * Unlike the other properties, this one sits in the language table CI_XAI_ENV_HNDL_L and takes
     * an extra true argument. Its 60 matches the limit in
     * XaiEnvelopeHandler_DTO.setLanguageDescription.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
        "CI_XAI_ENV_HNDL_L             ", "DESCR                         ", false, 60, 0, true));

    /**
     * The key property, tied to the main table.
     */
    public final IdProperty<XaiEnvelopeHandler> id = new IdProperty<XaiEnvelopeHandler>(this, "CI_XAI_ENV_HNDL               ", "CI_CXC160P0 ", "F1  ");

    /**
     * The version is kept on the main table, not on the language table.
     */
    public final VersionProperty version = new VersionProperty(this, "CI_XAI_ENV_HNDL               ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {environmentType, envelopeURI, customizationOwner, languageDescription, id, version};

    /**
     * A many-to-one reference to a handler, used to build equality conditions.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiEnvelopeHandler> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Compares two reference values, as wasChanged does with the current and old values.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      /**
       * Compares the reference with a concrete handler id.
       */
      public Condition isEqualTo(XaiEnvelopeHandler_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Returned unpadded, unlike the padded table names in the property metadata.
        return "CI_XAI_ENV_HNDL";
      }
    }

    /**
     * The current-value side of a reference. The old-value side comes from getOldValue.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // Built from this property's own holder, name, table, column, owner and key flags, so
          // both values describe the same column.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // True when the current reference differs from the old one.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // Marks this property as the new value and never the old one.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}

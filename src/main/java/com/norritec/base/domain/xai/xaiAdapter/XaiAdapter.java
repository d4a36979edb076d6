/*
 * Declares the XAI adapter entity and a holder that describes its persisted fields, each with its
 * table and column, so that conditions can be built over adapters. The shared static properties
 * instance has no referencing property. lookOnXaiClass creates an XaiClass holder reached through
 * xaiClassId, so conditions can follow that reference. ReferenceProperty lets other holders refer
 * to an adapter, and compares the current reference with a cached old value to detect a change.
 */
package com.norritec.base.domain.xai.xaiAdapter;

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
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * An XAI adapter: how the requests of an inbound service are carried out.
 */
public interface XaiAdapter extends SimpleKeyedBusinessEntity<XaiAdapter>, Versioned {

  /**
   * Root holder for conditions on adapters themselves; a holder built with the public constructor
   * is reached through another entity's property instead.
   */
  public static final EntityProperties properties = new EntityProperties();


  public XaiAdapter_Id getId();

  /**
   * The XAI class that implements the adapter.
   */
  public XaiClass getXaiClass();

  public CustomizationOwnerLookup getCustomizationOwner();

  /**
   * The description in the language of the session.
   */
  public String fetchLanguageDescription();

  public static class EntityProperties extends PropertyHolder<XaiAdapter> {

    /**
     * Used when adapters are reached through a reference property of another holder, the way
     * lookOnXaiClass reaches XaiClass through xaiClassId.
     */
    public EntityProperties(Property<XaiAdapter> referencingProperty) {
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
      return "xaiAdapter";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed to the metadata blank-padded, exactly as written here.
     */
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
        "CI_XAI_ADAPTER                ", "OWNER_FLG                     ", false, 4, 0));

    /**
     * The reference to the implementing class, held by this holder so that lookOnXaiClass can
     * follow it.
     */
    public final XaiClass.EntityProperties.ReferenceProperty xaiClassId = new XaiClass.EntityProperties.ReferenceProperty(this,
        "xaiClassId", "CI_XAI_ADAPTER                ", "CI_C0049300 ", "F1  ", false, false);

    /**
     * Each call creates a new holder, so properties of the class can be used in conditions joined
     * through xaiClassId.
     */
    public final XaiClass.EntityProperties lookOnXaiClass() {
      return new XaiClass.EntityProperties(xaiClassId);
    }

    /**
     * Read from the language table rather than the main adapter table; the value is at most 60
     * characters long.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
        "CI_XAI_ADAPTER_L              ", "DESCR                         ", false, 60, 0, true));

    public final IdProperty<XaiAdapter> id = new IdProperty<XaiAdapter>(this, "CI_XAI_ADAPTER                ", "CI_CXC159P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_XAI_ADAPTER                ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {customizationOwner, xaiClassId, languageDescription, id, version};

    /**
     * A reference to an adapter that can be compared either with another reference value or with a
     * concrete adapter id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiAdapter> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(XaiAdapter_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Unlike the metadata names above, this table name carries no padding.
        return "CI_XAI_ADAPTER";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * The old value is built from this property's own metadata, so it names the same column,
       * read as its previous value.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * The condition holds when the current reference is not equal to the reference in the old
       * value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property always denotes the new version of the row; the previous version is reached
       * through getOldValue.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}

/*
 * Describes the JNDI server entity as its accessors plus EntityProperties, which binds each stored
 * property to its table and column for change-handling conditions. The properties holder is the
 * root. A holder made through the public constructor is reached through a property of another
 * entity. The two nested reference classes model a foreign-key column elsewhere that points at a
 * JNDI server. ReferenceProperty holds the current value and creates its old-value twin on demand,
 * so the pair can be compared.
 */
package com.norritec.base.domain.xai.xaiJndiServer;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A JNDI server the XAI senders and receivers look up their connections on.
 */
public interface XaiJndiServer extends SimpleKeyedBusinessEntity<XaiJndiServer>, Versioned {

  /**
   * Root holder; the private constructor gives it no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Narrows the inherited id to XaiJndiServer_Id.
   */
  public XaiJndiServer_Id getId();

  /**
   * The class name of the initial context factory of the server.
   */
  public String getInitialContextFactory();

  /**
   * The address of the server; it may hold variables to expand.
   */
  public String getProviderUrl();

  public static class EntityProperties extends PropertyHolder<XaiJndiServer> {

    public EntityProperties(Property<XaiJndiServer> referencingProperty) {
      // Links this holder to the referencing property of another entity; the root passes null.
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "xaiJndiServer";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so changes to the array a caller receives do not reach the holder; the
      // elements are the same property objects.
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty initialContextFactory = new StringProperty(new SinglePropertyStaticMetadata(this, "initialContextFactory",
        "CI_XAI_JNDI_SVR               ", "XAI_INIT_CTX_FACT             ", false, 254, 0));

    public final StringProperty providerUrl = new StringProperty(new SinglePropertyStaticMetadata(this, "providerUrl",
        "CI_XAI_JNDI_SVR               ", "XAI_PROVIDER_URL              ", false, 254, 0));

    public final IdProperty<XaiJndiServer> id = new IdProperty<XaiJndiServer>(this, "CI_XAI_JNDI_SVR               ", "CI_CXC150P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_XAI_JNDI_SVR               ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {initialContextFactory, providerUrl, id, version};

    /**
     * Describes the referring column on another table; only getReferencedTableName names the JNDI
     * server table it points to.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiJndiServer> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * This overload and the next both delegate to the inherited privateEqualTo, one against
       * another reference column and one against a given server id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(XaiJndiServer_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_XAI_JNDI_SVR";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // Made once, on first use, from this property's own holder, names, owner and key flags,
        // then cached.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // True when the referenced id is not equal to the old value's.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // Marks this property as the new value; the cached old value is a plain
        // ReferencePropertyValue without these overrides.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}

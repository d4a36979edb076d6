/*
 * Describes the JMS connection entity to the framework. It has a key, a version, a connection
 * factory JNDI name, a required reference to a JNDI server, and a description in the session
 * language. EntityProperties holds the property metadata in the same pattern as the other XAI
 * entities. Its xaiJndiServerId reference lets conditions reach the server's own properties
 * through lookOnXaiJndiServer. ReferencePropertyValue and ReferenceProperty let other entities
 * express foreign-key conditions on a JMS connection.
 */
package com.norritec.base.domain.xai.xaiJmsConnection;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.xai.xaiJndiServer.XaiJndiServer;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A JMS connection: a connection factory looked up on a JNDI server.
 */
public interface XaiJmsConnection extends SimpleKeyedBusinessEntity<XaiJmsConnection>, Versioned {

  /**
   * The shared holder is built through the private constructor and has no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public XaiJmsConnection_Id getId();

  /**
   * The JNDI name of the connection factory.
   */
  public String getJndiConnectionFactory();

  public XaiJndiServer getXaiJndiServer();

  /**
   * The description in the language of the session.
   */
  public String fetchLanguageDescription();

  public static class EntityProperties extends PropertyHolder<XaiJmsConnection> {

    /**
     * Takes the reference property of an entity that points here, as lookOnXaiJndiServer does when
     * it passes xaiJndiServerId to the server's holder.
     */
    public EntityProperties(Property<XaiJmsConnection> referencingProperty) {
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
      return "xaiJmsConnection";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Column on the main table CI_XAI_JMS_CON. languageDescription, by contrast, reads the
     * language table.
     */
    public final StringProperty jndiConnectionFactory = new StringProperty(new SinglePropertyStaticMetadata(this, "jndiConnectionFactory",
        "CI_XAI_JMS_CON                ", "XAI_JNDI_CON_FACT             ", false, 254, 0));

    /**
     * Foreign key from the main table to a JNDI server, built with the server's ReferenceProperty.
     * Both booleans are false, and the matching constructor parameters are isInPK and isOptional.
     * So the reference is not part of this entity's primary key and may not be left empty.
     */
    public final XaiJndiServer.EntityProperties.ReferenceProperty xaiJndiServerId = new XaiJndiServer.EntityProperties.ReferenceProperty(this,
        "xaiJndiServerId", "CI_XAI_JMS_CON                ", "CI_C15A20030", "F1  ", false, false);

    /**
     * Returns a new holder on each call. Its properties describe the server reached through
     * xaiJndiServerId rather than the server table directly.
     */
    public final XaiJndiServer.EntityProperties lookOnXaiJndiServer() {
      return new XaiJndiServer.EntityProperties(xaiJndiServerId);
    }

    /**
     * Read from the language table CI_XAI_JMS_CON_L, in line with fetchLanguageDescription's
     * per-session language.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
        "CI_XAI_JMS_CON_L              ", "DESCR                         ", false, 60, 0, true));

    /**
     * Main table of the entity. The version property and getReferencedTableName name the same
     * table, the latter without padding.
     */
    public final IdProperty<XaiJmsConnection> id = new IdProperty<XaiJmsConnection>(this, "CI_XAI_JMS_CON                ", "CI_CXC151P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_XAI_JMS_CON                ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {jndiConnectionFactory, xaiJndiServerId, languageDescription, id, version};

    /**
     * Declared in a referencing entity's holder for a foreign key to a JMS connection. The two
     * isEqualTo overloads compare it with another reference or with a fixed XaiJmsConnection_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiJmsConnection> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(XaiJmsConnection_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_XAI_JMS_CON";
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
       * The copy is a plain ReferencePropertyValue built from this property's own settings. It
       * uses the inherited isOldVersion and isNewVersion rather than the overrides below.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * The negated equality with getOldValue() holds when the reference no longer matches its
       * prior value.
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
  }
}

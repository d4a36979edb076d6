/*
 * Describes the JMS queue entity to the framework: its key, its version, the queue's JNDI name and
 * a description in the session language. EntityProperties holds the property metadata, with each
 * property placed on the main table CI_XAI_JMS_Q or the language table CI_XAI_JMS_Q_L.
 * ReferencePropertyValue and ReferenceProperty are the types another entity declares for a foreign
 * key to a queue. They build conditions that compare that key with another reference or a fixed
 * key, and that detect when it has changed.
 */
package com.norritec.base.domain.xai.xaiJmsQueue;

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
 * A JMS queue XAI sends to or receives from.
 */
public interface XaiJmsQueue extends SimpleKeyedBusinessEntity<XaiJmsQueue>, Versioned {

  /**
   * The shared holder is built through the private constructor and has no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public XaiJmsQueue_Id getId();

  /**
   * The JNDI name of the queue.
   */
  public String getQueueName();

  /**
   * The description in the language of the session.
   */
  public String fetchLanguageDescription();

  public static class EntityProperties extends PropertyHolder<XaiJmsQueue> {

    /**
     * Used when another entity's holder navigates to a queue through its own reference property,
     * in the way lookOnXaiJndiServer does in XaiJmsConnection.
     */
    public EntityProperties(Property<XaiJmsQueue> referencingProperty) {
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
      return "xaiJmsQueue";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Column XAI_JMS_Q_NAME on the main table, the value returned by getQueueName.
     */
    public final StringProperty queueName = new StringProperty(new SinglePropertyStaticMetadata(this, "queueName",
        "CI_XAI_JMS_Q                  ", "XAI_JMS_Q_NAME                ", false, 254, 0));

    /**
     * Read from the language table, in line with fetchLanguageDescription's per-session language.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
        "CI_XAI_JMS_Q_L                ", "DESCR                         ", false, 60, 0, true));

    /**
     * Main table of the entity. The version property and getReferencedTableName name the same
     * table, the latter without padding.
     */
    public final IdProperty<XaiJmsQueue> id = new IdProperty<XaiJmsQueue>(this, "CI_XAI_JMS_Q                  ", "CI_CXC152P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_XAI_JMS_Q                  ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {queueName, languageDescription, id, version};

    /**
     * Foreign-key value pointing at a queue, declared in a referencing entity's holder. Its
     * constructor arguments give that entity's table, column and owner, and say whether the key is
     * part of its primary key and whether it is optional.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiJmsQueue> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      /**
       * Compares the reference with a fixed queue key, for conditions such as matching one named
       * queue.
       */
      public Condition isEqualTo(XaiJmsQueue_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_XAI_JMS_Q";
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
       * The negated equality with getOldValue() holds when the queue reference no longer matches
       * its prior value.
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

/*
 * Interface of a NotificationDownload entity together with its property holder for change
 * handling. The static properties instance describes the entity's id and version, and
 * getAllProperties lists both. The nested ReferencePropertyValue and ReferenceProperty describe a
 * many-to-one reference to CI_NT_DWN: the reference property stands for the new value, creates its
 * old-value twin on first use, and wasChanged builds a condition that the two differ.
 */
package com.norritec.base.domain.workflow.notificationDownload;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A notification staged for download to an external system.
 */
public interface NotificationDownload extends SimpleKeyedBusinessEntity<NotificationDownload>, Versioned {

  /**
   * Interface fields are implicitly static and final, so this one instance is built once when the
   * interface initializes.
   */
  public static final EntityProperties properties = new EntityProperties();

  public NotificationDownload_Id getId();

  public static class EntityProperties extends PropertyHolder<NotificationDownload> {

    /**
     * Used when the holder is reached through another entity's property, which the base receives
     * as the referencing property.
     */
    public EntityProperties(Property<NotificationDownload> referencingProperty) {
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
      return "notificationDownload";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Passes this while the holder is still being built: version and ALL_PROPERTIES are still null
     * at that point.
     */
    public final IdProperty<NotificationDownload> id = new IdProperty<NotificationDownload>(this, "CI_NT_DWN                     ", "CI_CXT031P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_NT_DWN                     ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {id, version};

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<NotificationDownload> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(NotificationDownload_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Same table name as id and version, without their trailing spaces.
        return "CI_NT_DWN";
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

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // Copies this property's settings into a plain ReferencePropertyValue, which lacks the
          // overrides of isOldVersion and isNewVersion below.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Calls getOldValue, so it creates the old value if needed; the condition holds when the
        // new and old values differ.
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

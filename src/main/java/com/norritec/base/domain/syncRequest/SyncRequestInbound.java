/*
 * Declares the read accessors of the inbound sync request entity and, in the nested
 * EntityProperties, the metadata for each of its columns, which is used to build change-handling
 * conditions. Its properties match those of SyncRequest, less the business object data area, and
 * use their own table. lookOnBusinessObject and lookOnMaintenanceObject build holders for the
 * referenced entities through the reference properties. ReferenceProperty keeps a lazily created
 * old value so wasChanged can compare the old and current reference to an inbound request.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A record an external system sent to be synchronized into this application.
 */
public interface SyncRequestInbound extends SimpleKeyedBusinessEntity<SyncRequestInbound>, Versioned {

  /**
   * Built through the private constructor, so its referencing property is null and property paths
   * on this entity start here.
   */
  public static final EntityProperties properties = new EntityProperties();


  public SyncRequestInbound_Id getId();

  /**
   * The business object status code the request is in.
   */
  public String getStatus();

  public BusinessObject getBusinessObject();

  /**
   * The maintenance object of the record the external system sent.
   */
  public MaintenanceObject getMaintenanceObject();

  /**
   * Each of the five key value getters returns its own column, PK_VALUE1 to PK_VALUE5, declared
   * with the same metadata apart from the name.
   */
  public String getPrimaryKeyValue1();

  public String getPrimaryKeyValue2();

  public String getPrimaryKeyValue3();

  public String getPrimaryKeyValue4();

  public String getPrimaryKeyValue5();

  @Override
  public SyncRequestInbound_DTO getDTO();

  /**
   * One holder per path: the static instance for direct use, or a new instance per reference when
   * another entity's holder looks through to an inbound request.
   */
  public static class EntityProperties extends PropertyHolder<SyncRequestInbound> {

    /**
     * The referencing property is the reference in another holder that leads here, so conditions
     * built from this instance follow that reference.
     */
    public EntityProperties(Property<SyncRequestInbound> referencingProperty) {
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
      return "syncRequestInbound";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed blank-padded to a fixed width, as in every property of
     * this holder.
     */
    public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status",
        "F1_SYNC_REQ_IN                ", "BO_STATUS_CD                  ", false, 12, 0));

    /**
     * A reference to a business object rather than a plain column; lookOnBusinessObject builds on
     * it.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this,
        "businessObjectId", "F1_SYNC_REQ_IN                ", "F1C520R01   ", "F1  ", false, false);

    /**
     * Each call returns a new holder whose referencing property is businessObjectId, so a
     * condition on a business object column is reached through this record's reference.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    /**
     * Same pattern as businessObjectId, for the maintenance object reference.
     */
    public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(this,
        "maintenanceObjectId", "F1_SYNC_REQ_IN                ", "F1C520R02   ", "F1  ", false, false);

    /**
     * Each call returns a new holder whose referencing property is maintenanceObjectId.
     */
    public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
      return new MaintenanceObject.EntityProperties(maintenanceObjectId);
    }

    public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1",
        "F1_SYNC_REQ_IN                ", "PK_VALUE1                     ", false, 50, 0));

    public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue2",
        "F1_SYNC_REQ_IN                ", "PK_VALUE2                     ", false, 50, 0));

    public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue3",
        "F1_SYNC_REQ_IN                ", "PK_VALUE3                     ", false, 50, 0));

    public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue4",
        "F1_SYNC_REQ_IN                ", "PK_VALUE4                     ", false, 50, 0));

    public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue5",
        "F1_SYNC_REQ_IN                ", "PK_VALUE5                     ", false, 50, 0));

    /**
     * Listed with version at the end of ALL_PROPERTIES, ten entries in all, one fewer than
     * SyncRequest because there is no data area column.
     */
    public final IdProperty<SyncRequestInbound> id = new IdProperty<SyncRequestInbound>(this, "F1_SYNC_REQ_IN                ", "F1C520P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_SYNC_REQ_IN                ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {status, businessObjectId, maintenanceObjectId, primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, id, version};

    /**
     * A many-to-one value that points at an inbound request from another entity; the isEqualTo
     * overloads compare it with another such value or with a fixed id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<SyncRequestInbound> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(SyncRequestInbound_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Returned without the blank padding used in the column metadata above.
        return "F1_SYNC_REQ_IN";
      }
    }

    /**
     * The current value of a reference to an inbound request, paired with an old value for change
     * detection.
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

      /**
       * The old value is built from this property's own holder, name, table, column, owner and
       * flags, so it names the same column; it is a plain ReferencePropertyValue, without this
       * class's isOldVersion and isNewVersion overrides.
       */
      public ReferencePropertyValue getOldValue() {
        // Null until the first call; every later call returns the same instance.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * True when the current reference differs from the old one, the negation of
       * isEqualTo(getOldValue()).
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This property always stands for the new value of the reference; getOldValue supplies the
        // other side.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}

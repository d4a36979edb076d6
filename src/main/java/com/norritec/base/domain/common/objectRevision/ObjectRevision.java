/*
 * Declares the object revision entity, which records a revised copy of a record together with its
 * status time, user, up to five key values of the revised record, and child characteristics and
 * logs. The nested EntityProperties holder gives one property object per persisted field, each
 * bound to that holder, and lists them in ALL_PROPERTIES. One shared holder lives in properties.
 * The lookOn methods build holders for referenced entities, each tied to the matching reference
 * property of this holder.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

public interface ObjectRevision extends SimpleKeyedBusinessEntity<ObjectRevision>, SessionManagedEntity, Versioned {

  /**
   * Root metadata holder shared by every caller; interface fields are implicitly static and final,
   * and it is built with the private constructor, so it has no referencing property.
   */
  static final EntityProperties properties = new EntityProperties();

  public ObjectRevision_Id getId();

  public String getStatus();

  public DateTime getStatusDateTime();

  public String getPrimaryKeyValue1();

  public String getPrimaryKeyValue2();

  public String getPrimaryKeyValue3();

  public String getPrimaryKeyValue4();

  public String getPrimaryKeyValue5();

  public BigInteger getRevisionVersion();

  public String getExternalReferenceId();

  public String getDetail();

  public Date getIlmDate();

  public Bool getIsEligibleForArchiving();

  public BusinessObject getBusinessObject();

  public MaintenanceObject getMaintenanceObject();

  public User_Id getUserId();

  public User fetchUser();

  public ObjectRevisionCharacteristics getCharacteristics();

  public List getSortedCharacteristicsOfType(CharacteristicType type);

  public ObjectRevisionLogs getLogs();

  
  public ObjectRevision_DTO getDTO();

  /**
   * Describes the columns of this entity as property objects that need no entity instance, so they
   * can be used to build Condition values such as wasChanged below.
   */
  static class EntityProperties extends PropertyHolder<ObjectRevision> {

    /**
     * Builds a holder reached through another holder's reference property, in the same way
     * lookOnBusinessObject below builds a BusinessObject holder from businessObjectId.
     */
    public EntityProperties(Property<ObjectRevision> referencingProperty) { 
      super(referencingProperty); 
    }

    /**
     * Used only for the shared properties instance; the null argument means no reference leads to
     * this holder.
     */
    private EntityProperties() { 
      super(null); 
    }

    /**
     * Returns a fixed camel-case entity name, which is distinct from the table name used in the
     * property metadata.
     */
    public String getEntityName() {
      return "objectRevision";
    }

    /**
     * Returns a copy, so callers can reorder or overwrite entries without changing the holder's
     * own array; the Property objects inside are still shared.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed space padded, in the same form for every scalar property
     * below.
     */
    public final StringProperty status =
      new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "status",
           "F1_OBJ_REV                    ",
           "BO_STATUS_CD                  ",
           false,
           12,
           0));

    public final DateTimeProperty statusDateTime =
      new DateTimeProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "statusDateTime",
           "F1_OBJ_REV                    ",
           "STATUS_UPD_DTTM               ",
           false,
           26,
           0));

    /**
     * The five key slots hold the key values of the revised record. The service's
     * previous-revision query treats a single space in slots two to five as matching any value.
     */
    public final StringProperty primaryKeyValue1 =
      new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "primaryKeyValue1",
           "F1_OBJ_REV                    ",
           "PK_VALUE1                     ",
           false,
           254,
           0));

    public final StringProperty primaryKeyValue2 =
      new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "primaryKeyValue2",
           "F1_OBJ_REV                    ",
           "PK_VALUE2                     ",
           false,
           254,
           0));

    public final StringProperty primaryKeyValue3 =
      new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "primaryKeyValue3",
           "F1_OBJ_REV                    ",
           "PK_VALUE3                     ",
           false,
           254,
           0));

    public final StringProperty primaryKeyValue4 =
      new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "primaryKeyValue4",
           "F1_OBJ_REV                    ",
           "PK_VALUE4                     ",
           false,
           254,
           0));

    public final StringProperty primaryKeyValue5 =
      new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "primaryKeyValue5",
           "F1_OBJ_REV                    ",
           "PK_VALUE5                     ",
           false,
           254,
           0));

    /**
     * Mapped as an IntegerProperty, although getRevisionVersion returns a BigInteger.
     */
    public final IntegerProperty revisionVersion =
      new IntegerProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "revisionVersion",
           "F1_OBJ_REV                    ",
           "REV_OBJ_VERSION               ",
           false,
           5,
           0));

    public final StringProperty externalReferenceId =
      new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "externalReferenceId",
           "F1_OBJ_REV                    ",
           "EXT_REFERENCE_ID              ",
           false,
           36,
           0));

    public final StringProperty detail =
      new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "detail",
           "F1_OBJ_REV                    ",
           "REV_DETAIL                    ",
           false,
           1073741824,
           0));

    public final DateProperty ilmDate =
      new DateProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "ilmDate",
           "F1_OBJ_REV                    ",
           "ILM_DT                        ",
           false,
           10,
           0));

    public final BooleanProperty isEligibleForArchiving =
      new BooleanProperty(
        new SinglePropertyStaticMetadata(
          this, 
           "isEligibleForArchiving",
           "F1_OBJ_REV                    ",
           "ILM_ARCH_SW                   ",
           false,
           1,
           0));

    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId =
      new BusinessObject.EntityProperties.ReferenceProperty(
        this,
         "businessObjectId",
         "F1_OBJ_REV                    ",
         "F1_CFT035R01",
         "F1  ",
        false, 
        false);

    /**
     * Returns a new BusinessObject holder on each call, linked through businessObjectId, so the
     * business object's properties are reached through this revision's reference.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId =
      new MaintenanceObject.EntityProperties.ReferenceProperty(
        this,
         "maintenanceObjectId",
         "F1_OBJ_REV                    ",
         "F1_CFT035R02",
         "F1  ",
        false, 
        false);

    public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
      return new MaintenanceObject.EntityProperties(maintenanceObjectId);
    }

    /**
     * Reference type other holders use to point at an object revision, as this holder uses
     * BusinessObject.EntityProperties.ReferenceProperty; it stands for the current value and
     * supplies a separate old value for change checks.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Created on the first getOldValue call and reused afterwards, so every wasChanged compares
       * against the same old-value object.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder,
        String propertyName,
        String tableName,
        String dbName,
        String owner,
        boolean isInPK,
        boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Marks this property as the current value; getOldValue returns a plain
       * ReferencePropertyValue, which does not override these two methods.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // Copies every constructor argument of this property, so the old value describes the
          // same column, owner and flags.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }
      
      public Condition wasChanged() {
        // Negates the equality condition, so it holds when the current reference differs from the
        // old one.
        return isEqualTo(getOldValue()).not();
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ObjectRevision> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * @param other - The property to compare this property to.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      /**
       * @param id - The constant value to compare this property to.
       */
      public Condition isEqualTo(ObjectRevision_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Returns the table name without the trailing padding used in the column metadata above.
       */
      public String getReferencedTableName() {
        return "F1_OBJ_REV";
      }
    }

    /**
     * Of the three references in this holder, only the user reference passes true as its final
     * flag; the other two pass false.
     */
    public final User.EntityProperties.ReferenceProperty userId =
      new User.EntityProperties.ReferenceProperty(
        this,
         "userId",
         "F1_OBJ_REV                    ",
         "F1_CFT035R03",
         "F1  ",
        false, 
        true);

    public final User.EntityProperties lookOnUser() {
      return new User.EntityProperties(userId);
    }

    /**
     * Child collection stored in F1_OBJ_REV_CHAR; its element metadata comes from
     * ObjectRevisionCharacteristic.properties.
     */
    public final Characteristics characteristics =
      new Characteristics(
        this,
        "characteristics",
        "F1_OBJ_REV_CHAR               ");
    public static class Characteristics extends ChildCollectionProperty {
      Characteristics(PropertyHolder holder,
        String propertyName,
        String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Returns the child entity's shared static holder, not a new one, so all callers see the
       * same instance.
       */
      public ObjectRevisionCharacteristic.EntityProperties childProperties() {
        return ObjectRevisionCharacteristic.properties;
      }

      /**
       * Untyped view of childProperties for code that handles any child collection.
       */
      public PropertyHolder getAbstractChildProperties() { return childProperties(); }
    }

    /**
     * Child collection stored in F1_OBJ_REV_LOG, built the same way as characteristics, with
     * ObjectRevisionLog.properties as its element metadata.
     */
    public final Logs logs =
      new Logs(
        this,
        "logs",
        "F1_OBJ_REV_LOG                ");
    public static class Logs extends ChildCollectionProperty {
      Logs(PropertyHolder holder,
        String propertyName,
        String tableName) {
        super(holder, propertyName, tableName);
      }

      public ObjectRevisionLog.EntityProperties childProperties() {
        return ObjectRevisionLog.properties;
      }

      public PropertyHolder getAbstractChildProperties() { return childProperties(); }
    }

    /**
     * Key property; unlike the scalar properties, it takes no column name.
     */
    public final IdProperty<ObjectRevision> id =
      new IdProperty<>(
        this,
        "F1_OBJ_REV                    ",
        "F1_CFT035P0 ",
        "F1  ");

    public final VersionProperty version =
      new VersionProperty(
        this,
        "F1_OBJ_REV                    ");
    /**
     * Declared after every field it lists because instance field initializers run in textual
     * order; placed above them, it would hold nulls. A new property must also be added here, or
     * getAllProperties leaves it out.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {
      status,
      statusDateTime,
      primaryKeyValue1,
      primaryKeyValue2,
      primaryKeyValue3,
      primaryKeyValue4,
      primaryKeyValue5,
      revisionVersion,
      externalReferenceId,
      detail,
      ilmDate,
      isEligibleForArchiving,
      businessObjectId,
      maintenanceObjectId,
      characteristics,
      logs,
      userId,
      id,
      version};
  }

}

package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

public interface Attachment extends SimpleKeyedBusinessEntity<Attachment>, SessionManagedEntity, Versioned {

  public Attachment_Id getId();

  /**
   * Retrieves the field.
   *
   * @return The field with the name creationDateTime. - Creation Date/Time - The date and time when this Attachment was
   * created.
   */
  public DateTime getCreationDateTime();

  /**
   * Retrieves the field.
   *
   * @return The field with the name pkVal1. - Primary Key Val1 - Primary Key Value 1
   */
  public String getPkVal1();

  /**
   * Retrieves the field.
   *
   * @return The field with the name pkVal2. - Primary Key Val2 - Primary Key Value 2
   */
  public String getPkVal2();

  /**
   * Retrieves the field.
   *
   * @return The field with the name pkVal3. - Primary Key Val3 - Primary Key Value 3
   */
  public String getPkVal3();

  /**
   * Retrieves the field.
   *
   * @return The field with the name pkVal4. - Primary Key Val4 - Primary Key Value 4
   */
  public String getPkVal4();

  /**
   * Retrieves the field.
   *
   * @return The field with the name pkVal5. - Primary Key Val5 - Primary Key Value 5
   */
  public String getPkVal5();

  /**
   * Retrieves the field.
   *
   * @return The field with the name attachmentData. - Attachment Data - The data of the attachment..
   */
  public String getAttachmentData();

  /**
   * Retrieves the field.
   *
   * @return The field with the name attachmentFileName. - Attachment File Name - This represents the name of the file
   * as selected by the user when performing an upload action. It is used at the time of file download to provide a
   * default name for the file and can be modified by the end-user prior to download.
   */
  public String getAttachmentFileName();

  /**
   * Retrieves the field.
   *
   * @return The field with the name businessObjectDataArea. - Business Object Data Area - This represents data from the
   * Business Object. Various types of data can be saved in here such as Foreign Key 2 or additional comments.
   */
  public String getBusinessObjectDataArea();

  /**
   * Retrieves the field.
   *
   * @return The field with the name longComments. - Long Comments - This represents information describing what is
   * attached.
   */
  public String getLongComments();

  /**
   * Retrieves the field.
   *
   * @return The field with the name attachmentExtId. - External Id - External Unique Identifier for this attachment.
   */
  public String getAttachmentExtId();

  /**
   * Retrieves the field.
   *
   * @return The field with the name userId. - User ID - A unique identifier for a system user.
   */
  public User_Id getUserId();

  /**
   * Retrieves the associated entity for the foreign key field.
   */
  public User fetchUser();

  /**
   * Retrieves the field.
   *
   * @return The field with the name businessObjectId. - Business Object - Business Object that defines all possible
   * values of Maintenance Object.
   */
  public BusinessObject_Id getBusinessObjectId();

  /**
   * Retrieves the associated entity for the foreign key field.
   */
  public BusinessObject fetchBusinessObject();

  /**
   * Retrieves the field.
   *
   * @return The field with the name maintenanceObjectId. - A maintenance object represents a piece of data built into the
   * system or added by the implementation.
   */
  public MaintenanceObject_Id getMaintenanceObjectId();

  /**
   * Retrieves the associated entity for the foreign key field.
   */
  public MaintenanceObject fetchMaintenanceObject();

  public AttachmentCharacteristics getCharacteristics();

  /**
   * Returns the characteristics of the given characteristic type, sorted.
   *
   * @param charType
   *          The applicable charType filter used.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType charType);

  public Attachment_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<Attachment> {

    public EntityProperties(Property<Attachment> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * The private holder with no referencing property backs the static properties root. The public
     * constructor is for holders reached through a reference.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "attachment";
    }

    /**
     * Returns a copy, so callers cannot replace or reorder entries in the shared array.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are padded with trailing spaces to a fixed width. Keep the padding
     * when adding or editing properties.
     */
    public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
        "creationDateTime", "F1_ATTACHMENT                 ", "CRE_DTTM                      ", false, 26, 0));

    public final StringProperty pkVal1 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal1",
        "F1_ATTACHMENT                 ", "PK_VAL1                       ", false, 50, 0));

    public final StringProperty pkVal2 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal2",
        "F1_ATTACHMENT                 ", "PK_VAL2                       ", false, 50, 0));

    public final StringProperty pkVal3 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal3",
        "F1_ATTACHMENT                 ", "PK_VAL3                       ", false, 50, 0));

    public final StringProperty pkVal4 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal4",
        "F1_ATTACHMENT                 ", "PK_VAL4                       ", false, 50, 0));

    public final StringProperty pkVal5 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal5",
        "F1_ATTACHMENT                 ", "PK_VAL5                       ", false, 50, 0));

    public final StringProperty attachmentData = new StringProperty(new SinglePropertyStaticMetadata(this,
        "attachmentData", "F1_ATTACHMENT                 ", "ATTACHMENT_DATA               ", false, 2000000000, 0));

    public final StringProperty attachmentFileName = new StringProperty(new SinglePropertyStaticMetadata(this,
        "attachmentFileName", "F1_ATTACHMENT                 ", "ATTACHMENT_FILE_NAME          ", false, 250, 0));

    public final StringProperty businessObjectDataArea = new StringProperty(new SinglePropertyStaticMetadata(this,
        "businessObjectDataArea", "F1_ATTACHMENT                 ", "BO_DATA_AREA                  ", false, 1073741824, 0));

    public final StringProperty longComments = new StringProperty(new SinglePropertyStaticMetadata(this, "longComments",
        "F1_ATTACHMENT                 ", "COMMENT_LONG                  ", false, 2000, 0));

    public final StringProperty attachmentExtId = new StringProperty(new SinglePropertyStaticMetadata(this,
        "attachmentExtId", "F1_ATTACHMENT                 ", "ATTACHMENT_EXT_ID             ", false, 60, 0));

    /**
     * All three foreign-key references use this table, owner "F1  " and the same two trailing
     * flags. Only the property name and the padded constraint name differ.
     */
    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
        "userId", "F1_ATTACHMENT                 ", "F1T819R02   ", "F1  ", false, true);

    /**
     * Each call builds a new User holder rooted at userId, so conditions on user fields are
     * reached through this attachment's foreign key.
     */
    public final User.EntityProperties lookOnUser() {
      return new User.EntityProperties(userId);
    }

    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
        this, "businessObjectId", "F1_ATTACHMENT                 ", "F1T819R01   ", "F1  ", false, true);

    /**
     * Same pattern as lookOnUser: a fresh holder rooted at businessObjectId on every call.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
        this, "maintenanceObjectId", "F1_ATTACHMENT                 ", "F1T819R03   ", "F1  ", false, true);

    public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
      return new MaintenanceObject.EntityProperties(maintenanceObjectId);
    }

    public final Characteristics characteristics = new Characteristics(this, "characteristics",
        "F1_ATTACHMENT_CHAR            ");

    public final IdProperty<Attachment> id = new IdProperty(this, "F1_ATTACHMENT                 ", "F1T819P0    ",
        "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_ATTACHMENT                 ");

    /**
     * Child collection stored in F1_ATTACHMENT_CHAR. Its child properties are the shared
     * AttachmentCharacteristic.properties instance.
     */
    public static class Characteristics extends ChildCollectionProperty {

      Characteristics(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public AttachmentCharacteristic.EntityProperties childProperties() {
        return AttachmentCharacteristic.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }

    }

    /**
     * Used where another entity refers to an attachment. The referenced table name here has no
     * padding, unlike the metadata strings above.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<Attachment> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(Attachment_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "F1_ATTACHMENT";
      }

    }

    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      private ReferencePropertyValue oldValue;

      /**
       * The old value is created lazily with the same metadata as this property and then reused.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // A change is true when the current value is not equal to the cached old value.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property always reports itself as the new version. The old side is the separate
       * ReferencePropertyValue from getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }

    }

    /**
     * Instance fields initialise in textual order. This array must stay below every property it
     * lists; moved higher, it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = { creationDateTime, pkVal1, pkVal2, pkVal3, pkVal4, pkVal5,
        attachmentData, attachmentFileName, businessObjectDataArea, longComments, attachmentExtId, characteristics,
        userId, businessObjectId, maintenanceObjectId, id, version };

  }

  /**
   * Shared root holder through which all attachment property conditions are built.
   */
  public static EntityProperties properties = new EntityProperties();

}

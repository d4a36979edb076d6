/*
 * Defines a versioned, session-managed entity keyed by a Message, a Table and a record identifier
 * string, with nine message parameters, audit fields and three optional references. The static
 * properties holder gives one typed property object per stored field, each bound to a padded
 * column name under the CI_VAL_ERR table argument, so conditions can be built from these objects
 * rather than raw strings. The lookOn methods move from this holder to the holder of a referenced
 * entity. The nested reference classes let other entities point at a ValidationError and detect
 * when that reference changes.
 */
package com.norritec.base.domain.conversion.validationError;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Every member declared here is a getter or fetch method; no setters for these fields appear in
 * this interface.
 */
public interface ValidationError extends CompositeKeyedBusinessEntity<ValidationError>,SessionManagedEntity,Versioned {
  /**
   * Root holder built through the private constructor, so it has no referencing property; it is
   * the shared starting point for property-based conditions on this entity.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Returns the whole composite key; the three fetchId methods below return its parts one by one.
   */
  public ValidationError_Id getId();

  public Message fetchIdMessage();

  public com.norritec.base.domain.database.table.Table fetchIdTable();

  public String fetchIdRecordIdentifier();

  /**
   * Nine parameter slots in fixed order from 1 to 9, each backed by its own column rather than by
   * a list.
   */
  public String getMessageParameter1();

  public String getMessageParameter2();

  public String getMessageParameter3();

  public String getMessageParameter4();

  public String getMessageParameter5();

  public String getMessageParameter6();

  public String getMessageParameter7();

  public String getMessageParameter8();

  public String getMessageParameter9();

  public String getCallingProgramSequence();

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime();

  public com.norritec.base.api.datatypes.Date getReviewedDate();

  public com.norritec.base.api.datatypes.Bool getIsReviewed();

  public String getComments();

  /**
   * getUserId returns only the User key while fetchUser returns the User itself; reviewUserId and
   * navigationKeyId follow the same pairing.
   */
  public User_Id getUserId();

  public User fetchUser();

  public User_Id getReviewUserId();

  public User fetchReviewUser();

  public MetaDataUserInterfaceReference_Id getNavigationKeyId();

  public MetaDataUserInterfaceReference fetchNavigationKey();

  public ValidationError_DTO getDTO();

  /**
   * Property metadata for this entity; instances differ only in the referencing property given to
   * the constructor.
   */
  public static class EntityProperties extends PropertyHolder<ValidationError> {
    /**
     * Used when another entity's holder reaches ValidationError through a reference, so the
     * properties here are addressed through that reference instead of from the root.
     */
    public EntityProperties(Property<ValidationError> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so only the static properties field can create a root holder with a null
     * referencing property.
     */
    private EntityProperties() {
      super(null);
    }


    public String getEntityName() {
      return "validationError";
    }

    /**
     * Returns a copy, so callers cannot reorder or replace entries in the holder's own array; the
     * order follows ALL_PROPERTIES.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Metadata arguments are the holder, the property name, the padded table name and the padded
     * column name, then a flag that is false here and for every other field except
     * recordIdentifier.
     */
    public final StringProperty messageParameter1 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter1", "CI_VAL_ERR                    ","MESSAGE_PARM1                 ", false, 2000, 0));

    public final StringProperty messageParameter2 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter2", "CI_VAL_ERR                    ","MESSAGE_PARM2                 ", false, 2000, 0));

    public final StringProperty messageParameter3 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter3", "CI_VAL_ERR                    ","MESSAGE_PARM3                 ", false, 2000, 0));

    public final StringProperty messageParameter4 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter4", "CI_VAL_ERR                    ","MESSAGE_PARM4                 ", false, 2000, 0));

    public final StringProperty messageParameter5 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter5", "CI_VAL_ERR                    ","MESSAGE_PARM5                 ", false, 2000, 0));

    public final StringProperty messageParameter6 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter6", "CI_VAL_ERR                    ","MESSAGE_PARM6                 ", false, 2000, 0));

    public final StringProperty messageParameter7 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter7", "CI_VAL_ERR                    ","MESSAGE_PARM7                 ", false, 2000, 0));

    public final StringProperty messageParameter8 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter8", "CI_VAL_ERR                    ","MESSAGE_PARM8                 ", false, 2000, 0));

    public final StringProperty messageParameter9 = new StringProperty(
      new SinglePropertyStaticMetadata(this, "messageParameter9", "CI_VAL_ERR                    ","MESSAGE_PARM9                 ", false, 2000, 0));

    public final StringProperty callingProgramSequence = new StringProperty(
      new SinglePropertyStaticMetadata(this, "callingProgramSequence", "CI_VAL_ERR                    ","CALL_SEQ                      ", false, 254, 0));

    /**
     * Date-time and date use separate property types, matching the DateTime and Date types
     * returned by the getters.
     */
    public final DateTimeProperty creationDateTime = new DateTimeProperty(
      new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_VAL_ERR                    ","CRE_DTTM                      ", false, 26, 0));

    public final DateProperty reviewedDate = new DateProperty(
      new SinglePropertyStaticMetadata(this, "reviewedDate", "CI_VAL_ERR                    ","REVIEW_DT                     ", false, 10, 0));

    public final BooleanProperty isReviewed = new BooleanProperty(
      new SinglePropertyStaticMetadata(this, "isReviewed", "CI_VAL_ERR                    ","REVIEW_COMP                   ", false, 1, 0));

    public final StringProperty comments = new StringProperty(
      new SinglePropertyStaticMetadata(this, "comments", "CI_VAL_ERR                    ","COMMENTS                      ", false, 254, 0));

    /**
     * Reference to User with isInPK false and isOptional true, so it is not part of the key and
     * may be empty; reviewUserId and navigationKeyId are declared the same way.
     */
    public final User.EntityProperties.ReferenceProperty userId =
     new User.EntityProperties.ReferenceProperty(this, "userId","CI_VAL_ERR                    ","CI_C0049181 ","F1  ",false,true);

    /**
     * Each call builds a new User holder whose referencing property is userId, so User fields
     * reached from it are addressed through this reference.
     */
    public final User.EntityProperties lookOnUser() {
      return new User.EntityProperties( this.userId);
    }

    public final User.EntityProperties.ReferenceProperty reviewUserId =
     new User.EntityProperties.ReferenceProperty(this, "reviewUserId","CI_VAL_ERR                    ","CI_C0049182 ","F1  ",false,true);

    public final User.EntityProperties lookOnReviewUser() {
      return new User.EntityProperties( this.reviewUserId);
    }

    public final MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty navigationKeyId =
     new MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty(this, "navigationKeyId","CI_VAL_ERR                    ","CI_C0049184 ","F1  ",false,true);

    public final MetaDataUserInterfaceReference.EntityProperties lookOnNavigationKey() {
      return new MetaDataUserInterfaceReference.EntityProperties( this.navigationKeyId);
    }

    /**
     * Property for the composite key as a whole; unlike the single-field properties it takes no
     * property name.
     */
    public final IdProperty<ValidationError> id = new IdProperty<ValidationError>(
      this, "CI_VAL_ERR                    ","CI_CXT811P0 ","F1  ");

    /**
     * The only single-field property whose metadata flag is true; together with messageId and
     * tableId it supplies the parts returned by the fetchId methods.
     */
    public final StringProperty recordIdentifier = new StringProperty(
      new SinglePropertyStaticMetadata(this, "recordIdentifier", "CI_VAL_ERR                    ","CI_ID                         ", true, 14, 0));

    /**
     * Key reference with isInPK true and isOptional false, the reverse of the three optional
     * references above; tableId is declared the same way.
     */
    public final Message.EntityProperties.ReferenceProperty messageId =
     new Message.EntityProperties.ReferenceProperty(this, "messageId","CI_VAL_ERR                    ","CI_C0049185 ","F1  ",true,false);

    public final Message.EntityProperties lookOnParentMessage() {
      return new Message.EntityProperties( this.messageId);
    }

    public final com.norritec.base.domain.database.table.Table.EntityProperties.ReferenceProperty tableId =
     new com.norritec.base.domain.database.table.Table.EntityProperties.ReferenceProperty(this, "tableId","CI_VAL_ERR                    ","CI_C0049183 ","F1  ",true,false);

    public final com.norritec.base.domain.database.table.Table.EntityProperties lookOnParentTable() {
      return new com.norritec.base.domain.database.table.Table.EntityProperties( this.tableId);
    }

    /**
     * Version property bound only to the table, backing the Versioned contract.
     */
    public final VersionProperty version = new VersionProperty(this, "CI_VAL_ERR                    ");
    /**
     * Value type for a many-to-one reference from another entity to ValidationError; both
     * isEqualTo overloads build a Condition through privateEqualTo, one against another reference
     * and one against a concrete key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ValidationError> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner,boolean isInPK,  boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK,  isOptional);
      }

     public Condition isEqualTo(ReferencePropertyValue other) {
        return  privateEqualTo(other);
      }

     public Condition isEqualTo(ValidationError_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "CI_VAL_ERR";
      }

    }


    /**
     * Reference property that also keeps an old value of the same reference, so change conditions
     * can compare the two.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner,boolean isInPK,  boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK,  isOptional);
      }

      private ReferencePropertyValue oldValue;
      public ReferencePropertyValue getOldValue() {
        // Created on the first call and reused afterwards, built from this property's own holder,
        // name, table, column, owner and flags so that both objects address the same reference.
        if(oldValue == null ) {
          this.oldValue = new ReferencePropertyValue(
            this.getPropertyHolder(), this.getPropertyName(),
            this.getTableName(), this.getDbName(),
            this.getOwner(), this.isPKForeignKeyProperty(),
            this.isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Builds a Condition rather than a boolean: the negation of equality between this current
       * reference and its old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object stands for the current value; the old one comes from getOldValue as a plain
       * ReferencePropertyValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }

    }

    /**
     * Must stay below every listed field: instance initializers run in textual order, so any field
     * declared after this array would still be null in it. Holds 22 properties; the lookOn methods
     * are not included.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { messageParameter1, messageParameter2,
      messageParameter3, messageParameter4, messageParameter5, messageParameter6, messageParameter7,
      messageParameter8, messageParameter9, callingProgramSequence, creationDateTime,
      reviewedDate, isReviewed, comments, userId, reviewUserId, navigationKeyId, recordIdentifier,
      messageId, tableId, id, version};
  }
}

/*
 * Declares the entity for a user's grant of a data access role, keyed by the role plus the user,
 * owned as a child row and carrying an expiration date. EntityProperties holds metadata for five
 * properties: the expiration date, the two key references, the row key and the version. The
 * lookOnParent methods turn a key reference into a holder on the referenced role or user, so
 * conditions can test that entity's fields. The nested reference classes describe a reference to
 * this entity from elsewhere. ReferenceProperty builds its old value lazily, so a change of
 * reference can be tested.
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A user granted a data access role, until the expiration date.
 */
public interface DataAccessUser extends CompositeKeyedBusinessEntity<DataAccessUser>, OwnedChildEntity<DataAccessUser>, Versioned {
  /**
   * Shared root holder for the properties of this entity; the private constructor passes no
   * referencing property.
   */
  public static final DataAccessUser.EntityProperties properties = new DataAccessUser.EntityProperties();

  /**
   * Composite key made of the owning dataAccessRole and the user.
   */
  public DataAccessUser_Id getId();

  /**
   * Resolves the role half of the composite key to its entity.
   */
  public DataAccessRole fetchIdDataAccessRole();

  /**
   * Resolves the user half of the composite key to its entity.
   */
  public com.norritec.base.domain.security.user.User fetchIdUser();

  /**
   * Date up to which the user holds the role.
   */
  public com.norritec.base.api.datatypes.Date getExpireDate();

  @Override
  public DataAccessUser_DTO getDTO();

  static public class EntityProperties extends PropertyHolder<DataAccessUser> {
    /**
     * Builds a holder reached through a referencing property, so its properties describe the row
     * that the reference points at.
     */
    public EntityProperties(Property<DataAccessUser> referencingProp) {
      super(referencingProp);
    }

    /**
     * Only the static properties field uses this, giving the root holder with no referencing
     * property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "dataAccessUser";
    }

    @Override
    public final Property[] getAllProperties() {
      // Hands out a copy, so callers cannot change the shared array.
      return ALL_PROPERTIES.clone();
    }

    public final com.norritec.base.api.changehandling.DateProperty expireDate = new com.norritec.base.api.changehandling.DateProperty(
        new SinglePropertyStaticMetadata(this, "expireDate", "CI_DAR_USR                    ", "EXPIRE_DT                     ", false, 10, 0));

    public final IdProperty<DataAccessUser> id = new IdProperty<DataAccessUser>(this, "CI_DAR_USR                    ", "CI_CXC690P0 ", "F1  ");

    /**
     * References that are part of the key (isInPk true) and never optional.
     */
    public final DataAccessRole.EntityProperties.ReferenceProperty dataAccessRoleId = new DataAccessRole.EntityProperties.ReferenceProperty(
        this, "dataAccessRoleId", "CI_DAR_USR                    ", "CI_CXC690R01", "F1  ", true, false);

    /**
     * Like dataAccessRoleId, this reference is part of the key and required, and it points at a
     * user instead of a role.
     */
    public final com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty userId = new com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty(
        this, "userId", "CI_DAR_USR                    ", "CI_CXC690R02", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "CI_DAR_USR                    ");

    /**
     * Navigates from this row to its owning dataAccessRole.
     */
    public final DataAccessRole.EntityProperties lookOnParentDataAccessRole() {
      // Each call builds a new holder whose referencing property is dataAccessRoleId, so a role
      // property read from it means the role that this row points at.
      return new DataAccessRole.EntityProperties(dataAccessRoleId);
    }

    public final com.norritec.base.domain.security.user.User.EntityProperties lookOnParentUser() {
      // Does for the user reference what lookOnParentDataAccessRole does for the role reference.
      return new com.norritec.base.domain.security.user.User.EntityProperties(userId);
    }

    /**
     * It has to come after the fields it names, because field initializers run in textual order
     * and earlier ones would still be null. A property left out here is missing from
     * getAllProperties.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { expireDate, dataAccessRoleId, userId, id, version };

    /**
     * Value form of a reference to a DataAccessUser row. It can be compared with another reference
     * value or with a fixed composite key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<DataAccessUser> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue toCompare) {
        return privateEqualTo(toCompare);
      }

      public Condition isEqualTo(DataAccessUser_Id toCompare) {
        return privateEqualTo(toCompare);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_DAR_USR";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Cached old-value twin, null until getOldValue first runs.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      /**
       * Builds the twin on first use from this property's own metadata, so both describe the same
       * column and key flags.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }

      /**
       * The condition holds when the current reference is not equal to the old one.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object stands for the new value; the twin keeps the flags that ManyToOnePropertyValue
       * reports.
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

/*
 * Declares RoleUser, the link between a To Do role and a user, whose composite id is made of both
 * references. The nested EntityProperties has one many-to-one property for each key part, each
 * typed by the referenced entity's own ReferenceProperty, plus the id and the version. The
 * lookOnParent methods wrap a reference in the parent's property holder, so that conditions can
 * reach the role's or the user's properties from a RoleUser. The ReferenceProperty at the end is
 * how another entity would point at a RoleUser row.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A user assigned to a To Do role. It belongs both to the role's users and to the user's roles.
 */
public interface RoleUser extends CompositeKeyedBusinessEntity<RoleUser>, OwnedChildEntity<RoleUser>, Versioned {

  /**
   * The shared holder that Role.EntityProperties.Users returns from childProperties.
   */
  public static final EntityProperties properties = new EntityProperties();


  public RoleUser_Id getId();

  /**
   * Resolves the role part of the id to its entity. getId().getToDoRole() loads it from the role
   * id if it is not already held.
   */
  public Role fetchIdToDoRole();

  public User fetchIdUser();

  @Override
  public RoleUser_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<RoleUser> {

    public EntityProperties(Property<RoleUser> referencingProperty) {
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
      return "roleUser";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Both key columns live in CI_ROLE_USER. The constructor flags mark the column as part of the
     * primary key (true) and as not optional (false).
     */
    public final Role.EntityProperties.ReferenceProperty toDoRoleId = new Role.EntityProperties.ReferenceProperty(this,
        "toDoRoleId", "CI_ROLE_USER                  ", "CI_C0049120 ", "F1  ", true, false);

    public final Role.EntityProperties lookOnParentToDoRole() {
      return new Role.EntityProperties(toDoRoleId);
    }

    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
        "userId", "CI_ROLE_USER                  ", "CI_C0049121 ", "F1  ", true, false);

    /**
     * Same as lookOnParentToDoRole, but it navigates through userId to a new User holder.
     */
    public final User.EntityProperties lookOnParentUser() {
      return new User.EntityProperties(userId);
    }

    public final IdProperty<RoleUser> id = new IdProperty<RoleUser>(this, "CI_ROLE_USER                  ", "CI_CXC136P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_ROLE_USER                  ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {toDoRoleId, userId, id, version};

    /**
     * Points at CI_ROLE_USER. Equality conditions are built either against another value, such as
     * the old value, or against a fixed RoleUser_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<RoleUser> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(RoleUser_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_ROLE_USER";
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
       * Built once and kept in the field, so every later wasChanged call on this property compares
       * against the same old-value object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Holds when the current RoleUser reference differs from the old one.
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

/*
 * Describes the To Do role entity. The nested EntityProperties holds the static metadata for each
 * of its properties: the language description, the two child collections with their tables, the id
 * and the version. One holder is shared through `properties`. Other holders take a referencing
 * property, as RoleUser.EntityProperties.lookOnParentToDoRole does, so that conditions can reach a
 * role's properties from the entity that points at it. ReferenceProperty is the many-to-one
 * property that other entities use to point at a role. It pairs the current value with an old
 * value, so a condition can test whether the reference changed.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * To Do Role: a group of users to which To Do entries are assigned. A To Do Type lists the roles
 * that may work its entries.
 */
public interface Role extends SimpleKeyedBusinessEntity<Role>, LocaleDependentBusinessEntity<Role>, Versioned {

  public static final EntityProperties properties = new EntityProperties();

  public Role_Id getId();

  /**
   * The To Do Types that may be worked by this role.
   */
  public RoleToDoTypeRoles getToDoTypeRoles();

  /**
   * The users assigned to this role.
   */
  public RoleUsers getUsers();

  @Override
  public Role_DTO getDTO();

  /**
   * The description lives in the language table CI_ROLE_L.
   */
  public Role_Language fetchLanguageEntity();

  public String fetchLanguageDescription();

  public static class EntityProperties extends PropertyHolder<Role> {

    public EntityProperties(Property<Role> referencingProperty) {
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
      return "role";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * The description is read from the language table CI_ROLE_L, column DESCR, not from CI_ROLE
     * itself. It is the only simple value in the property list.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageDescription", "CI_ROLE_L                     ", "DESCR                         ", false, 60, 0, true));

    public static class ToDoTypeRoles extends ChildCollectionProperty {
      ToDoTypeRoles(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public ToDoTypeRole.EntityProperties childProperties() {
        return ToDoTypeRole.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final ToDoTypeRoles toDoTypeRoles = new ToDoTypeRoles(this, "toDoTypeRoles", "CI_TD_VAL_ROLE                ");

    public static class Users extends ChildCollectionProperty {
      Users(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public RoleUser.EntityProperties childProperties() {
        return RoleUser.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Rows in CI_ROLE_USER, where RoleUser's own id and both of its references also live.
     */
    public final Users users = new Users(this, "users", "CI_ROLE_USER                  ");

    public final IdProperty<Role> id = new IdProperty<Role>(this, "CI_ROLE                       ", "CI_CXC101P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_ROLE                       ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {languageDescription, toDoTypeRoles, users, id, version};

    /**
     * A many-to-one value pointing at CI_ROLE. Both isEqualTo overloads build a Condition through
     * privateEqualTo: one against another reference value, such as the old value, and one against
     * a fixed Role_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<Role> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(Role_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_ROLE";
      }
    }

    /**
     * Stands for the current value: it reports itself as the new version and not the old one. Its
     * old value is a plain ReferencePropertyValue built from the same table, column, owner and key
     * flags.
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

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Negates the equality of the current and old values, so the condition holds only when the
       * two refer to different roles.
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

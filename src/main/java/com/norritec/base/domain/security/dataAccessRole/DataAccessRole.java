/*
 * Declares the data access role entity and the static property metadata that change-handling
 * conditions are built from. EntityProperties lists the role's properties: the users child
 * collection, the key and the version. A holder built with a referencing property reaches the role
 * through another entity's foreign key instead of standing at the root. ReferencePropertyValue and
 * ReferenceProperty describe a many-to-one reference to a role from another entity.
 * ReferenceProperty pairs the current value with a lazily built old value, so a change of
 * reference can be tested as a condition.
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Data access role, keyed by DataAccessRole_Id. Its users are the DataAccessUser rows; access
 * groups reach it through AccessGroupDataAccessRole.
 */
public interface DataAccessRole extends SimpleKeyedBusinessEntity<DataAccessRole>, Versioned {
  /**
   * The shared root holder, with no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public DataAccessRole_Id getId();

  public static class EntityProperties extends PropertyHolder<DataAccessRole> {
    @Override
    public String getEntityName() {
      return "dataAccessRole";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot replace or reorder entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Builds a holder reached through a referencing property, such as a child's dataAccessRoleId.
     */
    public EntityProperties(Property<DataAccessRole> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only the static properties field uses this, which gives the root holder.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * The users granted this role, stored in CI_DAR_USR.
     */
    public final Users users = new Users(this, "users", "CI_DAR_USR                    ");

    public final IdProperty<DataAccessRole> id = new IdProperty<DataAccessRole>(this, "CI_DAR                        ",
        "CI_CXC689P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_DAR                        ");

    /**
     * Must list every property declared above and stay after them, because field initializers run
     * in textual order.
     */
    private final Property[] ALL_PROPERTIES = { users, id, version };

    /**
     * Metadata for the users collection; its child properties are DataAccessUser's shared root
     * holder, so conditions on users see the DataAccessUser fields.
     */
    public static class Users extends ChildCollectionProperty {
      public DataAccessUser.EntityProperties childProperties() {
        return DataAccessUser.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }

      Users(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
    }

    /**
     * Value form of a reference to a role. It can be compared either with another reference value,
     * such as an old value, or with a fixed role key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<DataAccessRole> {
      @Override
      public String getReferencedTableName() {
        return "CI_DAR";
      }

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue o) {
        return privateEqualTo(o);
      }

      public Condition isEqualTo(DataAccessRole_Id o) {
        return privateEqualTo(o);
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Built on the first getOldValue call with the same holder, name, table, database name,
       * owner and key flags as this property. The two objects then differ only in which version of
       * the value they stand for.
       */
      private ReferencePropertyValue oldValue;

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * This object stands for the current value; the old-value object keeps whatever
       * ManyToOnePropertyValue reports.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }

      /**
       * A condition that holds when the new reference differs from the old one.
       */
      public Condition wasChanged() {
        // Compares this property with its old-value twin and negates the result.
        return isEqualTo(getOldValue()).not();
      }
    }
  }
}

/*
 * Public view of a migration object data row, keyed by its parent MigrationObject plus a sequence.
 * The nested EntityProperties describes each property with table and column metadata, so
 * change-handling conditions can be built on it. lookOnMigrationObject chains to the parent's
 * holder, and the nested reference classes compare a reference's current value with its old value.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A piece of the table data of a migration object (F1_MIGR_OBJ_DATA), numbered within the object.
 */
@SuppressWarnings("serial")
public interface MigrationObjectData extends CompositeKeyedBusinessEntity<MigrationObjectData>, OwnedChildEntity<MigrationObjectData>, Versioned {

  /**
   * Root holder with no referencing property; the lookOn methods give holders reached through a
   * reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationObjectData_Id getId();

  public String getTableStructure();

  public MigrationObjectData_DTO getDTO();

  public MigrationObject fetchIdMigrationObject();

  public java.math.BigInteger fetchIdSequence();

  public static class EntityProperties extends PropertyHolder<MigrationObjectData> {

    /**
     * Takes the property through which this holder is reached, as lookOnMigrationObject does when
     * it builds the parent's holder.
     */
    public EntityProperties(Property<MigrationObjectData> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only the static properties field uses this, which gives a root holder.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationObjectData";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot reorder or replace entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty tableStructure = new StringProperty(new SinglePropertyStaticMetadata(this, "tableStructure",
        "F1_MIGR_OBJ_DATA              ", "TBL_DATA                      ", false, 1073741824, 0));

    /**
     * One of the two key parts, alongside migrationObjectId; see MigrationObjectData_Id.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_MIGR_OBJ_DATA              ", "SEQ_NUM                       ", true, 5, 0));

    /**
     * Reference to the owning MigrationObject, the other key part.
     */
    public final com.norritec.base.domain.migration.object.MigrationObject.EntityProperties.ReferenceProperty migrationObjectId = new com.norritec.base.domain.migration.object.MigrationObject.EntityProperties.ReferenceProperty(this,
        "migrationObjectId", "F1_MIGR_OBJ_DATA              ", "F1T189R01   ", "F1  ", true, false);

    public final IdProperty<MigrationObjectData> id = new IdProperty<MigrationObjectData>(this, "F1_MIGR_OBJ_DATA              ", "F1T189P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_OBJ_DATA              ");

    public final com.norritec.base.domain.migration.object.MigrationObject.EntityProperties lookOnMigrationObject() {
      // Each call builds a fresh holder whose referencing property is migrationObjectId, so its
      // properties are the parent's, reached through this row's reference.
      return new com.norritec.base.domain.migration.object.MigrationObject.EntityProperties(migrationObjectId);
    }

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { tableStructure, sequence, migrationObjectId, id, version };

    /**
     * Current value of a reference to a MigrationObjectData row, paired with an old value built
     * lazily with the same metadata; wasChanged compares the two.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public ReferencePropertyValue getOldValue() {
        // Built on first use and then reused, so repeated wasChanged calls compare against the
        // same object.
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // Holds when the current value and the old value differ.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This class stands for the new side; the old value is a plain ReferencePropertyValue, so
        // it keeps the base class's answers.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Many-to-one value typed to this entity; the isEqualTo overloads accept either another such
     * value or a concrete id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationObjectData> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      public Condition isEqualTo(MigrationObjectData_Id value) {
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        return "F1_MIGR_OBJ_DATA";
      }
    }
  }
}

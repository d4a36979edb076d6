/*
 * Entity interface for a text value stored under a MigrationObjectSql and numbered by a sequence,
 * with a composite id, a version and a DTO. Its nested EntityProperties describes each property
 * with its table and column for building change-handling conditions. lookOnMigrationObjectSql
 * moves from a clob's holder to the holder of the referenced statement. ReferenceProperty compares
 * a reference's current value with an old value made on demand to tell whether it changed.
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
 * A long value bound into an SQL statement of a migration object (F1_MIGR_OBJ_SQL_CLOB), numbered within the
 * statement.
 */
@SuppressWarnings("serial")
public interface MigrationObjectClob extends CompositeKeyedBusinessEntity<MigrationObjectClob>, OwnedChildEntity<MigrationObjectClob>, Versioned {

  /**
   * Root holder with no referencing property; the lookOn methods give holders reached through a
   * reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationObjectClob_Id getId();

  public String getSqlCLOBData();

  public MigrationObjectClob_DTO getDTO();

  public MigrationObjectSql fetchIdMigrationObjectSql();

  public java.math.BigInteger fetchIdSequence();

  public static class EntityProperties extends PropertyHolder<MigrationObjectClob> {

    /**
     * A holder built with a referencing property describes clob properties as reached through that
     * reference.
     */
    public EntityProperties(Property<MigrationObjectClob> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      // Only the static properties instance uses this root constructor.
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationObjectClob";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot reorder or replace entries of the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * The table and column names are padded with trailing spaces, and the metadata receives them
     * exactly as written.
     */
    public final StringProperty sqlCLOBData = new StringProperty(new SinglePropertyStaticMetadata(this, "sqlCLOBData",
        "F1_MIGR_OBJ_SQL_CLOB          ", "SQL_STMT_DATA                 ", false, 1073741824, 0));

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_MIGR_OBJ_SQL_CLOB          ", "SEQ_NUM                       ", true, 5, 0));

    /**
     * Uses MigrationObjectSql's ReferenceProperty, not the one nested here, since it refers to the
     * statement that owns this clob.
     */
    public final com.norritec.base.domain.migration.object.MigrationObjectSql.EntityProperties.ReferenceProperty migrationObjectSqlId = new com.norritec.base.domain.migration.object.MigrationObjectSql.EntityProperties.ReferenceProperty(this,
        "migrationObjectSqlId", "F1_MIGR_OBJ_SQL_CLOB          ", "F1T192R01   ", "F1  ", true, false);

    public final IdProperty<MigrationObjectClob> id = new IdProperty<MigrationObjectClob>(this, "F1_MIGR_OBJ_SQL_CLOB          ", "F1T192P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_OBJ_SQL_CLOB          ");

    public final com.norritec.base.domain.migration.object.MigrationObjectSql.EntityProperties lookOnMigrationObjectSql() {
      // Each call builds a new holder whose properties are read through the statement reference.
      return new com.norritec.base.domain.migration.object.MigrationObjectSql.EntityProperties(migrationObjectSqlId);
    }

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { sqlCLOBData, sequence, migrationObjectSqlId, id, version };

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Made on the first call to getOldValue and reused afterwards.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          // The old value repeats this property's name, table, column, owner and key flags. As a
          // plain ReferencePropertyValue, it does not override isOldVersion and isNewVersion as
          // this class does.
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // The condition holds when the current reference differs from the old one.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // Marks this property as the new value; the old value comes from getOldValue.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationObjectClob> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      public Condition isEqualTo(MigrationObjectClob_Id value) {
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        // Reports the clob table itself as the referenced table.
        return "F1_MIGR_OBJ_SQL_CLOB";
      }
    }
  }
}

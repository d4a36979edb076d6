/*
 * Declares the per-table record of a migration data set: a table structure text and a record
 * count, keyed by both the owning data set and a database Table. Metadata follows the same holder
 * pattern as the log files. It holds one shared root, typed properties whose order is fixed by
 * ALL_PROPERTIES, and lookOn methods that navigate to each parent. The nested ReferenceProperty
 * gives other entities a change-aware pointer to one of these rows through a cached old value.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Child entity with a composite key and version, owned within a migration data set.
 */
public interface MigrationDataSetTable
  extends CompositeKeyedBusinessEntity<MigrationDataSetTable>,
  OwnedChildEntity<MigrationDataSetTable>, Versioned {

  /**
   * Shared root holder built by the private constructor with no referencing property.
   */
  MigrationDataSetTable.EntityProperties  properties = new MigrationDataSetTable.EntityProperties();

  MigrationDataSetTable_Id            getId();

  /**
   * The two fetchId accessors return the two parents that the metadata below marks with a true key
   * flag: the data set and the Table.
   */
  MigrationDataSet                    fetchIdMigrationDataSet();

  Table                               fetchIdTable();

  String                              getTableStructure();

  /**
   * BigInteger here, while the DTO defaults the same value to zero.
   */
  BigInteger                          getRecordCount();

  MigrationDataSetTable_DTO           getDTO();

  public static class EntityProperties
    extends PropertyHolder<MigrationDataSetTable> {

    public EntityProperties(Property<MigrationDataSetTable> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "migrationDataSetTable";
    }

    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Passes Integer.MAX_VALUE where the other string properties in these holders pass small
     * values, so this column is not held to the usual bound.
     */
    public final StringProperty tableStructure = new StringProperty(new SinglePropertyStaticMetadata(
      this, "tableStructure", "F1_MIGR_DATA_ST_TBL           ", "TBL_DATA                      ", false,
      2147483647, 0));

    public final IntegerProperty recordCount = new IntegerProperty(new SinglePropertyStaticMetadata(
      this, "recordCount", "F1_MIGR_DATA_ST_TBL           ", "RECORD_COUNT                  ", false, 9, 0));

    public final IdProperty<MigrationDataSetTable> id = new IdProperty(this, "F1_MIGR_DATA_ST_TBL           ",
                                                                       "F1T183P0    ", "F1  ");

    /**
     * Both parent references are built with the same flags, true then false, and so are treated
     * alike.
     */
    public final MigrationDataSet.EntityProperties.ReferenceProperty migrationDataSetId = new MigrationDataSet.EntityProperties.ReferenceProperty(this,
                                                                                                                                                 "migrationDataSetId", "F1_MIGR_DATA_ST_TBL           ", "F1T183R01   ", "F1  ", true,
                                                                                                                                                 false);

    public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(this,
                                                                                                                 "tableId", "F1_MIGR_DATA_ST_TBL           ", "F1T183R02   ", "F1  ", true,
                                                                                                                 false);

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_DATA_ST_TBL           ");

    /**
     * The two lookOn methods each allocate a new parent holder rooted at their reference, so a
     * condition can reach data set or Table fields from a row here.
     */
    public final MigrationDataSet.EntityProperties lookOnParentMigrationDataSet() {
      return new MigrationDataSet.EntityProperties(this.migrationDataSetId);
    }

    public final Table.EntityProperties lookOnParentTable() {
      return new Table.EntityProperties(this.tableId);
    }

    /**
     * Declared after every property it lists so that none is still null when it is built. It sets
     * the order getAllProperties returns.
     */
    private final Property[] ALL_PROPERTIES = { this.tableStructure, this.recordCount, this.migrationDataSetId,
      this.tableId, this.id, this.version };

    /**
     * Foreign-key value pointing at a table row of a data set, comparable only with its own type
     * or a MigrationDataSetTable_Id.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<MigrationDataSetTable> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isPK, isOptional);
      }

      public Condition isEqualTo(
        MigrationDataSetTable.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(MigrationDataSetTable_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Unpadded table name, unlike the metadata constructor arguments.
       */
      public String getReferencedTableName() {
        return "F1_MIGR_DATA_ST_TBL";
      }
    }

    /**
     * Change-aware reference to a row of this table, used as the new side against a lazily created
     * old side.
     */
    public static class ReferenceProperty
      extends MigrationDataSetTable.EntityProperties.ReferencePropertyValue {

      private MigrationDataSetTable.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isPK, isOptional);
      }

      /**
       * Creates the old value once, from this property's own holder, name, table, db name, owner
       * and flags, then reuses it.
       */
      public MigrationDataSetTable.EntityProperties.ReferencePropertyValue getOldValue() {
        if (this.oldValue == null)
          this.oldValue = new MigrationDataSetTable.EntityProperties.ReferencePropertyValue(getPropertyHolder(),
            getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
            isOptionalFKProperty());
        return this.oldValue;
      }

      /**
       * Negates equality with the cached old value, so the condition holds only when the reference
       * changed.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Fixed answers mark this object as the new version, never the old.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

  }

}

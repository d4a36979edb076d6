/*
 * Declares the SQL-statement child entity of a migration object and the static metadata that
 * describes it. The nested EntityProperties holder has one property object for each column, for
 * the references to the owning migration object and to a table, and for the two child collections,
 * clobs and primary keys. The shared properties instance is the root holder, and
 * lookOnMigrationObject and lookOnTable build holders that are reached through a reference.
 * ReferenceProperty pairs a current reference value with an old value, made on first use, so that
 * wasChanged can express a difference between them as a Condition.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * An SQL statement that applies a migration object (F1_MIGR_OBJ_SQL): its text, the table it changes and the
 * key values of the row, numbered within the object.
 */
@SuppressWarnings("serial")
public interface MigrationObjectSql extends CompositeKeyedBusinessEntity<MigrationObjectSql>, OwnedChildEntity<MigrationObjectSql>, Versioned {

  /**
   * Root holder with no referencing property; the lookOn methods give holders reached through a
   * reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * The composite key, made of the owning migration object's id and the statement sequence, as
   * MigrationObjectSql_Id holds them.
   */
  public MigrationObjectSql_Id getId();

  public com.norritec.base.api.lookup.DmlStatementTypeLookup getStatementType();

  public String getSqlStatementText();

  public String getPrimaryKeyValue1();

  public String getPrimaryKeyValue2();

  public String getPrimaryKeyValue3();

  public String getPrimaryKeyValue4();

  public String getPrimaryKeyValue5();

  public com.norritec.base.domain.database.table.Table getTable();

  /**
   * Its add methods build each clob's key from this statement's id, so a child added here always
   * belongs to this statement.
   */
  public MigrationObjectSqlClobs getClobs();

  public MigrationObjectSqlPrimaryKeys getPrimaryKeys();

  public MigrationObjectSql_DTO getDTO();

  /**
   * Give the two parts of the composite key one at a time: the owning object and the sequence
   * number.
   */
  public MigrationObject fetchIdMigrationObject();

  public java.math.BigInteger fetchIdStatementSequence();

  /**
   * Metadata holder with one property object per column or relation. The referencing property
   * passed at construction is null for the root holder, so the same metadata can be used directly
   * or through another entity's reference.
   */
  public static class EntityProperties extends PropertyHolder<MigrationObjectSql> {

    /**
     * Called by other entities' lookOn methods, with their reference property, to view these
     * properties through that reference.
     */
    public EntityProperties(Property<MigrationObjectSql> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only the static properties root is built this way.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      // Same entity name that MigrationObjectSql_Id and MigrationObjectSql_POJO_Id report.
      return "migrationObjectSql";
    }

    @Override
    public final Property[] getAllProperties() {
      // Clones the array, so a caller that replaces entries doesn't change the shared list; the
      // property objects themselves are shared, not copied.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Collection property for the rows of F1_MIGR_OBJ_SQL_CLOB. childProperties returns the clob
     * entity's root holder with its concrete type, and getAbstractChildProperties returns the same
     * holder as a plain PropertyHolder for generic code.
     */
    public static class Clobs extends ChildCollectionProperty {
      Clobs(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public MigrationObjectClob.EntityProperties childProperties() {
        return MigrationObjectClob.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Collection property for the rows of F1_MIGR_OBJ_SQL_PK, built in the same way as Clobs, but
     * with the primary-key child's root holder.
     */
    public static class PrimaryKeys extends ChildCollectionProperty {
      PrimaryKeys(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public MigrationObjectSqlPk.EntityProperties childProperties() {
        return MigrationObjectSqlPk.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * The statement type is read as a DmlStatementTypeLookup value, not as a raw string. Table and
     * column names are passed space-padded, exactly as written.
     */
    public final LookupProperty<com.norritec.base.api.lookup.DmlStatementTypeLookup> statementType = new LookupProperty<com.norritec.base.api.lookup.DmlStatementTypeLookup>(new SinglePropertyStaticMetadata(this, "statementType",
        "F1_MIGR_OBJ_SQL               ", "DML_STMT_TYPE_FLG             ", false, 4, 0));

    public final StringProperty sqlStatementText = new StringProperty(new SinglePropertyStaticMetadata(this, "sqlStatementText",
        "F1_MIGR_OBJ_SQL               ", "SQL_STMT_TEXT                 ", false, 4000, 0));

    public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1",
        "F1_MIGR_OBJ_SQL               ", "PK_VALUE1                     ", false, 254, 0));

    public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue2",
        "F1_MIGR_OBJ_SQL               ", "PK_VALUE2                     ", false, 254, 0));

    public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue3",
        "F1_MIGR_OBJ_SQL               ", "PK_VALUE3                     ", false, 254, 0));

    public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue4",
        "F1_MIGR_OBJ_SQL               ", "PK_VALUE4                     ", false, 254, 0));

    public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue5",
        "F1_MIGR_OBJ_SQL               ", "PK_VALUE5                     ", false, 254, 0));

    /**
     * Second part of the composite key. Its boolean argument is true, while every other column
     * property here passes false.
     */
    public final IntegerProperty statementSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "statementSequence",
        "F1_MIGR_OBJ_SQL               ", "STMT_SEQ                      ", true, 5, 0));

    /**
     * Reference to the owning migration object. It passes true as isPKForeignKeyProperty, since
     * MIGR_OBJ_ID is part of this entity's key in MigrationObjectSql_Id.
     */
    public final com.norritec.base.domain.migration.object.MigrationObject.EntityProperties.ReferenceProperty migrationObjectId = new com.norritec.base.domain.migration.object.MigrationObject.EntityProperties.ReferenceProperty(this,
        "migrationObjectId", "F1_MIGR_OBJ_SQL               ", "F1T191R01   ", "F1  ", true, false);

    /**
     * Reference to a table, with false for both foreign-key flags.
     */
    public final com.norritec.base.domain.database.table.Table.EntityProperties.ReferenceProperty tableId = new com.norritec.base.domain.database.table.Table.EntityProperties.ReferenceProperty(this,
        "tableId", "F1_MIGR_OBJ_SQL               ", "F1T191R02   ", "F1  ", false, false);

    public final Clobs clobs = new Clobs(this, "clobs", "F1_MIGR_OBJ_SQL_CLOB          ");

    public final PrimaryKeys primaryKeys = new PrimaryKeys(this, "primaryKeys", "F1_MIGR_OBJ_SQL_PK            ");

    public final IdProperty<MigrationObjectSql> id = new IdProperty<MigrationObjectSql>(this, "F1_MIGR_OBJ_SQL               ", "F1T191P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_OBJ_SQL               ");

    /**
     * Each call returns a new holder; holders are not cached, so two calls give different objects.
     */
    public final com.norritec.base.domain.migration.object.MigrationObject.EntityProperties lookOnMigrationObject() {
      return new com.norritec.base.domain.migration.object.MigrationObject.EntityProperties(migrationObjectId);
    }

    public final com.norritec.base.domain.database.table.Table.EntityProperties lookOnTable() {
      return new com.norritec.base.domain.database.table.Table.EntityProperties(tableId);
    }

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { statementType, sqlStatementText, primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, statementSequence, migrationObjectId, tableId, clobs, primaryKeys, id, version };

    /**
     * Reference value that stands for the current value of a reference and can compare itself with
     * the value it had before.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public ReferencePropertyValue getOldValue() {
        // Built on the first call only and reused after that, with the same holder, name, table,
        // column, owner and flags as this property.
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      /**
       * A condition that holds when the current reference is not equal to the old one.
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
        // Together with isOldVersion, marks this object as the current value and not the old one.
        return true;
      }
    }

    /**
     * Many-to-one value pointing at this entity. The isEqualTo overloads allow comparison only
     * with another reference of this type or with a MigrationObjectSql_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationObjectSql> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      public Condition isEqualTo(MigrationObjectSql_Id value) {
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        // Returned without padding, unlike the table names passed to the property constructors.
        return "F1_MIGR_OBJ_SQL";
      }
    }
  }
}

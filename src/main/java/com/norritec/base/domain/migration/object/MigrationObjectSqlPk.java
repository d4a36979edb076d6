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
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * I describe a MigrationObjectSqlPk entity. MIGR_OBJ_SQL_PK table is a detail table for MIGR_OBJ_SQL table.
 * This table stores values of primary key (PK) fields which were present in the query within the record used in the expression 
 * during the data migration process. Also this table keeps correspondence with the PK field (FIELD_ID).<br>
 * Detail table for MigrationObjectSql for storage PKs values
 */
public interface MigrationObjectSqlPk extends CompositeKeyedBusinessEntity<MigrationObjectSqlPk>, OwnedChildEntity<MigrationObjectSqlPk>, Versioned {

  /**
   * Returns the stored primary key field value.
   *
   */
   public String getPkValue();

  /**
   * Returns the primary key field whose value is stored.
   *
   */
  public Field  getField();

  /**
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   *
   */
  public MigrationObjectSqlPk_Id getId();

    /**
     * Shared holder for this entity's own properties; it has no referencing property, so paths
     * built from it start at this entity.
     */
    public static final EntityProperties properties = new EntityProperties();

  /**
   * Standard properties getter.
   *
   */
    public static class EntityProperties extends PropertyHolder<MigrationObjectSqlPk> {

        /**
         * Used when another entity reaches this one through a reference property, so conditions
         * built here are scoped to that reference.
         */
        public EntityProperties(Property<MigrationObjectSqlPk> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Only the static properties instance uses this; passing null marks it as a root holder.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "migrationObjectSqlPk";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy so callers cannot replace or reorder entries in the shared array.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Not part of the key; FIELD_VAL holds up to 254 characters, the same limit the DTO setter
         * passes to modifyVarCharString.
         */
        public final StringProperty pkValue =
            new StringProperty(
                new SinglePropertyStaticMetadata(
                    this,
                    "pkValue",
                    "F1_MIGR_OBJ_SQL_PK            ",
                    "FIELD_VAL                     ",
                    false,
                    254, 0));

    /**
     * Provides a way to reference the entity found from the specified foreign key value.
     *
     */
        public final Field.EntityProperties.ReferenceProperty fieldId =
            new Field.EntityProperties.ReferenceProperty(
                this,
                "fieldId",
                "F1_MIGR_OBJ_SQL_PK            ",
                "F1T713R02   ",
                "F1  ",
                false,
                false);

        public final IdProperty<MigrationObjectSqlPk> id =
            new IdProperty<MigrationObjectSqlPk>(
                this,
                "F1_MIGR_OBJ_SQL_PK            ",
                "F1T713P0    ",
                "F1  ");

        /**
         * Part of the key together with the parent reference; declared with 3 digits and no
         * decimals, so values up to 999 fit.
         */
        public final IntegerProperty sequence =
            new IntegerProperty(
                new SinglePropertyStaticMetadata(
                    this,
                    "sequence",
                    "F1_MIGR_OBJ_SQL_PK            ",
                    "SEQ_NUM                       ",
                    true,
                    3, 0));

    /**
     * Provides a way to reference the entity found from the specified foreign key value.
     *
     */
        public final MigrationObjectSql.EntityProperties.ReferenceProperty migrationObjectSqlId =
            new MigrationObjectSql.EntityProperties.ReferenceProperty(
                this,
                "migrationObjectSqlId",
                "F1_MIGR_OBJ_SQL_PK            ",
                "F1T713R01   ",
                "F1  ",
                true,
                false);

        public final VersionProperty version =
            new VersionProperty(
                this,
                "F1_MIGR_OBJ_SQL_PK            ");


    /**
     * Returns the properties of the referenced Field entity.
     */
        public final Field.EntityProperties lookOnField() {
            // Each call builds a new holder bound to fieldId, so paths through the Field reference
            // stay tied to this entity.
            return new Field.EntityProperties(fieldId);
        }

    /**
     * Returns the properties of the parent MigrationObjectSql entity.
     */
        public final MigrationObjectSql.EntityProperties lookOnParentMigrationObjectSql() {
            // Each call builds a new holder bound to migrationObjectSqlId, the reference to the
            // owning parent.
            return new MigrationObjectSql.EntityProperties(migrationObjectSqlId);
        }


        /**
         * Must stay after every property field, because field initializers run in textual order;
         * declared earlier, this array would hold nulls.
         */
        private final Property[] ALL_PROPERTIES =
        {
            pkValue,
            fieldId,
            sequence,
            migrationObjectSqlId,
            id,
            version
        };

        public static class ReferenceProperty extends ReferencePropertyValue {
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Built on first use and cached, so repeated wasChanged calls compare against the same
             * old-value instance.
             */
            private ReferencePropertyValue oldValue;

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged() {
                // True when the current reference differs from the old-value twin, which has the
                // same table, column and flags.
                return isEqualTo(getOldValue()).not();
            }

            @Override
            public boolean isOldVersion() {
                // This property always reports the new version of the value, never the old.
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }
        }

        public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationObjectSqlPk> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(MigrationObjectSqlPk_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                // Plain table name, without the padding used in the metadata strings.
                return "F1_MIGR_OBJ_SQL_PK";
            }
        }
    }

    /**
     * Parent entity taken from this row's composite key.
     */
    public MigrationObjectSql fetchIdMigrationObjectSql();

    /**
     * Sequence part of this row's composite key.
     */
    public BigInteger fetchIdSequence();

    @Override
    public MigrationObjectSqlPk_DTO getDTO();

}

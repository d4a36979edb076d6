/*
 * Describes an algorithm attached to a migration data set, stored as a child row keyed by both
 * parent references. The static properties holder exposes the row's columns as property objects:
 * an id, a required reference to the owning data set, a required reference to the algorithm, and a
 * version. Its look-on methods build parent holders that reach through those references. The
 * nested reference classes let other entities point at this one and build query conditions,
 * including a check of whether the reference changed against its prior value.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Captures an algorithm belonging to one of the datasets.
 *
 * @ParentEntity migrationDataSet
 */
public interface MigrationDataSetAlgorithm
    extends
      CompositeKeyedBusinessEntity<MigrationDataSetAlgorithm>,
      OwnedChildEntity<MigrationDataSetAlgorithm>,
      Versioned {

  /**
   * Shared holder built through the private constructor with no referencing property, so it
   * describes this entity directly rather than as seen through another entity's reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationDataSetAlgorithm_Id getId();

  public MigrationDataSet fetchIdMigrationDataSet();

  public Algorithm fetchIdAlgorithm();

  @Override
  public MigrationDataSetAlgorithm_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<MigrationDataSetAlgorithm> {

    /**
     * Used when another entity reaches this one through a reference; property paths are then built
     * relative to that referencing property.
     */
    public EntityProperties(Property<MigrationDataSetAlgorithm> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationDataSetAlgorithm";
    }

    @Override
    final public Property[] getAllProperties() {
      // Hands back a copy, so callers cannot replace or reorder entries in the holder's own array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Both references declared below pass true for the key flag and false for nullable, so each
     * one forms part of the composite key and must always be set.
     */
    final public IdProperty<MigrationDataSetAlgorithm> id = new IdProperty<MigrationDataSetAlgorithm>(
        this, "F1_MIGR_DATA_ST_ALG           ", "F1T187P0    ", "F1  ");

    /**
     * @Required
     */
    final public MigrationDataSet.EntityProperties.ReferenceProperty migrationDataSetId = new MigrationDataSet.EntityProperties.ReferenceProperty(
        this, "migrationDataSetId", "F1_MIGR_DATA_ST_ALG           ", "F1T187R01   ", "F1  ", true, false);

    /**
     * @Required
     */
    final public Algorithm.EntityProperties.ReferenceProperty algorithmId = new Algorithm.EntityProperties.ReferenceProperty(
        this, "algorithmId", "F1_MIGR_DATA_ST_ALG           ", "F1T187R02   ", "F1  ", true, false);

    final public VersionProperty version = new VersionProperty(this, "F1_MIGR_DATA_ST_ALG           ");

    /**
     * Builds a new holder on each call, so paths made from it start at this row's data set
     * reference.
     */
    final public MigrationDataSet.EntityProperties lookOnParentMigrationDataSet() {
      return new MigrationDataSet.EntityProperties(migrationDataSetId);
    }

    final public Algorithm.EntityProperties lookOnParentAlgorithm() {
      return new Algorithm.EntityProperties(algorithmId);
    }

    /**
     * Field initializers run in declaration order, so this array must stay below the properties it
     * lists; placed above them it would capture nulls.
     */
    final private Property[] ALL_PROPERTIES = {migrationDataSetId, algorithmId, id, version};

    public static class ReferenceProperty
        extends
          ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName,
          String tableName, String fieldName, String fieldLevel, boolean isKey, boolean nullable) {
        super(propertyHolder, propertyName, tableName, fieldName, fieldLevel, isKey, nullable);
      }

      private ReferencePropertyValue oldValue;

      /**
       * Builds the prior-value view lazily on first use from this property's own metadata and
       * caches it, so repeated calls return the same instance.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
              isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Yields a condition that holds when the current reference is not equal to the cached
        // prior value.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This property stands for the new value; its cached old value is a plain
        // ReferencePropertyValue, which does not override these flags.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue
        extends
          ManyToOnePropertyValue<MigrationDataSetAlgorithm> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName,
          String tableName, String fieldName, String fieldLevel, boolean isKey,
          boolean nullable) {
        super(propertyHolder, propertyName, tableName, fieldName, fieldLevel, isKey,
            nullable);
      }

      /**
       * Generates a condition that compares the referencing value to the given value.
       *
       * @param value - the entity whose reference will be compared to this value.
       * @return the new condition.
       */
      public Condition isEqualTo(ReferencePropertyValue value) {
        // Delegates to the inherited comparison, so this overload and the id overload below build
        // their conditions the same way.
        return privateEqualTo(value);
      }

      /**
       * Generates a condition that compares the referencing value to the given id of the entity,
       * which will be converted to a direct reference to the entity using it's id.
       *
       * @param id - the id of the entity which will be used in the database query.
       * @return the new condition.
       */
      public Condition isEqualTo(MigrationDataSetAlgorithm_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Names the table without the trailing padding used in the metadata strings above.
        return "F1_MIGR_DATA_ST_ALG";
      }
    }
  }

}

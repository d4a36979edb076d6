/*
 * Describes one algorithm row attached to a migration object, stored in table F1_MIGR_OBJ_ALG,
 * with its processing type and processing sequence. The nested EntityProperties maps each property
 * to a table and column, with a width and a key flag. The parent reference and the processing
 * sequence are the properties marked as key parts. ReferenceProperty and ReferencePropertyValue
 * let other entities point at this row and build equality and changed-value conditions on that
 * pointer.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * This represents table "F1_MIGR_OBJ_ALG".
 */
public interface MigrationObjectAlgorithm extends CompositeKeyedBusinessEntity<MigrationObjectAlgorithm>, 
    OwnedChildEntity<MigrationObjectAlgorithm>, Versioned {

  /**
   * Shared holder built through the private constructor with no referencing property; the parent's
   * Algorithms collection returns this instance as its child properties.
   */
  EntityProperties properties = new EntityProperties();

  public MigrationObjectAlgorithm_Id getId();
  /**
   * Returns the parent half of the composite key, matching migrationObjectId, whose key flag is
   * true.
   */
  public MigrationObject fetchIdMigrationObject();
  
  /**
   * Returns the other key part, matching processingSequence, whose metadata also carries a true
   * key flag.
   */
  public BigInteger fetchIdProcessingSequence();

  public AlgorithmProcessingTypeLookup getAlgorithmProcessingType();
  
  public Algorithm getAlgorithm();

  public static class EntityProperties extends PropertyHolder<MigrationObjectAlgorithm> {

    /**
     * Used when navigating from another entity: the given reference property becomes the path that
     * this holder's properties are reached through.
     */
    public EntityProperties(Property<MigrationObjectAlgorithm> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }
    
    public String getEntityName() {
      return "migrationObjectAlgorithm";
    }
    
    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot replace or reorder entries in the holder's own array.
      return ALL_PROPERTIES.clone();
    }
    
    public final LookupProperty<AlgorithmProcessingTypeLookup> algorithmProcessingType = new LookupProperty<AlgorithmProcessingTypeLookup>(new SinglePropertyStaticMetadata(
        this, "algorithmProcessingType",
        "F1_MIGR_OBJ_ALG               ", "ALG_PROC_TYPE_FLG             ", false, 4, 0));
    public final Algorithm.EntityProperties.ReferenceProperty algorithmId = new Algorithm.EntityProperties.ReferenceProperty(
        this, 
        "algorithmId", 
        "F1_MIGR_OBJ_ALG               ",
        "F1T190R02   ",
        "F1  ", 
        false, 
        false);
 
    public final Algorithm.EntityProperties lookOnAlgorithm(){ 
      return new Algorithm.EntityProperties(algorithmId);
    }

    public final IdProperty<MigrationObjectAlgorithm> id = new IdProperty<MigrationObjectAlgorithm>(this, "F1_MIGR_OBJ_ALG               ",
      "F1T190P0    " , "F1  ");
    /**
     * The true argument marks this column as part of the key, so two algorithms under one parent
     * are told apart by this sequence.
     */
    public final IntegerProperty processingSequence = new IntegerProperty(new SinglePropertyStaticMetadata(
        this, "processingSequence",
        "F1_MIGR_OBJ_ALG               ", "PROC_SEQ                      ", true, 5, 0));
    /**
     * Passes true for isInPK and false for isOptional, so every row must name its parent migration
     * object and that parent forms part of its key.
     */
    public final MigrationObject.EntityProperties.ReferenceProperty migrationObjectId = new MigrationObject.EntityProperties.ReferenceProperty(
        this,
        "migrationObjectId",
        "F1_MIGR_OBJ_ALG               ",
        "F1T190R01   ",
        "F1  ",
        true, 
        false);
    
    /**
     * Returns a holder for MigrationObject that is reached through migrationObjectId, so
     * conditions can be written on the parent's properties.
     */
    public final MigrationObject.EntityProperties lookOnParentMigrationObject(){ 
      return new MigrationObject.EntityProperties(migrationObjectId);
    }

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_OBJ_ALG               ");
    
    /**
     * Field initializers run in textual order, so this array must stay after every property it
     * lists; declared earlier, it would hold nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { algorithmProcessingType,
    		algorithmId, processingSequence, migrationObjectId, id, version };

    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(
          PropertyHolder holder,
          String propertyName,
          String tableName,
          String dbName,
          String owner,
          boolean isInPK,
          boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Creates a condition that is true when the value of this property is changed.
       *
       * The comparison is based on the 'isEqualTo' condition defined on this property.
       */
      public Condition wasChanged() {
        // Builds "equal to the stored old value" and negates it, so the condition is true when the
        // reference now points elsewhere.
        return this.isEqualTo(getOldValue()).not();
      }

      private ReferencePropertyValue oldValue;

      public ReferencePropertyValue getOldValue() {
        // Creates the old-value view once from this property's own metadata and caches it, so
        // later calls reuse the same object.
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), this.getPropertyName(),
            this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
            this.isOptionalFKProperty());
        return oldValue;
      }

      @Override
      public boolean isOldVersion() {
        // Reports this object as the current value side, which sets it apart from the plain value
        // object returned by getOldValue.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationObjectAlgorithm> {
      public ReferencePropertyValue(
          PropertyHolder holder,
          String propertyName,
          String tableName,
          String dbName,
          String owner,
          boolean isInPK,
          boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Creates a condition that is true when this reference property is equal to the given reference property.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        // Both overloads hand off to privateEqualTo, so a reference can be compared either with
        // another reference property or with a concrete id.
        return privateEqualTo(other);
      }

      /**
       * Creates a condition that is true when this reference property is equal to the given ID.
       */
      public Condition isEqualTo(MigrationObjectAlgorithm_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Returned without the space padding used in the metadata table names above.
        return "F1_MIGR_OBJ_ALG";
      }
    }

  }
  
  public MigrationObjectAlgorithm_DTO getDTO();
  
}

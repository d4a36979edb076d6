/*
 * Declares the entity for an algorithm attached to a migration plan instruction, and its property
 * metadata. The key is the owning instruction plus a processing type and a processing sequence, as
 * the three fetchId accessors and MigrationPlanInstructionAlgorithm_Id show. The holder lists the
 * key parts, the owner flag, a non-key reference to the algorithm itself, and the id and version.
 * Conditions can follow the instruction or algorithm references through the lookOn methods, which
 * wrap them in new holders. ReferenceProperty pairs a current reference to an algorithm entry with
 * a cached old value so that changes can be detected.
 */
package com.norritec.base.domain.migration.plan;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * An algorithm of a migration plan instruction (F1_MIGR_PLAN_INSTR_ALG), run in its processing sequence at
 * the point its processing type names.
 */
@SuppressWarnings("serial")
public interface MigrationPlanInstructionAlgorithm extends CompositeKeyedBusinessEntity<MigrationPlanInstructionAlgorithm>, com.norritec.base.support.api.OwnedChildEntity<MigrationPlanInstructionAlgorithm>, com.norritec.base.api.SystemData, Versioned {

  /**
   * Root holder with no referencing property; the lookOn methods give holders reached through a
   * reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationPlanInstructionAlgorithm_Id getId();

  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

  /**
   * The id form of the algorithm reference; fetchAlgorithm returns the entity form of the same
   * reference.
   */
  public com.norritec.base.domain.common.algorithm.Algorithm_Id getAlgorithmId();

  public com.norritec.base.domain.common.algorithm.Algorithm fetchAlgorithm();

  /**
   * The three fetchId methods return the key parts in the same order as the _Id constructor: the
   * instruction, the processing type, then the sequence.
   */
  public MigrationPlanInstruction fetchIdMigrationPlanInstruction();

  public com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup fetchIdAlgorithmProcessingType();

  public java.math.BigInteger fetchIdProcessingSequence();

  public static class EntityProperties extends PropertyHolder<MigrationPlanInstructionAlgorithm> {

    /**
     * The public constructor lets a referencing entity wrap its own reference property and read
     * this entity's properties through it.
     */
    public EntityProperties(Property<MigrationPlanInstructionAlgorithm> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so the null referencing property is used only for the static root holder.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationPlanInstructionAlgorithm";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a new shallow copy of the seven listed properties, so callers can't change the
      // shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Key part named ALG_PROC_TYPE_FLG in the _Id; getSimpleProperties there uses this property
     * name.
     */
    public final LookupProperty<com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup> algorithmProcessingType = new LookupProperty<com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup>(new SinglePropertyStaticMetadata(this, "algorithmProcessingType",
        "F1_MIGR_PLAN_INSTR_ALG        ", "ALG_PROC_TYPE_FLG             ", true, 4, 0));

    /**
     * Key part named PROC_SEQ in the _Id; together with the type and the instruction, it
     * identifies one algorithm entry.
     */
    public final IntegerProperty processingSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "processingSequence",
        "F1_MIGR_PLAN_INSTR_ALG        ", "PROC_SEQ                      ", true, 5, 0));

    public final LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
        "F1_MIGR_PLAN_INSTR_ALG        ", "OWNER_FLG                     ", false, 4, 0));

    /**
     * Passed as a key foreign key that is not optional, so each algorithm entry belongs to exactly
     * one instruction, which is also part of its key.
     */
    public final com.norritec.base.domain.migration.plan.MigrationPlanInstruction.EntityProperties.ReferenceProperty migrationPlanInstructionId = new com.norritec.base.domain.migration.plan.MigrationPlanInstruction.EntityProperties.ReferenceProperty(this,
        "migrationPlanInstructionId", "F1_MIGR_PLAN_INSTR_ALG        ", "F1T176R01   ", "F1  ", true, false);

    /**
     * Not a key part and not optional; two entries of one instruction may name the same algorithm,
     * because the key does not include it.
     */
    public final com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties.ReferenceProperty algorithmId = new com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties.ReferenceProperty(this,
        "algorithmId", "F1_MIGR_PLAN_INSTR_ALG        ", "F1T176R02   ", "F1  ", false, false);

    public final IdProperty<MigrationPlanInstructionAlgorithm> id = new IdProperty<MigrationPlanInstructionAlgorithm>(this, "F1_MIGR_PLAN_INSTR_ALG        ", "F1T176P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_PLAN_INSTR_ALG        ");

    /**
     * Each call builds a new instruction holder whose referencing property is
     * migrationPlanInstructionId, so instruction properties read from it are those of the owning
     * instruction.
     */
    public final com.norritec.base.domain.migration.plan.MigrationPlanInstruction.EntityProperties lookOnMigrationPlanInstruction() {
      return new com.norritec.base.domain.migration.plan.MigrationPlanInstruction.EntityProperties(migrationPlanInstructionId);
    }

    /**
     * Likewise wraps algorithmId, so conditions can reach the referenced algorithm's properties.
     */
    public final com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties lookOnAlgorithm() {
      return new com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties(algorithmId);
    }

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { algorithmProcessingType, processingSequence, customizationOwner, migrationPlanInstructionId, algorithmId, id, version };

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      /**
       * Lazily built copy with the same holder, name, table, column, owner and key flags, kept for
       * all later calls.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // A condition that holds when the current algorithm-entry reference no longer equals the
        // old value.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // Fixed as the new side; the cached old value is the other side.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationPlanInstructionAlgorithm> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      /**
       * Delegates to privateEqualTo for a property-to-property comparison, as wasChanged uses.
       */
      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      /**
       * Compares with a fixed composite id, which carries four key columns.
       */
      public Condition isEqualTo(MigrationPlanInstructionAlgorithm_Id value) {
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded form of the table name.
        return "F1_MIGR_PLAN_INSTR_ALG";
      }
    }
  }
}

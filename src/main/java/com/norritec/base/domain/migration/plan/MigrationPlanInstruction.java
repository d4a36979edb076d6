/*
 * Declares the instruction entity's accessors and its property metadata. Each instruction is an
 * owned child of a plan and is keyed by the plan and its instruction sequence. Its holder lists
 * scalar properties and four references: the owning plan, the business object, an optional
 * constraint and an optional next plan. It also lists a child collection leading to the algorithm
 * metadata. The lookOn methods wrap a reference in a new holder of the referenced entity, so
 * conditions can follow it. ReferenceProperty and ReferencePropertyValue let child algorithms
 * point back at an instruction and detect a changed reference by comparing it with a lazily built
 * old value.
 */
package com.norritec.base.domain.migration.plan;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.SystemData;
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
 * An instruction of a migration plan (F1_MIGR_PLAN_INSTR): a business object to export, reached from its parent
 * instruction by SQL, XPath or a constraint, and the plan to follow next.
 */
@SuppressWarnings("serial")
public interface MigrationPlanInstruction extends CompositeKeyedBusinessEntity<MigrationPlanInstruction>, com.norritec.base.support.api.OwnedChildEntity<MigrationPlanInstruction>, com.norritec.base.api.SystemData, Versioned {

  /**
   * Root holder with no referencing property; the lookOn methods give holders reached through a
   * reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationPlanInstruction_Id getId();

  public com.norritec.base.api.lookup.InstructionTypeLookup getInstructionType();

  /**
   * A sequence number held separately from the key's own instruction sequence; it is not declared
   * as a reference to another instruction.
   */
  public java.math.BigInteger getParentInstructionSequence();

  public com.norritec.base.api.lookup.TraversalCriteriaTypeLookup getTraversalCriteriaType();

  /**
   * The SQL and XPath criteria are separate strings; each is declared below with a length of 4000.
   */
  public String getSqlTraversalCriteria();

  public String getXpathTraversalCriteria();

  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

  public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject();

  /**
   * The id form of the constraint reference, which the metadata marks as optional, so callers
   * should expect it to be absent.
   */
  public com.norritec.base.domain.database.table.Constraint_Id getConstraintId();

  public com.norritec.base.domain.database.table.Constraint fetchConstraint();

  /**
   * Points at another plan by id; the owning plan is not an accessor here and comes from the key
   * through fetchIdMigrationPlan.
   */
  public com.norritec.base.domain.migration.plan.MigrationPlan_Id getNextMigrationPlanId();

  public com.norritec.base.domain.migration.plan.MigrationPlan fetchNextMigrationPlan();

  public com.norritec.base.api.SimpleEntityList<MigrationPlanInstructionAlgorithm> getAlgorithms();

  /**
   * The two fetchId methods return the parts of the composite key, the owning plan and the
   * instruction sequence, the same parts MigrationPlanInstructionAlgorithm_Id takes from
   * MIGR_PLAN_CD and PLAN_INSTR_SEQ.
   */
  public MigrationPlan fetchIdMigrationPlan();

  public java.math.BigInteger fetchIdInstructionSequence();

  /**
   * Takes a processing type, which is also part of each algorithm's key, and returns a plain List
   * instead of the entity list getAlgorithms returns.
   */
  public java.util.List<MigrationPlanInstructionAlgorithm> getAlgorithmsByType(com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup algorithmProcessingType);

  public static class EntityProperties extends PropertyHolder<MigrationPlanInstruction> {

    public EntityProperties(Property<MigrationPlanInstruction> referencingProperty) {
      // Used by lookOn methods of entities that reference an instruction, such as
      // MigrationPlanInstructionAlgorithm.lookOnMigrationPlanInstruction.
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationPlanInstruction";
    }

    @Override
    public final Property[] getAllProperties() {
      // Each call returns a new shallow copy, so the fourteen-entry shared array can't be altered
      // through the result.
      return ALL_PROPERTIES.clone();
    }

    public static class Algorithms extends ChildCollectionProperty {
      Algorithms(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public MigrationPlanInstructionAlgorithm.EntityProperties childProperties() {
        // Returns the shared root holder of the algorithm entity, not one bound to this
        // instruction holder.
        return MigrationPlanInstructionAlgorithm.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * The key column of the instruction within its plan, alongside the plan reference below.
     */
    public final IntegerProperty instructionSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "instructionSequence",
        "F1_MIGR_PLAN_INSTR            ", "PLAN_INSTR_SEQ                ", true, 3, 0));

    public final LookupProperty<com.norritec.base.api.lookup.InstructionTypeLookup> instructionType = new LookupProperty<com.norritec.base.api.lookup.InstructionTypeLookup>(new SinglePropertyStaticMetadata(this, "instructionType",
        "F1_MIGR_PLAN_INSTR            ", "INSTR_TYPE_FLG                ", false, 4, 0));

    public final IntegerProperty parentInstructionSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "parentInstructionSequence",
        "F1_MIGR_PLAN_INSTR            ", "PARENT_PLAN_INSTR_SEQ         ", false, 3, 0));

    public final LookupProperty<com.norritec.base.api.lookup.TraversalCriteriaTypeLookup> traversalCriteriaType = new LookupProperty<com.norritec.base.api.lookup.TraversalCriteriaTypeLookup>(new SinglePropertyStaticMetadata(this, "traversalCriteriaType",
        "F1_MIGR_PLAN_INSTR            ", "TRAVERSAL_CRITERIA_TYPE_FLG   ", false, 4, 0));

    public final StringProperty sqlTraversalCriteria = new StringProperty(new SinglePropertyStaticMetadata(this, "sqlTraversalCriteria",
        "F1_MIGR_PLAN_INSTR            ", "SQL_TRAVERSAL_CRITERIA        ", false, 4000, 0));

    public final StringProperty xpathTraversalCriteria = new StringProperty(new SinglePropertyStaticMetadata(this, "xpathTraversalCriteria",
        "F1_MIGR_PLAN_INSTR            ", "XPATH_TRAVERSAL_CRITERIA      ", false, 4000, 0));

    public final LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
        "F1_MIGR_PLAN_INSTR            ", "OWNER_FLG                     ", false, 4, 0));

    /**
     * Passed as a key foreign key and not optional: the owning plan is part of the instruction's
     * composite key.
     */
    public final com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties.ReferenceProperty migrationPlanId = new com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties.ReferenceProperty(this,
        "migrationPlanId", "F1_MIGR_PLAN_INSTR            ", "F1T175R01   ", "F1  ", true, false);

    /**
     * Neither a key part nor optional, so each instruction names a business object.
     */
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty(this,
        "businessObjectId", "F1_MIGR_PLAN_INSTR            ", "F1T175R02   ", "F1  ", false, false);

    /**
     * Flagged as an optional foreign key, matching the constraintId accessor above.
     */
    public final com.norritec.base.domain.database.table.Constraint.EntityProperties.ReferenceProperty constraintId = new com.norritec.base.domain.database.table.Constraint.EntityProperties.ReferenceProperty(this,
        "constraintId", "F1_MIGR_PLAN_INSTR            ", "F1T175R03   ", "F1  ", false, true);

    /**
     * Also optional, and it points at the same plan table as migrationPlanId. The different
     * property name and column keep the two references apart.
     */
    public final com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties.ReferenceProperty nextMigrationPlanId = new com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties.ReferenceProperty(this,
        "nextMigrationPlanId", "F1_MIGR_PLAN_INSTR            ", "F1T175R04   ", "F1  ", false, true);

    /**
     * The child table F1_MIGR_PLAN_INSTR_ALG holds the algorithms listed by getAlgorithms.
     */
    public final Algorithms algorithms = new Algorithms(this, "algorithms", "F1_MIGR_PLAN_INSTR_ALG        ");

    public final IdProperty<MigrationPlanInstruction> id = new IdProperty<MigrationPlanInstruction>(this, "F1_MIGR_PLAN_INSTR            ", "F1T175P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_PLAN_INSTR            ");

    /**
     * Builds a new holder on every call whose referencing property is migrationPlanId, so plan
     * properties read from it mean the owning plan.
     */
    public final com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties lookOnMigrationPlan() {
      return new com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties(migrationPlanId);
    }

    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
      return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(businessObjectId);
    }

    public final com.norritec.base.domain.database.table.Constraint.EntityProperties lookOnConstraint() {
      return new com.norritec.base.domain.database.table.Constraint.EntityProperties(constraintId);
    }

    /**
     * Returns the same holder type as lookOnMigrationPlan but through nextMigrationPlanId, so its
     * conditions refer to the next plan instead.
     */
    public final com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties lookOnNextMigrationPlan() {
      return new com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties(nextMigrationPlanId);
    }

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { instructionSequence, instructionType, parentInstructionSequence, traversalCriteriaType, sqlTraversalCriteria, xpathTraversalCriteria, customizationOwner, migrationPlanId, businessObjectId, constraintId, nextMigrationPlanId, algorithms, id, version };

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      /**
       * Created once from this property's metadata and reused, so repeated wasChanged calls share
       * one old value.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // Holds when the current instruction reference is not equal to its old value.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // Marks this object as the new side of the comparison; the old side is the plain
        // ReferencePropertyValue from getOldValue.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationPlanInstruction> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      public Condition isEqualTo(MigrationPlanInstruction_Id value) {
        // Matches the reference against a fixed composite instruction id.
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        // Returned without the trailing spaces used in the metadata strings above.
        return "F1_MIGR_PLAN_INSTR";
      }
    }
  }
}

/*
 * Declares the migration plan entity's accessors and its property metadata: a root holder for the
 * plan's own properties, a child-collection property that leads to the instruction metadata, and
 * reference types that other entities use to point at a plan. Condition-building code reaches the
 * instructions' properties through instructions.childProperties(). An entity holding a plan
 * reference compares it through ReferenceProperty, which pairs the current value with a lazily
 * built old value. The holder's property fields are built before ALL_PROPERTIES, and
 * getAllProperties hands out copies of that array.
 */
package com.norritec.base.domain.migration.plan;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A migration plan (F1_MIGR_PLAN): the instructions that say which business objects are exported together,
 * starting from its primary instruction.
 */
@SuppressWarnings("serial")
public interface MigrationPlan extends SimpleKeyedBusinessEntity<MigrationPlan>, com.norritec.base.api.SystemData, Versioned {

  /**
   * Root holder with no referencing property; the lookOn methods give holders reached through a
   * reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationPlan_Id getId();

  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

  /**
   * Instructions are owned child entities; their metadata is reached through the instructions
   * property below, whose table is F1_MIGR_PLAN_INSTR.
   */
  public com.norritec.base.api.SimpleEntityList<MigrationPlanInstruction> getInstructions();

  public MigrationPlanInstruction getPrimaryInstruction();

  public MigrationPlanInstructionTreeNode getInstructionRelationshipTree();

  public static class EntityProperties extends PropertyHolder<MigrationPlan> {

    /**
     * Entities that reference a plan call this from their lookOn methods, as
     * MigrationPlanInstruction does, so the plan's properties are read through that reference.
     */
    public EntityProperties(Property<MigrationPlan> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so within this file only the static properties root is built with a null
     * referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationPlan";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a new shallow copy on each call, so a caller that overwrites or reorders entries
      // can't change the shared array; the Property objects inside are still shared.
      return ALL_PROPERTIES.clone();
    }

    public static class Instructions extends ChildCollectionProperty {
      Instructions(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Returns the shared root holder of MigrationPlanInstruction, not a holder tied to this plan
       * holder's referencing property.
       */
      public MigrationPlanInstruction.EntityProperties childProperties() {
        return MigrationPlanInstruction.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        // Gives generic change-handling code the same holder as childProperties, typed only as
        // PropertyHolder.
        return childProperties();
      }
    }

    public final LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
        "F1_MIGR_PLAN                  ", "OWNER_FLG                     ", false, 4, 0));

    public final Instructions instructions = new Instructions(this, "instructions", "F1_MIGR_PLAN_INSTR            ");

    public final IdProperty<MigrationPlan> id = new IdProperty<MigrationPlan>(this, "F1_MIGR_PLAN                  ", "F1T174P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_PLAN                  ");

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { customizationOwner, instructions, id, version };

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      /**
       * Built on the first call from this property's own holder, name, table, column, owner and
       * key flags, then cached, so every later call and every wasChanged condition compare against
       * the same object.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // Yields a condition that holds when the current reference differs from the old one; both
        // sides carry the same table, column and key flags.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This class stands for the new value of the reference, and getOldValue supplies the value
        // it is compared against.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationPlan> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      /**
       * Compares two reference values, as wasChanged does with the cached old value.
       */
      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      /**
       * Compares the reference with a fixed plan id instead of another property.
       */
      public Condition isEqualTo(MigrationPlan_Id value) {
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded, unlike the space-padded table names passed to the property metadata above.
        return "F1_MIGR_PLAN";
      }
    }
  }
}

/*
 * Declares the dependency of a workflow event on another event of its process, keyed by the owning
 * event's key plus the sequence of the event it depends on. Its EntityProperties holder lists four
 * properties: the dependency sequence as an integer property, the reference to the owning event,
 * the id and the version. lookOnParentWorkFlowEvent builds a WorkFlowEvent holder tied to this
 * holder's reference field, so the owning event's properties are reached through that reference.
 * The nested reference classes let other holders point at this entity in the same way as those in
 * WorkFlowEventType.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An event of the same workflow process that an event waits for.
 */
public interface WorkFlowEventDependency extends CompositeKeyedBusinessEntity<WorkFlowEventDependency>, OwnedChildEntity<WorkFlowEventDependency>, Versioned {

  /**
   * Root holder shared by all users, built through the private constructor.
   */
  public static final EntityProperties properties = new EntityProperties();


  public WorkFlowEventDependency_Id getId();

  public WorkFlowEvent fetchIdWorkFlowEvent();

  /**
   * The sequence of the event of the same process that must be complete first.
   */
  public BigInteger fetchIdDependsOnEventSequence();

  public static class EntityProperties extends PropertyHolder<WorkFlowEventDependency> {

    public EntityProperties(Property<WorkFlowEventDependency> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "workFlowEventDependency";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Describes the same column that WorkFlowEventDependency_Id holds as its BigInteger
     * dependsOnEventSequence part.
     */
    public final IntegerProperty dependsOnEventSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "dependsOnEventSequence",
        "CI_WF_EVT_DEP                 ", "DEP_EVT_SEQ                   ", true, 3, 0));

    public final WorkFlowEvent.EntityProperties.ReferenceProperty workFlowEventId = new WorkFlowEvent.EntityProperties.ReferenceProperty(this,
        "workFlowEventId", "CI_WF_EVT_DEP                 ", "CI_C0049193 ", "F1  ", true, false);

    public final WorkFlowEvent.EntityProperties lookOnParentWorkFlowEvent() {
      // Returns a new holder on every call, with workFlowEventId as its referencing property.
      return new WorkFlowEvent.EntityProperties(workFlowEventId);
    }

    public final IdProperty<WorkFlowEventDependency> id = new IdProperty<WorkFlowEventDependency>(this, "CI_WF_EVT_DEP                 ", "CI_CXT044P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_WF_EVT_DEP                 ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {dependsOnEventSequence, workFlowEventId, id, version};

    /**
     * Describes a column in another entity's table that points at this entity. The isEqualTo
     * overloads narrow privateEqualTo to this reference type or to a WorkFlowEventDependency_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<WorkFlowEventDependency> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(WorkFlowEventDependency_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Returned without the trailing padding that the table strings passed to the properties
        // above carry.
        return "CI_WF_EVT_DEP";
      }
    }

    /**
     * Current-value side of a reference: it reports itself as the new version, and getOldValue
     * pairs it with a plain ReferencePropertyValue built from the same holder, names and key
     * flags.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // Built lazily once, so every wasChanged condition compares against the same instance.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Negates the equality condition against getOldValue, so it holds when the reference
        // differs from its old value.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}

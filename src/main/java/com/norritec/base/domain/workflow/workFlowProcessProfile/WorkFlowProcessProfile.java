/*
 * Declares the workflow process profile entity and its property descriptors, which cover only the
 * id and version columns of table CI_WF_PRF. The shared properties instance describes the entity
 * itself. Other holders build further instances through their reference properties. The nested
 * reference classes let another entity point at a profile and compare it by key. They also detect
 * a changed reference through a lazily built old value.
 */
package com.norritec.base.domain.workflow.workFlowProcessProfile;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A workflow process profile: the workflow processes created for a notification of an external system.
 */
public interface WorkFlowProcessProfile extends SimpleKeyedBusinessEntity<WorkFlowProcessProfile>, Versioned {

  /**
   * Built with the private constructor, so its referencing property is null.
   */
  public static final EntityProperties properties = new EntityProperties();

  public WorkFlowProcessProfile_Id getId();

  public static class EntityProperties extends PropertyHolder<WorkFlowProcessProfile> {

    /**
     * For holders that reach a profile through a reference property of another entity.
     */
    public EntityProperties(Property<WorkFlowProcessProfile> referencingProperty) {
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
      return "workFlowProcessProfile";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final IdProperty<WorkFlowProcessProfile> id = new IdProperty<WorkFlowProcessProfile>(this, "CI_WF_PRF                     ", "CI_CXC101P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_WF_PRF                     ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {id, version};

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<WorkFlowProcessProfile> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads go through privateEqualTo; typing them limits comparisons to profile
       * references and profile keys.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(WorkFlowProcessProfile_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Table that a reference of this type points at.
        return "CI_WF_PRF";
      }
    }

    /**
     * Current value of a profile reference, paired with the old value that getOldValue returns.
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
        if (oldValue == null) {
          // Same holder, names, owner and flags as this property, so both values describe one
          // column.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Negates equality with the old value, so it holds only when the reference changed.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object is the new side; the old side is the plain value from getOldValue.
       */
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

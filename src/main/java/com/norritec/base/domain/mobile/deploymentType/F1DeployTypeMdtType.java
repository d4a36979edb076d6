/*
 * Declares the business-entity contract for the versioned link between a deployment type and a
 * mobile data terminal type, keyed by a composite id of both. The nested EntityProperties holder
 * describes the entity's persistent properties (the composite id, two many-to-one references and
 * the version) that conditions are built from. The static properties instance is the root holder,
 * while the public constructor creates holders reached through a referencing property of another
 * entity. ReferencePropertyValue and ReferenceProperty let other entities refer to this one and
 * test whether such a reference changed.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

public abstract interface F1DeployTypeMdtType extends CompositeKeyedBusinessEntity<F1DeployTypeMdtType>, OwnedChildEntity<F1DeployTypeMdtType>, Versioned
{
  /**
   * Root holder built with the private constructor, so it has no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public abstract F1DeployTypeMdtType_Id getId();

  public abstract F1MobileDataTerminalType fetchIdF1MdtType();

  public abstract F1DeploymentType fetchIdF1DeploymentType();

  public abstract F1DeployTypeMdtType_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<F1DeployTypeMdtType>
  {
    public EntityProperties(Property<F1DeployTypeMdtType> referencingProperty)
    {
      super(referencingProperty);
    }

    public String getEntityName()
    {
      return "f1DeployTypeMdtType";
    }

    /**
     * Returns a copy of the array, so callers can't reorder or replace entries in the shared
     * array.
     */
    public final Property[] getAllProperties()
    {
      return ((Property[])this.ALL_PROPERTIES.clone());
    }

    public final IdProperty<F1DeployTypeMdtType> id = new IdProperty(this, "F1_DEPTYP_MDT_TYPE            ", "F1T723P0    ", "F1  ");

    public final F1MobileDataTerminalType.EntityProperties.ReferenceProperty f1MdtTypeId = new F1MobileDataTerminalType.EntityProperties.ReferenceProperty(this, "f1MdtTypeId", "F1_DEPTYP_MDT_TYPE            ", "F1T723R2    ", "F1  ", true, false);

    public final F1DeploymentType.EntityProperties.ReferenceProperty f1DeploymentTypeId = new F1DeploymentType.EntityProperties.ReferenceProperty(this, "f1DeploymentTypeId", "F1_DEPTYP_MDT_TYPE            ", "F1T723R1    ", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "F1_DEPTYP_MDT_TYPE            ");

    /**
     * Each call creates a new holder for the terminal type reached through f1MdtTypeId, so
     * conditions can walk from this entity to that parent's properties;
     * lookOnParentF1DeploymentType does the same through f1DeploymentTypeId.
     */
    public final F1MobileDataTerminalType.EntityProperties lookOnParentF1MdtType()
    {
      return new F1MobileDataTerminalType.EntityProperties(this.f1MdtTypeId);
    }

    public final F1DeploymentType.EntityProperties lookOnParentF1DeploymentType()
    {
      return new F1DeploymentType.EntityProperties(this.f1DeploymentTypeId);
    }

    /**
     * Private root constructor, used by the static properties field.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Declared after the property fields, so by field-initialisation order those fields are
     * already set when the array is built; moving this line above them would fill the array with
     * nulls.
     */
    private final Property[] ALL_PROPERTIES = { this.f1MdtTypeId, this.f1DeploymentTypeId, this.id, this.version };

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1DeployTypeMdtType>
    {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo, comparing either against another reference
       * value or against a concrete composite id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(F1DeployTypeMdtType_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "F1_DEPTYP_MDT_TYPE";
      }
    }

    public static class ReferenceProperty extends F1DeployTypeMdtType.EntityProperties.ReferencePropertyValue
    {
      /**
       * Created on the first getOldValue call and reused afterwards, so every wasChanged condition
       * of this property compares against the same old-value object.
       */
      private F1DeployTypeMdtType.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public F1DeployTypeMdtType.EntityProperties.ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          // The old value copies this property's holder, names and key/optional flags, but it is a
          // plain ReferencePropertyValue, so the isOldVersion and isNewVersion overrides below do
          // not apply to it.
          this.oldValue = new F1DeployTypeMdtType.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return this.oldValue;
      }

      public Condition wasChanged() {
        // A reference counts as changed when its current value is not equal to its old value.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property always stands for the new value; its old counterpart comes from getOldValue.
       */
      public boolean isOldVersion()
      {
        return false;
      }

      public boolean isNewVersion()
      {
        return true;
      }
    }
  }
}

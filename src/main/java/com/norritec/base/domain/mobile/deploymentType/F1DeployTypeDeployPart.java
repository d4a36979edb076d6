/*
 * Declares the entity that links one deployment type to one deployment part. Its key is made from
 * both references, and it also has a version. EntityProperties describes the entity's properties:
 * an id, two many-to-one references that are both in the key and not optional, and a version.
 * These are used to build change-handling conditions. A ReferenceProperty stands for the new value
 * of a reference and lazily pairs itself with an old-value twin, so that wasChanged can compare
 * the two.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Association between a deployment type and a deployment part.
 */
public interface F1DeployTypeDeployPart extends CompositeKeyedBusinessEntity<F1DeployTypeDeployPart>, OwnedChildEntity<F1DeployTypeDeployPart>, Versioned {

    /**
     * Shared root holder, created through the private constructor with no referencing property.
     */
    static final EntityProperties properties = new EntityProperties();

    public static class EntityProperties extends PropertyHolder<F1DeployTypeDeployPart> {

	/**
	 * Used when this entity is reached through another entity's reference property.
	 */
	public EntityProperties(Property<F1DeployTypeDeployPart> referencingProperty) {
	    super(referencingProperty);
	}

	private EntityProperties() {
	    super(null);
	}

	public String getEntityName() {
	    return "f1DeployTypeDeployPart";
	}

	/**
	 * Returns a copy, so changes to the returned array never affect the shared one.
	 */
	public final Property[] getAllProperties() {
	    return (ALL_PROPERTIES.clone());
	}

	public final IdProperty<F1DeployTypeDeployPart> id =
	    new IdProperty<F1DeployTypeDeployPart>(this,
	        "F1_DEPTYP_DEPPART             ",
	        "F1T722P0    ",
	        "F1  ");

	public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1DeployTypeDeployPart> {

	    public ReferencePropertyValue(PropertyHolder holder,
	         String propertyName,
	         String tableName,
	         String dbName,
	         String owner,
	         boolean isInPK,
	         boolean isOptional) {

		super(holder,
		      propertyName,
		      tableName,
		      dbName,
		      owner,
		      isInPK,
		      isOptional);
	    }

	    /**
	     * A reference can be compared either with another reference value or with a fixed
	     * composite id.
	     */
	    public Condition isEqualTo(ReferencePropertyValue other) {
		return privateEqualTo(other);
	    }

	    public Condition isEqualTo(F1DeployTypeDeployPart_Id id) {
		return privateEqualTo(id);
	    }

	    public String getReferencedTableName() {
		return "F1_DEPTYP_DEPPART";
	    }
	}

	public static class ReferenceProperty extends ReferencePropertyValue {

	    private ReferencePropertyValue oldValue;

	    public ReferenceProperty(PropertyHolder holder,
	         String propertyName,
	         String tableName,
	         String dbName,
	         String owner,
	         boolean isInPK,
	         boolean isOptional) {

		super(holder,
		      propertyName,
		      tableName,
		      dbName,
		      owner,
		      isInPK,
		      isOptional);
	    }

	    public ReferencePropertyValue getOldValue() {
		// Created on first use with the same holder, name, table, column, owner and key/optional
		// flags as this property, then cached.
		if (oldValue == null) {
		    oldValue = new ReferencePropertyValue(getPropertyHolder(),
		        getPropertyName(),
		        getTableName(),
		        getDbName(),
		        getOwner(),
		        isPKForeignKeyProperty(),
		        isOptionalFKProperty());
		}

		return oldValue;
	    }

	    public Condition wasChanged() {
		// Builds a condition that is true when the new value differs from the old one.
		return isEqualTo(getOldValue()).not();
	    }

	    /**
	     * Marks this property as the new-version side of the old/new pair.
	     */
	    public boolean isOldVersion() {
		return false;
	    }

	    public boolean isNewVersion() {
		return true;
	    }
	}

	/**
	 * The last two arguments mark the reference as part of the key (true) and as not optional
	 * (false).
	 */
	public final F1DeploymentType.EntityProperties.ReferenceProperty f1DeploymentTypeId = new F1DeploymentType.EntityProperties.ReferenceProperty(this, "f1DeploymentTypeId", "F1_DEPTYP_DEPPART             ", "F1T722R2    ", "F1  ", true, false);

	/**
	 * Each call creates a new parent holder that reaches the deployment type through
	 * f1DeploymentTypeId.
	 */
	public final F1DeploymentType.EntityProperties lookOnParentF1DeploymentType() {
	    return new F1DeploymentType.EntityProperties(f1DeploymentTypeId);
	}

	public final F1DeploymentPart.EntityProperties.ReferenceProperty f1DeploymentPartId = new F1DeploymentPart.EntityProperties.ReferenceProperty(this, "f1DeploymentPartId", "F1_DEPTYP_DEPPART             ", "F1T722R1    ", "F1  ", true, false);

	public final F1DeploymentPart.EntityProperties lookOnParentF1DeploymentPart() {
	    return new F1DeploymentPart.EntityProperties(f1DeploymentPartId);
	}

	public final VersionProperty version = new VersionProperty(this, "F1_DEPTYP_DEPPART             ");

	/**
	 * Field initializers run in order, so this array must come after the four properties it lists,
	 * or it would hold nulls.
	 */
	private final Property[] ALL_PROPERTIES = new Property[] { f1DeploymentTypeId, f1DeploymentPartId, id, version };
    }

    /**
     * Returns an instance of this entity's Id class.
     */
    public F1DeployTypeDeployPart_Id getId();

    /**
     * Retrieves the F1DeploymentType for this entity.
     *
     * @return the {@link F1DeploymentType} object corresponding to this entity.
     */
    public F1DeploymentType fetchIdF1DeploymentType();

    /**
     * Retrieves the F1DeploymentPart for this entity.
     *
     * @return the {@link F1DeploymentPart} object corresponding to this entity.
     */
    public F1DeploymentPart fetchIdF1DeploymentPart();

    /**
     * Returns this entity's {@link DataTransferObject}.
     */
    public F1DeployTypeDeployPart_DTO getDTO();

}

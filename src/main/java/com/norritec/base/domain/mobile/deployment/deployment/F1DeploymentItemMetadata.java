/*
 * Declares the read API of a child row owned by an F1Deployment. Each row is keyed by the parent
 * deployment, a MaintenanceObject and five string key values, and carries format data and a
 * checksum. EntityProperties maps each of these to a column of F1_DEPLOYMENT_ITEM_METADATA, with
 * both parent references flagged as part of the primary key. Its lookOnParent methods lead from a
 * child condition to either parent's properties. The shared static instance is what F1Deployment's
 * DeploymentItemMetadata collection hands out as its child properties, and ReferenceProperty lets
 * other entities point at a row and test whether that pointer changed.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface F1DeploymentItemMetadata extends CompositeKeyedBusinessEntity<F1DeploymentItemMetadata>,
		OwnedChildEntity<F1DeploymentItemMetadata>, Versioned {

	/**
	 * Root holder, also returned by
	 * F1Deployment.EntityProperties.DeploymentItemMetadata.childProperties.
	 */
	static final EntityProperties properties = new EntityProperties();

	public F1DeploymentItemMetadata_Id getId();

	/**
	 * The fetchId accessors expose the parts of the composite key, in the order
	 * F1DeploymentItemMetadata_Id takes them in F1DeploymentDeploymentItemMetadata_Gen.add.
	 */
	public F1Deployment fetchIdF1Deployment();

	public MaintenanceObject fetchIdMaintenanceObject();

	public String fetchIdPrimaryKeyValue1();

	public String fetchIdPrimaryKeyValue2();

	public String fetchIdPrimaryKeyValue3();

	public String fetchIdPrimaryKeyValue4();

	public String fetchIdPrimaryKeyValue5();

	public String getF1FormatData();

	public String getF1Checksum();

	public F1DeploymentItemMetadata_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<F1DeploymentItemMetadata> {
		/**
		 * Same lazy old-value pattern as F1Deployment's ReferenceProperty, typed to this entity.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName,
					final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Created on the first call from this object's own settings and cached, so later calls
			 * return the same instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				}

				return this.oldValue;
			}

			/**
			 * A Condition that holds when the current reference is not equal to the cached old
			 * value.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(this.getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1DeploymentItemMetadata> {
			public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
					final String tableName, final String dbName, final String owner, final boolean isInPK,
					final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(final F1DeploymentItemMetadata.EntityProperties.ReferencePropertyValue other) {
				return this.privateEqualTo(other);
			}

			/**
			 * Lets a caller match against a full composite id instead of another reference.
			 */
			public Condition isEqualTo(final F1DeploymentItemMetadata_Id id) {
				return this.privateEqualTo(id);
			}

			/**
			 * Unpadded, unlike the table literals in the fields below.
			 */
			public String getReferencedTableName() {
				return "F1_DEPLOYMENT_ITEM_METADATA";
			}
		}

		/**
		 * Used when another entity navigates here through one of its references.
		 */
		public EntityProperties(final Property<F1DeploymentItemMetadata> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static properties field builds this root holder.
		 */
		private EntityProperties() {
			super((Property) null);
		}

		public String getEntityName() {
			return "f1DeploymentItemMetadata";
		}

		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Gives deployment properties rooted at f1DeploymentId, the reverse direction of
		 * F1Deployment's child collection.
		 */
		public final F1Deployment.EntityProperties lookOnParentF1Deployment() {
			return new F1Deployment.EntityProperties(f1DeploymentId);
		}

		public final MaintenanceObject.EntityProperties lookOnParentMaintenanceObject() {
			return new MaintenanceObject.EntityProperties(maintenanceObjectId);
		}

		/**
		 * Trailing spaces in the table and column literals belong to the values; keep them when
		 * editing.
		 */
		public final StringProperty f1FormatData = new StringProperty(new SinglePropertyStaticMetadata(this,
				"f1FormatData", "F1_DEPLOYMENT_ITEM_METADATA   ", "F1_FORMAT_DATA                ", false, 1073741824,
				0));
		/**
		 * The 128 here matches the limit that F1DeploymentItemMetadata_DTO.setF1Checksum passes to
		 * modifyVarCharString; change both together.
		 */
		public final StringProperty f1Checksum = new StringProperty(new SinglePropertyStaticMetadata(this,
				"f1Checksum", "F1_DEPLOYMENT_ITEM_METADATA   ", "F1_CHECKSUM                   ", false, 128, 0));
		public final IdProperty<F1DeploymentItemMetadata> id = new IdProperty<F1DeploymentItemMetadata>(this,
				"F1_DEPLOYMENT_ITEM_METADATA   ", "F1T719P0    ", "F1  ");
		/**
		 * The five key strings are the only columns here built with true as the fifth argument.
		 */
		public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue1", "F1_DEPLOYMENT_ITEM_METADATA   ", "PK_VALUE1                     ", true, 254, 0));
		public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue2", "F1_DEPLOYMENT_ITEM_METADATA   ", "PK_VALUE2                     ", true, 254, 0));
		public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue3", "F1_DEPLOYMENT_ITEM_METADATA   ", "PK_VALUE3                     ", true, 254, 0));
		public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue4", "F1_DEPLOYMENT_ITEM_METADATA   ", "PK_VALUE4                     ", true, 254, 0));
		public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue5", "F1_DEPLOYMENT_ITEM_METADATA   ", "PK_VALUE5                     ", true, 254, 0));
		/**
		 * Both parent references pass isInPK as true, so the deployment and the maintenance object
		 * form part of this row's key.
		 */
		public final F1Deployment.EntityProperties.ReferenceProperty f1DeploymentId = new F1Deployment.EntityProperties.ReferenceProperty(
				this, "f1DeploymentId", "F1_DEPLOYMENT_ITEM_METADATA   ", "F1T719R1    ", "F1  ", true, false);
		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
				this, "maintenanceObjectId", "F1_DEPLOYMENT_ITEM_METADATA   ", "F1T719R2    ", "F1  ", true, false);
		public final VersionProperty version = new VersionProperty(this, "F1_DEPLOYMENT_ITEM_METADATA   ");
		/**
		 * Must follow every field it lists, because initializers run in textual order; placing it
		 * earlier would store nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { f1FormatData, f1Checksum, primaryKeyValue1,
				primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, f1DeploymentId,
				maintenanceObjectId, id, version };
	}
}

/*
 * Declares the read API of the F1Deployment entity: its column values, the owning user, the
 * deployment type, the business object reference and the child list of item metadata. The nested
 * EntityProperties builds one typed property object per column of the F1_DEPLOYMENT table. A
 * single shared EntityProperties sits in the static properties field. Other holders come from the
 * public constructor when another entity navigates here through a reference, as
 * F1DeploymentItemMetadata.lookOnParentF1Deployment does. ReferenceProperty and
 * ReferencePropertyValue let other entities point at a deployment and build conditions on that
 * pointer. DeploymentItemMetadata ties the child collection to F1DeploymentItemMetadata's shared
 * properties.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface F1Deployment extends SimpleKeyedBusinessEntity<F1Deployment>, SessionManagedEntity,
		Versioned {

	/**
	 * Root holder built by the private constructor with no referencing property; interface fields
	 * are implicitly public, static and final, so every caller shares this one instance.
	 */
	static final EntityProperties properties = new EntityProperties();

	public F1Deployment_Id getId();

	public String getLanguage();

	public DateTime getF1DeploymentDateTime();

	/**
	 * Both flag-style values come back typed as lookups rather than raw strings, matching the
	 * LookupProperty fields declared for them below.
	 */
	public F1DeploymentUptoDateLookup getF1DeploymentUptoDate();

	public String getF1SdkMetadata();

	public DateTime getLastUpdateDateTime();

	public String getF1ClientVersion();

	public F1DeploymentStatusLookup getF1DeploymentStatus();

	public String getF1ReleaseVersion();

	public User getF1DeploymentUser();

	public F1DeploymentType getF1DeploymentType();

	/**
	 * Backed by businessObjectId, the only reference property below built with isOptional set to
	 * true.
	 */
	public BusinessObject_Id getBusinessObjectId();

	public BusinessObject fetchBusinessObject();

	public F1DeploymentDeploymentItemMetadata getDeploymentItemMetadata();

	public F1Deployment_DTO getDTO();

	public BusinessObjectInstance getBOInstance();

	public static class EntityProperties extends PropertyHolder<F1Deployment> {
		/**
		 * Child-collection property for the item-metadata rows; its table literal is the same one
		 * F1DeploymentItemMetadata's own properties use.
		 */
		public static class DeploymentItemMetadata extends ChildCollectionProperty {
			/**
			 * Package-private, so only code in this package, such as the deploymentItemMetadata
			 * field initializer, can create it.
			 */
			DeploymentItemMetadata(final PropertyHolder holder, final String propertyName, final String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Hands back the child entity's shared static holder, not a fresh one, so child
			 * conditions are built from that single instance.
			 */
			public F1DeploymentItemMetadata.EntityProperties childProperties() {
				return F1DeploymentItemMetadata.properties;
			}

			/**
			 * Untyped view of childProperties for callers that handle PropertyHolder generically;
			 * both return the same object.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return this.childProperties();
			}
		}

		/**
		 * A reference to a deployment as another entity holds it: the current value, plus a lazily
		 * created old-value twin used to detect a change.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName,
					final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Built on the first call from this object's own holder, name, table, column, owner
			 * and key flags, then cached, so every later call and every wasChanged condition share
			 * one twin.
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
			 * Returns a Condition rather than a boolean: equality of the current and old values,
			 * negated.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(this.getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			/**
			 * This class reports itself as the new-value side; the twin from getOldValue is a
			 * plain ReferencePropertyValue.
			 */
			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Plain reference to a deployment row, serving both as the old-value twin and as the base
		 * of ReferenceProperty; its equality accepts another reference or a concrete
		 * F1Deployment_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1Deployment> {
			public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
					final String tableName, final String dbName, final String owner, final boolean isInPK,
					final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(final F1Deployment.EntityProperties.ReferencePropertyValue other) {
				return this.privateEqualTo(other);
			}

			public Condition isEqualTo(final F1Deployment_Id id) {
				return this.privateEqualTo(id);
			}

			/**
			 * Returned without the trailing spaces that the table literals in the fields below
			 * carry.
			 */
			public String getReferencedTableName() {
				return "F1_DEPLOYMENT";
			}
		}

		/**
		 * Builds a holder reached through another entity's reference property rather than the root
		 * one.
		 */
		public EntityProperties(final Property<F1Deployment> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static properties field builds this root holder; the cast gives the null the
		 * Property type for the superclass constructor.
		 */
		private EntityProperties() {
			super((Property) null);
		}

		public String getEntityName() {
			return "f1Deployment";
		}

		/**
		 * Returns a copy, so callers can't reorder or overwrite the shared array, though the
		 * Property objects inside are the same instances.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each lookOn call makes a fresh holder for the target entity, rooted at the matching
		 * reference field here rather than at the target's static properties.
		 */
		public final User.EntityProperties lookOnF1DeploymentUser() {
			return new User.EntityProperties(f1DeploymentUserId);
		}

		public final F1DeploymentType.EntityProperties lookOnF1DeploymentType() {
			return new F1DeploymentType.EntityProperties(f1DeploymentTypeId);
		}

		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		/**
		 * Table and column literals keep their trailing spaces and are passed verbatim; keep them
		 * exactly as written when adding or editing columns.
		 */
		public final StringProperty language = new StringProperty(new SinglePropertyStaticMetadata(this, "language",
				"F1_DEPLOYMENT                 ", "LANGUAGE_CD                   ", false, 3, 0));
		public final DateTimeProperty f1DeploymentDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"f1DeploymentDateTime", "F1_DEPLOYMENT                 ", "F1_DEPLOYMENT_DTTM            ", false, 26,
				0));
		public final LookupProperty<F1DeploymentUptoDateLookup> f1DeploymentUptoDate = new LookupProperty<F1DeploymentUptoDateLookup>(
				new SinglePropertyStaticMetadata(this, "f1DeploymentUptoDate", "F1_DEPLOYMENT                 ",
						"F1_DEPLOYMENT_UPTO_DATE_FLG   ", false, 4, 0));
		public final StringProperty f1SdkMetadata = new StringProperty(new SinglePropertyStaticMetadata(this,
				"f1SdkMetadata", "F1_DEPLOYMENT                 ", "F1_SDK_METADATA               ", false, 1073741824,
				0));
		public final DateTimeProperty lastUpdateDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"lastUpdateDateTime", "F1_DEPLOYMENT                 ", "LAST_UPDATE_DTTM              ", false, 26, 0));
		public final StringProperty f1ClientVersion = new StringProperty(new SinglePropertyStaticMetadata(this,
				"f1ClientVersion", "F1_DEPLOYMENT                 ", "F1_CLIENT_VERSION             ", false, 9, 0));
		public final LookupProperty<F1DeploymentStatusLookup> f1DeploymentStatus = new LookupProperty<F1DeploymentStatusLookup>(
				new SinglePropertyStaticMetadata(this, "f1DeploymentStatus", "F1_DEPLOYMENT                 ",
						"F1_DEPLOYMENT_STATUS_FLG      ", false, 4, 0));
		public final StringProperty f1ReleaseVersion = new StringProperty(new SinglePropertyStaticMetadata(this,
				"f1ReleaseVersion", "F1_DEPLOYMENT                 ", "F1_RELEASE_VERSION            ", false, 40, 0));
		/**
		 * The user and deployment-type references are built with isInPK and isOptional both false.
		 */
		public final User.EntityProperties.ReferenceProperty f1DeploymentUserId = new User.EntityProperties.ReferenceProperty(
				this, "f1DeploymentUserId", "F1_DEPLOYMENT                 ", "F1T718R2    ", "F1  ", false, false);
		public final F1DeploymentType.EntityProperties.ReferenceProperty f1DeploymentTypeId = new F1DeploymentType.EntityProperties.ReferenceProperty(
				this, "f1DeploymentTypeId", "F1_DEPLOYMENT                 ", "F1T718R1    ", "F1  ", false, false);
		/**
		 * isOptional is true here, unlike the other two references.
		 */
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
				this, "businessObjectId", "F1_DEPLOYMENT                 ", "F1T718R3    ", "F1  ", false, true);
		public final F1Deployment.EntityProperties.DeploymentItemMetadata deploymentItemMetadata = new F1Deployment.EntityProperties.DeploymentItemMetadata(
				this, "deploymentItemMetadata", "F1_DEPLOYMENT_ITEM_METADATA   ");
		/**
		 * Id and version take the table literal directly instead of a metadata object.
		 */
		public final IdProperty<F1Deployment> id = new IdProperty<F1Deployment>(this,
				"F1_DEPLOYMENT                 ", "F1T718P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_DEPLOYMENT                 ");
		/**
		 * Must stay after every field it lists: instance initializers run top to bottom, so
		 * declaring it earlier would fill the array with nulls. This order is the order
		 * getAllProperties reports.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { language, f1DeploymentDateTime, f1DeploymentUptoDate,
				f1SdkMetadata, lastUpdateDateTime, f1ClientVersion, f1DeploymentStatus, f1ReleaseVersion,
				f1DeploymentUserId, f1DeploymentTypeId, deploymentItemMetadata, businessObjectId, id, version };
	}
}

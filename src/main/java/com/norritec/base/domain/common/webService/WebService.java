/*
 * Declares the webService entity interface together with the property metadata that
 * change-handling conditions are built from. The nested EntityProperties holds three properties:
 * the reference to businessObject, the version and the id. The static properties instance is the
 * root holder. The public constructor builds a holder reached through another entity's reference,
 * as lookOnBusinessObject does for businessObject. ReferenceProperty and ReferencePropertyValue
 * let other entities refer to webService and compare a reference's current value with its old one.
 */
package com.norritec.base.domain.common.webService;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The webService entity (table F1_WEB_SVC).
 */
public interface WebService extends SimpleKeyedBusinessEntity<WebService>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<WebService> {

		/**
		 * Builds a holder tied to the property through which another entity refers to webService.
		 */
		public EntityProperties(Property<WebService> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Has no referencing property; in the code shown it is called only for the static
		 * properties root.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "webService";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that edits the array does not change ALL_PROPERTIES.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_WEB_SVC                    ", "F1_WEB_SVC_R01", "F1  ", false, true);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_WEB_SVC                    ");

		public final com.norritec.base.api.changehandling.IdProperty<WebService> id = new com.norritec.base.api.changehandling.IdProperty<WebService>(this, "F1_WEB_SVC                    ", "F1_WEB_SP0  ", "F1  ");

		/**
		 * Each call creates a new BusinessObject holder reached through businessObjectId, so
		 * conditions can test fields of the referenced business object.
		 */
		public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
			return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(businessObjectId);
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// The old-value view is created on first use and then reused. It carries the same
				// holder, names, owner and flags as this property.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// The condition holds when the current reference is not equal to the old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property stands for the new version of the reference, and getOldValue supplies
			 * the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Both isEqualTo overloads go through the inherited privateEqualTo: one compares with
		 * another reference value, the other with a fixed WebService_Id.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<WebService> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(WebService_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// Returns the referenced table name without the trailing spaces that the local
				// table names passed to the constructors carry.
				return "F1_WEB_SVC";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {businessObjectId, version, id};
	}

	/**
	 * Static root holder with no referencing property, used for conditions written directly on
	 * webService.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public WebService_Id getId();

	public WebService_DTO getDTO();
}

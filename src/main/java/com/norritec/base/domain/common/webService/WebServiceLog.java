/*
 * Declares the webServiceLog entity interface and the property metadata that change-handling
 * conditions use. The nested EntityProperties lists three properties: a required reference to
 * webService, the version and the id. Each is built with the padded local table name. The static
 * properties instance is the root holder, and the public constructor builds one reached through
 * another entity's reference. The nested ReferenceProperty and ReferencePropertyValue classes let
 * other entities refer to webServiceLog and compare current with old values.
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
 * The webServiceLog entity (table F1_WEB_SVC_LOG).
 */
public interface WebServiceLog extends SimpleKeyedBusinessEntity<WebServiceLog>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<WebServiceLog> {

		/**
		 * Builds a holder tied to the property through which another entity refers to
		 * webServiceLog.
		 */
		public EntityProperties(Property<WebServiceLog> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used for the static properties root, which has no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "webServiceLog";
		}

		@Override
		public final Property[] getAllProperties() {
			// Hands out a copy, so callers cannot change the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Built with WebService's ReferenceProperty constructor. The two trailing false flags mean
		 * the reference is not part of the primary key and the foreign key is not optional, so
		 * each log row must point at a web service.
		 */
		public final com.norritec.base.domain.common.webService.WebService.EntityProperties.ReferenceProperty webServiceId = new com.norritec.base.domain.common.webService.WebService.EntityProperties.ReferenceProperty(this, "webServiceId", "F1_WEB_SVC_LOG                ", "F1_WEB_SVC_LOG_R01", "F1  ", false, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_WEB_SVC_LOG                ");

		public final com.norritec.base.api.changehandling.IdProperty<WebServiceLog> id = new com.norritec.base.api.changehandling.IdProperty<WebServiceLog>(this, "F1_WEB_SVC_LOG                ", "F1_WEB_SP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Created once on first request from this property's own holder, names and flags,
				// and then reused.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Holds when the current reference is not equal to the old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property stands for the new version of the reference.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * The isEqualTo overloads compare with another reference value or with a fixed
		 * WebServiceLog_Id, both through privateEqualTo.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<WebServiceLog> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(WebServiceLog_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// The referenced table name is returned without the padding used for the local
				// table name.
				return "F1_WEB_SVC_LOG";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {webServiceId, version, id};
	}

	/**
	 * Static root holder for conditions written directly on webServiceLog.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public WebServiceLog_Id getId();

	public WebService_Id getWebServiceId();

	public WebServiceLog_DTO getDTO();
}

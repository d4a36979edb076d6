/*
 * Declares the scriptDataArea entity, a data area of a Script keyed by the script and a data area
 * name, together with its static property metadata. EntityProperties creates one property object
 * per column when it is constructed, each bound to this holder, and ALL_PROPERTIES collects them
 * for getAllProperties. The nested ReferenceProperty and ReferencePropertyValue are the property
 * types for a reference to a scriptDataArea: such a value can be compared with another reference
 * value or with a ScriptDataArea_Id. The shared properties instance has no referencing property.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The scriptDataArea entity (table CI_SCR_DA).
 */
public interface ScriptDataArea extends CompositeKeyedBusinessEntity<ScriptDataArea>, OwnedChildEntity<ScriptDataArea>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<ScriptDataArea> {

		/**
		 * Builds a holder reached through another entity's property, the referencingProperty
		 * handed to PropertyHolder.
		 */
		public EntityProperties(Property<ScriptDataArea> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			// Used only by the static properties field, which has no referencing property.
			super(null);
		}

		@Override
		public String getEntityName() {
			return "scriptDataArea";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array, so callers that change it leave the holder's list
			// intact; the Property objects themselves are shared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The script reference passes isInPkProperty true and optionalFK false, matching its place
		 * in the key.
		 */
		public final com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty script = new com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty(this, "script", "CI_SCR_DA                     ", "CI_SCR_DA_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.StringProperty dataAreaName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dataAreaName", "CI_SCR_DA                     ", "DATA_AREA_NAME                ", true, 30, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_SCR_DA                     ", "OWNER_FLG                     ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.DataAreaTypeLookup> dataAreaType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.DataAreaTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dataAreaType", "CI_SCR_DA                     ", "DA_TYPE_FLG                   ", false, 4, 0));
		/**
		 * Unlike script, schemaId passes isInPkProperty false and optionalFK true.
		 */
		public final com.norritec.base.domain.common.schema.Schema.EntityProperties.ReferenceProperty schemaId = new com.norritec.base.domain.common.schema.Schema.EntityProperties.ReferenceProperty(this, "schemaId", "CI_SCR_DA                     ", "CI_SCR_DA_R02", "F1  ", false, true);
		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_SCR_DA                     ");

		/**
		 * The key of the entity as a whole, alongside the separate script and dataAreaName
		 * properties.
		 */
		public final com.norritec.base.api.changehandling.IdProperty<ScriptDataArea> id = new com.norritec.base.api.changehandling.IdProperty<ScriptDataArea>(this, "CI_SCR_DA                     ", "CI_SCR_DP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Created once per property on the first call, with the same holder, name, table,
				// database name, owner and flags as this property.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// True when the current value differs from the one getOldValue returns.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// A ReferenceProperty always reports itself as the new version; the value from
				// getOldValue is a plain ReferencePropertyValue without these methods.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ScriptDataArea> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				// Both overloads defer to privateEqualTo, so a reference can be matched against
				// another reference value or a concrete key.
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ScriptDataArea_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_SCR_DA";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {script, dataAreaName, customizationOwner, dataAreaType, schemaId, version, id};
	}

	/**
	 * Shared metadata for the entity, created with the private constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ScriptDataArea_Id getId();

	/**
	 * Read from the key rather than from a stored field.
	 */
	public Script fetchIdScript();

	public String fetchIdDataAreaName();

	public com.norritec.base.api.lookup.DataAreaTypeLookup getDataAreaType();

	public com.norritec.base.domain.common.schema.Schema_Id getSchemaId();

	public ScriptDataArea_DTO getDTO();
}

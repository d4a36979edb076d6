/*
 * Declares the schema entity, keyed by a composite Schema_Id, together with change-handling
 * metadata in a shared EntityProperties instance. That metadata covers its version, id,
 * schemaName, customizationOwner and schemaDefinition. Besides copying itself into a Schema_DTO, a
 * schema can return the business object, business service or user interface map it belongs to, and
 * can turn its XML definition into SchemaMD metadata. The nested ReferenceProperty types let
 * another holder describe a reference to a schema row and detect a change to it.
 */
package com.norritec.base.domain.common.schema;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The schema entity (table F1_SCHEMA).
 */
public interface Schema extends CompositeKeyedBusinessEntity<Schema>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<Schema> {

		/**
		 * For a holder reached through a referencing property; the private constructor backs the
		 * static properties instance.
		 */
		public EntityProperties(Property<Schema> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "schema";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone, so changing the result cannot reorder or replace this holder's
			// entries.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * version and id come first in ALL_PROPERTIES, and getAllProperties returns the entries in
		 * that listed order.
		 */
		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_SCHEMA                     ");

		public final com.norritec.base.api.changehandling.IdProperty<Schema> id = new com.norritec.base.api.changehandling.IdProperty<Schema>(this, "F1_SCHEMA                     ", "F1_SCHEMP0  ", "F1  ");

		public final com.norritec.base.api.changehandling.StringProperty schemaName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "schemaName", "F1_SCHEMA                     ", "SCHEMA_NAME                   ", false, 30, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_SCHEMA                     ", "OWNER_FLG                     ", false, 4, 0));

		/**
		 * The definition text (the column that the schema services name SCHEMA_DEFN).
		 */
		public final com.norritec.base.api.changehandling.StringProperty schemaDefinition = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "schemaDefinition", "F1_SCHEMA                     ", "SCHEMA_DEFN                   ", false, 1073741824, 0));

		/**
		 * A reference to a schema row with change detection. getOldValue lazily builds one plain
		 * ReferencePropertyValue that shares this property's holder, name, table, column, owner
		 * and key flags. wasChanged negates isEqualTo against it.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// Reports itself only as the new value: isOldVersion is false and isNewVersion is
				// true.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<Schema> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Both overloads, for a reference value or a Schema_Id, go through the base class's
			 * privateEqualTo.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(Schema_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// Points at F1_SCHEMA, the table of all the properties declared above.
				return "F1_SCHEMA";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {version, id, schemaName, customizationOwner, schemaDefinition};
	}

	/**
	 * The root holder, with no referencing property; it is reached as Schema.properties, for
	 * example Schema.properties.schemaDefinition.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public Schema_Id getId();

	public String fetchIdSchemaName();

	public com.norritec.base.api.lookup.SchemaTypeLookup fetchIdSchemaType();

	public Schema_DTO getDTO();

	/**
	 * The business object whose schema this is; null for other kinds of schema.
	 */
	public com.norritec.base.domain.common.businessObject.BusinessObject fetchBusinessObject();

	/**
	 * The business service whose schema this is; null for other kinds of schema.
	 */
	public com.norritec.base.domain.common.businessService.BusinessService fetchBusinessService();

	/**
	 * The user interface map whose schema this is; null for other kinds of schema.
	 */
	public com.norritec.base.domain.common.uiMap.UiMap fetchUiMap();

	/**
	 * The description of the schema for display.
	 */
	public String getInfo();

	/**
	 * The schema's metadata, with its includes expanded.
	 */
	public com.norritec.base.support.schema.metadata.SchemaMD getSchemaMD();

	/**
	 * The schema as it is defined (XML text).
	 */
	public String getSchemaDefinition();

	/**
	 * Parses the schema definition into its metadata.
	 */
	public com.norritec.base.support.schema.metadata.SchemaMD parseSchemaMD();
}

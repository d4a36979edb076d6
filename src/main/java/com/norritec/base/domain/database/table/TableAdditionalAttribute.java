/*
 * Describes a per-table record of extra attributes, keyed only by its parent Table, that carries a
 * generation status, a customization owner and a version. The nested EntityProperties holds one
 * property object per column, each with the static table and column metadata that change handling
 * uses to build conditions and validations. A shared root instance sits in the static properties
 * field, while new instances anchored at a reference are created to walk from this entity to its
 * parent Table's properties. The nested ReferenceProperty and ReferencePropertyValue describe
 * references from other entities to this one.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface TableAdditionalAttribute extends CompositeKeyedBusinessEntity<TableAdditionalAttribute>,
		OwnedChildEntity<TableAdditionalAttribute>, SystemData, Versioned {
	/**
	 * Root holder with no referencing property, used whenever rules name this entity's properties
	 * directly, as the change handler does with generationStatus.
	 */
	public static EntityProperties properties = new EntityProperties();

	TableAdditionalAttribute_Id getId();

	/**
	 * Resolves the parent Table named by the single key component.
	 */
	Table fetchIdTable();

	GenerationStatusLookup getGenerationStatus();

	@Override
	CustomizationOwnerLookup getCustomizationOwner();

	@Override
	TableAdditionalAttribute_DTO getDTO();

	/**
	 * Methods to fetch the Domain and Foreign Key properties of this entity.
	 */
	static class EntityProperties extends PropertyHolder<TableAdditionalAttribute> {
		/**
		 * Builds a holder reached through a reference property, so that conditions made from its
		 * properties are evaluated through that reference.
		 */
		public EntityProperties(Property<TableAdditionalAttribute> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Root constructor, used only by the static properties field; a null referencing property
		 * marks the holder as not being reached through another entity.
		 */
		private EntityProperties() {

			super(null);
		}

		public String getEntityName() {

			return "tableAdditionalAttribute";
		}

		/**
		 * Returns a copy so callers cannot reorder or replace entries in the shared array.
		 */
		public final Property[] getAllProperties() {

			return ALL_PROPERTIES.clone();
		}

		/**
		 * Column metadata strings keep their fixed-width space padding exactly as given and are
		 * passed through unchanged.
		 */
		public final LookupProperty<GenerationStatusLookup> generationStatus = new LookupProperty<GenerationStatusLookup>(
				new SinglePropertyStaticMetadata(this, "generationStatus", "CI_MD_TBL_ADDTL               ",
						"TBL_GEN_STATUS_FLG            ", false, 4, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_TBL_ADDTL               ",
						"OWNER_FLG                     ", false, 4, 0));

		/**
		 * Key property of the entity; its only component is the parent table reference declared as
		 * tableId below.
		 */
		public final IdProperty<TableAdditionalAttribute> id = new IdProperty<TableAdditionalAttribute>(this,
				"CI_MD_TBL_ADDTL               ", "F1C906P0    ", "F1  ");

		/**
		 * Reference to the parent Table; the first boolean flag marks it as part of the primary
		 * key and the second as not optional.
		 */
		public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(
				this, "tableId", "CI_MD_TBL_ADDTL               ", "F1C906R01   ", "F1  ", true, false);

		/**
		 * Creates a new Table holder anchored at tableId on every call, so Table properties
		 * reached this way are resolved through this entity's parent reference.
		 */
		public final Table.EntityProperties lookOnParentTable() {

			return new Table.EntityProperties(tableId);
		}

		public final com.norritec.base.api.changehandling.VersionProperty version = new VersionProperty(this,
				"CI_MD_TBL_ADDTL               ");

		/**
		 * Reference from another entity to this one, standing for the new value; its old-value
		 * counterpart is made on demand.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Builds the old-value object once from this property's own metadata and caches it, so
			 * repeated wasChanged calls compare against the same instance.
			 */
			public ReferencePropertyValue getOldValue() {

				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * True when the new reference value differs from the old one, built as the negation of
			 * the equality condition.
			 */
			public Condition wasChanged() {

				return isEqualTo(getOldValue()).not();
			}

			/**
			 * These two overrides fix this object as the new-version side of the old/new pair.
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

		/**
		 * Base value type for references to this entity; both isEqualTo overloads pass their
		 * argument to the inherited privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<TableAdditionalAttribute> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue referencePropertyValue) {

				return privateEqualTo(referencePropertyValue);
			}

			public Condition isEqualTo(TableAdditionalAttribute_Id id) {

				return privateEqualTo(id);
			}

			/**
			 * Unpadded, unlike the padded table name strings in the column metadata above.
			 */
			@Override
			public String getReferencedTableName() {

				return "CI_MD_TBL_ADDTL";
			}
		}

		/**
		 * Must stay after the property fields: instance initializers run in textual order, so
		 * placing this array earlier would fill it with nulls.
		 */
		private final Property[] ALL_PROPERTIES = { generationStatus, customizationOwner, tableId, id, version };
	}
}

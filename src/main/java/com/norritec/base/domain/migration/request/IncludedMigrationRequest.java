/*
 * Describes the link in which one migration request includes another, keyed by the pair of the
 * including and the included request. The nested EntityProperties class names each persistent
 * column as a property object, so that change handlers can build conditions and messages from
 * them. The shared static `properties` instance is the entry point those handlers use. The
 * interface adds typed access to the id, to the two referenced requests, to the customization
 * owner and to a DTO snapshot.
 */
package com.norritec.base.domain.migration.request;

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
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface IncludedMigrationRequest extends
		CompositeKeyedBusinessEntity<IncludedMigrationRequest>,
		OwnedChildEntity<IncludedMigrationRequest>, SystemData, Versioned {
	/**
	 * Property metadata for this entity; one instance is built per navigation root, with a null
	 * root for the shared static instance.
	 */
	public static class EntityProperties extends
			PropertyHolder<IncludedMigrationRequest> {
		/**
		 * Value view of a reference that points at this entity's table, so conditions can compare
		 * it with another reference or with a composite id.
		 */
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<IncludedMigrationRequest> {
			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return super.privateEqualTo(value);
			}

			public Condition isEqualTo(IncludedMigrationRequest_Id id) {
				return super.privateEqualTo(id);
			}

			public String getReferencedTableName() {
				return "F1_MIGR_REQ_INCL_REQ";
			}
		}

		/**
		 * Reference property that can also produce its own earlier value, so a rule can test
		 * whether the reference changed in an update.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Built lazily on first call and then reused, with the same holder, names and key and
			 * optional flags as this property.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * True when the current value differs from the value returned by getOldValue.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Marks this object as the current side of the property; the old side is the separate
			 * object from getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public EntityProperties(Property<IncludedMigrationRequest> prop) {
			super(prop);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "includedMigrationRequest";
		}

		/**
		 * Returns a copy so callers cannot reorder or replace entries in the shared array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The table and column literals keep their trailing padding and are passed on exactly as
		 * written.
		 */
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty(
				new SinglePropertyStaticMetadata(this, "customizationOwner",
						"F1_MIGR_REQ_INCL_REQ          ",
						"OWNER_FLG                     ", false, 4, 0));
		public final IdProperty<IncludedMigrationRequest> id = new IdProperty(
				this, "F1_MIGR_REQ_INCL_REQ          ", "F1C714P0    ", "F1  ");
		/**
		 * Both reference properties are flagged as part of the primary key and as not optional,
		 * since the two request codes together form the composite id.
		 */
		public final MigrationRequest.EntityProperties.ReferenceProperty includedMigrationRequestId = new MigrationRequest.EntityProperties.ReferenceProperty(
				this, "includedMigrationRequestId",
				"F1_MIGR_REQ_INCL_REQ          ", "F1C714R02   ", "F1  ", true,
				false);
		public final MigrationRequest.EntityProperties.ReferenceProperty migrationRequestId = new MigrationRequest.EntityProperties.ReferenceProperty(
				this, "migrationRequestId", "F1_MIGR_REQ_INCL_REQ          ",
				"F1C714R01   ", "F1  ", true, false);
		public final VersionProperty version = new VersionProperty(this,
				"F1_MIGR_REQ_INCL_REQ          ");

		/**
		 * Rebases MigrationRequest's properties onto the included-request reference, so a
		 * condition or message can address fields of the referenced request, such as its id.
		 */
		public final MigrationRequest.EntityProperties lookOnParentIncludedMigrationRequest() {
			return new MigrationRequest.EntityProperties(
					this.includedMigrationRequestId);
		}

		public final MigrationRequest.EntityProperties lookOnParentMigrationRequest() {
			return new MigrationRequest.EntityProperties(
					this.migrationRequestId);
		}

		/**
		 * Declared after the fields it lists, so instance initialisation has already filled them
		 * and the array holds no nulls.
		 */
		private final Property[] ALL_PROPERTIES = { this.customizationOwner,
				this.includedMigrationRequestId, this.migrationRequestId,
				this.id, this.version };
	}

	/**
	 * Shared root-less metadata instance that rules use to name this entity's properties.
	 */
	public static final IncludedMigrationRequest.EntityProperties properties = new IncludedMigrationRequest.EntityProperties();

	public IncludedMigrationRequest_Id getId();

	/**
	 * Resolves the request on the included side of the key; the next method resolves the including
	 * side.
	 */
	public MigrationRequest fetchIdIncludedMigrationRequest();

	public MigrationRequest fetchIdMigrationRequest();

	public CustomizationOwnerLookup getCustomizationOwner();

	public IncludedMigrationRequest_DTO getDTO();
}

/*
 * Declares the programLocation entity, which has a simple key and exposes getUrlPath as its own
 * getter. A shared EntityProperties instance holds the change-handling metadata for urlPath,
 * customizationOwner, the version and the id. The nested ReferenceProperty types let other holders
 * describe a many-to-one reference to a programLocation row and detect when it changes. getDTO
 * copies the entity into a ProgramLocation_DTO.
 */
package com.norritec.base.domain.common.programLocation;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The programLocation entity (table CI_MD_PRG_LOC).
 */
public interface ProgramLocation extends SimpleKeyedBusinessEntity<ProgramLocation>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<ProgramLocation> {

		/**
		 * For a holder reached through another entity's referencing property; the private
		 * constructor, with none, builds the static properties instance.
		 */
		public EntityProperties(Property<ProgramLocation> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "programLocation";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone, so changes to the returned array leave this holder's ALL_PROPERTIES
			// untouched.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The length 254 is the same limit that ProgramLocation_DTO.setUrlPath passes to
		 * modifyVarCharString; change the two together.
		 */
		public final com.norritec.base.api.changehandling.StringProperty urlPath = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "urlPath", "CI_MD_PRG_LOC                 ", "URL_PATH                      ", false, 254, 0));

		/**
		 * A lookup over CustomizationOwnerLookup with a column length of 4. This interface
		 * declares no getter for it; ProgramLocation_Per has one.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_PRG_LOC                 ", "OWNER_FLG                     ", false, 4, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_PRG_LOC                 ");

		public final com.norritec.base.api.changehandling.IdProperty<ProgramLocation> id = new com.norritec.base.api.changehandling.IdProperty<ProgramLocation>(this, "CI_MD_PRG_LOC                 ", "CI_MD_PRP0  ", "F1  ");

		/**
		 * A reference to a programLocation row that can report a change. getOldValue creates,
		 * once, a plain ReferencePropertyValue with the same holder, name, table, column, owner
		 * and key flags. wasChanged is the negation of equality with that object.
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
				// Always the new-value side: isOldVersion is false and isNewVersion is true.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ProgramLocation> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Both overloads, taking either a reference value or a ProgramLocation_Id, use the
			 * base class's privateEqualTo.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ProgramLocation_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The table this reference points to, which is the table all the properties above
			 * belong to.
			 */
			public String getReferencedTableName() {
				return "CI_MD_PRG_LOC";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {urlPath, customizationOwner, version, id};
	}

	public static final EntityProperties properties = new EntityProperties();

	public ProgramLocation_Id getId();

	public String getUrlPath();

	public ProgramLocation_DTO getDTO();
}

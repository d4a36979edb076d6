/*
 * Describes the metadata service program entity, stored in table CI_MD_SVC_PGM: a child row of a
 * metadata service, keyed by the service and a program component. EntityProperties lists its four
 * descriptors, and the service key is a MetaDataService.EntityProperties.ReferenceProperty. This
 * file's own ReferenceProperty and ReferencePropertyValue are what other entities use to point at
 * a program row. MetaDataService's Programs descriptor returns the static properties set declared
 * here.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The metaDataServiceProgram entity (table CI_MD_SVC_PGM).
 */
public interface MetaDataServiceProgram extends CompositeKeyedBusinessEntity<MetaDataServiceProgram>, OwnedChildEntity<MetaDataServiceProgram>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<MetaDataServiceProgram> {

		public EntityProperties(Property<MetaDataServiceProgram> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "metaDataServiceProgram";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot reorder or replace entries of the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The owning service; the booleans make it part of the primary key and a required foreign
		 * key, matching the service half of MetaDataServiceProgram_Id.
		 */
		public final com.norritec.base.domain.common.metaDataService.MetaDataService.EntityProperties.ReferenceProperty service = new com.norritec.base.domain.common.metaDataService.MetaDataService.EntityProperties.ReferenceProperty(this, "service", "CI_MD_SVC_PGM                 ", "CI_MD_SVC_PGM_R01", "F1  ", true, false);

		/**
		 * Lookup-typed property read from the OWNER_FLG column; MetaDataServiceProgram_Per keeps
		 * it in its own field, outside both the id and the DTO.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_SVC_PGM                 ", "OWNER_FLG                     ", false, 4, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_SVC_PGM                 ");

		public final com.norritec.base.api.changehandling.IdProperty<MetaDataServiceProgram> id = new com.norritec.base.api.changehandling.IdProperty<MetaDataServiceProgram>(this, "CI_MD_SVC_PGM                 ", "CI_MD_SVP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Built lazily with the same metadata as this property and then cached, so every call
			 * returns the one old-value instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Holds when the current reference is not equal to the old value.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Fixed flags marking this object as the new side; the old side is the plain
			 * ReferencePropertyValue returned by getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MetaDataServiceProgram> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Both overloads delegate to privateEqualTo: this one compares with another reference
			 * value, the next with a program id.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MetaDataServiceProgram_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_SVC_PGM";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {service, customizationOwner, version, id};
	}

	/**
	 * Root descriptor set with no referencing property, built with the private constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MetaDataServiceProgram_Id getId();

	public MetaDataService fetchIdService();

	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchIdProgramComponent();

	public MetaDataServiceProgram_DTO getDTO();
}

/*
 * Describes the metadata service entity, stored in table CI_MD_SVC: the interface lists its
 * accessors, and EntityProperties holds one descriptor for each persisted property: the
 * application service reference, version, programs and id. The static properties field is the root
 * descriptor set. Other entities that reference a metadata service build
 * MetaDataService.EntityProperties.ReferenceProperty instances, as MetaDataServiceProgram does for
 * its service key. The Programs descriptor reaches MetaDataServiceProgram.properties to describe
 * the children.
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
 * The metaDataService entity (table CI_MD_SVC).
 */
public interface MetaDataService extends SimpleKeyedBusinessEntity<MetaDataService>, LocaleDependentBusinessEntity<MetaDataService>, SystemData, Versioned, com.norritec.base.api.SessionManagedEntity {

	public static class EntityProperties extends PropertyHolder<MetaDataService> {

		public EntityProperties(Property<MetaDataService> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only for the static properties instance, which has no referencing property; being
		 * private, it keeps other code from building another root set.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "metaDataService";
		}

		@Override
		public final Property[] getAllProperties() {
			// Hands out a copy, so a caller that changes the returned array cannot alter the
			// shared list of the four properties.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Reference to the application service; the two booleans mark it as outside the primary
		 * key and as an optional foreign key, the reverse of the service reference in
		 * MetaDataServiceProgram.
		 */
		public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty applicationServiceId = new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty(this, "applicationServiceId", "CI_MD_SVC                     ", "CI_MD_SVC_R01", "F1  ", false, true);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_SVC                     ");

		public final Programs programs = new Programs(this, "programs", "CI_MD_SVC                     ");

		public final com.norritec.base.api.changehandling.IdProperty<MetaDataService> id = new com.norritec.base.api.changehandling.IdProperty<MetaDataService>(this, "CI_MD_SVC                     ", "CI_MD_SVP0  ", "F1  ");

		/**
		 * Child collection descriptor; the inherited untyped getAbstractChildProperties returns
		 * the same MetaDataServiceProgram.properties that childProperties gives typed.
		 */
		public static class Programs extends com.norritec.base.api.changehandling.ChildCollectionProperty {
			Programs(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public MetaDataServiceProgram.EntityProperties childProperties() {
				return MetaDataServiceProgram.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Current value of a reference to a metadata service; the fixed isOldVersion and
		 * isNewVersion answers mark it as the new side of a change.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Creates the old-value companion on first use, with the same holder, name, table,
			 * database name, owner and key flags, then returns that one instance on every later
			 * call.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Holds when the current reference differs from its old value, built as the negation
			 * of their equality.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Value form of the reference, which the old-value companion is an instance of; it
		 * compares with another reference value or with a metadata service id.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MetaDataService> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MetaDataService_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_SVC";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {applicationServiceId, version, programs, id};
	}

	/**
	 * Static root descriptor set; being declared in an interface, it is implicitly final and
	 * shared by every user of the entity.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MetaDataService_Id getId();

	public org.dom4j.Document getXMLDocument() throws org.dom4j.DocumentException;

	public com.norritec.base.support.service.metainfo.MetaInformation getMetaInformation();

	public com.norritec.base.domain.security.applicationService.ApplicationService fetchCorrespondingApplicationService();

	public com.norritec.base.domain.security.applicationService.ApplicationService_Id getApplicationServiceId();

	public MetaDataServicePrograms getPrograms();

	public MetaDataService_DTO getDTO();

	public MetaDataService_Language fetchLanguageEntity();

	public String fetchLanguageDescription();
}

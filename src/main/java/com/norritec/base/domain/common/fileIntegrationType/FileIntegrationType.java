package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationClassificationLookup;
import com.norritec.base.api.lookup.FileIntegrationObjectLookup;
import com.norritec.base.api.lookup.FileIntegrationStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * 
 * This entity defines a file integration type that constitutes a type of file for which integration is needed. Certain
 * file integration types are available in the system and others can be configured.
 * 
 */
public interface FileIntegrationType
	extends
		SimpleKeyedBusinessEntity<FileIntegrationType>,
		SessionManagedEntity,
		LocaleDependentBusinessEntity<FileIntegrationType>,
		SystemData,
		Versioned {

	/**
	 * 
	 * This class is used to hold the generated properties of the FileIntegrationType with static metadata, suitable for
	 * use in the change handling API.
	 */
	public static class EntityProperties extends PropertyHolder<FileIntegrationType> {

		/**
		 * Used when these properties are reached through a reference from another entity;
		 * conditions built on them then follow that reference.
		 */
		public EntityProperties(Property<FileIntegrationType> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Root holder with no referencing property; private, so within this file only the shared
		 * properties field below creates one.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "fileIntegrationType";
		}

		/**
		 * Returns a copy, so callers cannot reorder or replace entries in the array every caller
		 * shares.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are passed space-padded; keep the padding exactly as it stands
		 * when editing or adding a property.
		 */
		public final LookupProperty<FileIntegrationObjectLookup> fileIntegrationObject = new LookupProperty<FileIntegrationObjectLookup>(
				new SinglePropertyStaticMetadata(this, "fileIntegrationObject", "F1_FILE_INT_TYPE              ",
						"FILE_INT_OBJ_FLG              ", false, 4, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_FILE_INT_TYPE              ",
						"OWNER_FLG                     ", false, 4, 0));

		public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(
				this, "businessObjectXMLDataArea", "F1_FILE_INT_TYPE              ", "BO_XML_DATA_AREA              ",
				false, 1073741824, 0));

		public final LookupProperty<FileIntegrationClassificationLookup> fileIntegrationClassification = new LookupProperty<FileIntegrationClassificationLookup>(
				new SinglePropertyStaticMetadata(this, "fileIntegrationClassification",
						"F1_FILE_INT_TYPE              ", "FILE_INT_CLASS_FLG            ", false, 4, 0));

		public final LookupProperty<FileIntegrationStatusLookup> fileIntegrationStatus = new LookupProperty<FileIntegrationStatusLookup>(
				new SinglePropertyStaticMetadata(this, "fileIntegrationStatus", "F1_FILE_INT_TYPE              ",
						"FILE_INT_STATUS_FLG           ", false, 4, 0));

		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
				this, "businessObjectId", "F1_FILE_INT_TYPE              ", "F1C771R01   ", "F1  ", false, false);

		/**
		 * Both description properties map to the language table, not the main table; their lengths
		 * of 100 and 4000 match the limits the DTO setters apply.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
				"languageDescription", "F1_FILE_INT_TYPE_L            ", "DESCR100                      ", false, 100, 0,
				true));

		public final StringProperty languageDetailDescription = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageDetailDescription", "F1_FILE_INT_TYPE_L            ", "DESCR4000                     ",
				false, 4000, 0, true));

		/**
		 * The key column; FileIntegrationType_Id limits its value to 30 characters.
		 */
		public final IdProperty<FileIntegrationType> id = new IdProperty<FileIntegrationType>(this,
				"F1_FILE_INT_TYPE              ", "F1C771P0    ", "F1  ");

		public final VersionProperty version = new VersionProperty(this, "F1_FILE_INT_TYPE              ");

		/**
		 * Builds a new holder on each call, rooted at businessObjectId, so conditions on business
		 * object fields are reached through this reference.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		/**
		 * Field initializers run in textual order, so this array must stay below every property it
		 * lists or it would hold nulls. A new property must also be added here, or
		 * getAllProperties will not report it.
		 */
		private final Property[] ALL_PROPERTIES = {fileIntegrationObject, customizationOwner,
				businessObjectXMLDataArea, fileIntegrationClassification, fileIntegrationStatus, businessObjectId,
				languageDescription, languageDetailDescription, id, version};

		/**
		 * Used by other entities that hold a foreign key to a file integration type; conditions
		 * compare against another such value or against an id.
		 */
		public static class ReferencePropertyValue

				extends ManyToOnePropertyValue<FileIntegrationType> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			@Override
			public String getReferencedTableName() {
				// Unlike the padded names passed to the constructors, this table name carries no
				// trailing spaces.
				return "F1_FILE_INT_TYPE";
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(FileIntegrationType_Id id) {
				return privateEqualTo(id);
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			private ReferencePropertyValue oldValue;

			/**
			 * Created on first call and reused afterwards. It repeats this property's metadata
			 * but, unlike this class, does not override isOldVersion or isNewVersion.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;
			}

			/**
			 * True when the current reference differs from the value before the change.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();

			}

			/**
			 * This property always stands for the new value; the prior value comes only from
			 * getOldValue.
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

	}

	/**
	 * Get the properties/children
	 * 
	 */
	public EntityProperties properties = new EntityProperties();

	// BEGIN_PROPERTIES
	/**
	 * The identifier
	 * 
	 */
	public FileIntegrationType_Id getId();

	/**
	 * The file integration object
	 * 
	 */
	public FileIntegrationObjectLookup getFileIntegrationObject();

	/**
	 * Customization Owner The owner should either be a system or a customer record. Used to indicate ownership of
	 * maintenance objects, schema, modules and installation.
	 * 
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * The Business Object Data Area, including any correlation properties that are set up for the business object at
	 * installation time.
	 * 
	 */
	public Document getBusinessObjectXMLDataArea();

	/**
	 * The file integration classification
	 * 
	 */
	public FileIntegrationClassificationLookup getFileIntegrationClassification();

	/**
	 * The file integration status
	 * 
	 */
	public FileIntegrationStatusLookup getFileIntegrationStatus();

	/**
	 * The associated business object
	 * 
	 */
	public BusinessObject getBusinessObject();

	/**
	 * Narrows the return type so callers get the typed DTO without a cast.
	 */
	@Override
	public FileIntegrationType_DTO getDTO();

	// END_PROPERTIES

	/**
	 * Get child FileIntegrationType_Language by 'language'
	 */
	public FileIntegrationType_Language fetchLanguageEntity();

	/**
	 * A field that can be made translatable.
	 */
	public String fetchLanguageDescription();

	/**
	 * A field that can be made translatable.
	 */
	public String fetchLanguageDetailDescription();

	/**
	 * Retrieve the parent FileIntegrationRecord entities by foreign key
	 * taken from the foreign key of the child FileIntegrationRecordParamete entities
	 */
	public List<FileIntegrationRecord> getParentFileIntegrationRecords();

	/**
	 * Retrieve the active parent FileIntegrationRecord entities by foreign key
	 * taken from the foreign key of the child FileIntegrationRecordParamete entities
	 */
	public List<FileIntegrationRecord> getActiveParentFileIntegrationRecords();

	/**
	 * Delete the child FileIntegrationRecord Entities
	 */
	public void deleteFileIntegrationRecords();

	/**
	 * Duplicate the child FileIntegrationRecord Entities
	 * Duplicate the child FileIntegrationRecordParamete Entities
	 */
	public void duplicateFileIntegrationRecords(String newFileIntegrationType);
}

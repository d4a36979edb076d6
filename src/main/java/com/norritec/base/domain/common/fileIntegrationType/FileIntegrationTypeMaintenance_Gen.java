/*
 * Page maintenance for file integration types, built on EntityPageMaintenance. STRUCTURE names the
 * header and row fields of the service data, and most row field names match column names in
 * FileIntegrationType.EntityProperties. Each final method accepts the generic BusinessEntity,
 * DataTransferObject or EntityId types, casts them to the file integration types, and hands them
 * to a typed hook with the same name. The typed hooks do nothing by default, except
 * copyEntityRoot, which builds the copy through privateCopyEntity. FileIntegrationTypeMaintenance
 * extends this class and overrides none of the hooks.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationClassificationLookup;
import com.norritec.base.api.lookup.FileIntegrationObjectLookup;
import com.norritec.base.api.lookup.FileIntegrationStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * 
 * This entity defines a file integration type that constitutes a type of file for which integration is needed. Certain
 * file integration types are available in the system and others can be configured.
 * 
 */
abstract class FileIntegrationTypeMaintenance_Gen

		extends EntityPageMaintenance<FileIntegrationType> {

	// COMMON_BEGIN
	/**
	 * Common structure fields
	 */
	public interface STRUCTURE {

		/**
		 * Header fields are kept apart from row fields, and FILE_INT_TYPE_CD exists in both, so
		 * the header field is reached as STRUCTURE.HEADER.FILE_INT_TYPE_CD.
		 */
		interface HEADER {

			public StringHeaderField FILE_INT_TYPE_CD = new StringHeaderField("FILE_INT_TYPE_CD");

		}

		public StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

		/**
		 * Carries the language description, which the DTO setter limits to 100 characters;
		 * DESCR4000 carries the detail description, limited to 4000.
		 */
		public StringRowField DESCR100 = new StringRowField("DESCR100");

		public StringRowField DESCR4000 = new StringRowField("DESCR4000");

		/**
		 * Each lookup row field is named after the flag column of the matching entity lookup
		 * property, here the file integration classification.
		 */
		public LookupRowField<FileIntegrationClassificationLookup, FileIntegrationClassificationLookup> FILE_INT_CLASS_FLG = new LookupRowField<FileIntegrationClassificationLookup, FileIntegrationClassificationLookup>(
				"FILE_INT_CLASS_FLG");

		public LookupRowField<FileIntegrationObjectLookup, FileIntegrationObjectLookup> FILE_INT_OBJ_FLG = new LookupRowField<FileIntegrationObjectLookup, FileIntegrationObjectLookup>(
				"FILE_INT_OBJ_FLG");

		public LookupRowField<FileIntegrationStatusLookup, FileIntegrationStatusLookup> FILE_INT_STATUS_FLG = new LookupRowField<FileIntegrationStatusLookup, FileIntegrationStatusLookup>(
				"FILE_INT_STATUS_FLG");

		public StringRowField FILE_INT_TYPE_CD = new StringRowField("FILE_INT_TYPE_CD");

		public LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
				"OWNER_FLG");

		/**
		 * Carries the record version, which the DTO holds as a long.
		 */
		public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		/**
		 * Carries the business object XML data area, which the entity and DTO expose as an XML
		 * Document.
		 */
		public XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

	}

	/**
	 * Defaults from the DD or params given in schema override file.
	 */
	public interface DEFAULTS {
	}

	// COMMON_END

	@SuppressWarnings("unused")
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// The cast is what makes this call pick the typed overload: a BusinessEntity argument
		// would resolve back to this same method and recurse. An entity of another type fails here
		// with ClassCastException.
		afterReadRoot(targetElement, (FileIntegrationType) sourceEntity);
	}

	@SuppressWarnings("unused")
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// Both the DTO and the original entity are cast, so a DTO of another class fails before
		// the typed hook runs.
		beforeChangeRoot(sourceElement, (FileIntegrationType_DTO) newDTO, (FileIntegrationType) originalEntity);
	}

	@SuppressWarnings("unused")
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (FileIntegrationType) targetEntity);
	}

	@SuppressWarnings("unused")
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		// An add has no original entity, so only the new DTO is passed on.
		beforeAddRoot(sourceElement, (FileIntegrationType_DTO) newDTO);
	}

	@SuppressWarnings("unused")
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (FileIntegrationType) newEntity);
	}

	@SuppressWarnings("unused")
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (FileIntegrationType) targetEntity);
	}

	@SuppressWarnings("unused")
	protected final FileIntegrationType copyEntityRoot(FileIntegrationType original, Map<String, Object> newIdFields,
			EntityId<? super FileIntegrationType> newId, DataElementDefinition childDefinition) {
		// Only newId needs a cast, because original is already typed; the FileIntegrationType_Id
		// argument selects the typed overload instead of this one.
		return copyEntityRoot(original, newIdFields, (FileIntegrationType_Id) newId, childDefinition);
	}

	/**
	 * Handle work after reading the primary entity.
	 */
	protected void afterReadRoot(DataElement targetElement, @SuppressWarnings("unused")
	FileIntegrationType sourceFileIntegrationType) {
	}

	/**
	 * Handle work before updating a primary entity.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, @SuppressWarnings("unused")
	FileIntegrationType_DTO newDTO, @SuppressWarnings("unused")
	FileIntegrationType originalFileIntegrationType) {
	}

	/**
	 * Handle work after an update of a primary entity.
	 */
	protected void afterChangeRoot(DataElement sourceElement, @SuppressWarnings("unused")
	FileIntegrationType targetFileIntegrationType) {
	}

	/**
	 * Handle additional work before adding the primary entity.
	 */
	protected void beforeAddRoot(DataElement sourceElement, @SuppressWarnings("unused")
	FileIntegrationType_DTO newDTO) {

	}

	/**
	 * Handle additional work after adding the primary entity.
	 */
	protected void afterAddRoot(DataElement sourceElement, @SuppressWarnings("unused")
	FileIntegrationType newFileIntegrationType) {

	}

	/**
	 * Handle any work before deleting primary entity.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, @SuppressWarnings("unused")
	FileIntegrationType targetFileIntegrationType) {

	}

	/**
	 * Handle any work after copying entity.
	 */
	protected FileIntegrationType copyEntityRoot(FileIntegrationType originalFileIntegrationType,
			@SuppressWarnings("unused")
			Map<String, Object> newIdFields, FileIntegrationType_Id newId,
			@SuppressWarnings("unused")
			DataElementDefinition childDefinition) {
		// Overrides that do extra copy work should still return a copy; this default returns
		// whatever privateCopyEntity builds from the original, the new id fields, the new id and
		// the child definition.
		return privateCopyEntity(originalFileIntegrationType, newIdFields, newId, childDefinition);
	}

}

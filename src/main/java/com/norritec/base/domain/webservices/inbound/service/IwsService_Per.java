package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * Persistent IwsService. Typed getters call verifyFreshState before reading. The Raw accessors
 * skip that check, and child collections are wrapped lazily in list objects.
 */
public class IwsService_Per extends IwsService_Impl 
   implements IwsService, FrameworkBusinessEntity<IwsService> {


   public IwsService_Per() {
      storePersistentFreshnessInfo(this);
   }

      @Override
      public IwsService_Id getId() {
      return (IwsService_Id) getPrivateId();
   }

      public void setId(IwsService_Id newId) {
      setPrivateId(newId);
   }

      @Override
      public String getDefaultOperation() {
      verifyFreshState();
      return defaultOperation;
   }

      public void setDefaultOperation(String value) {
      this.defaultOperation = value;
   }

      @Override
      public com.norritec.base.api.datatypes.Bool getIsTracing() {
      verifyFreshState();
      return isTracing;
   }

      public void setIsTracing(com.norritec.base.api.datatypes.Bool value) {
      this.isTracing = value;
   }

      @Override
      public com.norritec.base.api.datatypes.Bool getShouldDebug() {
      verifyFreshState();
      return shouldDebug;
   }

      public void setShouldDebug(com.norritec.base.api.datatypes.Bool value) {
      this.shouldDebug = value;
   }

      @Override
      public com.norritec.base.api.datatypes.Bool getIsActive() {
      verifyFreshState();
      return isActive;
   }

      public void setIsActive(com.norritec.base.api.datatypes.Bool value) {
      this.isActive = value;
   }

      @Override
      public com.norritec.base.api.datatypes.Bool getPostError() {
      verifyFreshState();
      return postError;
   }

      public void setPostError(com.norritec.base.api.datatypes.Bool value) {
      this.postError = value;
   }

      @Override
      public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
      verifyFreshState();
      return customizationOwner;
   }

      public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
      this.customizationOwner = value;
   }

      @Override
      public BigInteger getServiceRevision() {
      verifyFreshState();
      return serviceRevision;
   }

      public void setServiceRevision(BigInteger value) {
      this.serviceRevision = value;
   }

      @Override
      public String getBusinessObjectDataArea() {
      verifyFreshState();
      return businessObjectDataArea;
   }

      public void setBusinessObjectDataArea(String value) {
      this.businessObjectDataArea = value;
   }

      @Override
      public com.norritec.base.api.lookup.WebSvcClassFlgLookup getWebSvcClass() {
      verifyFreshState();
      return webSvcClass;
   }

      public void setWebSvcClass(com.norritec.base.api.lookup.WebSvcClassFlgLookup value) {
      this.webSvcClass = value;
   }

      @Override
      public String getResourceCategory() {
      verifyFreshState();
      return resourceCategory;
   }

      public void setResourceCategory(String value) {
      this.resourceCategory = value;
   }

      @Override
      public String getUriComponent() {
      verifyFreshState();
      return uriComponent;
   }

      public void setUriComponent(String value) {
      this.uriComponent = value;
   }

      @Override
      public com.norritec.base.api.lookup.IwsRestVersionLookup getIwsRestVersion() {
      verifyFreshState();
      return iwsRestVersion;
   }

      public void setIwsRestVersion(com.norritec.base.api.lookup.IwsRestVersionLookup value) {
      this.iwsRestVersion = value;
   }

      @Override
      public com.norritec.base.api.lookup.PublishLookup getPublish() {
      verifyFreshState();
      return publish;
   }

      public void setPublish(com.norritec.base.api.lookup.PublishLookup value) {
      this.publish = value;
   }

      @Override
      public BusinessObject_Id getBusinessObjectId() {
      verifyFreshState();
      return businessObjectId;
   }

   /**
    * Set the business object id, storing a null-valued id as null, and clear
    * the cached business object.
    *
    * @param newId BusinessObject_Id
    */
   public void setBusinessObjectId(BusinessObject_Id newId) {
      // A null-valued id is stored as null, so "no reference" has one form. The null check in
      // fetchBusinessObject depends on this.
      if (newId != null && newId.isNull()) {
         businessObjectId = null;
      } else {
         businessObjectId = newId;
      }
      // Drops the cached object so the next fetchBusinessObject loads the entity for the new id,
      // not the old one.
      businessObject = null;
   }

    /**
    * Lazily loads and caches the business object referenced by the business object id.
    *
    * @return BusinessObject
    */
      @Override
      public BusinessObject fetchBusinessObject() {
      verifyFreshState();
      // Only a non-null result is cached. If getEntity returns null, the lookup runs again on
      // every call.
      if (businessObject == null && businessObjectId != null) {
         businessObject = businessObjectId.getEntity();
      }
      return businessObject;
   }


    /**
    * @param dto Data Transfer Object
    */
   @Override
   public void setDTO(DataTransferObject<IwsService> dto) {
      setDTOEtc(dto);
   }

   /**
   * @return DTO Data Transfer Object
    */
     @Override
     public IwsService_DTO getDTO() {
      verifyFreshState();
      IwsService_DTO dto = new IwsService_DTO();
      dto.setId(getId());
      dto.setDefaultOperation(this.defaultOperation);
      dto.setIsTracing(this.isTracing);
      dto.setShouldDebug(this.shouldDebug);
      dto.setIsActive(this.isActive);
      dto.setPostError(this.postError);
      dto.setCustomizationOwner(this.customizationOwner);
      dto.setServiceRevision(this.serviceRevision);
      dto.setBusinessObjectDataArea(this.businessObjectDataArea);
      dto.setWebSvcClass(this.webSvcClass);
      dto.setResourceCategory(this.resourceCategory);
      dto.setUriComponent(this.uriComponent);
      dto.setIwsRestVersion(this.iwsRestVersion);
      dto.setPublish(this.publish);
      dto.setVersion(getVersion()); 
      dto.setBusinessObjectId(getBusinessObjectId());
      // The language values come from the row for the active context language and are null when
      // that row is absent.
      dto.setLanguageDescription(fetchLanguageDescription());
      dto.setLanguageLongDescription(fetchLanguageLongDescription());
      return dto;
   }

      @Override
      public String entityName() {
      return "iwsService";
   }

      @Override
      public IwsServiceCharacteristics getCharacteristics() {
      verifyFreshState();
      // The wrapper is built once around the current set. Replacing the set through
      // setRawCharacteristics hands the new set to this same wrapper.
      if (characteristicsList == null) {
         this.characteristicsList = new IwsServiceCharacteristics_Gen(this,characteristics);
      }
      return characteristicsList;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @return Set
    */
      public Set<IwsServiceCharacteristic> getRawCharacteristics() {
      // Returns the live set, so changes through it bypass verifyFreshState.
      return characteristics;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @param newSet Set
    */
      public void setRawCharacteristics(Set<IwsServiceCharacteristic> newSet) {
      this.characteristics = newSet;
      // Without updateRawList, a wrapper already handed out would keep pointing at the replaced
      // set. The other setRaw methods follow the same rule.
      if (characteristicsList != null) {
         ((EntityList) characteristicsList).updateRawList(characteristics);
      }
   }

      @Override
      public IwsServiceOperations getOperations() {
      verifyFreshState();
      if (operationsList == null) {
         this.operationsList = new IwsServiceOperations_Gen(this,operations);
      }
      return operationsList;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @return Set
    */
      public Set<IwsServiceOperation> getRawOperations() {
      return operations;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @param newSet Set
    */
      public void setRawOperations(Set<IwsServiceOperation> newSet) {
      this.operations = newSet;
      if (operationsList != null) {
         ((EntityList) operationsList).updateRawList(operations);
      }
   }

      @Override
      public IwsServiceSchemas getSchemas() {
      verifyFreshState();
      if (schemasList == null) {
         this.schemasList = new IwsServiceSchemas_Gen(this,schemas);
      }
      return schemasList;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @return Set
    */
      public Set<IwsServiceSchema> getRawSchemas() {
      return schemas;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @param newSet Set
    */
      public void setRawSchemas(Set<IwsServiceSchema> newSet) {
      this.schemas = newSet;
      if (schemasList != null) {
         ((EntityList) schemasList).updateRawList(schemas);
      }
   }

      @Override
      public IwsServiceAnnotations getAnnotations() {
      verifyFreshState();
      if (annotationsList == null) {
         this.annotationsList = new IwsServiceAnnotations_Gen(this,annotations);
      }
      return annotationsList;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @return Set
    */
      public Set<IwsServiceAnnotation> getRawAnnotations() {
      return annotations;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @param newSet Set
    */
      public void setRawAnnotations(Set<IwsServiceAnnotation> newSet) {
      this.annotations = newSet;
      if (annotationsList != null) {
         ((EntityList) annotationsList).updateRawList(annotations);
      }
   }

      @Override
      public IwsServiceHelpTextFields getHelpTextFields() {
      verifyFreshState();
      if (helpTextFieldsList == null) {
         this.helpTextFieldsList = new IwsServiceHelpTextFields_Gen(this,helpTextFields);
      }
      return helpTextFieldsList;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @return Set
    */
      public Set<IwsServiceHelpTextField> getRawHelpTextFields() {
      return helpTextFields;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @param newSet Set
    */
      public void setRawHelpTextFields(Set<IwsServiceHelpTextField> newSet) {
      this.helpTextFields = newSet;
      if (helpTextFieldsList != null) {
         ((EntityList) helpTextFieldsList).updateRawList(helpTextFields);
      }
   }

      @Override
      public IwsServiceLogs getLogs() {
      verifyFreshState();
      if (logsList == null) {
         this.logsList = new IwsServiceLogs_Gen(this,logs);
      }
      return logsList;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @return Set
    */
      public Set<IwsServiceLog> getRawLogs() {
      return logs;
   }

   /**
    * Direct access to the "raw" set of child entities, without checking the
    * current state of the instance.
    *
    * @param newSet Set
    */
      public void setRawLogs(Set<IwsServiceLog> newSet) {
      this.logs = newSet;
      if (logsList != null) {
         ((EntityList) logsList).updateRawList(logs);
      }
   }


   @Override
   public Class getLanguageEntityIdClass() {
      // Must match the id type IwsService_Language builds in setDTO.
      return IwsService_LanguageId.class;
   }

   @Override
   public IwsService_Language fetchLanguageEntity() {
      verifyFreshState();
      return (IwsService_Language) super.fetchAbstractLanguageEntity();
   }

   /**
    * Stamps the new DTO with this entity's id and copies its language values
    * into the language entity.
    */
   @Override
   public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
      // Order matters: the id is stamped on the DTO first because IwsService_Language.setDTO
      // builds its composite id from dto.getId().
      IwsService_DTO thisNewDTO = (IwsService_DTO)newDTO;
         thisNewDTO.setId(getId());
         IwsService_Language languageEntity = fetchLanguageEntity();
         if (languageEntity != null) {
               languageEntity.setDTO(thisNewDTO);
         }
         super.completeSetAbstractDTO(newDTO, oldDTO);
   }


   @Override
   public String fetchLanguageDescription() {
      verifyFreshState();
      IwsService_Language languageEntity = fetchLanguageEntity();
      // Returns null when no language entity exists rather than failing.
      return languageEntity == null ? null : languageEntity.getDescription();
   }


   @Override
   public String fetchLanguageLongDescription() {
      verifyFreshState();
      IwsService_Language languageEntity = fetchLanguageEntity();
      return languageEntity == null ? null : languageEntity.getLongDescription();
   }

   @Override
   public void delete() {
         executeDelete();
   }

   /**
    * Sets the data values from the DTO into the object.
    * Returns the previous state, or null when the entity is being added or
    * change handling is disabled.
    *
    * @return DataTransferObject<IwsService>
    */
	@Override
	public DataTransferObject<IwsService> setAbstractDTOValues(
			DataTransferObject<IwsService> newDto) {
		IwsService_DTO dto = (IwsService_DTO) newDto;
		Id id = getPrivateId();
		// The entity counts as new when it has no id or a null-valued one.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();

		IwsService_DTO oldDTO = null;

		// Only retrieve the current DTO if needed. Save memcopy expense if not needed.
		FrameworkSession frameworkSession = 
		   (FrameworkSession) getSession();
      
		// Old state is captured only for an existing entity with change handling on. Otherwise the
		// method returns null and skips the getDTO copy.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()){
			oldDTO = getDTO(); // Get the current state of the object
		}

		// Get current persistence strategy to determine if changes are allowed.
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// Runs before any field is overwritten, so it still sees the entity's current values.
		privateSetAbstractDTOValuesMiddle(beingAdded, IwsService_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// When the strategy does not allow setting internal values, no field, id or version
		// changes here. Only the snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
		id = proposedId;
		// A null-valued proposed id is stored as null, the same rule setBusinessObjectId applies.
		if (proposedId == null || proposedId.isNull()) {
			id = null;
		}
		setPrivateId(id);

			defaultOperation = dto.getDefaultOperation();
			isTracing = dto.getIsTracing();
			shouldDebug = dto.getShouldDebug();
			isActive = dto.getIsActive();
			postError = dto.getPostError();
			customizationOwner = dto.getCustomizationOwner();
			serviceRevision = dto.getServiceRevision();
			businessObjectDataArea = dto.getBusinessObjectDataArea();
			webSvcClass = dto.getWebSvcClass();
			resourceCategory = dto.getResourceCategory();
			uriComponent = dto.getUriComponent();
			iwsRestVersion = dto.getIwsRestVersion();
			publish = dto.getPublish();
				// Goes through the setter so the null-id rule and the cache reset both apply.
				setBusinessObjectId(dto.getBusinessObjectId());
		// The version comes from the DTO last, after all values are in place.
		touchVersion(dto.getVersion());
	}

	return oldDTO;
}
	
   private String defaultOperation;
   private com.norritec.base.api.datatypes.Bool isTracing;
   private com.norritec.base.api.datatypes.Bool shouldDebug;
   private com.norritec.base.api.datatypes.Bool isActive;
   private com.norritec.base.api.datatypes.Bool postError;
   private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
   private BigInteger serviceRevision;
   private String businessObjectDataArea;
   private com.norritec.base.api.lookup.WebSvcClassFlgLookup webSvcClass;
   private String resourceCategory;
   private String uriComponent;
   private com.norritec.base.api.lookup.IwsRestVersionLookup iwsRestVersion;
   private com.norritec.base.api.lookup.PublishLookup publish;

   private BusinessObject_Id businessObjectId;
   private BusinessObject businessObject;

   private Set<IwsServiceCharacteristic> characteristics = new HashSet<IwsServiceCharacteristic>();
   private IwsServiceCharacteristics characteristicsList;
   private Set<IwsServiceOperation> operations = new HashSet<IwsServiceOperation>();
   private IwsServiceOperations operationsList;
   private Set<IwsServiceSchema> schemas = new HashSet<IwsServiceSchema>();
   private IwsServiceSchemas schemasList;
   private Set<IwsServiceAnnotation> annotations = new HashSet<IwsServiceAnnotation>();
   private IwsServiceAnnotations annotationsList;
   private Set<IwsServiceHelpTextField> helpTextFields = new HashSet<IwsServiceHelpTextField>();
   private IwsServiceHelpTextFields helpTextFieldsList;
   private Set<IwsServiceLog> logs = new HashSet<IwsServiceLog>();
   private IwsServiceLogs logsList;
   
}

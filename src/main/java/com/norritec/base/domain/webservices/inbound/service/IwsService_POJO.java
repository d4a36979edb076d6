/*
 * Plain mutable holder for an IwsService's column values, its business object id, its version and
 * its child-entity sets, with no freshness checks or validation in any accessor. Lookup-valued
 * columns are kept as HibernatePOJOLookup rather than the typed lookups used by IwsService_Per.
 * Every getter returns the stored reference and every setter replaces it, so sets handed out or
 * passed in are shared with the caller, not copied.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class IwsService_POJO {

     /**
      * Returns null until setId is called, and toString needs it to be set.
      */
     public IwsService_POJO_Id getId() {
      return id;
   }

     public void setId(IwsService_POJO_Id newId) {
      this.id = newId;
   }

     public String getDefaultOperation() {
      return defaultOperation;
   }

     public void setDefaultOperation(String value) {
      this.defaultOperation = value;
   }

     public Bool getIsTracing() {
      return isTracing;
   }

     public void setIsTracing(Bool value) {
      this.isTracing = value;
   }

     public Bool getShouldDebug() {
      return shouldDebug;
   }

     public void setShouldDebug(Bool value) {
      this.shouldDebug = value;
   }

     public Bool getIsActive() {
      return isActive;
   }

     public void setIsActive(Bool value) {
      this.isActive = value;
   }

     public Bool getPostError() {
      return postError;
   }

     public void setPostError(Bool value) {
      this.postError = value;
   }

     /**
      * Untyped lookup; IwsService_Per holds the same column as a CustomizationOwnerLookup.
      */
     public HibernatePOJOLookup getCustomizationOwner() {
      return customizationOwner;
   }

     public void setCustomizationOwner(HibernatePOJOLookup value) {
      this.customizationOwner = value;
   }

     public BigInteger getServiceRevision() {
      return serviceRevision;
   }

     public void setServiceRevision(BigInteger value) {
      this.serviceRevision = value;
   }

     public String getBusinessObjectDataArea() {
      return businessObjectDataArea;
   }

     public void setBusinessObjectDataArea(String value) {
      this.businessObjectDataArea = value;
   }

     public HibernatePOJOLookup getWebSvcClass() {
      return webSvcClass;
   }

     public void setWebSvcClass(HibernatePOJOLookup value) {
      this.webSvcClass = value;
   }

     public String getResourceCategory() {
      return resourceCategory;
   }

     public void setResourceCategory(String value) {
      this.resourceCategory = value;
   }

     public String getUriComponent() {
      return uriComponent;
   }

     public void setUriComponent(String value) {
      this.uriComponent = value;
   }

     public HibernatePOJOLookup getIwsRestVersion() {
      return iwsRestVersion;
   }

     public void setIwsRestVersion(HibernatePOJOLookup value) {
      this.iwsRestVersion = value;
   }

     public HibernatePOJOLookup getPublish() {
      return publish;
   }

     public void setPublish(HibernatePOJOLookup value) {
      this.publish = value;
   }

   /**
	* Get the business object id for this child POJO.
	*
	* @return BusinessObject_POJO_Id
    */
     public BusinessObject_POJO_Id getBusinessObjectId() {
      return businessObjectId;
   }
  
	/**
	* Set the business object id of this POJO.
	*
	* @param newId BusinessObject_POJO_Id
    */
    public void setBusinessObjectId(BusinessObject_POJO_Id newId) {
        // Stored as given: unlike IwsService_Per.setBusinessObjectId, a null-valued id is not
        // turned into null, and there is no cached business object to clear.
        businessObjectId = newId;
   }

     /**
      * Returns the live set, so adding to it changes this POJO's contents directly.
      */
     public Set getCharacteristics() {
      return characteristics;
   }

     /**
      * Replaces the set reference; passing null makes getCharacteristics return null afterward.
      */
     public void setCharacteristics(Set newSet) {
      this.characteristics = newSet;
   }

     public Set getOperations() {
      return operations;
   }

     public void setOperations(Set newSet) {
      this.operations = newSet;
   }

     public Set getSchemas() {
      return schemas;
   }

     public void setSchemas(Set newSet) {
      this.schemas = newSet;
   }

     public Set getAnnotations() {
      return annotations;
   }

     public void setAnnotations(Set newSet) {
      this.annotations = newSet;
   }

     public Set getHelpTextFields() {
      return helpTextFields;
   }

     public void setHelpTextFields(Set newSet) {
      this.helpTextFields = newSet;
   }

     public Set getLogs() {
      return logs;
   }

     public void setLogs(Set newSet) {
      this.logs = newSet;
   }

	   public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	   public Set getLanguageEntities() {
		return languageEntities;
	}

	public void setLanguageEntities(Set newLanguageEntities) {
		languageEntities = newLanguageEntities;
	}

    /**
	 * This method returns the symbolic name of this entity
	 * 
	 * @return string
	 */
	@Override
	public String toString() {
		// Needs id to be set, because with a null id the call on it throws NullPointerException;
		// an id whose toString is X yields "Entity: X".
		return "Entity: " + id.toString();
	}

     private IwsService_POJO_Id id;

     private String defaultOperation;
     private Bool isTracing;
     private Bool shouldDebug;
     private Bool isActive;
     private Bool postError;
     private HibernatePOJOLookup customizationOwner;
     private BigInteger serviceRevision;
     private String businessObjectDataArea;
     private HibernatePOJOLookup webSvcClass;
     private String resourceCategory;
     private String uriComponent;
     private HibernatePOJOLookup iwsRestVersion;
     private HibernatePOJOLookup publish;

     private BusinessObject_POJO_Id businessObjectId;

     /**
      * The six child sets start as empty HashSets, so their getters return an empty set rather
      * than null until a setter replaces them. They are raw Set types, so element types are not
      * checked at compile time.
      */
     private Set characteristics = new HashSet();
     private Set operations = new HashSet();
     private Set schemas = new HashSet();
     private Set annotations = new HashSet();
     private Set helpTextFields = new HashSet();
     private Set logs = new HashSet();

    /**
     * Public and primitive, so it defaults to 0 and can be written without going through
     * setVersion.
     */
    public long version;
    
    /**
     * Public and, unlike the child sets above, left null until setLanguageEntities or a direct
     * assignment gives it a value.
     */
    public Set languageEntities;
}

package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 * The purpose is to capture the necessary business object instance elements for determining if a business object instance is
 * used in a deployment.
 */
@SuppressWarnings({ "rawtypes", "UnusedDeclaration" })
public abstract class F1DeploymentPart_Gen extends GenericLocaleDependentBusinessEntity<F1DeploymentPart> {
   /**
    * Design Note Used internally by the persistence to ORM semantic on Impl classes.
    */
   protected F1DeploymentPart thisEntity() {
      // The cast succeeds only for subclasses that also implement F1DeploymentPart; any other
      // subclass gets a ClassCastException here.
      return (F1DeploymentPart) this;
   }

   /**
    * This getter method will return the Id for the entity. It needs to be overridden by the generated persistence code with an
    * implementation that actually returns the id object for the persistence.
    * 
    * @internalapi
    */
   public F1DeploymentPart_Id getId() {
      // Every accessor in this class that throws UnsupportedOperationException must be overridden
      // by the concrete subclass before it is called. Otherwise the call fails at run time, not at
      // compile time.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * This field indicates the owner of the definition.
    */
   public CustomizationOwnerLookup getCustomizationOwner() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * If the business object instance is represented by XML it is stored here. Hidden from UI.
    */
   public Document getBusinessObjectXMLDataArea() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * The unique ID of the business object.
    */
   public BusinessObject getBusinessObject() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   // Typed overload of setDTO. The generic setDTO further down has the same default behaviour, so
   // a subclass must override both.
   public void setDTO(F1DeploymentPart_DTO lowestDto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   @Override
   public F1DeploymentPart_DTO getDTO() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * The following method will automatically fetch and store a collection of F1DeploymentItems entities for this entity.
    */
   public F1DeploymentPartF1DeploymentItems getF1DeploymentItems() {
      // The items are reached only through this accessor; the default throws.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Get the Language element with the keys associated with the current context language on the F1DeploymentPart_Language
    * entity. The F1DeploymentPart_Language entity has a foreign key association with F1DeploymentPart.
    */
   public F1DeploymentPart_Language fetchLanguageEntity() {
      // Picks the row for the current context language. Use addLanguageEntity for other languages.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * This method is used to return the id class to be used for locale dependent entity queries. This method will be overridden
    * by the generated implementation class for each locale dependent entity.
    */
   @Override
   public Class getLanguageEntityIdClass() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * This method is used to add a new Language element with the associated context language on the F1DeploymentPart_Language
    * entity. The F1DeploymentPart_Language entity has a foreign key association with F1DeploymentPart. The dto object provided
    * should represent a valid DTO for the F1DeploymentPart_Language entity.
    */
   @Override
   public void addLanguageEntity(Language language, DataTransferObject dto) {
      // The freshness check runs first, so a stale entity is rejected before any language row is
      // built or added.
      verifyFreshState();
      // The row's key comes from the DTO's id and the given language, not from this entity's own
      // id. The DTO must therefore carry this part's id.
      F1DeploymentPart_Language languageEntity = new F1DeploymentPart_Language();
      // The dto must be an F1DeploymentPart_DTO, or the cast throws ClassCastException.
      languageEntity.setDTO((F1DeploymentPart_DTO) dto, language);
      // The row joins the language entity collection that the base class keeps.
      getLanguageEntities().add(languageEntity);
   }

   /**
    * The following method is used to retrieve the language specific description.
    */
   public String fetchLanguageDescription() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * The following method is used to retrieve the language specific long description.
    */
   public String fetchLanguageLongDescription() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Gets business object instance for the input business object.
    */
   public abstract BusinessObjectInstance getBOInstance();

   /**
    * Retrieve all Deployment Types that use this Deployment Part.
    */
   public abstract List<F1DeploymentType> retreiveDeploymentTypes();

   @Override
   public void setDTO(DataTransferObject<F1DeploymentPart> dto) {
      // Generic DTO entry point. Like the typed overload, it throws unless a subclass overrides
      // it.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * The following method will delete this entity.
    */
   public void delete() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
}

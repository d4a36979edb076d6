/*
 * Handles changes to inbound service entities. Before an add it rejects a name already in use. It
 * registers five custom validation rules run on add or change, and on delete it removes the
 * service from each web service category that includes it. Each rule is a static factory that
 * wraps a nested AbstractCustomValidation class in a CustomRule, and getValidationRules builds all
 * five anew on every call. All rules except the name check do nothing when no adapter is set;
 * otherwise they require fields according to the adapter's id or its class.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.common.ValidationUtils;
import com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService;
import com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_Id;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.shared.common.StringUtilities;

public class XaiInService_CHandler extends AbstractChangeHandler {
  
  @Override
  public void prepareToAdd(DataTransferObject newData) {
    // Assumes the incoming data is always an XaiInService_DTO; any other type fails the cast.
    XaiInService_DTO dto = (XaiInService_DTO) newData;
    String inServiceName = dto.getXaiInServiceName();
    
    // Reject a new service whose name is already in use
    Query query = createQuery(" from XaiInService as xaiIn where xaiIn.xaiInServiceName = :inServiceName", 
      this.getClass().getSimpleName());
    // The name is trimmed before binding, so an input of "  Foo " is looked up as "Foo"; the name
    // must be non-null or trim throws.
    query.bindStringProperty("inServiceName", XaiInService.properties.xaiInServiceName, inServiceName.trim());
    
    
    // Any matching row counts as a duplicate; the error message shows the name as entered,
    // untrimmed.
    if (query.listSize() > 0) {
      addError(MessageRepository.xaiInServiceNameAlreadyExist(inServiceName), XaiInService.properties.xaiInServiceName);
    }
    
  }
  
  /**
   * Pairs the validation class below with a rule name and description; the class, not the text,
   * decides the outcome.
   */
  public static final ValidationRule requestSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload() {
    CustomRule rule =  new CustomRule("XaiInService:Validate Request Schema", "Request Schema is required when Adapter is CorDaptix or CISStagingUpload", ValidateThatRequestSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload.class);
    return rule;
  }
  
  public static class ValidateThatRequestSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload extends AbstractCustomValidation {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] {XaiInService.properties.requestSchema};
    }
    
    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity,
        DataTransferObject oldData) {
      XaiInService xaiInService = (XaiInService) changedBusinessEntity;
      // Exits early unless the request schema is empty or null and an adapter is present, so the
      // adapter lookup below never sees a null adapter.
      if(!StringUtilities.isEmptyOrNull(xaiInService.getRequestSchema()) || isNull(xaiInService.getXaiAdapter())) {
        return;
      }
      // The adapter id is trimmed and compared case-sensitively, so "CorDaptix  " matches but
      // "cordaptix" does not.
      String xaiAdptr = xaiInService.getXaiAdapter().getId().getTrimmedValue();
      if (xaiAdptr.equals("CorDaptix") || xaiAdptr.equals("CISStagingUpload")) {
        addValidationError(MessageRepository.requestSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload(), XaiInService.properties.requestSchema);
      }
    }
  }
  
  public static final ValidationRule responseSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload() {
    CustomRule rule =  new CustomRule("XaiInService:Validate Response Schema", "Response Schema is required when Adapter is CorDaptix or CISStagingUpload", ValidateThatResponseSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload.class);
    return rule;
  }
  
  public static class ValidateThatResponseSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload extends AbstractCustomValidation {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] {XaiInService.properties.responseSchema};
    }
    
    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity,
        DataTransferObject oldData) {
      XaiInService xaiInService = (XaiInService) changedBusinessEntity;
      // Same guard as the request schema rule, applied to the response schema.
      if(!StringUtilities.isEmptyOrNull(xaiInService.getResponseSchema()) || isNull(xaiInService.getXaiAdapter())) {
        return;
      }
      String xaiAdptr = xaiInService.getXaiAdapter().getId().getTrimmedValue();
      if (xaiAdptr.equals("CorDaptix") || xaiAdptr.equals("CISStagingUpload")) {
        addValidationError(MessageRepository.responseSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload(), XaiInService.properties.responseSchema);
      }
    }
  }
  
  public static final ValidationRule stageUpTypeRequiredWhenAdapterIsStagingUpload() {
    CustomRule rule =  new CustomRule("XaiInService:Validate Stage Up Type", "Stage Up Type is required when Adapter is StagingUpload", ValidateThatStageUpTypeRequiredWhenAdapterIsStagingUpload.class);
    return rule;
  }
  
  public static class ValidateThatStageUpTypeRequiredWhenAdapterIsStagingUpload extends AbstractCustomValidation {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] {XaiInService.properties.stagingFileType};
    }
    
    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity,
        DataTransferObject oldData) {
      XaiInService xaiInService = (XaiInService) changedBusinessEntity;
      // Staging file type is tested with isNull rather than an empty-string check, and only the
      // CISStagingUpload adapter makes it required.
      if(!isNull(xaiInService.getStagingFileType()) || isNull(xaiInService.getXaiAdapter())) {
        return;
      }
      String xaiAdptr = xaiInService.getXaiAdapter().getId().getTrimmedValue();
      if (xaiAdptr.equals("CISStagingUpload")) {
        addValidationError(MessageRepository.stageUpTypeRequiredWhenAdapterIsStagingUpload(), XaiInService.properties.stagingFileType);
      }
    }
  }
  
  public static final ValidationRule adapterIsServiceOrSchemaBased() {
    CustomRule rule =  new CustomRule("XaiInService:Validate Adapter", "Validate XAI Adapter if Service based or Schema based", ValidateAdapterIfServiceOrSchemaBased.class);
    return rule;
  }

  public static class ValidateAdapterIfServiceOrSchemaBased extends AbstractCustomValidation<XaiInService> {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] {XaiInService.properties.xaiAdapterId};
    }
    
    @Override
    public void validateAddOrChange(XaiInService xaiInService, DataTransferObject<XaiInService> oldData) {
      // Without an adapter there is nothing to classify, so the service and schema fields go
      // unchecked.
      if(isNull(xaiInService.getXaiAdapter())) {
        return;
      }
      XaiClass adapterClass = xaiInService.getXaiAdapter().getXaiClass();
      // Only base-owned adapters are checked
      if (!xaiInService.getXaiAdapter().getCustomizationOwner().isBase()) {
        return;
      } else if (!adapterClass.isBusinessAdaptor()) {
        adapterIsServiceBased(xaiInService);
      } else {
        adapterIsSchemaBased(xaiInService);
      }
    }
    
    /**
     * Service-based adapters need a service name and no schema; both errors can be raised in the
     * same pass.
     */
    private void adapterIsServiceBased(XaiInService xaiInService) {
      if (! isNull(xaiInService.getSchemaId())) {
        addValidationError(MessageRepository.schemaTypeAndNameMustBeBlank(), XaiInService.properties.schemaId);
      }
      if (isNull(xaiInService.getServiceNameId())) {
        addValidationError(MessageRepository.serviceNameIsRequired(), XaiInService.properties.serviceNameId);
      }
    }
    
    /**
     * Schema-based adapters need the opposite: a schema and no service name.
     */
    private void adapterIsSchemaBased(XaiInService xaiInService) {
      if (! isNull(xaiInService.getServiceNameId())) {
        addValidationError(MessageRepository.serviceNameMustBeBlank(), XaiInService.properties.serviceNameId);
      }
      if (isNull(xaiInService.getSchemaId())) {
        addValidationError(MessageRepository.schemaTypeAndNameIsRequired(), XaiInService.properties.schemaId);
        // Stops here because the schema type cannot be read without a schema.
        return;
      } 
      SchemaTypeLookup schemaType = xaiInService.getSchemaId().getSchemaType();
      // Only business object, business service and service script schema types are accepted; any
      // other type is an error.
      if (!schemaType.isBusinessObject() && 
          !schemaType.isBusinessService() && 
          !schemaType.isServiceScript()) {
        addValidationError(MessageRepository.schemaTypeIsInvalid(), XaiInService.properties.schemaId);
      }
    }
  }
  
  public static final ValidationRule nameIsValidXmlElementName() {
    CustomRule rule =  new CustomRule("XaiInService:Validate Name", "Validate XAI Adapter if name is Token", ValidateNameValidXMLElementName.class);
    return rule;
  }
  
  public static class ValidateNameValidXMLElementName extends AbstractCustomValidation<XaiInService> { 
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] {XaiInService.properties.id};
    }
    
    @Override
    public void validateAddOrChange(XaiInService changedEntity, DataTransferObject<XaiInService> oldData) {
      // The trimmed name must form a valid XML element name; the error is reported against the id
      // property, not the name, and a null name would throw on trim.
      String name = changedEntity.getXaiInServiceName().trim();
      if (!ValidationUtils.isValidXmlElementName(name)) {
        addValidationError(
            MessageRepository.xaiInServiceNameInvalidXMLElementName(name), XaiInService.properties.id);
      }
    }
  }
  
  @Override
  public ValidationRule[] getValidationRules() {
    // All five rules are returned on every call, in this order.
    return new ValidationRule[] {
      requestSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload(),
      responseSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload(),
      stageUpTypeRequiredWhenAdapterIsStagingUpload(),
      adapterIsServiceOrSchemaBased(),
      nameIsValidXmlElementName()
      };
  }

  @Override
  public void handleDelete(DataTransferObject oldData) {
  	XaiInService_DTO xaiDTO = (XaiInService_DTO)oldData;
  	// The deleted service's key, taken from the old data, is matched against the categories'
  	// included-service rows.
  	String pk = xaiDTO.getId().getIdValue();
    // Remove the deleted service from every web service category that includes it
    Query qry = createQuery("from WebServiceCategoryIncludedService incl where @trim(incl.primaryKeyValue1)=@trim(:pk1) and incl.maintenanceObject.id='XAI SERVICE'", getClass().getName());
    qry.bindStringProperty("pk1", WebServiceCategoryIncludedService.properties.primaryKeyValue1, pk);
    // Only the ids of matching rows are fetched; each id leads back to its category.
    qry.addResult("inclSvc", "incl.id");
    QueryIterator<WebServiceCategoryIncludedService_Id> iter = qry.iterate();
    while(iter.hasNext()) {
      WebServiceCategoryIncludedService_Id inclSvc = iter.next();
      // The id is removed from the included-services collection of its own category, so a service
      // listed under several categories is removed from each.
      inclSvc.getWebSvcCatCd().getIncludedServices().remove(inclSvc);
    }
  }
  
 
}

/*
 * Change handler for web service schemas with two custom rules. One rejects schemas whose service
 * is not REST. The other checks at save time that the schema name matches an existing operation of
 * the same service and that the definition parses against that operation's internal schema.
 * Mapping problems found after parsing only raise warnings, and a successful change refreshes the
 * schema cache for that service and operation.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.webservices.inbound.MessageRepository;
import com.norritec.base.support.webService.schema.WebServiceSchemaMD;
import com.norritec.base.support.webService.schema.WebServiceSchemaMDParser;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.ApplicationWarning;

/**
 * @Generate
 */
public class IwsServiceSchema_CHandler
    extends
    AbstractChangeHandler<IwsServiceSchema> {

  /**
   * Both rules run for every add or change; the order in the array is the order given to the
   * framework.
   */
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] { validateWebServiceType(), validateSchemaNameAndSyntax() };
  }

  public static ValidationRule validateSchemaNameAndSyntax() {
    return new CustomRule("IwsServiceSchema : validateSchemaNameAndSyntax", "validating the web service schema name and schema syntax",
        validateSchemaNameAndSyntax.class);
  }

  public static ValidationRule validateWebServiceType() {
    return new CustomRule("IwsServiceSchema : validateWebServiceType",
        "Web service schema is valid only for REST",
        ValidateWebServiceType.class);
  }

  static public  class ValidateWebServiceType
      extends
        AbstractCustomValidation<IwsServiceSchema> {

    
    public Property[] getValidatedProperties() {
      return new Property[] { IwsServiceSchema.properties.id };
    }

    
    /**
     * Skipped on delete or a null entity. Otherwise the id property is flagged whenever the owning
     * service's class is not REST.
     */
    public void validateAddOrChange(IwsServiceSchema iwsServiceSchema, DataTransferObject<IwsServiceSchema> oldDTO) {
      if ((iwsServiceSchema != null) && (!isBeingDeleted())) {
        if(!iwsServiceSchema.fetchIdIwsName().getWebSvcClass().isRestClass())	{
           this.addValidationError(MessageRepository.webServiceSchemaOnlySupportedForRest(), IwsServiceSchema.properties.id);
        }
        
      }
    }

  }

  static public class validateSchemaNameAndSyntax
      extends
        AbstractCustomValidation<IwsServiceSchema> {

    public Property[] getValidatedProperties() {
      return new Property[] { IwsServiceSchema.properties.iwsSchemaDefinition, IwsServiceSchema.properties.iwsSchemaName};
    }

    
    /**
     * Runs at save. The stored schema name is trimmed before it is used as an operation name, so
     * trailing blanks do not stop the match.
     */
    public void validateSave(IwsServiceSchema iwsServiceSchema, ChangeDetail changeDetail) {
      if ((iwsServiceSchema != null) && (!isBeingDeleted())) {
        IwsService iws = iwsServiceSchema.fetchIdIwsName();
        String iwsSchemaName = iwsServiceSchema.fetchIdIwsSchemaName().trim();
        IwsServiceOperation_Id iwsOperationId = new IwsServiceOperation_Id(iws, iwsSchemaName);
        
        IwsServiceOperation iwsOperation = iwsOperationId.getEntity();
        
        // A schema must be named after an existing operation of the same service, since its
        // operation supplies the internal schema; checking stops at this error.
        if (iwsOperation == null) {
          this.addValidationError(MessageRepository.iwsSchemaNameShouldBeValidOperName(iwsSchemaName,iws.getId()), IwsServiceSchema.properties.iwsSchemaName);
          return;
        }

        // The operation's own schema name and type form the internal schema that the definition is
        // parsed against.
        Schema_Id internalSchemaID = new Schema_Id(iwsOperation.getSchemaName().trim(), iwsOperation.getSchemaType());
        WebServiceSchemaMD iwsSchemaMD = null;
        try {
          iwsSchemaMD = WebServiceSchemaMDParser.parse(iwsServiceSchema.getIwsSchemaDefinition(),  iwsServiceSchema.getId(),
              internalSchemaID);

        } catch (ApplicationException e) {
          throw e;
        } catch (Exception e) {
          this.addValidationError(MessageRepository.webServiceSchemaDefinitionIsInvalidXml(e.getLocalizedMessage()),
               IwsServiceSchema.properties.iwsSchemaDefinition);
          

        }
        
        // Null here means parsing failed, so the mapping check is skipped and only the parse error
        // is reported.
        if (iwsSchemaMD != null) {
          try{
          iwsSchemaMD.validate();
          }
          catch(ApplicationWarning e){
            this.addValidationWarning(MessageRepository.webServiceSchemaMappingIsInvalid(e.getWarningMessages()), IwsServiceSchema.properties.iwsSchemaDefinition);
            
          }
        }
        
        // The cache is refreshed only on change, not when a schema is first added.
        if(isBeingChanged()){
          
          WebServiceSchemaCache.updateCache(iws.getId().getIdValue(), iwsOperationId.getOperationName());
        }
      }
    }
  }

}

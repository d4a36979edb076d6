/*
 * Keeps an inbound web service operation consistent with its parent service and checks its
 * configuration. The add, delete and change hooks bump the parent service's revision number. The
 * change hook does so only when a schema, XSL or the schema name/type really changed. Each hook
 * then hands the lifecycle work to a shared maintenance object helper. Nested custom validations,
 * listed by getValidationRules, check several things: the schema reference, the XSL managed
 * content type, the REST method with its URI path parameters, the owner, and the maintenance
 * object reference. A further validation compares sample request/response payloads, given as XML
 * or JSON, against the operation's schema.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.ManagedContentTypeLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.managedContent.ManagedContent;
import com.norritec.base.domain.common.managedContent.ManagedContent_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.webservices.inbound.MessageRepository;
import com.norritec.base.domain.xai.wsdl.WSDLQuery;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;

import java.io.StringWriter;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamReader;

import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.mapped.MappedXMLStreamReader;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * For adds, deletes and relevant changes of an operation this handler increments
 * the service revision of the parent iws.
 * Relevant changes are those to request/response xsl, request/response schema and
 * schema name/type.
 * It also performs several validations for the IWS O Maintenance object.
 */
public class IwsServiceOperation_CHandler extends AbstractChangeHandler<IwsServiceOperation> {

  /**
   * Shared by all three lifecycle hooks, which call it last. It is bound to the maintenance object
   * id and finds the business object through the parent service's business object property.
   */
  private final BOBasedMaintenanceObjectCHandlerHelper<IwsServiceOperation> helper
    = new BOBasedMaintenanceObjectCHandlerHelper<IwsServiceOperation>(new MaintenanceObject_Id("F1-IWSSVC"),
        IwsServiceOperation.properties,
        IwsServiceOperation.properties.lookOnParentIwsName().lookOnBusinessObject());

  /**
   * Schema types that ValidateOperation accepts; any other type, including a blank one, gets a
   * "not supported" error.
   */
  private static final Set<SchemaTypeLookup> supportedSchemaTypes = new HashSet<SchemaTypeLookup>(Arrays.asList(
      SchemaTypeLookup.constants.BUSINESS_OBJECT,
      SchemaTypeLookup.constants.BUSINESS_SERVICE,
      SchemaTypeLookup.constants.SERVICE_SCRIPT));
  
  @Override
  public void prepareToAdd(DataTransferObject<IwsServiceOperation> newDTO) {
    // The revision is changed on a copy of the parent DTO and written back with setDTO. The bump
    // happens only when MessageRepository.isShouldIncrementSR() returns false. Example: revision 4
    // becomes 5 when the operation is added.
    IwsServiceOperation_DTO dto = (IwsServiceOperation_DTO) newDTO;
    IwsServiceOperation_Id iwsSOId = dto.getId();
    IwsService iwsService = iwsSOId.getIwsName();
    IwsService_DTO iwsServiceDto = iwsService.getDTO();
    if (!MessageRepository.isShouldIncrementSR()){
      iwsServiceDto.setServiceRevision(iwsServiceDto.getServiceRevision().add(BigInteger.ONE));
      iwsService.setDTO(iwsServiceDto);
    }
    // Runs after the revision handling, so the parent change is already staged when the
    // maintenance object helper processes the new row.
    helper.prepareToAdd(newDTO);
  }

  @Override
  public void handleDelete(DataTransferObject<IwsServiceOperation> newDTO) {
    IwsServiceOperation_DTO dto = (IwsServiceOperation_DTO) newDTO;
    IwsServiceOperation_Id iwsSOId = dto.getId();
    IwsService iwsService = iwsSOId.getIwsName();
    // When the whole parent service is being deleted, this returns at once. Neither the revision
    // bump nor helper.handleDelete runs for the operation then.
    if (iwsService.isBeingDeleted()) {
      return;
    }
    IwsService_DTO iwsServiceDto = iwsService.getDTO();
    if (!MessageRepository.isShouldIncrementSR()){
      iwsServiceDto.setServiceRevision(iwsServiceDto.getServiceRevision().add(BigInteger.ONE));
      iwsService.setDTO(iwsServiceDto);
    }
    // Reached only for an operation deleted on its own; the parent revision has already been
    // bumped above when the flag allows it.
    helper.handleDelete(newDTO);
  }

  @Override
  public void prepareToChange(IwsServiceOperation unchangedEntity,
      DataTransferObject<IwsServiceOperation> newDTO) {
    // The text fields are compared after trim, so whitespace-only edits do not count as changes.
    // For example, a request XSL of "abc " against "abc" leaves the revision alone. The schema
    // type lookup is compared with equals and is not trimmed.
    IwsServiceOperation_DTO dto = (IwsServiceOperation_DTO) newDTO;
    // Increment the parent service revision when schemas, XSLs or the schema name/type change
    if (!unchangedEntity.getRequestSchema().trim().equals(dto.getRequestSchema().trim()) ||
        !unchangedEntity.getResponseSchema().trim().equals(dto.getResponseSchema().trim()) ||
        !unchangedEntity.getRequestXSL().trim().equals(dto.getRequestXSL().trim()) ||
        !unchangedEntity.getResponseXSL().trim().equals(dto.getResponseXSL().trim()) ||
        !unchangedEntity.getSchemaName().trim().equals(dto.getSchemaName().trim()) ||
        !unchangedEntity.getSchemaType().equals(dto.getSchemaType())) {
      IwsServiceOperation_Id iwsSOId = dto.getId();
      IwsService iwsService = iwsSOId.getIwsName();
      IwsService_DTO iwsServiceDto = iwsService.getDTO();
      // Whether or not the revision is bumped, processing falls through to the helper below.
      if (!MessageRepository.isShouldIncrementSR()){
        iwsServiceDto.setServiceRevision(iwsServiceDto.getServiceRevision().add(BigInteger.ONE));
        iwsService.setDTO(iwsServiceDto);
      }      
    }
    
    //Let maintenance object handle any changes relating to it.
    helper.prepareToChange(unchangedEntity, newDTO);
    
  }

  
  @Override
  public ValidationRule[] getValidationRules() {
    // Five rules run for this entity, in this order; validateIwsServiceOperationOption is defined
    // below but is not part of this array.
    return new ValidationRule[] { schemaNameMustExist(),
        xslTypeFieldValidationWhenXSLLocationIsManagedContent(),
        validateRestOperationAndParameters(),
        validateOwnerSameAsParent(), 
        validateRestMaintenanceObjectParameter() };
  }

  /**
   * This rule should be added because the user should not give incorrect schemaName or schemaType for an operation
   */
  public static ValidationRule schemaNameMustExist() {

    return new CustomRule("InboundWebservice: schema name does not Exist is DB",
        "schema name does not Exist is DB", ValidateOperation.class);

  }

  public final static ValidationRule xslTypeFieldValidationWhenXSLLocationIsManagedContent() {
    return new CustomRule("Request XSL:Validate content type of message XSL",
        "Content type of request xsl should be XSLTC when XSL location is managed content in feature configuration",
        ValidateXSLTypeFieldwhenXSLLocationIsManagedContent.class);
  }

  public final static ValidationRule validateRestOperationAndParameters() {
    return new CustomRule("IWS Rest Operation:Validate Rest Operation And its parameters",
        "Validation of Rest Operation And its parameters",
        ValidateRestOperationAndParameters.class);
  }

  public static ValidationRule validateRestMaintenanceObjectParameter() {
    return new CustomRule("IWS Rest Operation MO Parameter:Validate MO parameter",
        "Validation of Rest Operation MO parameter", ValidateRestMaintenanceObjectParameter.class);
  }
 
  public static ValidationRule validateOwnerSameAsParent() {
    return new CustomRule("IwsServiceOperation : Invalid operation owner",
        "Only the owner of Inbound Web Service is allowed to maintain the Inbound Web Service Operations collection.",
        ValidateOwnerSameAsParent.class);
  }
  
  public static ValidationRule validateIwsServiceOperationOption() {
    return new CustomRule("IwsServiceOperationOption : iwsOperationOptionValue",
        "validating the web service schema sample", IwsServiceOperation_CHandler.validateIwsServiceOperationOption.class);
  }
  /**
   * Adding or changing an operation is rejected when its customization owner differs from the
   * owner of the parent inbound web service it belongs to.
   */
  public static class ValidateOwnerSameAsParent
  extends AbstractCustomValidation<IwsServiceOperation> {
    
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { IwsServiceOperation.properties.customizationOwner };
    }

    @Override
    public void validateAddOrChange(IwsServiceOperation businessEntity,DataTransferObject<IwsServiceOperation> oldDto) {
     if (!businessEntity.getCustomizationOwner().equals(businessEntity.fetchIdIwsName().getCustomizationOwner())) {
       addValidationError(MessageRepository
           .invalidServiceOperationOwner(), IwsServiceOperation.properties.customizationOwner);
     }
    }
  }
  
  /**
   * Runs at save time and checks the schema reference: it must be filled in, of a supported type
   * and present in the database. It also checks that the request schema declares the operation's
   * element and that any transaction type suits the schema type. Each check adds its own error
   * without returning, so one bad input can yield several messages.
   */
  public static class ValidateOperation extends AbstractCustomValidation<IwsServiceOperation> {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { IwsServiceAnnotation.properties.id };
    }

    @Override
    public void validateSave(IwsServiceOperation changedBusinessEntity, ChangeDetail changeDetail) {
      if (isBeingDeleted()) { return; }
      
      SchemaTypeLookup schemaType = changedBusinessEntity.getSchemaType();
      String schemaName = changedBusinessEntity.getSchemaName();
      // Both blank checks report against the searchType property, not against the name or type
      // field itself.
      if("".equals(schemaType.trimmedValue()) || "".equals(schemaName.trim())){
        addValidationError(MessageRepository.schemaTypeAndNameNotEmpty(), IwsServiceOperation.properties.searchType);
      }

      if (!supportedSchemaTypes.contains(schemaType)) {
        addValidationError(MessageRepository.schemaTypeNotSupported(schemaType), IwsServiceOperation.properties.searchType);
      }

      // The database lookup runs even when the earlier checks failed.
      Schema detailBySchemaName = getDetailBySchemaNameAndType(schemaName, schemaType);
      if (detailBySchemaName == null) {
        addValidationError(MessageRepository.schemaNameAndTypeMustExists(), IwsServiceOperation.properties.schemaName);
      }
      
      String operationName = changedBusinessEntity.getId().getOperationName();
      String schemaFile = changedBusinessEntity.getRequestSchema();
      if (!StringUtilities.isBlankOrNull(schemaFile)) {
        // The request schema is checked only when filled in; it must define an element named
        // exactly like the operation name in the id.
        if (!WSDLQuery.isElementDefinedInSchema(operationName,schemaFile)) {
          addValidationError(MessageRepository.schemaDoesNotDeclareElement(
              changedBusinessEntity.getId(), schemaFile), IwsServiceOperation.properties.requestSchema);
        }
      }
      TransactionTypeLookup transactionType = changedBusinessEntity.getTransactionType();
      // A transaction type is allowed only for business object schemas, and only read, add,
      // delete, update or change. Any non-blank value on a service or script schema raises
      // transTypeNotAllowd.
      if (!transactionType.isBlankLookupValue()) {
        if (schemaType.isBusinessObject()) {
          if (!transactionType.isRead()
              && !transactionType.isAdd()
              && !transactionType.isDelete()
              && !transactionType.isUpdate()
              && !transactionType.isChange()) {
            addValidationError(MessageRepository.fieldInvalid(transactionType.fieldName()), IwsServiceOperation.properties.transactionType);
          }
        } else {
          addValidationError(MessageRepository.transTypeNotAllowd(changedBusinessEntity.getId()), IwsServiceOperation.properties.transactionType);
        }
      }  
    }
    
    /**
     * Returns null when schemaName is null or no Schema row matches both name and type; otherwise
     * it returns the first matching row.
     */
    private Schema getDetailBySchemaNameAndType(String schemaName, Lookup schemaType) {
      Schema result = null;
      if (schemaName != null) {
        Query schemaQuery = this.createQuery(
            "" + "from Schema schema " + "where schema.id.schemaName = :schemaName"
                + " and schema.id.schemaType = :schemaType", "ValidateSchemaAndType");

        schemaQuery.bindStringProperty("schemaName", Schema.properties.schemaName, schemaName);
        schemaQuery.bindLookup("schemaType", schemaType);
        result = (Schema) schemaQuery.firstRow();
      }
      return result;
    }

  }


  /**
   * The validation class to add the rule that the type field value has to be XSLTC if the file location is managed content.
   */
  public static class ValidateXSLTypeFieldwhenXSLLocationIsManagedContent
    extends AbstractCustomValidation {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { IwsServiceOperation.properties.requestXSL,
          IwsServiceOperation.properties.responseXSL };

    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      // The raw generic signature forces this cast; the rule is registered only through this
      // handler, whose entity is IwsServiceOperation.
      IwsServiceOperation iwsServiceOperation = (IwsServiceOperation) changedBusinessEntity;

      String requestXSL = iwsServiceOperation.getRequestXSL();
      String responseXSL = iwsServiceOperation.getResponseXSL();
      
      //Validate for request xsl
      if (isFileLocationManagedContent() && !requestXSL.trim().equals("")) {
        ManagedContent_Id managedContentId = new ManagedContent_Id(requestXSL);
        ManagedContent managedContent = managedContentId.getEntity();
        if (isNull(managedContent)) {
          this.addValidationError(com.norritec.base.domain.common.managedContent.MessageRepository.managedContentValueNotFound(managedContentId, IwsServiceOperation.properties.requestXSL.getNameForDisplay()), IwsServiceOperation.properties.requestXSL);
        } else {
          ManagedContentTypeLookup type = managedContent.getManagedContentType();
          if(!type.isTypeXsltc()) {
            addValidationError(com.norritec.base.domain.common.managedContent.MessageRepository.managedContentIncorrectType(managedContentId, IwsServiceOperation.properties.requestXSL.getNameForDisplay(),ManagedContentTypeLookup.constants.TYPE_XSLTC.getLookupValue().fetchLanguageDescription()), IwsServiceOperation.properties.requestXSL);
          }
        }
      }
      
      //Validate for response xsl
      if (isFileLocationManagedContent() && !responseXSL.trim().equals("")) {
        ManagedContent_Id managedContentId = new ManagedContent_Id(responseXSL);
        ManagedContent managedContent = managedContentId.getEntity();
        if (isNull(managedContent)) {
          this.addValidationError(com.norritec.base.domain.common.managedContent.MessageRepository.managedContentValueNotFound(managedContentId, IwsServiceOperation.properties.responseXSL.getNameForDisplay()), IwsServiceOperation.properties.responseXSL);
        } else {
          ManagedContentTypeLookup type = managedContent.getManagedContentType();
          if(!type.isTypeXsltc()) {
            addValidationError(com.norritec.base.domain.common.managedContent.MessageRepository.managedContentIncorrectType(managedContentId, IwsServiceOperation.properties.responseXSL.getNameForDisplay(),ManagedContentTypeLookup.constants.TYPE_XSLTC.getLookupValue().fetchLanguageDescription()), IwsServiceOperation.properties.responseXSL);
          }
        }
      }
    }


  }

  /**
   * Decides whether XSL names refer to managed content. It reads the feature configuration cached
   * for the EMAIL_CONFIGURATION external system type. With no such configuration it returns true.
   */
  private static boolean isFileLocationManagedContent() {
    FeatureConfigurationInfo configInfo = FeatureConfigurationOptionsCache
        .getFeatureConfigurationFor(ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION);
    
    if (configInfo == null) {
      // no such FC on database
      // return the default behavior, which is managed content
      return true;
    }
    // Only the first option whose type equals the fixed code decides the result. It returns false
    // if that option's value equals the other fixed code and true otherwise, and it also returns
    // true when no option matches.
    for (FeatureConfigurationOptionInfo each : configInfo.getOptions()) {
      Lookup optionType = each.getOptionType();
      
      if (!optionType.value().equals("F1XL")) {
        continue;
      }
      
      if (each.getValue().equals("F1FL")) {
        return false;
      } else {
        break;
      }
    }
    return true;
  }

  /**
   * Runs only for operations with a REST HTTP method. For business object schemas it checks the
   * transaction type against the method. Every parameter xpath must resolve in the schema
   * metadata. The {name} placeholders in the resource URI must match the path parameters exactly,
   * one to one.
   */
  public static class ValidateRestOperationAndParameters
  extends AbstractCustomValidation<IwsServiceOperation> {
    /**
     * List names used on alert rows so the UI can point at the failing operation and parameter
     * rows.
     */
    private final static String OPERATIONS_LIST_NAME = "OPERATIONS";
    private final static String OPERATION_PARAMETERS_LIST_NAME = "OPERATION_PARAMETERS";
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { IwsServiceOperation.properties.restHTTPMethod, 
          IwsServiceOperation.properties.transactionType, IwsServiceOperation.properties.languageDescription };
    }

    @Override
    public void validateSave(IwsServiceOperation changedBusinessEntity, ChangeDetail changeDetail) {
      if (isBeingDeleted()) { return; }

      RestHTTPMethodLookup httpMethod = changedBusinessEntity.getRestHTTPMethod();
      if(httpMethod.isBlankLookupValue()) {
        return;
      }
      if(changedBusinessEntity.getSchemaType().isBusinessObject()) {
        validateTransctionType(httpMethod, changedBusinessEntity);
      }
      // The schema is loaded by name and type to get its metadata. Resolving the parameter xpaths
      // depends on a schema that ValidateOperation checks separately.
      Schema sch = new Schema_Id(changedBusinessEntity.getSchemaName(),
          changedBusinessEntity.getSchemaType()).getEntity();
      SchemaMD schemaMd = sch.getSchemaMD();
      Iterator<IwsServiceOperationParameter> iter = changedBusinessEntity
          .getOperationParameters().iterator();
      Map<String, String> externalReferenceToXpath = new HashMap<String, String>();
      // Counts the parameters whose xpath has resolved so far; on a failure, that count is the
      // index written to the alert row for OPERATION_PARAMETERS.
      int rowCount = 0;
      while(iter.hasNext()) {
        IwsServiceOperationParameter param = iter.next();
        try {
          // The return value is ignored; the call serves as a check, and an unresolvable xpath
          // surfaces as the ApplicationError caught below.
          schemaMd.findNodeMDForPath(param.getParameterSchemaXpath().trim());
          // Only path-type parameters go into the map, keyed by their trimmed external reference;
          // their placeholders must then appear in the URI.
          if (param.getOperationParameterType().isPath()) {
            externalReferenceToXpath.put(param.fetchIdParameterExternalReference().trim(),
                param.getParameterSchemaXpath().trim());
          }
          rowCount++;
        } catch (ApplicationError e) {
          ServerMessage message = MessageRepository.parameterHasInvalidXpath(changedBusinessEntity,
              param);
          addIwsOperationErrorFieldToMessage(message, changedBusinessEntity);
          message.getAlertRow().addListAndIndex(OPERATION_PARAMETERS_LIST_NAME, rowCount);
          addValidationError(message, IwsServiceOperationParameter.properties.parameterSchemaXpath);
        }
      }
      String resourceURI = changedBusinessEntity.getResourceURI();
      // The reluctant group captures each brace pair's contents separately. For
      // "/acct/{acctId}/bill/{billId}" it yields acctId and then billId.
      Pattern pattern = Pattern.compile("\\{(.*?)\\}");
      Matcher matcher = pattern.matcher(resourceURI);
      while(matcher.find()) {
        String parameter = matcher.group(1);
        // A placeholder with no path parameter, or one whose xpath is empty, is reported against
        // resourceURI.
        String xpath = externalReferenceToXpath.get(parameter);
        if(xpath == null || xpath.isEmpty()) {
          ServerMessage message = MessageRepository.uriElementNotDefinedAsPathParam(changedBusinessEntity, parameter);
          addIwsOperationErrorFieldToMessage(message, changedBusinessEntity);
          addValidationError(message,IwsServiceOperation.properties.resourceURI);
        }
        // Removing the name as it is matched means a placeholder that appears twice finds no entry
        // on its second occurrence and is reported then.
        externalReferenceToXpath.remove(parameter);
      }
      // Entries still left are path parameters never used in the URI. They are reported together,
      // with the map's toString as the message detail.
      if(!externalReferenceToXpath.isEmpty()) {
        ServerMessage message = MessageRepository.requiredParameterNotDefined(changedBusinessEntity, externalReferenceToXpath.toString());
        addIwsOperationErrorFieldToMessage(message, changedBusinessEntity);
        addValidationError(message,IwsServiceOperation.properties.resourceURI);

      }
    }

    /**
     * Finds this operation's position among the parent's operations by comparing operation names
     * and records it as the OPERATIONS index on the alert row. Example: with operations A, B and
     * C, operation C gets index 2. If no name matches, the index equals the number of operations.
     */
    private void addIwsOperationErrorFieldToMessage(ServerMessage message, IwsServiceOperation iwsServiceOperation) {
      Iterator<IwsServiceOperation> iwsServiceOperationsIter = 
          iwsServiceOperation.fetchIdIwsName().getOperations().iterator();
      int rowCount = 0;
      while (iwsServiceOperationsIter.hasNext()) {
        if (iwsServiceOperationsIter.next().fetchIdOperationName().equals(iwsServiceOperation.fetchIdOperationName())) {
          break;  
        }
        rowCount++;
      }
      message.getAlertRow().addFirstListAndIndex(OPERATIONS_LIST_NAME, rowCount);
    }

    private void validateTransctionType(RestHTTPMethodLookup httpMethod,
        IwsServiceOperation changedBusinessEntity) {
      // The allowed pairs are: GET with read; PATCH with update or change; PUT with update, add or
      // change; DELETE with delete only. Other methods, such as POST, are not restricted here.
      // Example: PUT with transaction type read fails, and PUT with add passes.
      if ((httpMethod.isGet() && !changedBusinessEntity.getTransactionType().isRead())
          || (httpMethod.isPatch() && !changedBusinessEntity.getTransactionType().isUpdate()
              && !changedBusinessEntity.getTransactionType().isChange())
          || (httpMethod.isPut() && !changedBusinessEntity.getTransactionType().isUpdate()
              && !(httpMethod.isPut() && changedBusinessEntity.getTransactionType().isAdd())
              && !changedBusinessEntity.getTransactionType().isChange())
          || (httpMethod.isDelete() && !changedBusinessEntity.getTransactionType().isDelete())) {
        ServerMessage message = MessageRepository
            .transactionTypeNotAllowedForHttpMethod(changedBusinessEntity);
        addIwsOperationErrorFieldToMessage(message, changedBusinessEntity);
        addValidationError(message, IwsServiceOperation.properties.transactionType);
      }
    }
  }
  
  /**
   * Applies only when a maintenance object is set. It must be used with GET, and it must have the
   * same customization owner as the operation. It warns, without blocking, when other operations
   * point at the same maintenance object.
   */
  public static class ValidateRestMaintenanceObjectParameter
  extends AbstractCustomValidation<IwsServiceOperation>{
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { IwsServiceOperation.properties.maintenanceObjectId};
    }

    @Override
    public void validateAddOrChange(IwsServiceOperation businessEntity,
        DataTransferObject<IwsServiceOperation> oldDTO) {
      MaintenanceObject mo = businessEntity.fetchMaintenanceObject();
      if (mo != null) {
        if(!businessEntity.getRestHTTPMethod().isGet()) {
          addValidationError(MessageRepository.maintenanceObjectApplicableOnlyForGetHttpMethod(),
              IwsServiceOperation.properties.maintenanceObjectId);
        }
        if (!mo.getCustomizationOwner().equals(businessEntity.getCustomizationOwner())) {
          addValidationError(MessageRepository.maintenanceObjectOwnerShouldMatchOperationOwner(),
              IwsServiceOperation.properties.maintenanceObjectId);
        }
        IwsServiceOperation oper = businessEntity;
        MaintenanceObject maintObj = oper.fetchMaintenanceObject();
        // Loads every operation referring to this maintenance object. The entry for this operation
        // itself is skipped by comparing both the parent service and the operation name.
        com.norritec.base.api.Query<IwsServiceOperation> query = createQuery(
            "from IwsServiceOperation iwsServiceOperation "
                + "where iwsServiceOperation.maintenanceObjectId =:maintObj",
            "Find Inbound Web Service Operations referring to a given Maintenance Object ");
        query.bindId("maintObj", maintObj.getId());
        query.addResult("iwsServiceOperation", "iwsServiceOperation");
        List<IwsServiceOperation> result = query.list();
        Iterator<IwsServiceOperation> iter = result.listIterator();
        while (iter.hasNext()) {
          IwsServiceOperation operation = iter.next();
          if (operation.fetchIdIwsName().equals(businessEntity.fetchIdIwsName()) && operation
              .fetchIdOperationName().equals(businessEntity.fetchIdOperationName())) {
            continue;
          }
          if (operation.fetchMaintenanceObject().equals(businessEntity.fetchMaintenanceObject())) {
            // A warning, not an error, so sharing a maintenance object across operations is
            // reported but still saved.
            addValidationWarning(MessageRepository.maintenanceObjectUniqueForEachOperation(
                operation.fetchIdIwsName().getId().getIdValue(), operation.fetchIdOperationName()),
                IwsServiceOperation.properties.maintenanceObjectId);
          }
        }

      }
    }
  }
  
  /**
   * Checks each sample request or response option value against a schema. The value may be XML or
   * JSON; JSON is first converted to XML under a root element named schema. The published web
   * service schema is used when there is one. Otherwise the operation's own schema, with its
   * includes expanded, is used.
   */
  public static class validateIwsServiceOperationOption extends
  AbstractCustomValidation<IwsServiceOperation> {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { IwsServiceOperationOption.properties.iwsOperationOptionValue ,IwsServiceOperationOption.properties.iwsOperationOptionType};
    }

    @Override
    public void validateSave(IwsServiceOperation changedBusinessEntity, ChangeDetail changeDetail) {
      if (null != changedBusinessEntity && !isBeingDeleted()) {
        IwsServiceOperationOperationOptions iwsServiceOperationOptions = changedBusinessEntity.getOperationOptions();
        if (null == iwsServiceOperationOptions) {
          return;
        }
        Iterator<IwsServiceOperationOption> itr = iwsServiceOperationOptions.iterator();
        while (itr.hasNext()) {

          IwsServiceOperationOption iwsServiceOperationOption = itr.next();
          if (null != iwsServiceOperationOption) {

            IwsService iws = changedBusinessEntity.fetchIdIwsName();
            String sampleSchema =iwsServiceOperationOption.getIwsOperationOptionValue();
            // A blank sample is skipped without any check.
            if(StringUtilities.isBlankOrNull(sampleSchema)) {
              continue;
             
            }
              // If the value is not JSON, this fails and the exception is swallowed, so the text
              // is kept and parsed as XML below.
              try {
                  sampleSchema =  convertPayloadToXML(new JSONObject(sampleSchema));

              } catch(Exception e){
                  // not JSON: the sample is used as it is
              }
              Document webserviceSchema = null;
              if(iwsServiceOperationOption.fetchIdIwsOperationOptionType().isSampleRequest()) {
              webserviceSchema = WebServiceSchemaInformationAPI.getWebServiceRequestSchema(
                  iws.getId().getIdValue(), changedBusinessEntity.fetchIdOperationName());
              }
              else if(iwsServiceOperationOption.fetchIdIwsOperationOptionType().isSampleResponse()) {
              webserviceSchema = WebServiceSchemaInformationAPI.getWebServiceResponseSchema(
                  iws.getId().getIdValue(), changedBusinessEntity.fetchIdOperationName());
              }
            // A null schema means the option is neither a sample request nor a sample response, or
            // the schema lookup returned nothing; either way the internal schema is used.
            if (null != webserviceSchema) {
              try {
                validateSampleSchemaWithWebserviceSchema(webserviceSchema,
                    Dom4JHelper.parseText(sampleSchema).getRootElement());
              } catch (DocumentException e) {
                addValidationError(MessageRepository
                    .webServiceSchemaDefinitionIsInvalidXml(e.getLocalizedMessage()),
                    IwsServiceOperationOption.properties.iwsOperationOptionValue);
              }
            } else {
                Schema_Id internalSchemaID = new Schema_Id(changedBusinessEntity.getSchemaName().trim(),
                    changedBusinessEntity.getSchemaType());
                try {
                SchemaMD internalSchemaMD = AbstractSchemaInfoCache.getSchemaInfo(internalSchemaID).getSchemaMD();
                SchemaMD expandedInternalSchemaMD = getExpandedSchema(internalSchemaMD);   
                Document internalSchemaDocument = expandedInternalSchemaMD.toXMLDocument();
                validateSampleSchemaWithWebserviceSchema(internalSchemaDocument,
                    Dom4JHelper.parseText(sampleSchema).getRootElement());
                } catch (ApplicationException e) {
                  throw e;
                }catch (Exception e) {
                  addValidationError(MessageRepository
                    .webServiceSchemaDefinitionIsInvalidXml(e.getLocalizedMessage()),
                    IwsServiceOperationOption.properties.iwsOperationOptionValue);
              }
            }
          }
        }
      }
    }

    /**
     * Renders the schema with expansion turned on for both flags. It then parses the XML again
     * into a new SchemaMD under the same schema id, so the result holds the expanded structure.
     */
    private SchemaMD getExpandedSchema(SchemaMD schemaMD) throws DocumentException {
      SchemaMD expandedSchema = null;
      SchemaOutputContext context = new SchemaOutputContext();
      context.shouldExpand(true, true);
      Document schemaDoc = schemaMD.toXMLDocument(context);
        expandedSchema = SchemaMDParser
            .parse(schemaDoc.getRootElement().asXML(), schemaMD.getSchemaId());
      return expandedSchema;
    }

    /**
     * Recursively reports every element of the sample whose path is not found in the given schema.
     */
    private void validateSampleSchemaWithWebserviceSchema(Document webserviceSchema,
        Element sampleSchemaElement) {
      // Depth first: child elements are checked before their parent. The root sample element
      // itself is never looked up. For <schema><a><b/></a></schema>, /schema/a/b is checked first,
      // then /schema/a.
      for (Iterator<Element> iterator = sampleSchemaElement.elements().iterator(); iterator
          .hasNext();) {
        Element element = iterator.next();
        // nodeCount also counts text nodes, so leaf elements holding text recurse once and find no
        // child elements.
        if (element.nodeCount() > 0) {
          validateSampleSchemaWithWebserviceSchema(webserviceSchema, element);
        }
        // The sample element's absolute path is used as an XPath against the schema document. The
        // sample's root name must therefore match the schema's root for any child to be found.
        if (null == webserviceSchema.selectSingleNode(element.getPath())) {
          ServerMessage message = com.norritec.base.support.webService.schema.MessageRepository.nodeDoesNotExist(element.getName(),
              element.getPath(), element.getParent().getPath());
          addValidationError(message,
              IwsServiceOperationOption.properties.iwsOperationOptionValue);
        }
      }
    }
    
    
    /**
     * Wraps the payload under the key "schema" so the mapped Jettison reader emits one root
     * element of that name. StAX events are then copied into a string. For {"a":{"b":"1"}}, the
     * result has a schema root containing a, which contains b. Any failure is thrown as a wrapped
     * LoggedException.
     */
    public static String convertPayloadToXML(JSONObject payload) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("schema", payload);
            XMLStreamReader streamReader =
                    new MappedXMLStreamReader(jsonObject);
          
          XMLEventReader eventReader =
                    XMLParserHelper.getXMLInputFactory().createXMLEventReader(streamReader);
            final StringWriter stringWriter = new StringWriter();
            final XMLEventWriter eventWriter = XMLOutputFactory.newInstance().createXMLEventWriter(stringWriter);
            eventWriter.add(eventReader);
            // The event writer is closed before the buffer is read so that all pending output has
            // been flushed into the StringWriter.
            eventWriter.close();
            final String xmlString = stringWriter.getBuffer().toString();
            stringWriter.close();
            return xmlString;
        } catch (final Exception e) {
            throw LoggedException.wrap("Exception occurred transforming JSON to XML", e);
        }
    }

  }
}

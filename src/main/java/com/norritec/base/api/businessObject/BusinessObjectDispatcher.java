package com.norritec.base.api.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.BusinessObjectRelatedMOOptionsCache;
import com.norritec.base.support.schema.BusinessObjectStateOptionInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.RequestToBodyMapper;
import com.norritec.base.support.schema.ResponseBodyToXMLMapper;
import com.norritec.base.support.schema.SchemaInstanceChangeAccumulator;
import com.norritec.base.support.schema.domainOriented.DomainToXMLReader;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.base.support.schema.rules.BusinessObjectStateTransitioner;
import com.norritec.base.support.schema.rules.BusinessObjectStatusTransitionDetails;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.function.Function;

import org.dom4j.Document;

/**
 * This is a dispatcher that is used to manipulate schemas instances through Java code. By using this
 * dispatcher you can add, update, delete and read instances of schemas.
 * 
 */
public final class BusinessObjectDispatcher {
  private static final Logger logger = LoggerFactory.getLogger(BusinessObjectDispatcher.class);

  /**
   * The class has no instance fields. Each static entry point creates a throwaway dispatcher, so
   * no state carries from one call to the next. Being private, the constructor limits creation to
   * this class.
   */
  private BusinessObjectDispatcher() {
  }

  /**
   * Inspects the given document and determines the ID for the Maintenance Object given.
   * 
   * The BO is looked up from the root element name of the document.
   */
  @SuppressWarnings("unchecked")
  public static <E extends BusinessEntity<E>, I extends StringId<E>> I getEntityIdFrom(Document doc, Class<? extends E> entityClass) {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return (I) newMe.instanceGetEntityIdFrom(doc, null);
  }

  /**
   * Inspects the given document and determines the ID for the Maintenance Object given.
   * 
   * If you have the BO name use this method to gain the performance advantage of avoiding looking up the BO details by using BO name from XML.
   * 
   * @param boName
   *          name of BO represented by XML. if null, then try to lookup from XML
   */
  @SuppressWarnings("unchecked")
  public static <E extends BusinessEntity<E>, I extends StringId<E>> I getEntityIdFrom(Document doc, String boName, Class<? extends E> entityClass) {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    // A non-null boName is resolved here, before the jump, and skips the root-element lookup. A
    // null boName defers to the root element.
    return (I) newMe.instanceGetEntityIdFrom(doc, (boName == null) ? null : BusinessObjectInfoCache.getRequiredBusinessObjectInfo(boName));
  }

  /**
   * Inspects the given BusinessObjectInstance and determines the ID for the Maintenance Object given.
   * 
   */
  @SuppressWarnings("unchecked")
  public static <E extends BusinessEntity<E>, I extends StringId<E>> I getEntityIdFrom(BusinessObjectInstance boInstance, Class<? extends E> entityClass) {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    // Uses the instance's own BO info, so no lookup by root element name takes place.
    return (I) newMe.instanceGetEntityIdFrom(boInstance.getDocument(), boInstance.getBusinessObjectInfo());
  }

  /**
   * Default the status of an object when the object is being added.
   * 
   * @param boId the Business Object id
   * @param dto the instance of the object
   * @return true if the status was changed, false otherwise
   */
  public static <E extends BusinessEntity<E>> boolean defaultInitialStatusOnAdd(BusinessObject_Id boId, DataTransferObject<E> dto) {
    // With no BO id, or a blank trimmed id, there is nothing to default. The dto is untouched and
    // the method returns false.
    if (boId == null) {
      return false;
    }

    String trimmedValue = boId.getTrimmedValue();

    if (StringUtilities.isBlankOrNull(trimmedValue)) {
      return false;
    }

    BusinessObjectInfo boInfo = getBusinessObjectInfo(trimmedValue);
    BusinessObjectStatusCode requestedStatus = boInfo.extractStatus(dto, true);

    // The status is defaulted only when extractStatus returns a non-null status whose string is
    // empty or blank. A null result, or a status that already has a value, leaves the dto
    // unchanged and returns false.
    if ((requestedStatus != null) && !StringUtilities.notEmptyOrBlank(requestedStatus.getStatusString())) {
      // if no status is specified in the dto, set it to the initial status
      // which may be null

      BusinessObjectStatusCode initialStatus = boInfo.getInitialStatus();

      // If the BO defines no initial status, the dto keeps its blank status and the method returns
      // false.
      if (initialStatus == null) {
        return false;
      }

      boInfo.setStatus(dto, initialStatus);

      return true;
    }

    return false;
  }

  /**
   * Return a new instance of a given Business Object that is similar to an given instance of a different Business Object.
   */
  public static BusinessObjectInstance convert(BusinessObjectInstance input, BusinessObject_Id targetId) {
    // first get the source and target schemas
    BusinessObjectInfo sourceBOInfo = input.getBusinessObjectInfo();
    // The target BO is looked up by its trimmed id, while the source BO comes from the input
    // instance itself.
    BusinessObjectInfo targetBOInfo =
        BusinessObjectInfoCache.getRequiredBusinessObjectInfo(targetId.getTrimmedValue());

    // convert the input document into a body message
    Document source = input.getDocument();
    // The conversion goes through a PageBody. The source document is read with the source schema,
    // then written out with the target schema, with the target BO's name as its root element. The
    // result therefore always has the target's root element, whatever the input's root was.
    PageBody body =
        RequestToBodyMapper.convert(source, sourceBOInfo, true);

    // then convert the body into a XML request message
    Document document =
        ResponseBodyToXMLMapper.convert(body, targetBOInfo, targetBOInfo.getName(), null, false);

    // return the new instance
    return new BusinessObjectInstance(targetBOInfo, document);
  }

  /**
   * Get the BusinessObjectInfo for a BO.
   * 
   * The information is taken from the business object info cache.
   */
  public static SimpleBOInfo getBOInfo(String boName) {
    return getBusinessObjectInfo(boName);
  }

  /**
   * Get the live BOInfo for a BO.
   * 
   * This call is different from getBOInfo in that it creates the information directly from the given business object instead of taking it from
   * the cache.
   */
  public static SimpleBOInfo getLiveBOInfo(BusinessObject bo) {
    // Built from the given business object rather than from the cache. It reflects that object as
    // passed, not what the cache holds.
    return BusinessObjectInfo.createBusinessObjectInfo(bo, null, null, true);
  }

  /**
   * Get a Business Object option, derived from the given business object.
   * 
   * @param bo The BusinessObject to be interrogated
   * @param optionType the type of Business Object Option to be found
   * @return the option if found, otherwise null.
   */
  public static String getOption(BusinessObject bo, BusinessObjectOptionLookup optionType) {
    // A null bo throws NullPointerException. The info is looked up in the cache by the trimmed BO
    // id, and the other bo-based lookups below follow the same pattern.
    BusinessObjectInfo boInfo = getBusinessObjectInfo(bo.getId().getTrimmedValue());
    return boInfo.getOption(optionType);
  }

  /**
   * Get defining Business Object ID for a given option type. That is, get the Business Object from which the effective option is derived.
   * 
   * @param bo The BusinessObject from which the option is actually effective.
   * @param optionType the type of Business Object Option that we need to know where it is defined
   * @return the defining Business Object id if found, otherwise null.
   */
  public static BusinessObject_Id getDefiningBusinessObject(BusinessObject bo, BusinessObjectOptionLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(bo.getId().getTrimmedValue());
    return boInfo.getDefiningBusinessObject(optionType);
  }

  /**
   * Get the defining Business Object for a given status or a given option type. That is, get the Business Object from which the effective option is
   * derived.
   * 
   * @param bo The BusinessObject from which the option is actually effective.
   * @param status The status of the object.
   * @param optionType the type of Business Object Status option that we need to know where it is defined
   * @return the defining Business Object id, otherwise null.
   */
  public static BusinessObject_Id getDefiningBusinessObject(BusinessObject bo, BusinessObjectStatusCode status,
      BusinessObjectStatusOptionTypeLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(bo.getId().getTrimmedValue());
    return boInfo.getDefiningBusinessObject(status, optionType);
  }

  /**
   * Get Business Object options, derived from the given Business Object.
   * 
   * @param bo The BusinessObject to be interrogated
   * @param optionType the type of Business Object Option to be found
   * @return the options found.
   */
  public static List<String> getOptions(BusinessObject bo, BusinessObjectOptionLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(bo.getId().getTrimmedValue());
    return boInfo.getOptions(optionType);
  }

  /**
   * Get a Business Object Status Option derived from the given business Object.
   * 
   * @param bo The BusinessObject to be interrogated
   * @param status The status to use for interrogation.
   * @param optionType the type of Business Object Status option to be found
   * @return the Business Object Status option if found, otherwise null.
   */
  public static String getStatusOption(BusinessObject bo, BusinessObjectStatusCode status,
      BusinessObjectStatusOptionTypeLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(bo.getId().getTrimmedValue());
    return boInfo.getStatusOption(status, optionType);
  }

  /**
   * 
   * Get the BusinessObjectStateOptionInfo of a Business Object Status Option.
   * @param bo The BusinessObject to be interrogated
   * @param status The status to use for interrogation.
   * @param optionType the type of Business Object Status option that we are interested in
   * @return BusinessObjectStateOptionInfo if found, otherwise null.
   */
  public static BusinessObjectStateOptionInfo getStatusOptionInfo(BusinessObject bo, BusinessObjectStatusCode status,
      BusinessObjectStatusOptionTypeLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(bo.getId().getTrimmedValue());
    return boInfo.getStatusOptionInfo(status, optionType);
  }

  /**
   * Get Business Object Status Options derived from the given Business Object.
   * 
   * @param bo The BusinessObject to be interrogated
   * @param status The status to use for interrogation.
   * @param optionType the type of Business Object Status option to be found
   * @return the Business Object Status options found.
   */
  public static List<String> getStatusOptions(BusinessObject bo, BusinessObjectStatusCode status,
      BusinessObjectStatusOptionTypeLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(bo.getId().getTrimmedValue());
    return boInfo.getStatusOptions(status, optionType);
  }

  /**
   * Get a Business Object option, derived from the given business object.
   * 
   * @param entity The instance of the object
   * @param optionType the type of Business Object Option to be found
   * @return the inheritable Business Object Option if found, otherwise null. If the entity is not associated with any Maintenance Object, this method
   *         will also return null.
   */
  public static String getOptionFromEntity(BusinessEntity entity, BusinessObjectOptionLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(entity);

    // The entity has no BO info, so there is no option to return.
    if (boInfo == null) {
      return null;
    }

    return boInfo.getOption(optionType);
  }

  /**
   * Get Business Object options, derived from the given business object.
   * 
   * @param entity The instance of the object. It cannot be null.
   * @param optionType the type of Business Object Option to be found
   * @return the inheritable Business Object Options if found, otherwise null. If the entity is not associated with any Maintenance Object, this
   *         method will also return null.
   */
  public static List<String> getOptionsFromEntity(BusinessEntity entity, BusinessObjectOptionLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(entity);

    if (boInfo == null) {
      return null;
    }

    return boInfo.getOptions(optionType);
  }

  public static String getStatusOptionFromEntity(BusinessEntity entity, BusinessObjectStatusOptionTypeLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(entity);

    if (boInfo == null) {
      return null;
    }

    // The status is read from the entity's current state at call time, and the option is looked up
    // for that status.
    BusinessObjectStatusCode status = boInfo.extractStatus(entity);

    return boInfo.getStatusOption(status, optionType);
  }

  public static List<String> getStatusOptionsFromEntity(BusinessEntity entity, BusinessObjectStatusOptionTypeLookup optionType) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(entity);

    if (boInfo == null) {
      return null;
    }

    // As in getStatusOptionFromEntity, the status comes from the entity's current state at call
    // time.
    BusinessObjectStatusCode status = boInfo.extractStatus(entity);

    return boInfo.getStatusOptions(status, optionType);
  }

  /**
   * Execute algorithms attached to a specific Business Object System Event.
   * 
   * @param entity The instance of the object. It cannot be null.
   * @param event The Business Object System Event to be handled by the algorithms.
   * @param executer The callback used to execute the algorithms.
   */
  public static <A extends AlgorithmSpot> void executeBusinessObjectAlgorithms(BusinessEntity entity, BusinessObjectSystemEventLookup event,
      BusinessObjectEventAlgorithmExecuter<A> executer, Class<? extends A> algorithmSpotClass) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo(entity);

    // An entity without BO info runs no algorithms and raises no error.
    if (boInfo == null) {
      return;
    }

    boInfo.executeSystemEvents(boInfo, event, executer, algorithmSpotClass);
  }

  /**
   * Returns null when the entity's metadata has no maintenance object info. Otherwise the
   * maintenance object determines the BO from the entity's id. Every caller treats a null result
   * as "no BO" and returns early. A null entity throws NullPointerException here.
   */
  private static BusinessObjectInfo getBusinessObjectInfo(BusinessEntity entity) {
    MaintenanceObjectInfo moinfo = entity.metaInfo().getMaintenanceObjectInfo();

    if (moinfo == null) {
      return null;
    }

    EntityId entityId = IdHelper.getEntityIdFrom(entity);

    return moinfo.determineBusinessObjectInfo(entityId);
  }

  /**
   * Determine the difference between two instances of the same schema.
   * 
   * @param before A schema instance before modification.
   * @param after The same schema instance after modification.
   * @return A representation of the differences between the two schema instances.
   */
  public static SchemaInstanceChanges findDifferences(BusinessObjectInstance before, BusinessObjectInstance after) {
    // Both documents are compared with the schema of the before instance's BO. The after
    // instance's BO info is not consulted, so both must share that schema.
    return SchemaInstanceChangeAccumulator.findDifferences(before.getDocument(), after.getDocument(), before.getBusinessObjectInfo().getSchemaMD());
  }

  /**
   * Determine the difference between two instances of the same schema
   * 
   * @param before The document for a schema before modification
   * @param after The document for the same schema after modification
   * @param boId The Business Object ID for the schema of the two document instances (they must both be the same schema)
   * @return A representation of the differences between the two documents.
   */
  public static SchemaInstanceChanges findDifferences(Document before, Document after, BusinessObject_Id boId) {
    // The schema comes only from boId. Both documents are read against it.
    return SchemaInstanceChangeAccumulator.findDifferences(before, after, getBusinessObjectInfo(boId.getTrimmedValue()).getSchemaMD());
  }

  /**
   * Auto-transition an entity
   * 
   * @param entity the BusinessEntity to be autotransitioned
   * @param moId the Maintained Object identifying the associated Business Object
   * @return BusinessObjectStatusTransitionInformation object with the details of the transition, or null if it was not autotransitioned.
   */
  public static BusinessObjectStatusTransitionInformation autotransition(BusinessEntity entity, MaintenanceObject_Id moId) {
    // batchId is null for this overload.
    return autotransition(entity, moId, null);
  }

  /*
   * 
   * Auto-transition an entity
   * 
   * @param entity the BusinessEntity to be autotransitioned
   * @param moId the Maintained Object identifying the associated Business Object
   * @param batchId the Batch from where the transition came from
   * @return BusinessObjectStatusTransitionInformation object with the details of the transition, or null if it was not autotransitioned.
   */
  public static BusinessObjectStatusTransitionInformation autotransition(BusinessEntity entity, MaintenanceObject_Id moId, BatchControl_Id batchId) {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.privateAutotransition(entity, moId, batchId);
  }

  /**
   * Execute a business object without checking security
   * 
   * @param request The request of schema and payload
   * @param action The operation to perform on the Business Object schema instance
   * @return The result of the operation. Delete and fast update return null.
   */
  public static Document execute(Document request, BusinessObjectActionLookup action, String businessObjectName) {
    // The security check is off. Note that the business object name comes last here, but second in
    // the four-argument execute.
    return execute(request, businessObjectName, action, false);
  }

  public static BusinessObjectInstance execute(BusinessObjectInstance instance, BusinessObjectActionLookup action) {
    return execute(instance, action, false);
  }

  /**
   * The business object name is passed as null, so the BO that runs is chosen from the document's
   * root element. The returned instance is wrapped with this instance's own BO info, not with the
   * info that was looked up.
   */
  public static BusinessObjectInstance execute(BusinessObjectInstance instance, BusinessObjectActionLookup action, boolean checkSecurity) {
    Document doc = instance.getDocument();
    Document resultDoc = execute(doc, null, action, checkSecurity);

    // Delete and fast update produce no document. The caller then gets null instead of an
    // instance.
    if (resultDoc == null) {
      return null;
    }
    return new BusinessObjectInstance(instance.getBusinessObjectInfo(), resultDoc);
  }

  /**
   * Execute a business object without checking security
   * 
   * @param request The request of schema and payload
   * @param action The operation to perform on the Business Object schema instance
   * @return The result of the operation. Delete and fast update return null.
   */
  public static Document execute(Document request, BusinessObjectActionLookup action) {
    return execute(request, null, action, false);
  }

  /**
   * @deprecated this call is deprecated. Use the other execute API (without the checkSecurity parameter)
   */
  @Deprecated
  public static Document execute(Document request, BusinessObjectActionLookup action, boolean checkSecurity) {
    // Identical to the four-argument execute with a null business object name, so the BO comes
    // from the document's root element.
    return execute(request, null, action, checkSecurity);
  }

  /**
   * The action is tested in this fixed order, and the first matching test wins. A new action type
   * needs its own branch here, or it reaches the exception. Delete and fast update always return
   * null.
   */
  public static Document execute(Document request, String businessObjectName, BusinessObjectActionLookup action, boolean checkSecurity) {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    if (action.isAdd()) {
      return newMe.instanceAdd(request, businessObjectName, checkSecurity);
    }
    else if (action.isRead()) {
      return newMe.instanceRead(request, businessObjectName, false, checkSecurity);
    }
    else if (action.isReadWithoutVersion()) {
      return newMe.instanceReadWithoutVersion(request, businessObjectName, false, checkSecurity);
    }
    else if (action.isUpdate()) {
      return newMe.instanceUpdate(request, businessObjectName, checkSecurity);
    }
    else if (action.isDelete()) {
      newMe.instanceDelete(request, businessObjectName, checkSecurity);
      return null;
    }
    else if (action.isFastAdd()) {
      return newMe.instanceAddWithoutRead(request, businessObjectName, checkSecurity);
    }
    else if (action.isFastUpdate()) {
      newMe.instanceUpdateWithoutRead(request, businessObjectName, checkSecurity);
      return null;
    }
    else if (action.isReplace()) {
      return newMe.instanceReplace(request, businessObjectName, checkSecurity);
    }
    else {
      // Reached for any action that none of the tests above accept. The exception is logged and
      // raised rather than returning null.
      throw LoggedException.raised(logger, "Unknown business object action" + action);
    }
  }

  /**
   * Convert the given entity into an instance of the object managed by a business object for read only operations.
   * 
   * @param info the business object information.
   * @param entity the entity for populating the object.
   */
  public static BusinessObjectInstance readAsBOInstance(BusinessObjectInfo info, BusinessEntity entity) {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.privateReadAsBOInstance(info, entity);
  }

  private BusinessObjectInstance privateReadAsBOInstance(final BusinessObjectInfo info, final BusinessEntity entity) {
    RunnableWithResult<BusinessObjectInstance> codeToRun = new RunnableWithResult<BusinessObjectInstance>() {
      @Override
      public void run() {
        try {
          // Reads straight from the entity instead of from a request document, with the security
          // check always off. The resulting document's root element is named after info.
          SessionHolder.getSession().getServiceStack().pushBORead(info, false);
          Function<BusinessEntity, Document> readFunction = (theEntity) -> DomainToXMLReader.read(info, theEntity, info.getName(), null, false);
          Document doc = BusinessObjectExecutionWrapper.executeBORead(readFunction, info, entity);
          setResult(new BusinessObjectInstance(info, doc));
        }
        finally {
          // The pop in the finally runs even when the read throws, which matches the push above.
          SessionHolder.getSession().getServiceStack().popBO(info);
        }
      }
    };
    return executeCallStackJump(codeToRun);
  }

  /**
   * Read a business object instance. The base key of the object must be populated.
   * 
   * @param instance the key for the object.
   * @throws ApplicationException if the the object to read is not found
   */
  public static BusinessObjectInstance read(BusinessObjectInstance instance) throws ApplicationException {
    return read(instance, false);
  }

  /**
   * Read a business object instance, but return null if it is not found. The base key of the object must be populated.
   * 
   * @param instance the key for the object.
   * @param returnNullIfNotExist true to return null if the object is not found.
   * @throws ApplicationException if returnNullIfNotExist is false and the object to read is not found.
   */
  public static BusinessObjectInstance read(BusinessObjectInstance instance, boolean returnNullIfNotExist) throws ApplicationException {
    // The result document is null only when returnNullIfNotExist is true and the object is
    // missing. In that case the caller gets null instead of an instance.
    Document resultDoc = read(instance.getDocument(), returnNullIfNotExist);

    if (resultDoc != null) {
      return new BusinessObjectInstance(instance.getBusinessObjectInfo(), resultDoc);
    }
    return null;
  }

  /**
   * Read a business object instance. The base key of the object must be populated.
   * 
   * @param instanceKey the key for the object.
   * @param returnNullIfNotExist true to return null if the object is not found.
   * @throws ApplicationException if returnNullIfNotExist is false and the object to read is not found.
   */
  public static BusinessObjectInstance read(BusinessObjectInstanceKey instanceKey, boolean returnNullIfNotExist) throws ApplicationException {
    // Same as the instance overload, but the BO info comes from the key.
    Document resultDoc = read(instanceKey.getDocument(), returnNullIfNotExist);

    if (resultDoc != null) {
      return new BusinessObjectInstance(instanceKey.getBusinessObjectInfo(), resultDoc);
    }
    return null;
  }

  /**
   * Add a business object instance.
   * 
   * @param instance the data of the instance to add.
   * @throws ApplicationException if an error occurs during the processing of validation rules or save.
   */
  public static BusinessObjectInstance add(BusinessObjectInstance instance) throws ApplicationException {
    Document resultDoc = add(instance.getDocument());

    // The wrapped result always carries the input instance's BO info, whichever BO the root
    // element selected for execution.
    return new BusinessObjectInstance(instance.getBusinessObjectInfo(), resultDoc);
  }

  /**
   * Update a business object instance.
   * 
   * @param instance the data for the instance to update. This must include the optimistic lock value (if any).
   * @throws ApplicationException if an error occurs during the processing of validation rules or save.
   */
  public static BusinessObjectInstance update(BusinessObjectInstance instance) throws ApplicationException {

    Document resultDoc = update(instance.getDocument());

    return new BusinessObjectInstance(instance.getBusinessObjectInfo(), resultDoc);
  }

  /**
   * Replace (update or add) a business object instance.
   * 
   * @param instance the data for the instance to replace.
   * @throws ApplicationException if an error occurs during the processing of validation rules or save.
   */
  public static BusinessObjectInstance replace(BusinessObjectInstance instance) throws ApplicationException {
    Document resultDoc = replace(instance.getDocument());

    return new BusinessObjectInstance(instance.getBusinessObjectInfo(), resultDoc);
  }

  /**
   * Delete a business object instance.
   * 
   * @param instance the key for the instance to delete.
   * @throws ApplicationException if an error occurs during the processing of pre-delete validation rules or delete.
   */
  public static void delete(BusinessObjectInstance instance) throws ApplicationException {
    delete(instance.getDocument());
  }

  /**
   * Delete a business object instance.
   * 
   * @param instanceKey the key for the instance to delete.
   * @throws ApplicationException if an error occurs during the processing of pre-delete validation rules or delete.
   */
  public static void delete(BusinessObjectInstanceKey instanceKey) throws ApplicationException {
    delete(instanceKey.getDocument());
  }

  /**
   * Read a business object instance. The base key of the object must be populated.
   * 
   * @param request the key for the object.
   * @return a populated copy of the object.
   * @throws ApplicationException if the the object to read is not found
   */
  public static Document read(Document request) throws ApplicationException {
    return read(request, false);
  }

  /**
   * Read a business object instance, but return null if it is not found. The base key of the object must be populated.
   * 
   * @param request the key for the object.
   * @param returnNullIfNotExist true to return null if the object is not found.
   * @return a populated copy of the object.
   * @throws ApplicationException if returnNullIfNotExist is false and the object to read is not found.
   */
  public static Document read(Document request, boolean returnNullIfNotExist) throws ApplicationException {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    // The business object name is null, so the BO comes from the document's root element. The
    // security check is off.
    return newMe.instanceRead(request, null, returnNullIfNotExist, false);
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static Document read(Document request, String businessObjectName) {
    return read(request, businessObjectName, false);
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static Document read(Document request, String businessObjectName, boolean returnNullIfNotExist) {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceRead(request, businessObjectName, returnNullIfNotExist, false);
  }

  /**
   * Read a business object instance without reading it's version. The base key for the object must be populated
   * 
   * @param request the key for the object.
   * @return a populated copy of the object.
   * @throws ApplicationException if the object to read is not found.
   */
  public static Document readWithoutVersion(Document request) throws ApplicationException {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    // returnNullIfNotExist is false, so a missing object raises an error instead of returning
    // null.
    return newMe.instanceReadWithoutVersion(request, null, false, false);
  }

  /**
   * Add a Maintained Object given the payload (XML request message)
   * 
   * @param request The new object payload
   * @return The fully populated object
   * @throws ApplicationException an Exception can be thrown due to validation errors
   */
  public static Document add(Document request) throws ApplicationException {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceAdd(request, null, false);
  }

  /**
   * Add a list Maintained Objects given the payload (XML request message), without provided status and without the key existing on the key
   * table.
   * 
   * @param request the request holding the objects to add.
   * @param businessObjectName the id of the business object to handle the add.
   * @return the result of the batch add.
   * @throws ApplicationException an Exception can be thrown due to validation errors.
   */
  public static BusinessObjectBatchAddResult batchAdd(Document request, String businessObjectName) throws ApplicationException {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    // Both flags are false: statuses in the request are not processed, and keys are treated as not
    // yet on the key table.
    return newMe.instanceBatchAdd(request, businessObjectName, false, false, false);

  }

  /**
   * Add a list Maintained Objects given the payload (XML request message)
   * 
   * @param request the request holding the objects to add.
   * @param businessObjectName the id of the business object to handle the add.
   * @param allowProvidedStatus a flag indicating whether the statuses provided in the request are processed.
   * @param keyExistsOnKeyTable a flag indicating whether the keys already exist on the key table.
   * @return the result of the batch add.
   * @throws ApplicationException an Exception can be thrown due to validation errors.
   */
  public static BusinessObjectBatchAddResult batchAdd(Document request, String businessObjectName, Boolean allowProvidedStatus,
      Boolean keyExistsOnKeyTable) throws ApplicationException {
    // The Boolean flags are unboxed when passed to instanceBatchAdd, so a null for either one
    // throws NullPointerException. Security is never checked here.
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceBatchAdd(request, businessObjectName, false, allowProvidedStatus, keyExistsOnKeyTable);
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static Document add(Document request, String businessObjectName) throws ApplicationException {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceAdd(request, businessObjectName, false);
  }

  /**
   * Update a Maintained Object given the payload (XML request message)
   * 
   * @param request The object payload.
   * @return The object after the update
   * @throws ApplicationException an Exception can be thrown due to validation errors, object locked, or optimistic locking errors
   */
  public static Document update(Document request) throws ApplicationException {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceUpdate(request, null, false);
  }

  /**
   * Replace (update or add) a Maintained Object given the payload (XML request message).
   * 
   * @param request the data for the instance to replace.
   * @return The maintained object after the update.
   * @throws ApplicationException an Exception can be thrown due to validation errors, object locked, or optimistic locking errors
   */
  public static Document replace(Document request) throws ApplicationException {
    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceReplace(request, null, false);

  }

  /**
   * @deprecated
   */
  @Deprecated
  public static Document update(Document request, String businessObjectName) throws ApplicationException {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceUpdate(request, businessObjectName, false);

  }

  /**
   * Delete a Maintained Object given the payload (XML request message)
   * 
   * @param request The object payload
   * @throws ApplicationException Exceptions can be thrown because the record is locked preventing a successful delete
   */
  public static void delete(Document request) throws ApplicationException {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    newMe.instanceDelete(request, null, false);

  }

  /**
   * @deprecated
   */
  @Deprecated
  public static void delete(Document request, String businessObjectName) throws ApplicationException {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    newMe.instanceDelete(request, businessObjectName, false);

  }

  /**
   * @deprecated
   */
  @Deprecated
  public static void fastUpdate(Document request, String businessObjectName) {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    newMe.instanceUpdateWithoutRead(request, businessObjectName, false);
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static Document fastAdd(Document request, String businessObjectName) {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceAddWithoutRead(request, businessObjectName, false);
  }

  /**
   * Update a Maintained Object given the payload (XML request message) without reading it first.
   * 
   * @param request The object payload.
   */
  public static void fastUpdate(Document request) {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    newMe.instanceUpdateWithoutRead(request, null, false);
  }

  /**
   * Add a Maintained Object given the payload (XML request message) without reading it afterwards.
   * 
   * @param request The object payload
   */
  public static Document fastAdd(Document request) {

    BusinessObjectDispatcher newMe = new BusinessObjectDispatcher();

    return newMe.instanceAddWithoutRead(request, null, false);
  }

  private Document instanceReplace(Document request, String businessObjectName, boolean checkSecurity) {
    final Document theRequest = request;

    BusinessObjectInvocation codeToRun = new BusinessObjectInvocation(request, businessObjectName) {

      @Override
      public void run() {
        try {
          // The push is the first step of the try, so the pop in the finally runs on every exit,
          // including when executeBO throws. This keeps the service stack balanced for the caller.
          SessionHolder.getSession().getServiceStack().pushBOReplace(getBusinessObjectInfo(), checkSecurity);

          BusinessObjectProcessor processor =
              new BusinessObjectProcessor(BusinessObjectActionLookup.constants.REPLACE, getBusinessObjectInfo(), checkSecurity);
          Function<Document, Document> replaceFunction = (doc) -> processor.privateReplace(doc, getRootName());
          Document result = BusinessObjectExecutionWrapper.executeBO(replaceFunction, getBusinessObjectInfo(), theRequest,
              BusinessObjectAction.REPLACE, checkSecurity);
          setResult(result);
        }
        finally {
          SessionHolder.getSession().getServiceStack().popBO(getBusinessObjectInfo());
        }
      }
    };

    return executeCallStackJump(codeToRun);
  }

  private Document instanceUpdate(Document request, String businessObjectName, boolean checkSecurity) {
    final Document theRequest = request;

    BusinessObjectInvocation codeToRun = new BusinessObjectInvocation(request, businessObjectName) {

      @Override
      public void run() {
        try {
          // Same push/pop pairing as replace. The pop in the finally runs whether or not the
          // update throws.
          SessionHolder.getSession().getServiceStack().pushBOUpdate(getBusinessObjectInfo(), checkSecurity);
          BusinessObjectProcessor processor =
              new BusinessObjectProcessor(BusinessObjectActionLookup.constants.UPDATE, getBusinessObjectInfo(), checkSecurity);
          Function<Document, Document> updateFunction = (doc) -> processor.privateUpdate(doc, getRootName());
          Document result = BusinessObjectExecutionWrapper.executeBO(updateFunction, getBusinessObjectInfo(), theRequest,
              BusinessObjectAction.UPDATE, checkSecurity);
          setResult(result);
        }
        finally {
          SessionHolder.getSession().getServiceStack().popBO(getBusinessObjectInfo());
        }
      }
    };

    return executeCallStackJump(codeToRun);
  }

  private EntityId instanceGetEntityIdFrom(Document doc, BusinessObjectInfo businessObjectInfo) {
    RunnableWithResult<EntityId> codeToRun = new RunnableWithResult<EntityId>() {

      @Override
      public void run() {
        // With no BO info supplied, the document's root element name selects the BO. This lookup
        // happens inside the jump, whereas the named overload resolves the name before the jump.
        BusinessObjectInfo boInfo = (businessObjectInfo == null) ? BusinessObjectDispatcher.getBusinessObjectInfo(doc) : businessObjectInfo;
        setResult(RequestToIdMapper.convert(boInfo.getSchemaMD(), doc, boInfo));
      }
    };

    return executeCallStackJump(codeToRun);
  }

  private Document instanceAdd(Document request, String businessObjectName, boolean checkSecurity) {
    final Document theRequest = request;

    BusinessObjectInvocation codeToRun = new BusinessObjectInvocation(request, businessObjectName) {

      @Override
      public void run() {
        try {
          // Same push/pop pairing as replace. The pop in the finally runs whether or not the add
          // throws.
          SessionHolder.getSession().getServiceStack().pushBOAdd(getBusinessObjectInfo(), checkSecurity);
          BusinessObjectProcessor processor =
              new BusinessObjectProcessor(BusinessObjectActionLookup.constants.ADD, getBusinessObjectInfo(), checkSecurity);
          Function<Document, Document> addFunction = (doc) -> processor.privateAdd(doc, getRootName());
          Document result =
              BusinessObjectExecutionWrapper.executeBO(addFunction, getBusinessObjectInfo(), theRequest, BusinessObjectAction.ADD, checkSecurity);
          setResult(result);
        }
        finally {
          SessionHolder.getSession().getServiceStack().popBO(getBusinessObjectInfo());
        }
      }
    };

    return executeCallStackJump(codeToRun);
  }

  private BusinessObjectBatchAddResult instanceBatchAdd(Document request, String businessObjectName, boolean checkSecurity, boolean allowProvidedStatus,
      boolean keyExistsOnKeyTable) {
    final Document theRequest = request;

    AbstractBusinessObjectInvocation<BusinessObjectBatchAddResult> codeToRun =
        new AbstractBusinessObjectInvocation<BusinessObjectBatchAddResult>(request, businessObjectName) {

          @Override
          public void run() {
            // As with read without version, no BO entry is pushed on the service stack for a batch
            // add.
            BusinessObjectProcessor processor =
                new BusinessObjectProcessor(BusinessObjectActionLookup.constants.ADD, getBusinessObjectInfo(), checkSecurity);
            Function<Document, BusinessObjectBatchAddResult> batchAddFunction =
                (doc) -> processor.privateBatchAdd(doc, getRootName(), allowProvidedStatus, keyExistsOnKeyTable);
            BusinessObjectBatchAddResult result = BusinessObjectExecutionWrapper.executeBOBatchAdd(batchAddFunction, getBusinessObjectInfo(),
                theRequest, checkSecurity, allowProvidedStatus, keyExistsOnKeyTable);
            setResult(result);
          }
        };
    return executeCallStackJump(codeToRun);
  }

  private Document instanceRead(Document request, String businessObjectName, boolean returnNullIfNotExist, boolean checkSecurity) {
    final Document theRequest = request;
    final boolean theReturnNullIfNotExist = returnNullIfNotExist;

    BusinessObjectInvocation codeToRun = new BusinessObjectInvocation(request, businessObjectName) {

      @Override
      public void run() {
        try {
          // The read is registered on the service stack with the caller's checkSecurity flag and
          // popped in the finally.
          SessionHolder.getSession().getServiceStack().pushBORead(getBusinessObjectInfo(), checkSecurity);

          BusinessObjectProcessor processor =
              new BusinessObjectProcessor(BusinessObjectActionLookup.constants.READ, getBusinessObjectInfo(), checkSecurity);
          Document result = BusinessObjectExecutionWrapper.executeBORead((doc) -> processor.privateRead(doc, getRootName(), theReturnNullIfNotExist),
              getBusinessObjectInfo(), theRequest, BusinessObjectAction.READ, theReturnNullIfNotExist, checkSecurity);
          setResult(result);
        }
        finally {
          SessionHolder.getSession().getServiceStack().popBO(getBusinessObjectInfo());
        }
      }
    };

    return executeCallStackJump(codeToRun);
  }

  private Document instanceReadWithoutVersion(Document request, String businessObjectName, boolean returnNullIfNotExist, boolean checkSecurity) {
    final Document theRequest = request;
    final boolean theReturnNullIfNotExist = returnNullIfNotExist;

    BusinessObjectInvocation codeToRun = new BusinessObjectInvocation(request, businessObjectName) {

      @Override
      public void run() {
        // Unlike instanceRead, this path pushes nothing onto the service stack. The processor and
        // wrapper run without a BO entry for this call.
        BusinessObjectProcessor processor =
            new BusinessObjectProcessor(BusinessObjectActionLookup.constants.READ, getBusinessObjectInfo(), checkSecurity);
        Function<Document, Document> readWithoutVersionFunction =
            (doc) -> processor.privateReadWithoutVersion(doc, getRootName(), theReturnNullIfNotExist);
        Document result = BusinessObjectExecutionWrapper.executeBORead(readWithoutVersionFunction, getBusinessObjectInfo(), theRequest,
            BusinessObjectAction.READ_WITHOUT_VERSION, theReturnNullIfNotExist, checkSecurity);
        setResult(result);
      }
    };

    return executeCallStackJump(codeToRun);
  }

  private void instanceDelete(Document request, String businessObjectName, boolean checkSecurity) {
    final Document theRequest = request;

    BusinessObjectInvocation codeToRun = new BusinessObjectInvocation(request, businessObjectName) {

      @Override
      public void run() {
        try {
          // Delete registers its own service stack entry, popped in the finally even when the
          // delete throws.
          SessionHolder.getSession().getServiceStack().pushBODelete(getBusinessObjectInfo(), checkSecurity);
          BusinessObjectProcessor processor =
              new BusinessObjectProcessor(BusinessObjectActionLookup.constants.DELETE, getBusinessObjectInfo(), checkSecurity);
          // The lambda returns null so that it fits Function<Document, Document>. The result of
          // executeBO is discarded, and delete yields no document.
          Function<Document, Document> deleteFunction = (doc) -> {
            processor.privateDelete(doc);
            return (Document) null;
          };
          BusinessObjectExecutionWrapper.executeBO(deleteFunction, getBusinessObjectInfo(), theRequest, BusinessObjectAction.DELETE, checkSecurity);
        }
        finally {
          SessionHolder.getSession().getServiceStack().popBO(getBusinessObjectInfo());
        }
      }
    };

    executeCallStackJump(codeToRun);
  }

  private void instanceUpdateWithoutRead(Document request, String businessObjectName, boolean checkSecurity) {
    final Document theRequest = request;

    BusinessObjectInvocation codeToRun = new BusinessObjectInvocation(request, businessObjectName) {

      @Override
      public void run() {
        try {
          // Fast update registers as an ordinary update on the service stack. Only the processor
          // and the wrapper action carry FAST_UPDATE.
          SessionHolder.getSession().getServiceStack().pushBOUpdate(getBusinessObjectInfo(), checkSecurity);
          BusinessObjectProcessor processor =
              new BusinessObjectProcessor(BusinessObjectActionLookup.constants.FAST_UPDATE, getBusinessObjectInfo(), checkSecurity);
          // Returns null so that it fits the same function shape as the other actions. executeBO's
          // result is not used, and callers of fast update get null.
          Function<Document, Document> updateWithoutReadFunction = (doc) -> {
            processor.privateUpdateWithoutRead(doc);
            return (Document) null;
          };
          BusinessObjectExecutionWrapper.executeBO(updateWithoutReadFunction, getBusinessObjectInfo(), theRequest,
              BusinessObjectAction.FAST_UPDATE, checkSecurity);
        }
        finally {
          SessionHolder.getSession().getServiceStack().popBO(getBusinessObjectInfo());
        }
      }
    };

    executeCallStackJump(codeToRun);
  }

  private Document instanceAddWithoutRead(Document request, String businessObjectName, boolean checkSecurity) {
    final Document theRequest = request;

    BusinessObjectInvocation codeToRun = new BusinessObjectInvocation(request, businessObjectName) {

      @Override
      public void run() {
        try {
          // Fast add registers as an ordinary add on the service stack. Only the processor and the
          // wrapper action carry FAST_ADD.
          SessionHolder.getSession().getServiceStack().pushBOAdd(getBusinessObjectInfo(), checkSecurity);
          BusinessObjectProcessor processor =
              new BusinessObjectProcessor(BusinessObjectActionLookup.constants.FAST_ADD, getBusinessObjectInfo(), checkSecurity);
          Function<Document, Document> addWithoutReadFunction = (doc) -> processor.privateAddWithoutRead(doc, getRootName());
          Document result = BusinessObjectExecutionWrapper.executeBO(addWithoutReadFunction, getBusinessObjectInfo(), theRequest,
              BusinessObjectAction.FAST_ADD, checkSecurity);
          setResult(result);
        }
        finally {
          SessionHolder.getSession().getServiceStack().popBO(getBusinessObjectInfo());
        }
      }
    };

    return executeCallStackJump(codeToRun);
  }

  private BusinessObjectStatusTransitionInformation privateAutotransition(BusinessEntity entity, MaintenanceObject_Id moId, BatchControl_Id batchId) {
    RunnableWithResult<BusinessObjectStatusTransitionInformation> codeToRun = new RunnableWithResult<BusinessObjectStatusTransitionInformation>() {
      @Override
      public void run() {
        Function<BusinessEntity, BusinessObjectStatusTransitionDetails> function =
            (theEntity) -> BusinessObjectStateTransitioner.autoTransition(theEntity, moId, batchId);
        // The transition itself runs through the function inside the wrapper. moId and batchId are
        // passed both to the function and to the wrapper. setResult accepts the details because
        // the runnable's result type is BusinessObjectStatusTransitionInformation and the details
        // object is assignable to it.
        BusinessObjectStatusTransitionDetails result =
            BusinessObjectExecutionWrapper.autoTransitionBO(function, moId, entity, batchId);
        setResult(result);
      }
    };
    return executeCallStackJump(codeToRun);
  }

  /**
   * Flush the allowed related maintained object cache.
   */
  public static void flushAllowedMaintainedMOs() {
    // Only the related maintenance object options cache is flushed. BusinessObjectInfoCache
    // entries stay as they are.
    BusinessObjectRelatedMOOptionsCache.flush();
  }

  private static BusinessObjectInfo getBusinessObjectInfo(String businessObjectName) {
    // Callers pass either a trimmed BusinessObject_Id value or a name exactly as given.
    return BusinessObjectInfoCache.getRequiredBusinessObjectInfo(businessObjectName);
  }

  /*
   * Runs the given code through the session's generic call stack jump and returns its result.
   */
  private <T> T executeCallStackJump(RunnableWithResult<T> runnable) {
    // The session performs the call stack jump, and the result is read as soon as that notify call
    // returns. This assumes the wrapped runnable has finished by then. If it has not, the caller
    // gets whatever the runnable holds before setResult is called.
    getSession().notifyGenericCallStackJump(new JumpToFWRunner(runnable), false);
    return runnable.getResult();
  }

  private FrameworkSession getSession() {
    return (FrameworkSession) SessionHolder.getSession();
  }

  /**
   * Narrows the result type to Document for the actions that take and return a single document.
   */
  private static abstract class BusinessObjectInvocation extends AbstractBusinessObjectInvocation<Document> {

    BusinessObjectInvocation(Document request, String businessObjectName) {
      super(request, businessObjectName);
    }
  }

  /**
   * Holds the request, the resolved BO info and the root name that the processor functions use.
   * All three are fixed at construction and never change afterwards.
   */
  private static abstract class AbstractBusinessObjectInvocation<T> extends RunnableWithResult<T> {

    private final Document request;
    private final String rootName;
    private final BusinessObjectInfo info;

    /**
     * This constructor runs in the caller's code before executeCallStackJump. The business object
     * lookup, and any failure from it, therefore happens before anything is pushed onto the
     * service stack. A null request fails here in either branch, because both branches read its
     * root element.
     */
    AbstractBusinessObjectInvocation(Document request, String businessObjectName) {
      this.request = request;

      // With an explicit name, the BO comes from that name and the root name is taken from the
      // document, so the two can differ. Without a name, the document's root element selects the
      // BO, and the root name becomes the BO's own name.
      if (businessObjectName != null) {
        this.info = BusinessObjectInfoCache.getRequiredBusinessObjectInfo(businessObjectName);
        this.rootName = request.getRootElement().getName();
      }
      else {
        this.info = BusinessObjectDispatcher.getBusinessObjectInfo(request);
        this.rootName = info.getName();
      }
    }

    protected final Document getRequest() {
      return request;
    }

    protected final String getRootName() {
      return rootName;
    }

    protected final BusinessObjectInfo getBusinessObjectInfo() {
      return info;
    }
  }

  /**
   * The root element name is used as the BO name exactly as it stands, without trimming. The
   * lookups built from a BusinessObject_Id use the trimmed value instead.
   */
  private static BusinessObjectInfo getBusinessObjectInfo(Document doc) {
    String rootElementName = doc.getRootElement().getName();
    return BusinessObjectInfoCache.getRequiredBusinessObjectInfo(rootElementName);
  }

  /**
   * The constructor is private. Although the class is public, only this dispatcher can wrap a
   * runnable in it. run delegates straight to the wrapped runnable.
   */
  public final static class JumpToFWRunner implements Runnable {
    private Runnable runnable;

    private JumpToFWRunner(Runnable runnable) {
      this.runnable = runnable;
    }

    public void run() {
      runnable.run();
    }
  }
}

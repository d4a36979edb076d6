package com.norritec.base.api.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.support.schema.AbstractSchemaBasedDispatcher;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.ReplaceBusinessObjectVisitor;
import com.norritec.base.support.schema.ResponseBodyToXMLMapper;
import com.norritec.base.support.schema.domainOriented.DomainToXMLReader;
import com.norritec.base.support.schema.domainOriented.IdToXMLReader;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Runs one action of a business object on an instance: the instance is mapped to the page service
 * of the business object's maintenance object, the service is called, and its result is written
 * back as an instance of the business object. New instances get the business object and, for a
 * business object with a life cycle, its initial status.
 */
final class BusinessObjectProcessor extends AbstractSchemaBasedDispatcher<BusinessObjectInfo> {

  private static final Logger logger = LoggerFactory.getLogger(BusinessObjectProcessor.class);

  private final BusinessObjectActionLookup action;

  private final BusinessObjectInfo info;

  private final boolean checkSecurity;

  /**
   * Whether the add or change is made without reading the result (a fast add or update).
   */
  private boolean skipRead;

  /**
   * Whether an add keeps the status the instance gives.
   */
  private boolean allowProvidedStatus;

  BusinessObjectProcessor(BusinessObjectActionLookup action, BusinessObjectInfo info, boolean checkSecurity) {
    super(checkSecurity, !(action.isFastAdd() || action.isFastUpdate()));
    this.action = action;
    this.info = info;
    this.checkSecurity = checkSecurity;
  }

  @Override
  protected String getSchemaTypeName() {
    return "BusinessObject";
  }

  @Override
  protected boolean isForMaintenanceObject(BusinessObjectInfo theInfo) {
    return true;
  }

  // ---------------------------------------------------------------------------------------------
  // Actions
  // ---------------------------------------------------------------------------------------------

  Document privateAdd(Document request, String rootName) {
    checkAccess(AccessModeLookup.constants.ADD);
    Document preprocessed = info.preprocess(info, action, request);
    return addViaPageService(info, preprocessed, rootName);
  }

  Document privateAddWithoutRead(Document request, String rootName) {
    skipRead = true;
    return privateAdd(request, rootName);
  }

  /**
   * Adds each instance the request holds (each child of its root), without reading them back.
   */
  BusinessObjectBatchAddResult privateBatchAdd(Document request, String rootName, boolean theAllowProvidedStatus,
      boolean keyExistsOnKeyTable) {
    checkAccess(AccessModeLookup.constants.ADD);
    this.allowProvidedStatus = theAllowProvidedStatus;
    this.skipRead = true;
    BusinessObjectBatchAddResult result = new BusinessObjectBatchAddResult();
    for (Element each : request.getRootElement().elements()) {
      Element copy = each.createCopy();
      copy.setName(rootName);
      Document instance = Dom4JHelper.createDocument(copy);
      Document preprocessed = info.preprocess(info, action, instance);
      result.addAddedKey(addViaPageService(info, preprocessed, rootName));
    }
    return result;
  }

  Document privateRead(Document request, String rootName, boolean returnNullIfNotExist) {
    return read(request, rootName, returnNullIfNotExist, true);
  }

  Document privateReadWithoutVersion(Document request, String rootName, boolean returnNullIfNotExist) {
    return read(request, rootName, returnNullIfNotExist, false);
  }

  private Document read(Document request, String rootName, boolean returnNullIfNotExist, boolean includeVersion) {
    checkAccess(AccessModeLookup.constants.INQUIRE);
    BusinessEntity entity = findEntity(request, !returnNullIfNotExist);
    if (entity == null) {
      return null;
    }
    logStart(info, request, "read");
    Document result = DomainToXMLReader.read(info, entity, rootName, request.getRootElement(),
        getServicePolicy().shouldApplySchemaBasedMasking(), includeVersion);
    logResultXML(info, result, "read");
    return result;
  }

  Document privateUpdate(Document request, String rootName) {
    checkAccess(AccessModeLookup.constants.CHANGE);
    Document preprocessed = info.preprocess(info, action, request);
    return updateViaPageService(info, preprocessed, rootName, getDisallowedFieldsForUpdate());
  }

  void privateUpdateWithoutRead(Document request) {
    skipRead = true;
    privateUpdate(request, request.getRootElement().getName());
  }

  /**
   * Replaces the instance: the instance is added when its entity does not exist, else the entity is
   * updated to hold exactly what the instance holds.
   */
  Document privateReplace(Document request, String rootName) {
    BusinessEntity entity = findEntity(request, false);
    if (entity == null) {
      return privateAdd(request, rootName);
    }
    checkAccess(AccessModeLookup.constants.CHANGE);
    Document preprocessed = info.preprocess(info, action, request);
    Document onDB = DomainToXMLReader.read(info, entity, rootName, null, false);
    Document updateRequest = ReplaceBusinessObjectVisitor.createUpdateRequestDocument(info, preprocessed, onDB);
    return updateViaPageService(info, updateRequest, rootName, getDisallowedFieldsForUpdate(), true);
  }

  void privateDelete(Document request) {
    checkAccess(AccessModeLookup.constants.DELETE);
    findEntity(request, true);
    Document preprocessed = info.preprocess(info, action, request);
    deleteViaPageService(info, preprocessed);
  }

  // ---------------------------------------------------------------------------------------------
  // The page service
  // ---------------------------------------------------------------------------------------------

  @Override
  protected Document addBody(BusinessObjectInfo theInfo, SchemaMD schema, PageField serviceMD, PageBody body,
      String responseRootName, Document request) {
    prepareBodyForAdd(body);
    String serviceName = serviceMD.getServiceName();
    if (skipRead) {
      PageHeader header = ServiceDispatcher.addItemWithoutReadInSession(serviceName, body,
          getSession().getRequestContext(), getServicePolicy());
      header.assertIsWeb();
      return keyOf(header);
    }
    PageBody result = ServiceDispatcher.addItemInSession(serviceName, body, getSession().getRequestContext(),
        getServicePolicy());
    return toResult(result, responseRootName, request, "add");
  }

  @Override
  protected Document updateBody(BusinessObjectInfo theInfo, SchemaMD schema, PageField serviceMD, PageHeader header,
      PageBody body, String responseRootName, Document request) {
    String serviceName = serviceMD.getServiceName();
    if (skipRead) {
      ServiceDispatcher.changeItemWithoutReadInSession(serviceName, body, getSession().getRequestContext(),
          getServicePolicy());
      return null;
    }
    PageBody result = ServiceDispatcher.changeItemInSession(serviceName, body, getSession().getRequestContext(),
        getServicePolicy());
    return toResult(result, responseRootName, request, "update");
  }

  private Document toResult(PageBody result, String rootName, Document request, String loggedAction) {
    Document document = ResponseBodyToXMLMapper.convert(result, info, rootName, request.getRootElement(),
        getServicePolicy().shouldApplySchemaBasedMasking());
    logResultXML(info, document, loggedAction);
    return document;
  }

  /**
   * @return the key of the entity the header is of, as an instance of the business object
   */
  private Document keyOf(PageHeader header) {
    EntityId<?> id = com.norritec.base.support.service.InternalHeaderToIdMapper.buildId(header,
        info.getMaintenanceObjectInfo().getMetaInfo().getEntityName());
    return IdToXMLReader.read(info, (EntityId) id, info.getName());
  }

  /**
   * Gives a new body the business object and (unless the instance may give its own) the initial
   * status of the business object's life cycle.
   */
  private void prepareBodyForAdd(PageBody body) {
    MaintenanceObjectInfo moInfo = info.getMaintenanceObjectInfo();
    if (moInfo.hasFieldNameToBusinessObject()) {
      body.put(moInfo.getFieldNameToBusinessObject(), info.getBusinessObjectId().getTrimmedValue());
    }
    if (!moInfo.hasStatusField() || !info.hasStatus()) {
      return;
    }
    String statusField = moInfo.getStatusFieldName();
    Object given = body.get(statusField);
    boolean hasGiven = given != null && !StringUtilities.isBlankOrNull(given.toString());
    if (hasGiven && allowProvidedStatus) {
      return;
    }
    BusinessObjectStatusCode initial = info.getInitialStatus();
    if (initial != null) {
      body.put(statusField, initial.getStatusString());
    }
  }

  /**
   * @return the fields of the body an update may not change: the business object
   */
  private Set<String> getDisallowedFieldsForUpdate() {
    MaintenanceObjectInfo moInfo = info.getMaintenanceObjectInfo();
    if (!moInfo.hasFieldNameToBusinessObject()) {
      return Collections.emptySet();
    }
    Set<String> result = new HashSet<String>();
    result.add(moInfo.getFieldNameToBusinessObject());
    return result;
  }

  /**
   * @param mustExist whether a missing entity is an error (else null is returned)
   * @return the entity the instance's key fields are of, or null
   */
  private BusinessEntity findEntity(Document request, boolean mustExist) {
    EntityId<?> id = RequestToIdMapper.convert(info.getSchemaMD(), request, info);
    BusinessEntity entity = (id == null) ? null : (BusinessEntity) id.getEntity();
    if (entity == null && mustExist) {
      getSession().addError(StandardMessages.recordNotFoundError(id));
    }
    return entity;
  }

  /**
   * Checks that the user may run the action on the business object, when security is checked.
   */
  private void checkAccess(AccessModeLookup accessMode) {
    if (!checkSecurity) {
      return;
    }
    ApplicationService_Id appServiceId = info.getApplicationServiceId();
    if (appServiceId == null || accessMode == null) {
      return;
    }
    String userIdValue = getSession().getRequestContext().getUserId();
    User_Id userId = StringUtilities.isBlankOrNull(userIdValue) ? null : new User_Id(userIdValue);
    ApplicationServiceHelper helper = ApplicationServiceHelper.Factory.newInstance();
    if (!helper.doesUserHaveAccess(appServiceId, userId, accessMode)) {
      ApplicationsSecurityLogger.logBusinessObjectAuthorizationFailure(logger, "User " + userId
          + " attempted " + action + " of BO " + info.getName() + " secured by service "
          + appServiceId.getTrimmedValue() + " access mode " + accessMode + " which they are not authorized for",
          userId, info.getBusinessObjectId(), action, appServiceId, accessMode);
      getSession().addError(StandardMessages.unauthorizedActionForUser(appServiceId.getIdValue(), accessMode));
    }
  }
}

package com.norritec.base.support.schema.rules;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The base of the processors that apply the rules of business objects around a call of a
 * maintenance object's page service: before the call the input is prepared, after it the result is
 * processed, and at the end the processor cleans up. The processor finds the entity the call is
 * about and the business object that entity belongs to, and checks (when security is checked) that
 * the user may run the action on that business object.
 */
public abstract class AbstractBusinessObjectRuleProcessor {

  private static final Logger logger = LoggerFactory.getLogger(AbstractBusinessObjectRuleProcessor.class);

  private final String serviceName;

  private final MaintenanceObjectInfo maintenanceObjectInfo;

  private final boolean checkSecurity;

  private EntityId<BusinessEntity> entityId;

  private BusinessObjectInfo businessObjectInfo;

  protected AbstractBusinessObjectRuleProcessor(String serviceName, MaintenanceObjectInfo mo, boolean checkSecurity) {
    this.serviceName = serviceName;
    this.maintenanceObjectInfo = mo;
    this.checkSecurity = checkSecurity;
  }

  /**
   * Prepares the input of the call.
   *
   * @return the input to call the service with
   */
  public abstract PageBody prepareWithInput(PageBody item);

  /**
   * Processes the result of the call, given by its header.
   */
  public abstract void postProcess(PageHeader header);

  /**
   * Ends the processing of the call, whatever its outcome.
   */
  public void cleanup() {
  }

  /**
   * @return the action of the business object the call makes
   */
  protected abstract BusinessObjectActionLookup getBusinessObjectAction();

  public final String getServiceName() {
    return serviceName;
  }

  protected final MaintenanceObjectInfo getMaintenanceObjectInfo() {
    return maintenanceObjectInfo;
  }

  protected final boolean shouldCheckSecurity() {
    return checkSecurity;
  }

  /**
   * @return the entity the call is about, once it is known
   */
  public final EntityId<BusinessEntity> getEntityId() {
    return entityId;
  }

  /**
   * @return the business object of the entity, or null when the entity has none
   */
  public final BusinessObjectInfo getBusinessObjectInfo() {
    return businessObjectInfo;
  }

  /**
   * Takes the entity the call is about, finds its business object and checks that the user may run
   * the action on it.
   */
  protected final void determineSecuredBOFromEntity(EntityId<BusinessEntity> theEntityId) {
    this.entityId = theEntityId;
    this.businessObjectInfo = (theEntityId == null) ? null : maintenanceObjectInfo.determineBusinessObjectInfo(theEntityId);
    if (checkSecurity && businessObjectInfo != null) {
      checkAccess(businessObjectInfo);
    }
  }

  private void checkAccess(BusinessObjectInfo boInfo) {
    ApplicationService_Id appServiceId = boInfo.getApplicationServiceId();
    AccessModeLookup accessMode = accessModeOf(getBusinessObjectAction());
    if (appServiceId == null || accessMode == null) {
      return;
    }
    String userIdValue = SessionHolder.getSession().getRequestContext().getUserId();
    User_Id userId = StringUtilities.isBlankOrNull(userIdValue) ? null : new User_Id(userIdValue);
    if (!ApplicationServiceHelper.Factory.newInstance().doesUserHaveAccess(appServiceId, userId, accessMode)) {
      ApplicationsSecurityLogger.logBusinessObjectAuthorizationFailure(logger, "User " + userId + " attempted "
          + getBusinessObjectAction() + " of BO " + boInfo.getName() + " secured by service "
          + appServiceId.getTrimmedValue() + " access mode " + accessMode + " which they are not authorized for",
          userId, boInfo.getBusinessObjectId(), getBusinessObjectAction(), appServiceId, accessMode);
      addError(StandardMessages.unauthorizedActionForUser(appServiceId.getIdValue(), accessMode));
    }
  }

  private static AccessModeLookup accessModeOf(BusinessObjectActionLookup action) {
    if (action == null) {
      return null;
    }
    if (action.isAdd() || action.isFastAdd()) {
      return AccessModeLookup.constants.ADD;
    }
    if (action.isDelete()) {
      return AccessModeLookup.constants.DELETE;
    }
    if (action.isRead() || action.isReadWithoutVersion()) {
      return AccessModeLookup.constants.INQUIRE;
    }
    return AccessModeLookup.constants.CHANGE;
  }

  protected final void addError(ServerMessage message) {
    SessionHolder.getSession().addError(message);
  }

  protected final boolean shouldDebug(Logger sourceLogger) {
    return SessionHolder.getSession().getRequestContext().traceStandardOut() || sourceLogger.isDebugEnabled();
  }

  protected final void log(Logger sourceLogger, String message) {
    sourceLogger.info("BO rules for service " + serviceName + " (MO " + maintenanceObjectInfo.getId() + "): " + message);
  }
}

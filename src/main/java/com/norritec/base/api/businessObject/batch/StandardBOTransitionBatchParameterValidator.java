/*
 * Runs three independent checks over a transition batch helper's restrictions and adds a session
 * error for each one that fails, rather than stopping at the first. A check whose subject is
 * absent, such as no maintenance object or no business object, is skipped.
 */
package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

/**
 * Checks the standard restrictions of a transition batch against its maintenance object: the
 * business object must be one of the maintenance object's, the status one of the business
 * object's, and a type restriction needs a type field.
 */
public class StandardBOTransitionBatchParameterValidator<P extends StandardJobParameters> {

  private final AbstractAutoTransitionBatchHelper<P> helper;

  public StandardBOTransitionBatchParameterValidator(AbstractAutoTransitionBatchHelper<P> helper) {
    this.helper = helper;
  }

  public void validate() {
    MaintenanceObject maintenanceObject = helper.getMaintenanceObject();
    BusinessObject businessObject = helper.getRestrictedToBusinessObject();
    // Maintenance object ids are compared, so the business object passes only when its own
    // maintenance object is the batch's.
    if (businessObject != null && maintenanceObject != null
        && !maintenanceObject.getId().equals(businessObject.getMaintenanceObject().getId())) {
      addError(MessageRepository.businessObjectNotOfMaintenanceObject(businessObject, maintenanceObject));
    }
    String status = helper.getRestrictToBOStatus();
    // A status is only checked against a given business object; without one, any status passes.
    if (!StringUtilities.isBlankOrNull(status) && businessObject != null) {
      BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(businessObject.getId());
      // A business object with no cached info skips the status check instead of failing it.
      if (boInfo != null && boInfo.getOptionalStateInfo(status) == null) {
        addError(MessageRepository.businessObjectHasNoSuchStatus(businessObject, status.trim()));
      }
    }
    // This fails only when a maintenance object is given and the helper reports a blank or null
    // type field name.
    if (!StringUtilities.isBlankOrNull(helper.getRestrictToType()) && maintenanceObject != null
        && StringUtilities.isBlankOrNull(helper.getTypeFieldName())) {
      addError(MessageRepository.maintenanceObjectHasNoTypeField(maintenanceObject));
    }
  }

  private static void addError(ServerMessage message) {
    SessionHolder.getSession().addError(message);
  }
}

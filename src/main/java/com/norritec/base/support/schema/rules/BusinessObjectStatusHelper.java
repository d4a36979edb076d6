package com.norritec.base.support.schema.rules;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.shared.common.StringUtilities;

/**
 * Helps with the statuses of business objects.
 */
public final class BusinessObjectStatusHelper {

  private BusinessObjectStatusHelper() {
  }

  /**
   * @return the status of the business object's life cycle that the text names
   * @throws com.norritec.shared.common.ApplicationError when the life cycle has no such status
   */
  public static BusinessObjectStatusCode createValidStatus(BusinessObjectInfo boInfo, String status) {
    BusinessObjectStatusCode result = new BusinessObjectStatusCode(boInfo.getLifeCycleBusinessObjectId(),
        StringUtilities.isBlankOrNull(status) ? "" : status.trim());
    if (StringUtilities.isBlankOrNull(status) || boInfo.getOptionalStateInfo(status) == null) {
      SessionHolder.getSession().addError(
          com.norritec.base.support.schema.MessageRepository.businessObjectNoSuchStatus(boInfo.getBusinessObjectId(),
              result));
    }
    return result;
  }
}

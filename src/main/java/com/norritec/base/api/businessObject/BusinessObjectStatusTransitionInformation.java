package com.norritec.base.api.businessObject;

import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

/**
 * What happened when a business object instance was moved through its states: where it started,
 * where it ended, the states it tried, and the algorithms that ran or failed on the way.
 */
public interface BusinessObjectStatusTransitionInformation {
  BusinessObjectStatusCode getInitialStatus();

  BusinessObjectStatusCode getFinalStatus();

  boolean hadError();

  List<BusinessObjectStatusCode> getAttemptedStatuses();

  ServerMessage getErrorMessage();

  List<AlgorithmInfo> getAllSuccessfullyExecutedAlgorithmInfos();

  AlgorithmInfo getAlgorithmInfoCausingError();

  boolean wasTransitioned();

  BusinessObject_Id getBusinessObjectId();
}

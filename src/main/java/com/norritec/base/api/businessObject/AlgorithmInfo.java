package com.norritec.base.api.businessObject;

import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAlgorithm_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAlgorithm_Id;

/**
 * An algorithm run during a business object's life cycle: either a business object status
 * algorithm or a maintenance object algorithm.
 */
public interface AlgorithmInfo {
  BusinessObjectStatusAlgorithm_Id getBusinessObjectStatusAlgorithm_Id();

  MaintenanceObjectAlgorithm_Id getMaintenanceObjectAlgorithmId();

  boolean isBusinessObjectStatusAlgorithm();

  boolean isMaintenanceObjectAlgorithm();

  Algorithm_Id getAlgorithmId();
}

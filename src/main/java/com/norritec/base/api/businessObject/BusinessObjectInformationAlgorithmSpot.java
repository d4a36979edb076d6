package com.norritec.base.api.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;

/**
 * Algorithm spot for the algorithm that describes an instance of a business object (its "info").
 */
public interface BusinessObjectInformationAlgorithmSpot extends AlgorithmSpot {

  void setBusinessObject(BusinessObject businessObject);

  void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

  void setRetrieveIcon(boolean retrieveIcon);

  /**
   * @return the description of the instance
   */
  String getInfo();

  /**
   * @return the full information of the instance, or null when the algorithm gives only a
   *         description
   */
  EntityInstanceInfo getEntityInstanceInfo();
}

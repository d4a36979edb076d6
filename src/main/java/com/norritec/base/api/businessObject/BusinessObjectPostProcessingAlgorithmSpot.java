package com.norritec.base.api.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;

/**
 * Algorithm spot for the algorithms run after a business object instance was added, changed or deleted (and its state transitions made). The instances are
 * null where the action has none (no original on add, no new one on delete).
 */
public interface BusinessObjectPostProcessingAlgorithmSpot extends AlgorithmSpot {

  void setBusinessObject(BusinessObject businessObject);

  void setAction(BusinessObjectActionLookup action);

  void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

  void setOriginalBusinessObject(BusinessObjectInstance originalBusinessObject);

  void setNewBusinessObject(BusinessObjectInstance newBusinessObject);
}

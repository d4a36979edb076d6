package com.norritec.base.api.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;

/**
 * Algorithm spot for the algorithms run when a business object instance is added, changed or deleted, before the change is saved; they raise an error to reject it. The instances are
 * null where the action has none (no original on add, no new one on delete).
 */
public interface BusinessObjectValidationAlgorithmSpot extends AlgorithmSpot {

  void setBusinessObject(BusinessObject businessObject);

  void setAction(BusinessObjectActionLookup action);

  void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

  void setOriginalBusinessObject(BusinessObjectInstance originalBusinessObject);

  void setNewBusinessObject(BusinessObjectInstance newBusinessObject);
}

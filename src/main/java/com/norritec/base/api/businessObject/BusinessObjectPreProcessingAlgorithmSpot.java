package com.norritec.base.api.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;

import org.dom4j.Document;

/**
 * Algorithm spot for the algorithms run on a business object request before it is processed: each
 * may change the request, and the next algorithm gets the changed request.
 */
public interface BusinessObjectPreProcessingAlgorithmSpot extends AlgorithmSpot {

  void setBusinessObject(BusinessObject businessObject);

  void setAction(BusinessObjectActionLookup action);

  void setRequest(Document request);

  /**
   * @return the request as the algorithm left it
   */
  Document getRequest();
}

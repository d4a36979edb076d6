/*
 * Implements action method detail retrieval by handing the entity and the criteria to an executer
 * and letting the business object dispatcher run the algorithms registered for that system event.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;

import java.util.List;

/**
 * Business logic of the action method entity.
 */
public class ActionMethod_Impl extends ActionMethod_Gen {

  @Override
  public List<ActionMethodDetailsData> retrieveActionMethodDetails(List<ActionMethodCriteriaData> actionMethodCriteria) {

    RetrieveActionMethodDetailsAlgorithmExecuter retrieveActionMethodDetailsAlgorithmExecuter = new RetrieveActionMethodDetailsAlgorithmExecuter(thisEntity(),
        actionMethodCriteria);
    // Dispatch business events to the executer instance

    BusinessObjectDispatcher.executeBusinessObjectAlgorithms(thisEntity(), BusinessObjectSystemEventLookup.constants.RETRIEVE_ACTION_METHOD_DETAILS,
        retrieveActionMethodDetailsAlgorithmExecuter, RetrieveActionMethodDetailsAlgorithmSpot.class);

    // The result is read from the executer only after dispatch returns, so it holds whatever the
    // dispatched algorithms left there.
    return retrieveActionMethodDetailsAlgorithmExecuter.getActionMethodDetails();

  }

}

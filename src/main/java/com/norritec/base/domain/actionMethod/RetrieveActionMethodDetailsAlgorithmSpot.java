/*
 * Algorithm contract: two setters supply the action method and its criteria, and the getter yields
 * the resulting detail rows.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.algorithms.AlgorithmSpot;

import java.util.List;

public interface RetrieveActionMethodDetailsAlgorithmSpot  extends  AlgorithmSpot{

	void setActionMethod(ActionMethod actionMethod);

	void setActionMethodCriteria(List<ActionMethodCriteriaData> actionMethodCriteria);

	List<ActionMethodDetailsData> getActionMethodDetails();
}

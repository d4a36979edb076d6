/*
 * Carries one retrieve-details request into a RetrieveActionMethodDetailsAlgorithmSpot and back.
 * The constructor stores the action method and criteria, prepareInputs hands both to the spot, and
 * prepareOutputs copies the spot's detail list into a field that getActionMethodDetails returns.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.businessObject.BusinessObjectEventAlgorithmExecuter;

import java.util.List;

public class RetrieveActionMethodDetailsAlgorithmExecuter extends
		BusinessObjectEventAlgorithmExecuter<RetrieveActionMethodDetailsAlgorithmSpot> {

	private ActionMethod actionMethod;
	private List<ActionMethodCriteriaData> actionMethodCriteria;
	private List<ActionMethodDetailsData> actionMethodDetails;

	public RetrieveActionMethodDetailsAlgorithmExecuter(ActionMethod actionMethod,
			List<ActionMethodCriteriaData> actionMethodCriteria) {
		this.actionMethod = actionMethod;
		this.actionMethodCriteria = actionMethodCriteria;
	}

	@Override
	public void prepareInputs(
			RetrieveActionMethodDetailsAlgorithmSpot algorithmComponent) {
		algorithmComponent.setActionMethod(actionMethod);
		algorithmComponent.setActionMethodCriteria(actionMethodCriteria);
	}

	@Override
	protected void prepareOutputs(
			RetrieveActionMethodDetailsAlgorithmSpot algorithmComponent) {
		actionMethodDetails = algorithmComponent.getActionMethodDetails();
	}
	
	/**
	 * Returns null until prepareOutputs has run, because only that method assigns the field.
	 */
	public List<ActionMethodDetailsData> getActionMethodDetails() {
		return this.actionMethodDetails;
	}

}

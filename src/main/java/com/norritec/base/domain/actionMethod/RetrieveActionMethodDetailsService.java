/*
 * Handles a change request for the retrieve-details service. It resolves the action method named
 * by ACTION_METHOD_CD and turns each CRITERIA_PARAMETERS row into an ActionMethodCriteriaData. It
 * then asks the action method for matching details and writes each result as a row of a new
 * ACTION_DETAILS list on the same item, so the item serves as both request and response.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RetrieveActionMethodDetailsService extends RetrieveActionMethodDetailsService_Gen {
	@Override
	protected void change(DataElement item) throws ApplicationError {
		this.setOverrideResultForChange(item);
		
		ActionMethod actionMethod = item.getRequiredEntity(STRUCTURE.ACTION_METHOD_CD, ActionMethod.class);

		// Starts empty so that a request without a criteria list still passes an empty, non-null
		// list to retrieveActionMethodDetails.
		List<ActionMethodCriteriaData> actionMethodCriteria = new ArrayList<>();
		ItemList<DataElement> criteria = item.getList(STRUCTURE.list_CRITERIA_PARAMETERS.name);
		if (!this.isNull(criteria)) {
			Iterator<DataElement> iter = criteria.iterator();
			while (iter.hasNext()) {
				DataElement element = iter.next();
				// Row order is kept: two criteria rows yield two data objects in the same order,
				// each with NAME and VALUE1 to VALUE5 copied as strings.
				ActionMethodCriteriaData data = ActionMethodCriteriaData.Factory.newInstance();
				data.setName(element.getString(STRUCTURE.list_CRITERIA_PARAMETERS.NAME));
				data.setValue1(element.getString(STRUCTURE.list_CRITERIA_PARAMETERS.VALUE1));
				data.setValue2(element.getString(STRUCTURE.list_CRITERIA_PARAMETERS.VALUE2));
				data.setValue3(element.getString(STRUCTURE.list_CRITERIA_PARAMETERS.VALUE3));
				data.setValue4(element.getString(STRUCTURE.list_CRITERIA_PARAMETERS.VALUE4));
				data.setValue5(element.getString(STRUCTURE.list_CRITERIA_PARAMETERS.VALUE5));
				actionMethodCriteria.add(data);
			}
		}
		List<ActionMethodDetailsData> actionMethodDetails = actionMethod.retrieveActionMethodDetails(actionMethodCriteria);

		// A null or empty result returns early, so the item gets no ACTION_DETAILS list at all
		// rather than an empty one.
		if(this.isNull(actionMethodDetails) || actionMethodDetails.size() == 0){
			return;
		}

		ItemList<DataElement> actionDetails = item.newList(STRUCTURE.list_ACTION_DETAILS.name);

		Iterator<ActionMethodDetailsData> iter = actionMethodDetails.iterator();
		while (iter.hasNext()) {
			ActionMethodDetailsData data = iter.next();
			// Each detail gets its own new element, and its fields are keyed by the plain name
			// string of the matching ACTION_DETAILS constant.
			DataElement element = actionDetails.newDataElement();
			element.putString(STRUCTURE.list_ACTION_DETAILS.NAME.getName(), data.getName());
			element.putString(STRUCTURE.list_ACTION_DETAILS.VALUE1.getName(), data.getValue1());
			element.putString(STRUCTURE.list_ACTION_DETAILS.VALUE2.getName(), data.getValue2());
			element.putString(STRUCTURE.list_ACTION_DETAILS.VALUE3.getName(), data.getValue3());
			element.putString(STRUCTURE.list_ACTION_DETAILS.VALUE4.getName(), data.getValue4());
			element.putString(STRUCTURE.list_ACTION_DETAILS.VALUE5.getName(), data.getValue5());
		}
	}
	
	
}

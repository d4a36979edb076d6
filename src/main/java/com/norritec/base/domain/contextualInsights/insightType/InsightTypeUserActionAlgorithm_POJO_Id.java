package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
*
* Generated ID class for entity InsightTypeUserActionAlgorithm
*/
public class InsightTypeUserActionAlgorithm_POJO_Id extends HibernatePOJOCompositeId {

	/**
	 * Both the parent POJO and its id are stored. setInsightTypeUserAction keeps the two in step,
	 * while setInsightTypeUserActionId changes only the id.
	 */
	private InsightTypeUserAction_POJO		_insightTypeUserAction;
	private InsightTypeUserAction_POJO_Id		_insightTypeUserActionId;

	/**
	 * Stored exactly as given, with no conversion to a typed lookup.
	 */
	private HibernatePOJOLookup		_insightActionSystemEvent;

	private BigInteger		_sequence;

	/**
	 * The setters are protected, so code outside this package and its subclasses can only read the
	 * key.
	 */
	public InsightTypeUserActionAlgorithm_POJO_Id() {
	}

	public InsightTypeUserAction_POJO getInsightTypeUserAction() {
		return _insightTypeUserAction;
	}

	protected void setInsightTypeUserAction(InsightTypeUserAction_POJO aValue) {
		_insightTypeUserAction=aValue;
		if (aValue == null) {
			_insightTypeUserActionId = null;
		}
		else {
			_insightTypeUserActionId =aValue.getId();
		}
	}

	protected void setInsightTypeUserActionId(InsightTypeUserAction_POJO_Id anId) {
		_insightTypeUserActionId =anId;
	}

	public InsightTypeUserAction_POJO_Id getInsightTypeUserActionId() {
		return _insightTypeUserActionId;
	}

	public HibernatePOJOLookup getInsightActionSystemEvent() {
		return _insightActionSystemEvent;
	}

	protected void setInsightActionSystemEvent(HibernatePOJOLookup lookup) {
		_insightActionSystemEvent = lookup;
	}
	
	public BigInteger getSequence() {
		return _sequence;
	}

	protected void setSequence(BigInteger value) {
		_sequence = value;
	}

	/**
	 * Constant EntityName String
	 * @return String, the para entityName is always "insightTypeUserActionAlgorithm".
	 */
	public String getEntityName() {
		return "insightTypeUserActionAlgorithm";
	}

	/**
	 * Return the List of ManyToOne properties of this Id class.
	 * @return String[].
	 */
	public String[] getManyToOneProperties() {
		// Property names must match the getters, as in the entity id class.
		return new String[]{ "insightTypeUserActionId" };
	}

	/**
	 * Return the List of the entity's simple properties.
	 * @return String[].
	 */
	public String[] getSimpleProperties() {
		return new String[]{ "insightActionSystemEvent","sequence" };
	}
}

package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionClassLookup;
import com.norritec.base.api.lookup.InsightActionDisplayTypeLookup;
import com.norritec.base.api.lookup.InsightActionFieldLookup;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Entity base class. Every accessor here throws UnsupportedOperationException, so a working
 * instance must be a subclass that overrides them, as InsightTypeUserAction_Per does. A missing
 * override fails when the method is called, not at compile time.
 */
abstract public class InsightTypeUserAction_Gen extends AbstractBusinessEntity<InsightTypeUserAction> //NOSONAR - FW: Classes generated from meta-data should not implement MBF interface directly(java:S1610)
		{

	/* Boilerplate for getting the correct entity interface. */
	protected InsightTypeUserAction thisEntity(){
		// This cast succeeds only when the runtime object also implements InsightTypeUserAction,
		// as InsightTypeUserAction_Per does. Otherwise it throws ClassCastException.
		return (InsightTypeUserAction)this;
	}

	public InsightTypeUserAction_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	public InsightActionFieldLookup getInsightActionField() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	public InsightActionDisplayTypeLookup getInsightActionDisplayType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	public InsightActionClassLookup getInsightActionClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	public Script_Id getScriptId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	public Script fetchScript() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	public void setDTO(InsightTypeUserAction_DTO lowestDTO) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	@Override
	public InsightTypeUserAction_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	public InsightTypeUserActionAlgorithms getAlgorithms() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	@Override
	public void setDTO(DataTransferObject<InsightTypeUserAction> dto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

	/**
	 * InsightTypeUserAction_Per overrides this as final, returning the parent insight type's user
	 * action list.
	 */
	public List<SimpleEntityList<InsightTypeUserAction>> getOwningLists(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  //NOSONAR - FW: User Actions
	}

}

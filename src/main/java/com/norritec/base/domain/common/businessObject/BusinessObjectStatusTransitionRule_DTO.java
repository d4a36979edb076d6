/*
 * Holds a transition rule's version, customization owner, role, transition condition,
 * use-as-default flag and language label between a service and the entity; the status and next
 * status travel in the id from getId. The label setter passes its input through
 * modifyVarCharString, while every other setter stores its value unchanged.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the businessObjectStatusTransitionRule values between a service and the entity; newEntity builds the entity from them.
 */
public class BusinessObjectStatusTransitionRule_DTO extends AbstractDataTransferObject<BusinessObjectStatusTransitionRule> implements Versioned {

	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup role;
	private com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup transitionCondition;
	private com.norritec.base.api.datatypes.Bool useAsDefault;
	/**
	 * Unlike the other fields it starts as an empty string, so the getter returns a string even
	 * before setLanguageBoNextStatusLbl is called.
	 */
	private String languageBoNextStatusLbl = "";

	@Override
	public String entityName() {
		return "businessObjectStatusTransitionRule";
	}

	@Override
	public BusinessObjectStatusTransitionRule_Id getId() {
		return (BusinessObjectStatusTransitionRule_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup getRole() {
		return role;
	}

	public void setRole(com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup value) {
		this.role = value;
	}

	public com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup getTransitionCondition() {
		return transitionCondition;
	}

	public void setTransitionCondition(com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup value) {
		this.transitionCondition = value;
	}

	public com.norritec.base.api.datatypes.Bool getUseAsDefault() {
		return useAsDefault;
	}

	public void setUseAsDefault(com.norritec.base.api.datatypes.Bool value) {
		this.useAsDefault = value;
	}

	public String getLanguageBoNextStatusLbl() {
		return languageBoNextStatusLbl;
	}

	public void setLanguageBoNextStatusLbl(String value) {
		// Stores the result of modifyVarCharString, given the property name and the same 60 that
		// appears in the languageBoNextStatusLbl property metadata, rather than the raw value.
		this.languageBoNextStatusLbl = modifyVarCharString("languageBoNextStatusLbl", value, 60);
	}

	@Override
	public BusinessObjectStatusTransitionRule newEntity() {
		// Builds the entity through the base class from this DTO's values.
		return abstractNewEntity();
	}
}

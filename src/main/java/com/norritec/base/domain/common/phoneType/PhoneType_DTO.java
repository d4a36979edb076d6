/*
 * Holds a phone type's values outside the entity: the phone type lookup, the id of the algorithm
 * that checks phone number formats, and the description in one language, along with the id and
 * version. fetchPhoneFormatAlgorithm turns the stored algorithm id into its entity.
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the phoneType values between a service and the entity.
 */
public class PhoneType_DTO extends AbstractDataTransferObject<PhoneType> implements Versioned {

	private long version;
	/**
	 * Starts as the lookup instance that LookupHelper returns for an empty code.
	 */
	private com.norritec.base.api.lookup.PhoneTypeLookup phoneType = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.PhoneTypeLookup.class, "");
	/**
	 * Null until it is set; fetchPhoneFormatAlgorithm treats a null id the same as one that
	 * reports isNull.
	 */
	private com.norritec.base.domain.common.algorithm.Algorithm_Id phoneFormatAlgorithmId;
	private String languageDescription = "";

	@Override
	public String entityName() {
		return "phoneType";
	}

	@Override
	public PhoneType_Id getId() {
		return (PhoneType_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.PhoneTypeLookup getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(com.norritec.base.api.lookup.PhoneTypeLookup value) {
		this.phoneType = value;
	}

	public com.norritec.base.domain.common.algorithm.Algorithm_Id getPhoneFormatAlgorithmId() {
		return phoneFormatAlgorithmId;
	}

	public void setPhoneFormatAlgorithmId(com.norritec.base.domain.common.algorithm.Algorithm_Id value) {
		this.phoneFormatAlgorithmId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.algorithm.Algorithm fetchPhoneFormatAlgorithm() {
		com.norritec.base.domain.common.algorithm.Algorithm_Id id = getPhoneFormatAlgorithmId();
		// Both a missing id and an id reporting isNull give null, so the entity is looked up only
		// for a real id.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// The value goes through modifyVarCharString with the property name and a length limit of
		// 60 before it is stored.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public PhoneType newEntity() {
		return abstractNewEntity();
	}
}

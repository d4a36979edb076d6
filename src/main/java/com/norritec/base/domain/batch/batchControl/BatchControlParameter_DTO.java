/*
 * Carries a detached copy of a batch control parameter. It holds the key kept by the base class,
 * the parameter name and value, the required flag, the customization owner, the text security, the
 * short and long descriptions, and a version. The persistent entity fills one in getDTO, taking
 * the descriptions from its language row, and reads one back when a DTO is applied; newEntity lets
 * the base class build an entity from it.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TextSecurityLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Entity DTO class for BatchControlParameter entity.
 */
public class BatchControlParameter_DTO extends AbstractDataTransferObject<BatchControlParameter> implements Versioned {

	private long version;
	/**
	 * String fields start as empty strings, the flag as false and the lookups as the empty-code
	 * lookup, so values read before any setter runs are not null.
	 */
	private String batchParameterName = "";
	private String batchParameterValue = "";
	private Bool isRequired = Bool.FALSE;
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	private TextSecurityLookup textSecurity = LookupHelper.getLookupInstance(TextSecurityLookup.class, "");
	private String languageDescription = "";
	private String languageLongDescription = "";

	@Override
	public String entityName() {
		return "batchControlParameter";
	}

	@Override
	public BatchControlParameter_Id getId() {
		return (BatchControlParameter_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getBatchParameterName() {
		return batchParameterName;
	}

	public void setBatchParameterName(String value) {
		// Each string setter passes the field name and a column width to modifyVarCharString and
		// stores what that call returns. The widths are 30 here, 254 for the value, and 50 and
		// 4000 for the two descriptions.
		this.batchParameterName = modifyVarCharString("batchParameterName", value, 30);
	}

	public String getBatchParameterValue() {
		return batchParameterValue;
	}

	public void setBatchParameterValue(String value) {
		this.batchParameterValue = modifyVarCharString("batchParameterValue", value, 254);
	}

	public Bool getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(Bool value) {
		this.isRequired = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public TextSecurityLookup getTextSecurity() {
		return textSecurity;
	}

	public void setTextSecurity(TextSecurityLookup value) {
		this.textSecurity = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		this.languageDescription = modifyVarCharString("languageDescription", value, 50);
	}

	public String getLanguageLongDescription() {
		return languageLongDescription;
	}

	public void setLanguageLongDescription(String value) {
		this.languageLongDescription = modifyVarCharString("languageLongDescription", value, 4000);
	}

	@Override
	public BatchControlParameter newEntity() {
		return abstractNewEntity();
	}
}

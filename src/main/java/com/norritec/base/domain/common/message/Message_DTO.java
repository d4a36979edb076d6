/*
 * Holds one message's versioned values for transfer: its customization owner and the four texts of
 * one language, flattened from that language's row. Message_Per.getDTO fills it, and
 * Message_Language.setDTO copies its texts back into a language row.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the message values between a service and the entity.
 */
public class Message_DTO extends AbstractDataTransferObject<Message> implements Versioned {

	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	/**
	 * The texts start empty rather than null, so a DTO built for a message with no row in the
	 * active language returns empty strings.
	 */
	private String languageMessageText = "";
	private String languageLongDescription = "";
	private String languageCustomerSpecificMessageText = "";
	private String languageLongDescriptionOverride = "";

	@Override
	public String entityName() {
		return "message";
	}

	@Override
	public Message_Id getId() {
		// The id is held by the base class, and the cast relies on it having been set as a
		// Message_Id.
		return (Message_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getLanguageMessageText() {
		return languageMessageText;
	}

	public void setLanguageMessageText(String value) {
		// Each text setter passes the value through modifyVarCharString with its property name and
		// a limit: 254 for the two message texts, 4000 for the two long descriptions.
		this.languageMessageText = modifyVarCharString("languageMessageText", value, 254);
	}

	public String getLanguageLongDescription() {
		return languageLongDescription;
	}

	public void setLanguageLongDescription(String value) {
		this.languageLongDescription = modifyVarCharString("languageLongDescription", value, 4000);
	}

	public String getLanguageCustomerSpecificMessageText() {
		return languageCustomerSpecificMessageText;
	}

	public void setLanguageCustomerSpecificMessageText(String value) {
		this.languageCustomerSpecificMessageText = modifyVarCharString("languageCustomerSpecificMessageText", value, 254);
	}

	public String getLanguageLongDescriptionOverride() {
		return languageLongDescriptionOverride;
	}

	public void setLanguageLongDescriptionOverride(String value) {
		this.languageLongDescriptionOverride = modifyVarCharString("languageLongDescriptionOverride", value, 4000);
	}

	@Override
	public Message newEntity() {
		return abstractNewEntity();
	}
}

package com.norritec.base.domain.common.message;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;

/**
 * Per-language row of a message: the delivered text and description, and the texts an
 * implementation may put in their place.
 */
public class Message_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String messageText;
	private String longDescription;
	private String customerSpecificMessageText;
	private String longDescriptionOverride;

	Message_Language() {
		storePersistentFreshnessInfo(this);
	}

	public Message_LanguageId getId() {
		return (Message_LanguageId) getPrivateId();
	}

	public Message getParent() {
		return getId().getParent();
	}

	public String getMessageText() {
		verifyFreshState();
		return messageText;
	}

	public String getLongDescription() {
		verifyFreshState();
		return longDescription;
	}

	public String getCustomerSpecificMessageText() {
		verifyFreshState();
		return customerSpecificMessageText;
	}

	public String getLongDescriptionOverride() {
		verifyFreshState();
		return longDescriptionOverride;
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}

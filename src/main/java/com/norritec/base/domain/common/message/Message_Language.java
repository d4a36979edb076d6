package com.norritec.base.domain.common.message;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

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

	/**
	 * Takes the texts of the DTO for the given language, keyed by the DTO's message.
	 */
	public void setDTO(Message_DTO dto, Language language) {
		setPrivateId(new Message_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		privateMarkDirty();
		messageText = dto.getLanguageMessageText();
		longDescription = dto.getLanguageLongDescription();
		customerSpecificMessageText = dto.getLanguageCustomerSpecificMessageText();
		longDescriptionOverride = dto.getLanguageLongDescriptionOverride();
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

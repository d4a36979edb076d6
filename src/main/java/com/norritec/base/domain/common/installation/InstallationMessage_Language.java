package com.norritec.base.domain.common.installation;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of installationMessage: its descriptions in one language.
 */
public class InstallationMessage_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	InstallationMessage_Language() {
		storePersistentFreshnessInfo(this);
	}

	public InstallationMessage_LanguageId getId() {
		return (InstallationMessage_LanguageId) getPrivateId();
	}

	private void setId(InstallationMessage_LanguageId newId) {
		setPrivateId(newId);
	}

	public InstallationMessage getParent() {
		return getId().getParent();
	}


	public String getInstallationMessageText() {
		verifyFreshState();
		return installationMessageText;
	}

	private void setInstallationMessageText(String value) {
		installationMessageText = value;
	}

	/**
	 * Sets this row from the DTO for the active context language.
	 */
	public void setDTO(InstallationMessage_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The descriptions are always overwritten.
	 */
	public void setDTO(InstallationMessage_DTO dto, Language language) {
		InstallationMessage_LanguageId newId = new InstallationMessage_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		setInstallationMessageText(dto.getLanguageInstallationMessageText());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}

	private String installationMessageText;
}

package com.norritec.base.domain.common.installation;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * A message of the installation options.
 */
public class InstallationMessage_DTO extends AbstractDataTransferObject<InstallationMessage> implements Versioned {

	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public InstallationMessage_DTO() {

		language_installationMessageText = "";
	}

	@Override
	public String entityName() {

		return "installationMessage";
	}

	@Override
	public InstallationMessage_Id getId() {

		return (InstallationMessage_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public String getLanguageInstallationMessageText() {

		return language_installationMessageText;
	}

	public void setLanguageInstallationMessageText(String value) {

		language_installationMessageText = modifyVarCharString("language_installationMessageText", value, 400);
	}

	private String language_installationMessageText;

	@Override
	public InstallationMessage newEntity() {

		return abstractNewEntity();
	}
}

package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the installationMessage language table: the parent's id plus the language.
 */
public class InstallationMessage_LanguageId extends LanguageObjectId<InstallationMessage_Language> {

	/** no arg constructor needed for deserialization */
	InstallationMessage_LanguageId() {
	}

	public InstallationMessage_LanguageId(InstallationMessage theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public InstallationMessage_LanguageId(InstallationMessage_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public InstallationMessage_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public InstallationMessage getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(InstallationMessage_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(InstallationMessage newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile InstallationMessage_Id parentId;
	transient private volatile InstallationMessage parent;
}

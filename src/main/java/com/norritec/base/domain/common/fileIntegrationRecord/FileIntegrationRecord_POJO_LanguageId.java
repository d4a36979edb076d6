/*
 * Identifies one language row of a file integration record bean by its parent id and a language,
 * like the domain language id but without lazy loading. getParent returns only a parent passed to
 * the first constructor. When the id is built from ids alone, the parent stays null, and it is
 * also null after deserialization because the field is transient.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class FileIntegrationRecord_POJO_LanguageId extends
		com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId {

	private FileIntegrationRecord_POJO_Id parentId;

	private transient FileIntegrationRecord_POJO parent;

	FileIntegrationRecord_POJO_LanguageId() {
		super();
	}

	public FileIntegrationRecord_POJO_LanguageId(FileIntegrationRecord_POJO theParent,
			Language_POJO theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public FileIntegrationRecord_POJO_LanguageId(
			FileIntegrationRecord_POJO_Id theParentId,
			Language_POJO_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public FileIntegrationRecord_POJO_Id getParentId() {
		return parentId;
	}

	public FileIntegrationRecord_POJO getParent() {
		return this.parent;
	}

	private void setParentId(FileIntegrationRecord_POJO_Id theParentId) {
		this.parentId = theParentId;
	}

	/**
	 * newParent must be non-null, because its id is read to fill parentId.
	 */
	private void setParent(FileIntegrationRecord_POJO newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}
}

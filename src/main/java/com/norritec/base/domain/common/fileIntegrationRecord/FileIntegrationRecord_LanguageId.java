/*
 * Identifies one language row of a file integration record by its parent record id and a language.
 * The parent entity is cached in a transient field and loaded lazily from parentId, so after
 * deserialization it is fetched again on first use.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class FileIntegrationRecord_LanguageId extends
		com.norritec.base.api.datatypes.LanguageObjectId<FileIntegrationRecord_Language> {

	private volatile FileIntegrationRecord_Id parentId;

	private transient volatile FileIntegrationRecord parent;

	FileIntegrationRecord_LanguageId() {
		super();
	}

	public FileIntegrationRecord_LanguageId(FileIntegrationRecord theParent,
			Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public FileIntegrationRecord_LanguageId(
			FileIntegrationRecord_Id theParentId,
			Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public FileIntegrationRecord_Id getParentId() {
		return parentId;
	}

	/**
	 * Resolves the parent through parentId only while the cached reference is null, so parentId
	 * must be set by then.
	 */
	public FileIntegrationRecord getParent() {
		if (this.parent == null)
			this.parent = this.parentId.getEntity();
		return this.parent;
	}

	private void setParentId(FileIntegrationRecord_Id theParentId) {
		this.parentId = theParentId;
	}

	/**
	 * newParent must not be null, since its id is read; copying that id keeps parentId and parent
	 * consistent.
	 */
	private void setParent(FileIntegrationRecord newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}
}

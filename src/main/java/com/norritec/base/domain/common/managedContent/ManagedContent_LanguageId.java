/*
 * Key of a managed content language row: it holds the parent managed content's id, and the base
 * class keeps the language. It can be built from a loaded parent and language, or from the two ids
 * alone. In the second case the transient parent field is filled by getParent on demand.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a ManagedContent language row: the parent's id plus the language.
 */
public class ManagedContent_LanguageId extends LanguageObjectId<ManagedContent_Language> {

	private volatile ManagedContent_Id parentId;

	private transient volatile ManagedContent parent;

	/**
	 * This leaves parentId null, so a value must be set before getParent runs.
	 */
	ManagedContent_LanguageId() {
	}

	public ManagedContent_LanguageId(ManagedContent theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ManagedContent_LanguageId(ManagedContent_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public ManagedContent_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public ManagedContent getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(ManagedContent_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(ManagedContent newParent) {
		this.parent = newParent;
		// The parent must be non-null, and its own id becomes parentId.
		this.parentId = newParent.getId();
	}
}

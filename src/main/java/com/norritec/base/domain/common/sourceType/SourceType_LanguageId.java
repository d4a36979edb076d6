/*
 * Composite key of a source type language row: the parent's id plus a language held by
 * LanguageObjectId. SourceType_Language.setDTO builds it from the two ids, so the parent entity is
 * loaded only when getParent is first called.
 */
package com.norritec.base.domain.common.sourceType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a SourceType language row: the parent's id plus the language.
 */
public class SourceType_LanguageId extends LanguageObjectId<SourceType_Language> {

	private volatile SourceType_Id parentId;

	private transient volatile SourceType parent;

	/**
	 * The package-private no-arg constructor leaves parentId and parent both null.
	 */
	SourceType_LanguageId() {
	}

	public SourceType_LanguageId(SourceType theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public SourceType_LanguageId(SourceType_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public SourceType_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public SourceType getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(SourceType_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(SourceType newParent) {
		this.parent = newParent;
		// parentId is also taken from the parent, so getParentId and getAbstractParentId need no
		// further lookup.
		this.parentId = newParent.getId();
	}
}

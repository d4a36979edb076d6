package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the algorithm language table: the parent's id plus the language.
 */
public class Algorithm_LanguageId extends LanguageObjectId<Algorithm_Language> {

	/** no arg constructor needed for deserialization */
	Algorithm_LanguageId() {
	}

	public Algorithm_LanguageId(Algorithm theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public Algorithm_LanguageId(Algorithm_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public Algorithm_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public Algorithm getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(Algorithm_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(Algorithm newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile Algorithm_Id parentId;
	transient private volatile Algorithm parent;
}

package com.norritec.base.domain.common.currency;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the currency language table: the parent's id plus the language.
 */
public class Currency_LanguageId extends LanguageObjectId<Currency_Language> {

	/** no arg constructor needed for deserialization */
	Currency_LanguageId() {
	}

	public Currency_LanguageId(Currency theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public Currency_LanguageId(Currency_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public Currency_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public Currency getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(Currency_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(Currency newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile Currency_Id parentId;
	transient private volatile Currency parent;
}

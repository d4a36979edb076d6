/*
 * POJO composite key of a color option language row: the parent POJO id plus the language part
 * held by the base class. It is built either from a parent POJO, which also sets parentId from it,
 * or from ids alone.
 */
package com.norritec.base.domain.colorOption;

public class ColorOption_POJO_LanguageId extends com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId {

	private ColorOption_POJO_Id parentId;
	private transient ColorOption_POJO parent;

	ColorOption_POJO_LanguageId() {
	}

	public ColorOption_POJO_LanguageId(ColorOption_POJO theParent, com.norritec.base.domain.common.language.Language_POJO theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ColorOption_POJO_LanguageId(ColorOption_POJO_Id theParentId,
			com.norritec.base.domain.common.language.Language_POJO_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public ColorOption_POJO_Id getParentId() {
		return parentId;
	}

	/**
	 * Returns null when the key was built from ids, since nothing here loads the parent.
	 */
	public ColorOption_POJO getParent() {
		return parent;
	}

	private void setParentId(ColorOption_POJO_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(ColorOption_POJO newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}

}

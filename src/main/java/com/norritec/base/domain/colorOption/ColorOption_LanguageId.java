/*
 * Composite key of a color option language row: the parent color option id held here plus the
 * language part kept by the base class. It can be built from entities or from ids alone, and
 * getParent then loads the parent from parentId on first use and caches it.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.datatypes.EntityId;

public class ColorOption_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<ColorOption_Language>{

	private volatile ColorOption_Id parentId;
	
	/**
	 * Transient, so after deserialization getParent reloads it from parentId.
	 */
	private transient volatile ColorOption parent;

	ColorOption_LanguageId() {
	}

	public ColorOption_LanguageId(ColorOption theParent, com.norritec.base.domain.common.language.Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ColorOption_LanguageId(ColorOption_Id theParentId, com.norritec.base.domain.common.language.Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public ColorOption_Id getParentId() {
		return parentId;
	}

	public ColorOption getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(ColorOption_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(ColorOption newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}

}

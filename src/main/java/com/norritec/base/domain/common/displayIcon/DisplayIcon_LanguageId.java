package com.norritec.base.domain.common.displayIcon;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the displayIcon language table: the parent's id plus the language.
 */
public class DisplayIcon_LanguageId extends LanguageObjectId<DisplayIcon_Language> {

	/** no arg constructor needed for deserialization */
	DisplayIcon_LanguageId() {
	}

	public DisplayIcon_LanguageId(DisplayIcon theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public DisplayIcon_LanguageId(DisplayIcon_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public DisplayIcon_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public DisplayIcon getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(DisplayIcon_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(DisplayIcon newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile DisplayIcon_Id parentId;
	transient private volatile DisplayIcon parent;
}

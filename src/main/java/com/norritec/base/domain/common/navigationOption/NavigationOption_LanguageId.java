/*
 * Key of a language row of a navigation option, made of the parent's id and a language. The parent
 * entity is transient: it is set directly by one constructor, or else loaded from parentId by
 * getParent.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a NavigationOption language row: the parent's id plus the language.
 */
public class NavigationOption_LanguageId extends LanguageObjectId<NavigationOption_Language> {

	private volatile NavigationOption_Id parentId;

	private transient volatile NavigationOption parent;

	/**
	 * Package-private; leaves the parent and its id null.
	 */
	NavigationOption_LanguageId() {
	}

	public NavigationOption_LanguageId(NavigationOption theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public NavigationOption_LanguageId(NavigationOption_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public NavigationOption_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public NavigationOption getParent() {
		if (parent == null) {
			// Loads the parent once and reuses it until the transient field is lost.
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(NavigationOption_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(NavigationOption newParent) {
		this.parent = newParent;
		// Takes the id from the given parent; a null parent throws NullPointerException.
		this.parentId = newParent.getId();
	}
}

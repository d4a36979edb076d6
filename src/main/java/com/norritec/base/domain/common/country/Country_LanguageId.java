package com.norritec.base.domain.common.country;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the country language table: the parent's id plus the language.
 */
public class Country_LanguageId extends LanguageObjectId<Country_Language> {

	/** no arg constructor needed for deserialization */
	Country_LanguageId() {
	}

	public Country_LanguageId(Country theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public Country_LanguageId(Country_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public Country_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public Country getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(Country_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(Country newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile Country_Id parentId;
	transient private volatile Country parent;
}

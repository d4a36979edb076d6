package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the extendedLookupValue language table: the parent's id plus the language.
 */
public class ExtendedLookupValue_LanguageId extends LanguageObjectId<ExtendedLookupValue_Language> {

	/** no arg constructor needed for deserialization */
	ExtendedLookupValue_LanguageId() {
	}

	public ExtendedLookupValue_LanguageId(ExtendedLookupValue theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ExtendedLookupValue_LanguageId(ExtendedLookupValue_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public ExtendedLookupValue_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public ExtendedLookupValue getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(ExtendedLookupValue_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(ExtendedLookupValue newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile ExtendedLookupValue_Id parentId;
	transient private volatile ExtendedLookupValue parent;
}

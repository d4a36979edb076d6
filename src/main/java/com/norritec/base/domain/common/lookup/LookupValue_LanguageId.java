package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the lookupValue language table: the parent's id plus the language.
 */
public class LookupValue_LanguageId extends LanguageObjectId<LookupValue_Language> {

	/** no arg constructor needed for deserialization */
	LookupValue_LanguageId() {
	}

	public LookupValue_LanguageId(LookupValue theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public LookupValue_LanguageId(LookupValue_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public LookupValue_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public LookupValue getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(LookupValue_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(LookupValue newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile LookupValue_Id parentId;
	transient private volatile LookupValue parent;
}

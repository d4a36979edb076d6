package com.norritec.base.domain.common.country;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the state language table: the parent's id plus the language.
 */
public class State_LanguageId extends LanguageObjectId<State_Language> {

	/** no arg constructor needed for deserialization */
	State_LanguageId() {
	}

	public State_LanguageId(State theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public State_LanguageId(State_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public State_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public State getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(State_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(State newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile State_Id parentId;
	transient private volatile State parent;
}

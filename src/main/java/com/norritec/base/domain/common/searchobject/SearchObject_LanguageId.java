/*
 * Identifies a SearchObject language row by the parent search object's id and a language. When
 * built from entities, it also caches the parent. When built from ids alone, getParent loads the
 * parent on first use.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a SearchObject language row: the parent's id plus the language.
 */
public class SearchObject_LanguageId extends LanguageObjectId<SearchObject_Language> {

	private volatile SearchObject_Id parentId;

	/**
	 * Transient, so it is not serialized. Volatile, so a load on one thread is visible to other
	 * threads.
	 */
	private transient volatile SearchObject parent;

	SearchObject_LanguageId() {
	}

	public SearchObject_LanguageId(SearchObject theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public SearchObject_LanguageId(SearchObject_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public SearchObject_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public SearchObject getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(SearchObject_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(SearchObject newParent) {
		this.parent = newParent;
		// Needs a non-null parent, because its id is read right away.
		this.parentId = newParent.getId();
	}
}

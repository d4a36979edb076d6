/*
 * Keys a business object language row by the parent's id and the language. It can be built from a
 * loaded parent, which sets both the parent and its id, or from ids alone. In the second case the
 * parent is fetched by getParent the first time it is needed.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a BusinessObject language row: the parent's id plus the language.
 */
public class BusinessObject_LanguageId extends LanguageObjectId<BusinessObject_Language> {

	private volatile BusinessObject_Id parentId;
	/**
	 * Volatile, so a parent set or loaded in one thread is visible to other threads that call
	 * getParent.
	 */
	private transient volatile BusinessObject parent;

	BusinessObject_LanguageId() {
	}

	public BusinessObject_LanguageId(BusinessObject theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public BusinessObject_LanguageId(BusinessObject_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public BusinessObject_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public BusinessObject getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(BusinessObject_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(BusinessObject newParent) {
		this.parent = newParent;
		// The id is derived from the entity itself, so parent and parentId cannot disagree; a null
		// parent throws a NullPointerException here.
		this.parentId = newParent.getId();
	}
}

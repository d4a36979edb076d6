/*
 * Keys one language row of a phone type by the phone type's id and the language; the base class
 * keeps the language part. An id built from entities fills in the parent id from the parent
 * entity, while one built from ids loads the parent entity lazily.
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a PhoneType language row: the parent's id plus the language.
 */
public class PhoneType_LanguageId extends LanguageObjectId<PhoneType_Language> {

	/**
	 * Volatile, so a value set on one thread is visible to other threads that read it.
	 */
	private volatile PhoneType_Id parentId;

	/**
	 * Transient and volatile: the cached entity is not serialized, and a value set on one thread
	 * is visible to others.
	 */
	private transient volatile PhoneType parent;

	PhoneType_LanguageId() {
	}

	public PhoneType_LanguageId(PhoneType theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public PhoneType_LanguageId(PhoneType_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public PhoneType_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public PhoneType getParent() {
		if (parent == null) {
			// Requires parentId to be set; a null parentId fails here.
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(PhoneType_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(PhoneType newParent) {
		this.parent = newParent;
		// Reads the parent's id, so the parent passed in must not be null.
		this.parentId = newParent.getId();
	}
}

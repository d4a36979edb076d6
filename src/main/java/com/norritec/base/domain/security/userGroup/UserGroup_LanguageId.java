/*
 * Key of a user group language row: the parent user group id is kept here and the language part is
 * handled by LanguageObjectId. The entity constructor takes the group itself and derives its id
 * from it. The id constructor stores ids only, so getParent loads the group on its first call and
 * caches it.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a user group language row: the user group id plus the language id.
 */
public class UserGroup_LanguageId extends LanguageObjectId<UserGroup_Language> {

	/**
	 * Volatile, so a value written by one thread is seen by other threads.
	 */
	private volatile UserGroup_Id parentId;
	/**
	 * Transient, so it is not serialized; getParent reloads it from parentId when it is null.
	 */
	private transient volatile UserGroup parent; // get only

	/**
	 * Package-private; both fields stay null until they are set.
	 */
	UserGroup_LanguageId() {
	}

	public UserGroup_LanguageId(UserGroup theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public UserGroup_LanguageId(UserGroup_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public EntityId getAbstractParentId() {
		return parentId;
	}

	public UserGroup_Id getParentId() {
		return parentId;
	}

	public UserGroup getParent() {
		if (parent == null) {
			// The first call resolves the group from its id and caches it; two racing threads may
			// both resolve it, and the last write stays.
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(UserGroup_Id theParentId) {
		parentId = theParentId;
	}

	private void setParent(UserGroup newParent) {
		parent = newParent;
		// Keeps the id in step with the entity; a null group throws NullPointerException here.
		parentId = newParent.getId();
	}
}

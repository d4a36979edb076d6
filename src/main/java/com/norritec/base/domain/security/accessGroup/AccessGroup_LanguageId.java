/*
 * Identifies one access group's row for one language; either public constructor records the
 * parent's id, while the entity itself is resolved lazily from that id and cached in a transient
 * field, so a deserialized key loads it again on first use.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a access group language row: the access group id plus the language id.
 */
public class AccessGroup_LanguageId extends LanguageObjectId<AccessGroup_Language> {

	private volatile AccessGroup_Id parentId;
	private transient volatile AccessGroup parent; // get only

	AccessGroup_LanguageId() {
	}

	public AccessGroup_LanguageId(AccessGroup theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public AccessGroup_LanguageId(AccessGroup_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public EntityId getAbstractParentId() {
		return parentId;
	}

	public AccessGroup_Id getParentId() {
		return parentId;
	}

	/**
	 * Needs parentId to be set, or this throws NullPointerException; the package-private
	 * no-argument constructor leaves it null.
	 */
	public AccessGroup getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(AccessGroup_Id theParentId) {
		parentId = theParentId;
	}

	private void setParent(AccessGroup newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}
}

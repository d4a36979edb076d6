/*
 * Composite key of a script's language row. It keeps the parent script's id and, once known, the
 * loaded parent itself; the language part is set through the LanguageObjectId base.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a Script language row: the parent's id plus the language.
 */
public class Script_LanguageId extends LanguageObjectId<Script_Language> {

	private volatile Script_Id parentId;

	private transient volatile Script parent;

	Script_LanguageId() {
	}

	/**
	 * Keeps the given script as the cached parent and takes the key from it, so the script must
	 * already have its id.
	 */
	public Script_LanguageId(Script theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	/**
	 * Stores only the parent id; getParent loads the script on its first call.
	 */
	public Script_LanguageId(Script_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public Script_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public Script getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(Script_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(Script newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}
}

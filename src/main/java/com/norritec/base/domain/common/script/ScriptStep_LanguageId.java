/*
 * Keys a script step's language row by the parent step id and a language. It gives access to the
 * parent step, loading it from the id when no entity is held.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a ScriptStep language row: the parent's id plus the language.
 */
public class ScriptStep_LanguageId extends LanguageObjectId<ScriptStep_Language> {

	/**
	 * Both fields are volatile, so a parent loaded or set in one thread is seen by other threads.
	 */
	private volatile ScriptStep_Id parentId;

	private transient volatile ScriptStep parent;

	ScriptStep_LanguageId() {
	}

	public ScriptStep_LanguageId(ScriptStep theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ScriptStep_LanguageId(ScriptStep_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public ScriptStep_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public ScriptStep getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(ScriptStep_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(ScriptStep newParent) {
		this.parent = newParent;
		// The parent must not be null here. Its id is copied so that the key still holds after the
		// transient entity is dropped.
		this.parentId = newParent.getId();
	}
}

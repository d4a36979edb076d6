/*
 * Key of a language row of a script prompt. It keeps the prompt's id and, once loaded, the prompt
 * itself, next to the language that LanguageObjectId holds.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a ScriptPrompt language row: the parent's id plus the language.
 */
public class ScriptPrompt_LanguageId extends LanguageObjectId<ScriptPrompt_Language> {

	/**
	 * Volatile, like parent, so a value written by one thread is seen by others.
	 */
	private volatile ScriptPrompt_Id parentId;

	private transient volatile ScriptPrompt parent;

	ScriptPrompt_LanguageId() {
	}

	/**
	 * Sets the parent first, which also fills parentId from the parent's getId.
	 */
	public ScriptPrompt_LanguageId(ScriptPrompt theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ScriptPrompt_LanguageId(ScriptPrompt_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public ScriptPrompt_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public ScriptPrompt getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(ScriptPrompt_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(ScriptPrompt newParent) {
		this.parent = newParent;
		// Needs a non-null parent, since its id is read at once.
		this.parentId = newParent.getId();
	}
}

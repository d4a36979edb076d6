/*
 * Keys one language row of a script criteria group by the group's id and a language. The parent is
 * kept as an id and as a cached entity. The entity constructor fills both, while the id
 * constructor leaves the entity to be loaded by getParent.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a ScriptCriteriaGroup language row: the parent's id plus the language.
 */
public class ScriptCriteriaGroup_LanguageId extends LanguageObjectId<ScriptCriteriaGroup_Language> {

	/**
	 * Both parent fields are volatile, so a parent set or loaded by one thread is visible to other
	 * threads reading the key.
	 */
	private volatile ScriptCriteriaGroup_Id parentId;

	private transient volatile ScriptCriteriaGroup parent;

	ScriptCriteriaGroup_LanguageId() {
	}

	public ScriptCriteriaGroup_LanguageId(ScriptCriteriaGroup theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ScriptCriteriaGroup_LanguageId(ScriptCriteriaGroup_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		// Exposes the same parentId under the generic EntityId type.
		return parentId;
	}

	public ScriptCriteriaGroup_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public ScriptCriteriaGroup getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(ScriptCriteriaGroup_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(ScriptCriteriaGroup newParent) {
		this.parent = newParent;
		// The id is taken from the entity, so both fields refer to the same group.
		this.parentId = newParent.getId();
	}
}

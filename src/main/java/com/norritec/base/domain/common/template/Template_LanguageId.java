/*
 * Key of a template's language row: the parent template's id plus a language handled by the base
 * class. It is built either from the entities or from their ids. When built from entities, the
 * parent's id is read at once; when built from ids, the parent entity is loaded on the first
 * getParent call. Both fields are volatile, so a value set in one thread is seen by others.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a Template language row: the parent's id plus the language.
 */
public class Template_LanguageId extends LanguageObjectId<Template_Language> {

	/**
	 * The persisted part of the parent key; getAbstractParentId returns it for the base class.
	 */
	private volatile Template_Id parentId;

	private transient volatile Template parent;

	Template_LanguageId() {
	}

	public Template_LanguageId(Template theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public Template_LanguageId(Template_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public Template_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public Template getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(Template_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(Template newParent) {
		this.parent = newParent;
		// Takes the id from the parent at once, so getParentId works without loading anything.
		this.parentId = newParent.getId();
	}
}

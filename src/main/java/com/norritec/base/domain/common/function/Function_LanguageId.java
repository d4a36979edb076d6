/*
 * Composite key of a Function language row: the parent's Function_Id paired with a language
 * through the LanguageObjectId base. Both public constructors set both parts, and the parent
 * entity is cached lazily next to its id.
 */
package com.norritec.base.domain.common.function;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a Function language row: the parent's id plus the language.
 */
public class Function_LanguageId extends LanguageObjectId<Function_Language> {

	/**
	 * The persisted half of the key. getAbstractParentId and getParentId return it as is.
	 */
	private volatile Function_Id parentId;

	private transient volatile Function parent;

	/**
	 * Package-private no-arg constructor that leaves both parts unset.
	 */
	Function_LanguageId() {
	}

	public Function_LanguageId(Function theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public Function_LanguageId(Function_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public Function_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public Function getParent() {
		if (parent == null) {
			// Throws NullPointerException if parentId was never set, as with the no-arg
			// constructor.
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(Function_Id theParentId) {
		this.parentId = theParentId;
	}

	/**
	 * Keeps parent and parentId in step. newParent must not be null, since getId is called on it.
	 */
	private void setParent(Function newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}
}

package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.support.context.SessionHolder;

/**
 * Key of a Message language row: the parent's id plus the language.
 */
public class Message_LanguageId extends LanguageObjectId<Message_Language> {

	private volatile Message_Id parentId;

	private transient volatile Message parent;

	Message_LanguageId() {
	}

	public Message_LanguageId(Message theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public Message_LanguageId(Message_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public Message_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public Message getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	/**
	 * The language row of this key, read through the current session; null when the message has no
	 * row in that language.
	 */
	public Message_Language getLanguageEntity() {
		return (Message_Language) SessionHolder.getSession().get(this);
	}

	private void setParentId(Message_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(Message newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}
}

/*
 * Identifies a language row by its parent calendar's id and a language. The parent entity is
 * cached in a transient field, while the id is the stored value and is also returned as the
 * abstract parent id.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a WorkCalendar language row: the parent's id plus the language.
 */
public class WorkCalendar_LanguageId extends LanguageObjectId<WorkCalendar_Language> {

	private volatile WorkCalendar_Id parentId;

	/**
	 * Volatile, so a parent loaded by one thread is visible to other threads.
	 */
	private transient volatile WorkCalendar parent;

	WorkCalendar_LanguageId() {
	}

	public WorkCalendar_LanguageId(WorkCalendar theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	/**
	 * Leaves the parent entity unset until getParent loads it.
	 */
	public WorkCalendar_LanguageId(WorkCalendar_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public WorkCalendar_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public WorkCalendar getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(WorkCalendar_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(WorkCalendar newParent) {
		this.parent = newParent;
		// The id is taken from the entity, so newParent must not be null.
		this.parentId = newParent.getId();
	}
}

/*
 * Composite key of a time zone language row. Both public constructors set parentId: one takes ids
 * directly, and the other takes the entities and also caches the parent. The parent entity is
 * loaded lazily from parentId on the first getParent call.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a TimeZone language row: the parent's id plus the language.
 */
public class TimeZone_LanguageId extends LanguageObjectId<TimeZone_Language> {

	/**
	 * Volatile, so a value set on one thread is seen by other threads reading the key.
	 */
	private volatile TimeZone_Id parentId;

	/**
	 * Caches the loaded parent; being transient, it is not serialized along with the key.
	 */
	private transient volatile TimeZone parent;

	/**
	 * Leaves parentId null, so getParent needs the field to be filled before it is called.
	 */
	TimeZone_LanguageId() {
	}

	public TimeZone_LanguageId(TimeZone theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public TimeZone_LanguageId(TimeZone_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public TimeZone_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public TimeZone getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(TimeZone_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(TimeZone newParent) {
		this.parent = newParent;
		// The id is read from the entity, so the cached parent and parentId always agree after
		// this call.
		this.parentId = newParent.getId();
	}
}

/*
 * Composite key of a uiMap language row. Both public constructors set parentId; the one taking
 * entities also caches the parent. getParent loads the uiMap from parentId on the first call and
 * keeps it.
 */
package com.norritec.base.domain.common.uiMap;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a UiMap language row: the parent's id plus the language.
 */
public class UiMap_LanguageId extends LanguageObjectId<UiMap_Language> {

	/**
	 * Volatile, so a value set on one thread is seen by other threads reading the key.
	 */
	private volatile UiMap_Id parentId;

	/**
	 * Caches the loaded parent; being transient, it is not serialized along with the key.
	 */
	private transient volatile UiMap parent;

	/**
	 * Leaves parentId null, so getParent needs the field to be filled before it is called.
	 */
	UiMap_LanguageId() {
	}

	public UiMap_LanguageId(UiMap theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public UiMap_LanguageId(UiMap_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public UiMap_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public UiMap getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(UiMap_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(UiMap newParent) {
		this.parent = newParent;
		// The id is read from the entity, so the cached parent and parentId always agree.
		this.parentId = newParent.getId();
	}
}

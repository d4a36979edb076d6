/*
 * Identifies one language row of a MetaDataService by pairing the parent's id with a language. It
 * can be built from loaded entities or from bare ids. The parent entity is kept only as a cache
 * that getParent fills from the id on demand.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a MetaDataService language row: the parent's id plus the language.
 */
public class MetaDataService_LanguageId extends LanguageObjectId<MetaDataService_Language> {

	/**
	 * Volatile, so a value written by one thread is visible to other threads that read it later.
	 */
	private volatile MetaDataService_Id parentId;

	/**
	 * Cache of the entity for parentId; because it is transient, it is not serialized.
	 */
	private transient volatile MetaDataService parent;

	/**
	 * Leaves parentId and parent null until they are set.
	 */
	MetaDataService_LanguageId() {
	}

	public MetaDataService_LanguageId(MetaDataService theParent, Language theLanguage) {
		// setParent fills both parent and parentId, so the first getParent call needs no lookup.
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public MetaDataService_LanguageId(MetaDataService_Id theParentId, Language_Id theLanguageId) {
		// Only the id is stored; the parent stays null until getParent resolves it.
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public MetaDataService_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public MetaDataService getParent() {
		if (parent == null) {
			// This runs while the cache is null, so a key built from ids loads the entity on its
			// first call only.
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(MetaDataService_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(MetaDataService newParent) {
		this.parent = newParent;
		// Keeps parentId in step with the cached entity, so getParentId and getAbstractParentId
		// return the id of the entity passed in; newParent must not be null.
		this.parentId = newParent.getId();
	}
}

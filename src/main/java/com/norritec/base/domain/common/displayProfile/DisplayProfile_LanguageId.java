/*
 * Builds the key of a display profile's per-language row from a display profile and a language, or
 * from their ids. Only the parent id is kept as state; the parent entity is a transient cache that
 * getParent fills from that id on first call.
 */
package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a display profile language row: the display profile id plus the language id.
 */
public class DisplayProfile_LanguageId extends LanguageObjectId<DisplayProfile_Language> {

	private volatile DisplayProfile_Id parentId;
	/**
	 * Transient, so it is null after deserialization until getParent reloads it from parentId.
	 */
	private transient volatile DisplayProfile parent; // get only

	DisplayProfile_LanguageId() {
	}

	public DisplayProfile_LanguageId(DisplayProfile theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public DisplayProfile_LanguageId(DisplayProfile_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public EntityId getAbstractParentId() {
		return parentId;
	}

	public DisplayProfile_Id getParentId() {
		return parentId;
	}

	public DisplayProfile getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(DisplayProfile_Id theParentId) {
		parentId = theParentId;
	}

	private void setParent(DisplayProfile newParent) {
		// Storing both keeps the id and the cached entity consistent; a null parent throws here.
		parent = newParent;
		parentId = newParent.getId();
	}
}

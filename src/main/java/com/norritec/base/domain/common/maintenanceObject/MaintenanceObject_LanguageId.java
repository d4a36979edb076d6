/*
 * Key of a maintenance object language row: it holds the parent maintenance object's id, and the
 * base class keeps the language. One constructor starts from a loaded parent and language, the
 * other from their ids only. When only the id is known, getParent fetches the parent entity on its
 * first call.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a MaintenanceObject language row: the parent's id plus the language.
 */
public class MaintenanceObject_LanguageId extends LanguageObjectId<MaintenanceObject_Language> {

	private volatile MaintenanceObject_Id parentId;

	private transient volatile MaintenanceObject parent;

	/**
	 * parentId stays null here, and it must be set before getParent is called.
	 */
	MaintenanceObject_LanguageId() {
	}

	public MaintenanceObject_LanguageId(MaintenanceObject theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public MaintenanceObject_LanguageId(MaintenanceObject_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public MaintenanceObject_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public MaintenanceObject getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(MaintenanceObject_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(MaintenanceObject newParent) {
		this.parent = newParent;
		// The id is taken from the parent, so parent and parentId agree, and the parent passed in
		// must not be null.
		this.parentId = newParent.getId();
	}
}

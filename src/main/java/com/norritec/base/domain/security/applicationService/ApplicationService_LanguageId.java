/*
 * Composite key of an application service language row. It holds the parent service's key itself
 * and leaves the language to the LanguageObjectId base. The parent entity is loaded from that key
 * on first use and then cached.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a application service language row: the application service id plus the language id.
 */
public class ApplicationService_LanguageId extends LanguageObjectId<ApplicationService_Language> {

	private volatile ApplicationService_Id parentId;
	/**
	 * Transient, so a deserialized key starts with no cached entity and getParent reloads it from
	 * parentId.
	 */
	private transient volatile ApplicationService parent; // get only

	ApplicationService_LanguageId() {
	}

	public ApplicationService_LanguageId(ApplicationService theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ApplicationService_LanguageId(ApplicationService_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public EntityId getAbstractParentId() {
		return parentId;
	}

	public ApplicationService_Id getParentId() {
		return parentId;
	}

	/**
	 * The service is loaded only when nothing is cached, so a key built from an entity returns
	 * that same object.
	 */
	public ApplicationService getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(ApplicationService_Id theParentId) {
		parentId = theParentId;
	}

	/**
	 * Keeps parentId in step with the entity, so getParentId and getAbstractParentId also work for
	 * keys built from an entity.
	 */
	private void setParent(ApplicationService newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}
}

/*
 * Composite key of a business service language row: the parent service id plus a language, with
 * the parent entity cached beside its id. The entity-based constructor caches the parent directly.
 * The id-based one stores only the id, and getParent later loads the entity from it.
 */
package com.norritec.base.domain.common.businessService;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a BusinessService language row: the parent's id plus the language.
 */
public class BusinessService_LanguageId extends LanguageObjectId<BusinessService_Language> {

	private volatile BusinessService_Id parentId;
	private transient volatile BusinessService parent;

	BusinessService_LanguageId() {
	}

	public BusinessService_LanguageId(BusinessService theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public BusinessService_LanguageId(BusinessService_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public BusinessService_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public BusinessService getParent() {
		if (parent == null) {
			// If parentId was never set, as with the no-argument constructor, this call throws
			// NullPointerException.
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(BusinessService_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(BusinessService newParent) {
		this.parent = newParent;
		// The id is taken from the parent, so both fields stay consistent. A null parent throws
		// NullPointerException here.
		this.parentId = newParent.getId();
	}
}

/*
 * Key of a status's language row, made of the parent status's id and a language. The entity-based
 * constructor fills both parent and parentId. The id-based constructor fills only parentId, and
 * getParent later loads the status from it and caches it.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a BusinessObjectStatus language row: the parent's id plus the language.
 */
public class BusinessObjectStatus_LanguageId extends LanguageObjectId<BusinessObjectStatus_Language> {

	private volatile BusinessObjectStatus_Id parentId;
	private transient volatile BusinessObjectStatus parent;

	/**
	 * Package-private no-argument constructor that leaves parentId and parent null.
	 */
	BusinessObjectStatus_LanguageId() {
	}

	public BusinessObjectStatus_LanguageId(BusinessObjectStatus theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public BusinessObjectStatus_LanguageId(BusinessObjectStatus_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		// The base class receives the parent's id, not the entity.
		return parentId;
	}

	public BusinessObjectStatus_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public BusinessObjectStatus getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(BusinessObjectStatus_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(BusinessObjectStatus newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}
}

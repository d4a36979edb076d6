/*
 * Identifies a transition rule's language row by the parent rule's id together with a language.
 * The entity-based constructor fills both parent and parentId. The id-based constructor fills only
 * parentId, and getParent later loads the rule from it and caches it.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a BusinessObjectStatusTransitionRule language row: the parent's id plus the language.
 */
public class BusinessObjectStatusTransitionRule_LanguageId extends LanguageObjectId<BusinessObjectStatusTransitionRule_Language> {

	/**
	 * The serializable part of the key; parent only caches the entity this id names, and parentId
	 * is what getAbstractParentId reports.
	 */
	private volatile BusinessObjectStatusTransitionRule_Id parentId;
	private transient volatile BusinessObjectStatusTransitionRule parent;

	/**
	 * Package-private no-argument constructor that leaves parentId and parent null.
	 */
	BusinessObjectStatusTransitionRule_LanguageId() {
	}

	public BusinessObjectStatusTransitionRule_LanguageId(BusinessObjectStatusTransitionRule theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public BusinessObjectStatusTransitionRule_LanguageId(BusinessObjectStatusTransitionRule_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public BusinessObjectStatusTransitionRule_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public BusinessObjectStatusTransitionRule getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(BusinessObjectStatusTransitionRule_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(BusinessObjectStatusTransitionRule newParent) {
		this.parent = newParent;
		this.parentId = newParent.getId();
	}
}

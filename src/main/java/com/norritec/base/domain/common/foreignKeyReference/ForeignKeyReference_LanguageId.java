package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the foreignKeyReference language table: the parent's id plus the language.
 */
public class ForeignKeyReference_LanguageId extends LanguageObjectId<ForeignKeyReference_Language> {

	/** no arg constructor needed for deserialization */
	ForeignKeyReference_LanguageId() {
	}

	public ForeignKeyReference_LanguageId(ForeignKeyReference theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public ForeignKeyReference_LanguageId(ForeignKeyReference_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public ForeignKeyReference_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public ForeignKeyReference getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(ForeignKeyReference_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(ForeignKeyReference newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile ForeignKeyReference_Id parentId;
	transient private volatile ForeignKeyReference parent;
}

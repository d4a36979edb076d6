package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the dataArea language table: the parent's id plus the language.
 */
public class DataArea_LanguageId extends LanguageObjectId<DataArea_Language> {

	/** no arg constructor needed for deserialization */
	DataArea_LanguageId() {
	}

	public DataArea_LanguageId(DataArea theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public DataArea_LanguageId(DataArea_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public DataArea_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public DataArea getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(DataArea_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(DataArea newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile DataArea_Id parentId;
	transient private volatile DataArea parent;
}

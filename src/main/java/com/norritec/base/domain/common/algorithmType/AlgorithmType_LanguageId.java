package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the algorithmType language table: the parent's id plus the language.
 */
public class AlgorithmType_LanguageId extends LanguageObjectId<AlgorithmType_Language> {

	/** no arg constructor needed for deserialization */
	AlgorithmType_LanguageId() {
	}

	public AlgorithmType_LanguageId(AlgorithmType theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public AlgorithmType_LanguageId(AlgorithmType_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public AlgorithmType_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public AlgorithmType getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(AlgorithmType_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(AlgorithmType newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile AlgorithmType_Id parentId;
	transient private volatile AlgorithmType parent;
}

package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the algorithmTypeParameter language table: the parent's id plus the language.
 */
public class AlgorithmTypeParameter_LanguageId extends LanguageObjectId<AlgorithmTypeParameter_Language> {

	/** no arg constructor needed for deserialization */
	AlgorithmTypeParameter_LanguageId() {
	}

	public AlgorithmTypeParameter_LanguageId(AlgorithmTypeParameter theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public AlgorithmTypeParameter_LanguageId(AlgorithmTypeParameter_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public AlgorithmTypeParameter_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public AlgorithmTypeParameter getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(AlgorithmTypeParameter_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(AlgorithmTypeParameter newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile AlgorithmTypeParameter_Id parentId;
	transient private volatile AlgorithmTypeParameter parent;
}

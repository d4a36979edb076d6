package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the characteristicValue language table: the parent's id plus the language.
 */
public class CharacteristicValue_LanguageId extends LanguageObjectId<CharacteristicValue_Language> {

	/** no arg constructor needed for deserialization */
	CharacteristicValue_LanguageId() {
	}

	public CharacteristicValue_LanguageId(CharacteristicValue theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public CharacteristicValue_LanguageId(CharacteristicValue_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public CharacteristicValue_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public CharacteristicValue getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(CharacteristicValue_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(CharacteristicValue newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile CharacteristicValue_Id parentId;
	transient private volatile CharacteristicValue parent;
}

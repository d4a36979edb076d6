package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the characteristicType language table: the parent's id plus the language.
 */
public class CharacteristicType_LanguageId extends LanguageObjectId<CharacteristicType_Language> {

	/** no arg constructor needed for deserialization */
	CharacteristicType_LanguageId() {
	}

	public CharacteristicType_LanguageId(CharacteristicType theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public CharacteristicType_LanguageId(CharacteristicType_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public CharacteristicType_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public CharacteristicType getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(CharacteristicType_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(CharacteristicType newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile CharacteristicType_Id parentId;
	transient private volatile CharacteristicType parent;
}

package com.norritec.base.domain.common.geographicType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the geographicType language table: the parent's id plus the language.
 */
public class GeographicType_LanguageId extends LanguageObjectId<GeographicType_Language> {

	/** no arg constructor needed for deserialization */
	GeographicType_LanguageId() {
	}

	public GeographicType_LanguageId(GeographicType theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public GeographicType_LanguageId(GeographicType_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public GeographicType_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public GeographicType getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(GeographicType_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(GeographicType newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile GeographicType_Id parentId;
	transient private volatile GeographicType parent;
}

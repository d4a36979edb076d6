package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Identifier for a row of the featureConfiguration language table: the parent's id plus the language.
 */
public class FeatureConfiguration_LanguageId extends LanguageObjectId<FeatureConfiguration_Language> {

	/** no arg constructor needed for deserialization */
	FeatureConfiguration_LanguageId() {
	}

	public FeatureConfiguration_LanguageId(FeatureConfiguration theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public FeatureConfiguration_LanguageId(FeatureConfiguration_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public FeatureConfiguration_Id getParentId() {
		return parentId;
	}

	/**
	 * The parent, loaded from the parent id on first use.
	 */
	public FeatureConfiguration getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(FeatureConfiguration_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(FeatureConfiguration newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}

	private volatile FeatureConfiguration_Id parentId;
	transient private volatile FeatureConfiguration parent;
}

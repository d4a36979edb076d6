/*
 * Composite key for an insight type's language row, made of the parent insight type id plus a
 * language held by the base class. Building it from a loaded parent sets both parent and parentId.
 * Building it from ids sets only parentId, and getParent then loads the parent on first use and
 * caches it.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class InsightType_LanguageId extends LanguageObjectId<InsightType_Language> {


	InsightType_LanguageId() {}


	private volatile InsightType_Id parentId;
  private transient volatile InsightType parent = null;


	public InsightType_LanguageId(InsightType theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}



	public InsightType_LanguageId(InsightType_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public EntityId getAbstractParentId(){
		return parentId;
	}

	public InsightType_Id getParentId() {
		return parentId;
	}

	/**
	 * Requires parentId to be set; the package-private no-argument constructor leaves it null, and
	 * getEntity() cannot then be called.
	 */
	public InsightType getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(InsightType_Id theParentId) {
		parentId = theParentId;
	}

	private void setParent(InsightType newParent) {
	  parent = newParent;
		parentId = newParent.getId();
	}
}

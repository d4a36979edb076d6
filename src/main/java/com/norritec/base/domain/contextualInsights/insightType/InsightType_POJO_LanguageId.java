/*
 * Composite key for an insight type POJO language row, made of the parent POJO id plus a language
 * held by the base class. Building it from a parent stores the parent and takes parentId from the
 * parent's id. Building it from ids sets only parentId.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class InsightType_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

	private InsightType_POJO_Id parentId;
	private transient InsightType_POJO parent = null;


	InsightType_POJO_LanguageId() {}

	public InsightType_POJO_LanguageId(InsightType_POJO theParent, Language_POJO theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public InsightType_POJO_LanguageId(InsightType_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public InsightType_POJO_Id getParentId() {
		return parentId;
	}

	/**
	 * Returns only what setParent stored and loads nothing, so the result is null for a key built
	 * from ids.
	 */
	public InsightType_POJO getParent() {
		return parent;
	}

	private void setParentId(InsightType_POJO_Id theParentId) {
		parentId = theParentId;
	}

	/**
	 * Needs a non-null parent, since the id is read from it.
	 */
	private void setParent(InsightType_POJO newParent) {
	   parent = newParent;
		parentId = newParent.getId();
	}
}

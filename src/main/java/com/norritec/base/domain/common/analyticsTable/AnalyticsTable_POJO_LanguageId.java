/*
 * Composite id for a language row that pairs a parent analytics table with a language. It is built
 * either from the two POJOs or from their ids.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * <p>
 * Identifier for a row/entity in the language table
 * </p>
 */
public class AnalyticsTable_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
	/** no arg constructor needed for deserialization */
	AnalyticsTable_POJO_LanguageId() {
	}
	
	/**
	 * setParent reads newParent.getId(), so a null parent throws NullPointerException; on success
	 * both parent and parentId are filled.
	 */
	public AnalyticsTable_POJO_LanguageId(AnalyticsTable_POJO theParent, Language_POJO theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}
	
	/**
	 * With this constructor parent stays null, and getParent never loads it from parentId.
	 */
	public AnalyticsTable_POJO_LanguageId(AnalyticsTable_POJO_Id theParentId , Language_POJO_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}


	public AnalyticsTable_POJO_Id getParentId() {
		return parentId;
	}
	
	public AnalyticsTable_POJO getParent() {
		return parent;
	}
	
	
	
	private void setParentId(AnalyticsTable_POJO_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(AnalyticsTable_POJO newParent) {
		parent = newParent;
		parentId = newParent.getId();
	}





	private AnalyticsTable_POJO_Id parentId;
	/**
	 * Transient, so after Java deserialization only parentId survives and getParent returns null.
	 */
	transient private AnalyticsTable_POJO parent;	
	
	
}

/*
 * Language key for the POJO form of a performance target type, holding a parent id and a language.
 * Unlike the entity key it never loads a parent: getParent returns only what the
 * parent-and-language constructor stored, so after the id-based constructor it returns null.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class PerformanceTargetType_POJO_LanguageId extends HibernatePOJOLanguageObjectId{
	private PerformanceTargetType_POJO_Id parentId;
	/**
	 * Transient, so after serialization only parentId remains and getParent returns null.
	 */
	private transient PerformanceTargetType_POJO parent;


	/**
	 * Constructor
	 */
	PerformanceTargetType_POJO_LanguageId(){

	}

	public PerformanceTargetType_POJO_LanguageId(PerformanceTargetType_POJO theParent, 
                                                   Language_POJO theLanguage) {
		// theParent must not be null, since setParent takes parentId from it.
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public PerformanceTargetType_POJO_LanguageId(PerformanceTargetType_POJO_Id theParentId, 
                                                   Language_POJO_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public PerformanceTargetType_POJO_Id getParentId(){
		return parentId;
	}

	public PerformanceTargetType_POJO getParent(){
		return parent;
	}

	private void setParentId(PerformanceTargetType_POJO_Id theParentId) {
		parentId = theParentId;
	}

	private void setParent(PerformanceTargetType_POJO newParent){
		parent = newParent;
		parentId=newParent.getId();
	}
}

/*
 * Key for an annotation's language row, pairing the parent annotation id with a language id; it
 * can be built from the objects themselves or from their ids.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/** 
 * Primary key for the language level information of an annotation,
 * made of the parent annotation id and the language id.
 */
public class IwsAnnotation_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

	private IwsAnnotation_POJO_Id parentId;
	/**
	 * Transient, so Java serialization leaves it out and it is null after deserialization or when
	 * the key is built from ids; parentId carries the key value.
	 */
	private transient IwsAnnotation_POJO parent;
	
	IwsAnnotation_POJO_LanguageId(){};
	public IwsAnnotation_POJO_LanguageId(IwsAnnotation_POJO theParent, Language_POJO theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	};
	
	public IwsAnnotation_POJO_LanguageId(IwsAnnotation_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}
	
	public IwsAnnotation_POJO_Id getParentId(){
		return parentId;
	}
	
	public IwsAnnotation_POJO getParent(){
		return parent;
	}
	
	private void setParentId(IwsAnnotation_POJO_Id theParentId) {
		this.parentId = theParentId;
	}
	
	private void setParent(IwsAnnotation_POJO newParent) {
		parent = newParent;
		// Reads the id from newParent, so the parent must be non-null and should already have its
		// id set.
		parentId = newParent.getId();
	}
}

/*
 * Keys a performance target type's language row by its parent type and a language. Either public
 * constructor fills the parent id, but only the entity-based one also keeps the parent object;
 * after the id-based one, getParent loads the parent through the parent id on first call and
 * caches it.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 *  Language key class for the Performance Target Type. This class
 *  handles the parent relationship and language attributes.
 */
public class PerformanceTargetType_LanguageId extends LanguageObjectId<PerformanceTargetType_Language> {

	/**
	 * 
	 * Attributes
	 *
	 */
	private volatile PerformanceTargetType_Id parentId;
	/**
	 * Transient, so it is not serialized; after deserialization only parentId survives and
	 * getParent reloads the parent from it.
	 */
	private transient volatile PerformanceTargetType parent;

	/**
	 * Constructor
	 */
	PerformanceTargetType_LanguageId() {
	}

	/**
	 * theParent must not be null, because setParent reads its id straight away.
	 */
	public PerformanceTargetType_LanguageId(PerformanceTargetType theParent, 
                                                   Language theLanguage) {
		this.setParent(theParent);
		this.setLanguage(theLanguage);
	}

	public PerformanceTargetType_LanguageId(PerformanceTargetType_Id theParentId, 
                                                   Language_Id theLanguageId) {
		this.setParentId(theParentId);
		this.setLanguageId(theLanguageId);
	}

	/**
	 * Returns the Id of the parent of this Language object.
	 * @return
	 */
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public PerformanceTargetType_Id getParentId(){
		return parentId;
	}

	/**
	 * A cached or constructor-supplied parent is returned as is; otherwise it is looked up once
	 * from parentId and kept.
	 */
	public PerformanceTargetType getParent(){
		if(parent==null) {
			parent=parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(PerformanceTargetType_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(PerformanceTargetType newParent){
		this.parent = newParent;
		// The parent id is taken from the parent itself, so the two fields always name the same
		// type.
		this.parentId=newParent.getId();
	}

}

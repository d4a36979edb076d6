package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * <p>
 * Identifier for a row/entity in the analytics table version of LanguageObject.
 * </p>
 */
public class AnalyticsTable_LanguageId extends LanguageObjectId<AnalyticsTable_Language> {
	/** no arg constructor needed for deserialization */
	AnalyticsTable_LanguageId() {
	}
	/**
	 * Keeps the parent object itself and derives the parent id from it.
	 */
	public AnalyticsTable_LanguageId(AnalyticsTable theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}
	
	/**
	 * Holds only the ids; the parent is loaded later by getParent.
	 */
	public AnalyticsTable_LanguageId(AnalyticsTable_Id theParentId , Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	/** 
	 * get method to obtain the id's parent Id
	 */ 
	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	/**
	 * get method to obtain the id's parentId
	 * @return the Id object's parentId
	 */
	public AnalyticsTable_Id getParentId() {
		return parentId;
	}
	
	
	/**
	 * get method to obtain the record's parent record, loaded from the parent id on first use.
	 * @return the parent record for this analytics table language row
	 */
	public AnalyticsTable getParent() {
		// Lazy load with no locking. Concurrent callers may each call getEntity, and the last
		// write wins. parentId must be non-null.
		if(parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

		
	/**
	 * set method to set the parentId field
	 * @param theParentId The value to put in the parentId field
	 */
	private void setParentId(AnalyticsTable_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(AnalyticsTable newParent) {
		parent = newParent;
		// The id is taken from the parent, so the two cannot disagree. newParent must be non-null.
		parentId = newParent.getId();
	}



	private volatile AnalyticsTable_Id parentId;
	/**
	 * Transient, so it is not serialized. After deserialization getParent reloads it from
	 * parentId.
	 */
	transient private volatile AnalyticsTable parent;
}

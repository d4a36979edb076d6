/*
 * Composite key for a POJO language row: the parent POJO's id plus a language id kept by the
 * inherited base class. It is built either from the parent and language objects or from their ids.
 * getParent performs no lookup, so it returns null when the key was built from ids.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * This POJO class represents the Id of the languages table associated with this entity Id.
 */
public class F1MobileDataTerminalType_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
    
    private F1MobileDataTerminalType_POJO_Id parentId;
    /**
     * Transient, so a deserialized key keeps only parentId and getParent returns null.
     */
    private transient F1MobileDataTerminalType_POJO parent;
    
    
	@SuppressWarnings("unused")
	F1MobileDataTerminalType_POJO_LanguageId() {
	}
	
	public F1MobileDataTerminalType_POJO_LanguageId(F1MobileDataTerminalType_POJO theParent, Language_POJO theLanguage) {
	    setParent(theParent);
	    setLanguage(theLanguage);
	}
	
	public F1MobileDataTerminalType_POJO_LanguageId(F1MobileDataTerminalType_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
	    setParentId(theParentId);
	    setLanguageId(theLanguageId );
	}
	
	public F1MobileDataTerminalType_POJO_Id getParentId() {
	    return parentId;
	}
	
	public F1MobileDataTerminalType_POJO getParent() {
	    return parent;
	}
	
	private void setParentId(F1MobileDataTerminalType_POJO_Id theParentId) {
	    this.parentId = theParentId;
	}
	
	private void setParent(F1MobileDataTerminalType_POJO newParent) {
	    this.parent = newParent;
	    // Copies the parent's id so both fields agree; newParent must not be null.
	    this.parentId = newParent.getId();
	} 
	
	
}

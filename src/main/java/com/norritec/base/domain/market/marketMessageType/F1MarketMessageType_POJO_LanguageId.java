/*
 * Composite key in plain mapped form for a language row: a parent id plus a language held by the
 * base class. Unlike the entity key, getParent does no lookup. It returns null unless the key was
 * built from a parent object, and also after deserialization, because the field is transient.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class F1MarketMessageType_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
    private F1MarketMessageType_POJO_Id parentId;
    
    private transient F1MarketMessageType_POJO parent;
    
    F1MarketMessageType_POJO_LanguageId (){
    }
    
    public F1MarketMessageType_POJO_LanguageId (F1MarketMessageType_POJO theParent, Language_POJO theLanguage){
        setParent(theParent);
        setLanguage(theLanguage);
    }
    
    public F1MarketMessageType_POJO_LanguageId (F1MarketMessageType_POJO_Id theParentId, Language_POJO_Id theLanguageId){
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }
    
    public F1MarketMessageType_POJO_Id getParentId () {
        return this.parentId;
    }
    
    public F1MarketMessageType_POJO getParent () {
        return this.parent;
    }
    
    private void setParentId(F1MarketMessageType_POJO_Id theParentId) {
        this.parentId = theParentId;
    }
    private void setParent (F1MarketMessageType_POJO newParent) {
        this.parent = newParent;
        // The parent's id is copied at this point, so a later setId on the parent does not change
        // it. A null parent throws NullPointerException.
        this.parentId = newParent.getId();
    }
    
}

/*
 * Composite key of a language row: a parent market message type plus a language held by
 * LanguageObjectId. It can be built from entities or from ids. When built from ids, the first
 * getParent call loads the parent and caches it. The cache field is transient, so after
 * deserialization the parent is loaded again.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

@SuppressWarnings({ "serial", "unchecked", "rawtypes" })
public class F1MarketMessageType_LanguageId extends LanguageObjectId<F1MarketMessageType_Language> {
    

    private volatile F1MarketMessageType_Id parentId;

    private transient volatile F1MarketMessageType parent;

    F1MarketMessageType_LanguageId() {
    }

    public F1MarketMessageType_LanguageId(F1MarketMessageType theParent, Language theLanguage) {
        setParent(theParent);
        setLanguage(theLanguage);
    }

    public F1MarketMessageType_LanguageId(F1MarketMessageType_Id theParentId, Language_Id theLanguageId) {
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }

    public EntityId getAbstractParentId() {
        return parentId;
    }

    public F1MarketMessageType_Id getParentId() {
        return this.parentId;
    }

    public F1MarketMessageType getParent() {
        if (this.parent == null) {
            // Throws NullPointerException when neither a parent nor a parent id was set, as after
            // the no-argument constructor.
            this.parent = this.parentId.getEntity();
        }
        return this.parent;
    }

    private void setParentId(F1MarketMessageType_Id theParentId) {
        this.parentId = theParentId;
    }

    private void setParent(F1MarketMessageType newParent) {
        this.parent = newParent;
        // Taking the id from the entity keeps both fields in agreement. A null entity throws
        // NullPointerException.
        this.parentId = newParent.getId();
    }
}

/*
 * Composite key for the language entity: the parent MDT type's id plus a language id held by
 * LanguageObjectId. It can be built from entity objects, which caches the parent, or from bare
 * ids. With bare ids, the parent is fetched on the first getParent call and kept in a transient
 * field.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class F1MobileDataTerminalType_LanguageId
    extends
    LanguageObjectId<F1MobileDataTerminalType_Language> {
    
    private volatile F1MobileDataTerminalType_Id parentId;
    private transient volatile F1MobileDataTerminalType parent;

    @SuppressWarnings("unused")
    F1MobileDataTerminalType_LanguageId() {}
    
    public F1MobileDataTerminalType_LanguageId(F1MobileDataTerminalType theParent, Language theLanguage) {
        // setParent fills both the cached parent and its id, so no later lookup is needed.
        setParent(theParent);
        setLanguage(theLanguage);
    }
    
    public F1MobileDataTerminalType_LanguageId(F1MobileDataTerminalType_Id theParentId, Language_Id theLanguageId) {
        // Only ids are stored here, so the parent stays null until getParent loads it.
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }
    
    @Override
    public EntityId getAbstractParentId() {
        return parentId;
    }
    
    public F1MobileDataTerminalType_Id getParentId() {
        return parentId;
    }
    
    public F1MobileDataTerminalType getParent() {
        
        // Loads the parent once and reuses it. Because the field is transient, it is empty after
        // deserialization and is refilled here.
        if (parent == null) {
            parent = parentId.getEntity();
        }
        
        return parent;
    }

    private void setParentId(F1MobileDataTerminalType_Id theParentId) {
        this.parentId = theParentId;
    }
    
    private void setParent(F1MobileDataTerminalType newParent) {
        this.parent = newParent;
        // Takes the id from the parent so that getParentId and getAbstractParentId agree with
        // getParent; newParent must not be null.
        this.parentId = newParent.getId();
    }
}

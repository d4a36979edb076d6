/*
 * Plain mapping holder for one language row of an MDT type: a composite language id, the
 * description texts and a version number for optimistic concurrency. Its fields are public, while
 * every setter except setVersion is protected.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

public class F1MobileDataTerminalType_Language_POJO {

    public F1MobileDataTerminalType_POJO_LanguageId id;
    public String description;
    public String longDescription;
    public long version;
    
    public F1MobileDataTerminalType_POJO_LanguageId getId() {
        return id;
    }
    
    protected void setId(F1MobileDataTerminalType_POJO_LanguageId newId) {
        id = newId;
    }
    
    public String getDescription() {
        return description;
    }
    
    protected void setDescription(String value) {
        description = value;
    }
    
    public String getLongDescription() {
        return longDescription;
    }
    
    protected void setLongDescription(String value) {
        longDescription = value;
    }
    
    public long getVersion() {
        return version;
    }
    
    public void setVersion(long newVersion) {
        version = newVersion;
    }
}

/*
 * Plain persistence-side holder for one additional attribute. It has a composite POJO id, both
 * lookups as HibernatePOJOLookup values and a version, exposed through simple getters and setters.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class FieldAdditionalAttribute_POJO {

    private FieldAdditionalAttribute_POJO_Id id;
    private HibernatePOJOLookup piiClass;
    private HibernatePOJOLookup customizationOwner;
    public long version;



    public FieldAdditionalAttribute_POJO_Id getId() { return id; }
    
    public void setId(FieldAdditionalAttribute_POJO_Id id) { this.id = id; }

    public HibernatePOJOLookup getPiiClass() {
        return piiClass;
    }

    public void setPiiClass(HibernatePOJOLookup piiClass) {
        this.piiClass = piiClass;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(HibernatePOJOLookup customizationOwner) {
        this.customizationOwner = customizationOwner;
    }

    public long getVersion() { return version; }
    
    public void setVersion(long version) { this.version = version; }
   

    /**
     * Builds the text from the id, so an id must be set before this is called.
     */
    public String toString() {
        return "Entity: " + id.toString();
    }

}

/*
 * Plain persistence holder for one index field row: a composite key, the customization owner
 * lookup, the referenced field and a version. Each value is exposed through a getter and a setter.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.domain.database.field.Field_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class IndexField_POJO {

    private IndexField_POJO_Id id;

     private HibernatePOJOLookup customizationOwner;

    private  Field_POJO field;

    /**
     * Public, yet also read and written through getVersion and setVersion.
     */
    public long version;

    public HibernatePOJOLookup  getCustomizationOwner()
    {
        return customizationOwner;
    }

    public void  setCustomizationOwner(HibernatePOJOLookup value)
    {
        customizationOwner = value;
    }    public Field_POJO  getField()
    {
        return field;
    }

    public void  setField(Field_POJO theValue)
    {
        field = theValue;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public IndexField_POJO_Id getId() {
        return id;
    }
    public void setId(IndexField_POJO_Id newId) {
        this.id = newId;
    }
    @Override
    public String toString() {
        // Builds the text from the id alone, so id must be set before this is called.
        return "Entity: " + id.toString();
    }

}

/*
 * Carries an index field's version, customization owner and referenced field id apart from the
 * entity. The persistent form fills one in getDTO and reads it back in setAbstractDTOValues, and
 * the field list turns one into a new child through newEntity.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class IndexField_DTO extends
        AbstractDataTransferObject<IndexField> implements Versioned {

    private long version;
    
    /**
     * Starts as a lookup instance rather than null, so getCustomizationOwner returns an object
     * until a setter replaces it.
     */
    private CustomizationOwnerLookup customizationOwner = 
            LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
    
    private Field_Id fieldId;

    @Override
    public String entityName() {
        return "indexField";
    }

    @Override
    public IndexField_Id getId() {
        return (IndexField_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return this.customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }
    
    public Field_Id getFieldId() {
        return this.fieldId;
    }

    public void setFieldId(Field_Id theValue) {
        this.fieldId = theValue;
    }

    /**
     * Resolves the referenced field only when an id is set and is not the null id. Otherwise it
     * returns null, so callers must check the result.
     */
    public Field fetchField() {
        Field_Id id = getFieldId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    @Override
    public IndexField newEntity() {
        return abstractNewEntity();
    }

}

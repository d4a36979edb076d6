/*
 * Holds the editable non-key values of a help text record, plus a version for Versioned, and
 * creates entities from them. The two text setters go through modifyVarCharString with the
 * 4000-character limit that the property metadata also declares. fetchField turns the stored
 * Field_Id into an entity on demand.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class IwsServiceHelpTextField_DTO extends AbstractDataTransferObject<IwsServiceHelpTextField> implements Versioned {

    private long version;

    /**
     * The two texts start as empty strings rather than null.
     */
    private String iwsHelpText = "";

    private String exampleText = "";

    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

    private Field_Id fieldId;

    public String entityName() {
        return "iwsServiceHelpTextField";
    }

    public IwsServiceHelpTextField_Id getId() {
        // Casts the id held by the base class, so that id must have been set as an
        // IwsServiceHelpTextField_Id.
        return (IwsServiceHelpTextField_Id) getAbstractId();
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String getIwsHelpText() {
        return iwsHelpText;
    }

    public void setIwsHelpText(String theValue) {
        // Passes the property name and the 4000 limit, so the base class handles the value before
        // it is stored.
        iwsHelpText = modifyVarCharString("iwsHelpText", theValue, 4000);
    }

    public String getExampleText() {
        return exampleText;
    }

    public void setExampleText(String theValue) {
        exampleText = modifyVarCharString("exampleText", theValue, 4000);
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup theValue) {
        customizationOwner = theValue;
    }

    public Field_Id getFieldId() {
        return fieldId;
    }

    public void setFieldId(Field_Id theValue) {
        this.fieldId = theValue;
    }

    public Field fetchField() {
        Field_Id id = getFieldId();
        // Returns null both for a missing id and for one whose isNull is true; only otherwise does
        // it ask the id for its entity.
        if ((id == null) || (id.isNull())) {
            return null;
        } else {
            return id.getEntity();
        }
    }

    public IwsServiceHelpTextField newEntity() {
        // Delegates entity creation to the base class.
        return abstractNewEntity();
    }
}

/*
 * Base class for the help text entity. Every accessor, both setDTO overloads and getOwningLists
 * throw UnsupportedOperationException, with a message saying generated persistence code is meant
 * to override them. The entity interface is not declared here, so thisEntity relies on the
 * concrete subclass implementing it.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class IwsServiceHelpTextField_Gen extends AbstractBusinessEntity<IwsServiceHelpTextField> {

    protected IwsServiceHelpTextField thisEntity() {
        // Fails with ClassCastException if the runtime class does not implement
        // IwsServiceHelpTextField.
        return (IwsServiceHelpTextField) this;
    }

    public IwsServiceHelpTextField_Id getId() {
        // Reached only when no subclass overrides getId; the same holds for each method below.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getIwsHelpText() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getExampleText() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Field_Id getFieldId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Field fetchField() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * One overload takes the specific DTO type and the other the generic DataTransferObject;
     * neither has a working body here.
     */
    public void setDTO(IwsServiceHelpTextField_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public IwsServiceHelpTextField_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<IwsServiceHelpTextField> lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public List<SimpleEntityList<IwsServiceHelpTextField>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}

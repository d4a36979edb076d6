/*
 * Abstract entity base for the link between an application service and an access mode. It fixes
 * the generic type and gives a typed self reference, while the id, customization owner, DTO
 * conversion and owning lists must all come from a subclass. A call that reaches this class's
 * version of those members fails at run time instead of returning a default.
 */
package com.norritec.base.domain.security.accessMode;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Every accessor here throws UnsupportedOperationException. Only a subclass that overrides them,
 * generated persistence code, is usable.
 */
public abstract class ApplicationServiceAccessMode_Gen extends AbstractBusinessEntity<ApplicationServiceAccessMode> {

    /**
     * The cast succeeds only when the concrete subclass also implements
     * ApplicationServiceAccessMode; otherwise it throws ClassCastException.
     */
    protected ApplicationServiceAccessMode thisEntity() {
        return (ApplicationServiceAccessMode) this;
    }

    public ApplicationServiceAccessMode_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * An overload for the concrete DTO type, separate from setDTO(DataTransferObject).
     */
    public void setDTO(ApplicationServiceAccessMode_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Narrows the return type to the concrete DTO so callers need no cast.
     */
    @Override
    public ApplicationServiceAccessMode_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Takes the generic DTO; a subclass that overrides only the typed overload still throws here.
     */
    @Override
    public void setDTO(DataTransferObject<ApplicationServiceAccessMode> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // Returns the lists that might own this entity.
    public java.util.List<SimpleEntityList<ApplicationServiceAccessMode>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}

/*
 * Abstract base for the entity in which every accessor throws UnsupportedOperationException. This
 * forces a subclass to supply the real behaviour. FieldAdditionalAttribute_Per, through the empty
 * _Impl layer, overrides getId, both lookup getters, getDTO, setDTO(DataTransferObject) and
 * getOwningLists. Anything left unoverridden throws when called.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PiiClassLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

 public abstract class FieldAdditionalAttribute_Gen extends AbstractBusinessEntity<FieldAdditionalAttribute> {
    

    /**
     * The cast holds because the concrete subclass implements FieldAdditionalAttribute.
     */
    @SuppressWarnings("unchecked")
    protected FieldAdditionalAttribute thisEntity() { return (FieldAdditionalAttribute) this; }

    public FieldAdditionalAttribute_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    };
    
    public PiiClassLookup getPiiClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(FieldAdditionalAttribute_DTO dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public FieldAdditionalAttribute_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @SuppressWarnings("unchecked")
    public void setDTO(DataTransferObject<FieldAdditionalAttribute> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    @SuppressWarnings("unchecked")
    public List<SimpleEntityList<FieldAdditionalAttribute>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    
}

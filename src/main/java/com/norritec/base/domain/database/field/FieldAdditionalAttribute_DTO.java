/*
 * Carries detached values for a field additional attribute: the composite id, a version and the
 * two lookups. FieldAdditionalAttribute_Per.getDTO fills it from an entity, and
 * setAbstractDTOValues copies it back. newEntity creates an entity from it.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PiiClassLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldAdditionalAttribute_DTO extends AbstractDataTransferObject<FieldAdditionalAttribute> implements Versioned {

    /**
     * Copied from the entity in getDTO and handed back through touchVersion when the DTO is
     * applied.
     */
    private long version;
    /**
     * Both lookups start as instances that LookupHelper returns for an empty code, not null.
     * Setters can still replace them with null.
     */
    private PiiClassLookup piiClass = LookupHelper.getLookupInstance(PiiClassLookup.class, "");
    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

    
    public String entityName() {
        return "fieldAdditionalAttribute";
    }
    
    
    
    /**
     * Casts whatever id the base class holds. Set it with setId before calling newEntity, as
     * FieldFieldAdditionalAttributes_Gen.add does.
     */
    public FieldAdditionalAttribute_Id getId() {
        return (FieldAdditionalAttribute_Id) getAbstractId();
    }
    
    public long getVersion()  {
        return version;
    }
    
    public void setVersion(long newVersion)  {
        version = newVersion;
    }

    public PiiClassLookup getPiiClass() {
        return piiClass;
    }

    public void setPiiClass(PiiClassLookup piiClass) {
        this.piiClass = piiClass;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup customizationOwner) {
        this.customizationOwner = customizationOwner;
    }

    /**
     * Delegates entity creation to the base class using this DTO's current state.
     */
    public FieldAdditionalAttribute newEntity() {
        return abstractNewEntity();
    }
 
}

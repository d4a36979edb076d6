package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base class whose accessors all throw. IndexField_Per overrides them with the persistent
 * behaviour.
 */
public abstract class IndexField_Gen extends
        AbstractBusinessEntity<IndexField> {

    /**
     * The cast holds only in subclasses that implement IndexField, such as IndexField_Per. This
     * class alone does not.
     */
    protected IndexField thisEntity() {
        return (IndexField) this;
    }

    /**
     * Return the Entity's ID value object.
     */
    public IndexField_Id getId() {
        // Fails unless a subclass overrides it. The same applies to every accessor below.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

     public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
     }

    /**
     * The Field referenced by this index field.
     */
    public Field getField() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Set this entity's values from a DTO.
     */
    public void setDTO(final IndexField_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Return a DTO for the entity.
     */
    @Override
    public IndexField_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Sets DTO-related values of this Entity to match the provided DTO.
     */
    @Override
    public void setDTO(final DataTransferObject<IndexField> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Return the SimpleEntityList(s) pointing to this Entity.
     */
    public List<SimpleEntityList<IndexField>> getOwningLists() {
        // A subclass returns the entity lists that hold this row as a child.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

}

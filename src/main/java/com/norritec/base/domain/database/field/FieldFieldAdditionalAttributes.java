/*
 * List of one Field's additional attributes. Children can be added from a DTO or as entities, and
 * removed by entity or by id.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.SimpleEntityList;

public interface FieldFieldAdditionalAttributes extends SimpleEntityList<FieldAdditionalAttribute> {
    public Field getOwner();
    
    public FieldAdditionalAttribute_DTO newChildDTO();

    public FieldAdditionalAttribute add(FieldAdditionalAttribute_DTO dto);

    public boolean add(FieldAdditionalAttribute child);
    
    public boolean remove(FieldAdditionalAttribute child);
    
    public boolean remove(FieldAdditionalAttribute_Id childId);
}

/*
 * Keeps the TableAdditionalAttribute children of a Table in the set passed to the constructor.
 * Adding from a DTO stamps the DTO with an id built from the owning table's id, creates the entity
 * and adds it through safeAdd. Removal by entity or by id resolves to safeRemove.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class TableTableAdditionalAttributes_Gen extends AbstractEntityList<TableAdditionalAttribute>
    implements TableTableAdditionalAttributes {

    public TableTableAdditionalAttributes_Gen(BusinessEntity owner, Set<TableAdditionalAttribute> theSet){
        super(owner, theSet);
    }

    public Table getOwner() {
        return (Table)getAbstractOwner();
    }

    public TableAdditionalAttribute add(TableAdditionalAttribute_DTO childDTO) {
        // The id is built from the owner's id alone and overwrites any id the DTO already carried.
        TableAdditionalAttribute_Id childId = new TableAdditionalAttribute_Id(getOwner().getId());
        childDTO.setId(childId);
        TableAdditionalAttribute child = childDTO.newEntity();
        add(child);
        return child;
    }

    public TableAdditionalAttribute add(DataTransferObject dto) {
        // Any other DTO type fails here with a ClassCastException.
        TableAdditionalAttribute_DTO childDTO = (TableAdditionalAttribute_DTO) dto;
        return add(childDTO);
    }

    public boolean add(TableAdditionalAttribute child) {
        return safeAdd(child);
    }

    public boolean remove(TableAdditionalAttribute child) {
        return safeRemove(child);
    }

    public boolean remove(TableAdditionalAttribute_Id childId) {
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((TableAdditionalAttribute) anId.getEntity());
    }

    public TableAdditionalAttribute_DTO newChildDTO(){
        // Creates the DTO through the current session; it joins the list only when it is passed to
        // add.
        return (TableAdditionalAttribute_DTO) SessionHolder.getSession().createDTO(TableAdditionalAttribute.class);
    }
}

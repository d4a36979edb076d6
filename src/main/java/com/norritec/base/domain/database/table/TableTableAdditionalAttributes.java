package com.norritec.base.domain.database.table;

import com.norritec.base.api.SimpleEntityList;

/**
 * Additional attribute rows belonging to a single table, which is reached through getOwner.
 */
public interface TableTableAdditionalAttributes extends SimpleEntityList<TableAdditionalAttribute> {

    Table getOwner();

    /**
     * Returns a new child DTO. Passing it to add attaches it to this table.
     */
    public TableAdditionalAttribute_DTO newChildDTO();

    /**
     * Adds the given DTO to the list.
     */
    public TableAdditionalAttribute add(TableAdditionalAttribute_DTO childDTO);

    /**
     * Adds the given entity to the list.
     */
    public boolean add(TableAdditionalAttribute child);

    /**
     * removes the given entity from the list.
     * @param child TableAdditionalAttribute child
     * @return boolean true if the child is successfully removed.
     */
    public boolean remove(TableAdditionalAttribute child);

    /**
     * removes the entity with the given Id from the list.
     * @param childId TableAdditionalAttribute_Id
     * @return boolean true if the child is successfully removed.
     */
    public boolean remove(TableAdditionalAttribute_Id childId);

}

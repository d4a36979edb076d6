/*
 * Entity list of a table's indexes, adding child DTO creation and typed add and remove by entity
 * or id.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.SimpleEntityList;

public interface TableIndexes extends SimpleEntityList<Index> {

  public Table getOwner();

  public Index_DTO newChildDTO();

  public Index add(Index_DTO newChildDTO);

  public boolean add(Index element);

  public boolean remove(Index element);

  public boolean remove(Index_Id index_Id);
}

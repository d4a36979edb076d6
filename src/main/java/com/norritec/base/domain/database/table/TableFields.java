package com.norritec.base.domain.database.table;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.database.field.Field_Id;

/**
 * Child list of TableField rows belonging to one Table.
 */
public interface TableFields extends SimpleEntityList<TableField> {

  public Table getOwner();

  public TableField_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public TableField add(TableField_DTO childDTO, Field_Id primaryKeyParameter0);

  public boolean add(TableField child);

  public boolean remove(TableField child);

  public boolean remove(TableField_Id id);
}

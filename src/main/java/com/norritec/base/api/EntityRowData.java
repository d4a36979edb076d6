package com.norritec.base.api;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.database.field.Field_Id;

/**
 * The column values of one row of an entity's table.
 */
public interface EntityRowData {

  Object get(String fieldName);

  Object get(Field_Id fieldId);

  /**
   * The key of the row.
   */
  Id getId();
}

package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>A work field type differentiates a special work field with an  associated field on the base table.
 * The field type also indicates if the field can be selected for use with extended foreign keys.</Font><h3> Valid
 * Values </h3><ul><li><Font size='3'><b>Base Table Field</b>-The field is a field on the base table.</Font><li>
 * <Font size='3'><b>Work Field</b>-The field is a work field on the base table.</Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WorkFieldTypeLookup_Gen extends AbstractComponentLookup<WorkFieldTypeLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 16 letters plus 14 trailing spaces.
    return "WRK_FLD_TYPE_FLG              ";
  }

  /**
   * Returns the value of Base Table Field for WorkFieldTypeLookup
  **/
  public boolean isBaseTableField() {
    // Any code other than the two declared makes both isBaseTableField and isWorkField false.
    return getLookup().equals(WorkFieldTypeLookup.constants.BASE_TABLE_FIELD);
  }

  /**
   * Returns the value of Work Field for WorkFieldTypeLookup
  **/
  public boolean isWorkField() {
    return getLookup().equals(WorkFieldTypeLookup.constants.WORK_FIELD);
  }
}

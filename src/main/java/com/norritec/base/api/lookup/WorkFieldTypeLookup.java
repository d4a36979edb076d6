package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>A work field type differentiates a special work field with an  associated field on the base table.
 * The field type also indicates if the field can be selected for use with extended foreign keys.</Font><h3> Valid
 * Values </h3><ul><li><Font size='3'><b>Base Table Field</b>-The field is a field on the base table.</Font><li>
 * <Font size='3'><b>Work Field</b>-The field is a work field on the base table.</Font></ul>
 *
 *
 * 
**/
public interface WorkFieldTypeLookup extends Lookup {
  /**
   * Both fields stay null until initialize() is called on this shared instance.
   */
  public final static WorkFieldTypeLookup.Constants constants = new WorkFieldTypeLookup.Constants();

  public static class Constants {
    public WorkFieldTypeLookup BASE_TABLE_FIELD;
    public WorkFieldTypeLookup WORK_FIELD;

    public void initialize() {
      BASE_TABLE_FIELD = LookupHelper.getLookupInstance(WorkFieldTypeLookup.class, "TABL");
      // "WRK " carries one trailing space to reach four characters, while "TABL" fills the width.
      WORK_FIELD = LookupHelper.getLookupInstance(WorkFieldTypeLookup.class, "WRK ");
    }
  }

  public boolean isBaseTableField();

  public boolean isWorkField();
}

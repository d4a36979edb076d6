package com.norritec.base.domain.common.script;

import com.norritec.base.api.lookup.CriteriaBFieldTypeLookup;
import com.norritec.base.api.lookup.IfTypeLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.api.service.LimitedLookupCodeDescriptionQuery;
import com.norritec.base.support.service.constants.LookupHeaderField;

/**
 * The criteria B field types a conditional branch step may compare with, limited by the script's
 * type and the step's comparison.
 */
abstract class ScriptStepCriteriaBCodeDescription_Gen extends LimitedLookupCodeDescriptionQuery<CriteriaBFieldTypeLookup> {

  protected final String getFieldName() {
    return "CRT_B_FLD_TYPE_FLG";
  }

  public static interface STRUCTURE {
    public static interface HEADER {
      LookupHeaderField<ScriptTypeLookup, ScriptTypeLookup> SCR_TYPE_FLG = new LookupHeaderField<ScriptTypeLookup, ScriptTypeLookup>("SCR_TYPE_FLG");
      LookupHeaderField<IfTypeLookup, IfTypeLookup> IF_TYPE_FLG = new LookupHeaderField<IfTypeLookup, IfTypeLookup>("IF_TYPE_FLG");
    }
  }
}

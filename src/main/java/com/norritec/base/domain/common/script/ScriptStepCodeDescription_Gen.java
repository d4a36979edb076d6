package com.norritec.base.domain.common.script;

import com.norritec.base.api.lookup.ScriptEngineVersionLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.api.service.LimitedLookupCodeDescriptionQuery;
import com.norritec.base.support.service.constants.LookupHeaderField;

/**
 * This is the base class for generated code for 'Script Step Code Description'
 *
 *@see ScriptStepCodeDescription
 */


abstract class ScriptStepCodeDescription_Gen extends LimitedLookupCodeDescriptionQuery<StepTypeLookup> {
 
  /**
   *  Override the default field name.
   */
   protected final String getFieldName(){
    // The lookup field whose values this query limits. Subclasses supply the allowed subset of its
    // values.
    return "STEP_TYPE_FLG";
  }
 

  /**
   * Defines the structure for fields to be used as criteria for this query.
   *@see STRUCTURE#HEADER
   */
  public static interface STRUCTURE {

    /**
     * Define structure for criteria fields defined on <b>Header</b>.
     */
    public static interface HEADER {
      /**
       * Criteria fields read by the subclass through getCriteriaValue. The script type picks the
       * list, and the engine version narrows the server list.
       */
      LookupHeaderField<ScriptTypeLookup, ScriptTypeLookup> SCR_TYPE_FLG = new LookupHeaderField<ScriptTypeLookup, ScriptTypeLookup>("SCR_TYPE_FLG");
      LookupHeaderField<ScriptEngineVersionLookup, ScriptEngineVersionLookup> SCR_ENGINE_VER_FLG = new LookupHeaderField<ScriptEngineVersionLookup, ScriptEngineVersionLookup>("SCR_ENGINE_VER_FLG");
      
    }
  }
}

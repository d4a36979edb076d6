package com.norritec.base.domain.common.script;

import com.norritec.base.api.lookup.CriteriaBFieldTypeLookup;
import com.norritec.base.api.lookup.IfTypeLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

/**
 * This class is used to filter the criteria B fields based on the script type and the ifType
 * field of the script step. 
 * 
 * Client scripts can choose from the client allowed criteria B fields and all the server criteria B
 * field.
 *
 */
public class ScriptStepCriteriaBCodeDescription extends ScriptStepCriteriaBCodeDescription_Gen {

  private static final Logger logger = LoggerFactory
      .getLogger(ScriptStepCriteriaBCodeDescription.class);

  /**
   * The allowed criteria B field types depend on both the script type and the step's IF type. The
   * IF type may be null, and the helper treats null like any comparison other than IN or BETWEEN.
   */
  protected Set<CriteriaBFieldTypeLookup> getLimitedLookupValues() {
    ScriptTypeLookup scriptType = getCriteriaValue( 
        ScriptStepCriteriaBCodeDescription_Gen.STRUCTURE.HEADER.SCR_TYPE_FLG); 

    IfTypeLookup ifType = getCriteriaValue(
        ScriptStepCriteriaBCodeDescription_Gen.STRUCTURE.HEADER.IF_TYPE_FLG); 

    if (scriptType == null) {
      // With no script type in the criteria the result is null, not an empty set.
      return null;

    } else if (scriptType.isBpaScript()) {
      return ScriptStepCriteriaBFieldTypesHelper.getClientCriteriaBFieldTypes(ifType);

    } else if (scriptType.isServiceScript() || scriptType.isPluginScript()) {
      return ScriptStepCriteriaBFieldTypesHelper.getServerCriteriaBFieldTypes(ifType);

    } else {
      // Only BPA, service and plug-in scripts are handled. Every other script type raises a logged
      // exception.
      throw LoggedException.raised(logger, "UnExpected script type '" + scriptType + "'");
    }

  }
}

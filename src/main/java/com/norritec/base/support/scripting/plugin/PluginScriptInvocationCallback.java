package com.norritec.base.support.scripting.plugin;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.scripting.DataAreas;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Map;

/**
 * Invokes the script with some predefined parameter configuration.
 */
public class PluginScriptInvocationCallback implements InvocationCallback {

  private static Logger logger = LoggerFactory.getLogger(PluginScriptInvocationCallback.class);
  private final InvocableScript invocableScript;
  private final Script_Id scriptId;
  private final DataAreas dataAreas;
  private final BusinessObject_Id invokingBoId;

  /**
   * scriptId cannot be null when creating a script based plugin invocation callback.
   */
  public PluginScriptInvocationCallback(Script_Id scriptId, List<String> rawSoftParameterValues, 
      BusinessObject_Id invokingBoIdForDataAreas) {
    this.scriptId = scriptId;
    // scriptId must be assigned before this call because createInvocableScript reads it. dataAreas
    // is then built from the script, and populateSoftParameterValues writes into it, so these
    // steps must stay in this order.
    this.invocableScript = createInvocableScript();
    invokingBoId = invokingBoIdForDataAreas;
    // The deprecated constructor passes a null invoking BO ID here.
    this.dataAreas = invocableScript.createDataAreas(invokingBoId);

    populateSoftParameterValues(rawSoftParameterValues);

    if (dataAreas == null) {
      throw LoggedException.raised(logger, "A DataAreas instance is required");
    }
    if (scriptId == null) {
      throw LoggedException.raised(logger, "Signature metadata for the plugin spot is required is required");
    }
  }

  /**
   * @deprecated use the new constructor using the invoking BO ID to generate the data areas.  Set that value to
   * null to get the old behavior.
   */
  @Deprecated
  public PluginScriptInvocationCallback(Script_Id scriptId, List<String> rawSoftParameterValues) {
    this(scriptId, rawSoftParameterValues, null);
  }
  
  @Override
  public void algorithmInvoked(Map<String, Object> propertyValuesByPropertyName) {
    AdvancedLoggerUtility.logStartScript(scriptId);
    // The caller's property values become the script's hard parameters.
    dataAreas.setHardParmValues(propertyValuesByPropertyName);
    invocableScript.invoke(dataAreas);
    // The caller's map is also the output. It is cleared and refilled with the hard parameters
    // after the script runs, so input entries that the script does not return are dropped. If
    // invoke throws, the map keeps its inputs and the end-of-script log line is not written.
    propertyValuesByPropertyName.clear();
    propertyValuesByPropertyName.putAll(dataAreas.retrieveHardParms());
    AdvancedLoggerUtility.logEndScript();
  }

  /**
   * Create the invocable script.
   */
  private InvocableScript createInvocableScript() {
    return ScriptCache.getInvocableScript(scriptId);
  }

  /**
   * Set soft parameters in dataAreas.
   */
  private void populateSoftParameterValues(List<String> rawSoftParameterValues) {
    dataAreas.setSoftParmValues(rawSoftParameterValues);
  }
}

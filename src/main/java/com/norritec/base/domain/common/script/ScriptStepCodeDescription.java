/*
 * Supplies the step types a script step may choose, picked by the script type in the query's
 * header criteria and, for plug-in and service scripts, also by the script engine version
 * criteria. getLimitedLookupValues reads the script type and hands off to one of three private
 * builders. Each builder returns a new HashSet of step type constants. The header criteria must be
 * set before the query runs, because the dispatcher and the server builder both read them through
 * getCriteriaValue.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.lookup.ScriptEngineVersionLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is used to filter the step types based on the script type. 
 */
public class ScriptStepCodeDescription extends ScriptStepCodeDescription_Gen {

  /**
   * The logger to be used by this class.
   */
  private static final Logger logger = LoggerFactory.getLogger(ScriptStepCodeDescription.class);

  /**
   * Returns null when no script type is set, so the caller gets no set rather than an empty one.
   * An unhandled script type raises a logged exception instead of falling back to any set.
   */
  protected Set<StepTypeLookup> getLimitedLookupValues() {
    ScriptTypeLookup scriptType =
        getCriteriaValue(ScriptStepCodeDescription_Gen.STRUCTURE.HEADER.SCR_TYPE_FLG);
    if (scriptType == null) {
      return null;
    } else if (scriptType.isBpaScript()) {
      return getClientStepTypes();
    } else if (scriptType.isPluginScript() || scriptType.isServiceScript()) {
      return getServerStepTypes();
    } else if (scriptType.isGroovyLibrary()) {
      return getGroovyLibraryStepTypes();
    } else {
      // LoggedException.raised builds the exception and this line throws it, so a script type with
      // no branch here stops the query.
      throw LoggedException.raised(logger, "UnExpected script type '" + scriptType + "'");
    }
  }
  
  /**
   * Step types allowed for Groovy Library.
   */
  private  Set<StepTypeLookup> getGroovyLibraryStepTypes () {
    // A new set is built on each call, so a caller that changes it does not affect later results.
    Set<StepTypeLookup> stepTypes = new HashSet<StepTypeLookup>();
    StepTypeLookup.Constants stepTypeConstants =
    StepTypeLookup.constants;
    stepTypes.add(stepTypeConstants.GROOVY_MEMBERS);
    stepTypes.add(stepTypeConstants.GROOVY_IMPORTS);
    stepTypes.add(stepTypeConstants.GROOVY_LIBRARY_INTERFACE);
    return stepTypes;
  }
  
  /**
   * These step types are allowed for Client scripts.
   */
  private  Set<StepTypeLookup> getClientStepTypes () {
    // Twenty-one types, including the user interface steps such as prompting, navigation, focus
    // and button presses that the server set lacks, and no Groovy steps.
    Set<StepTypeLookup> stepTypes = new HashSet<StepTypeLookup>();
    StepTypeLookup.Constants stepTypeConstants =
        StepTypeLookup.constants;
    stepTypes.add(stepTypeConstants.CONDITIONAL_BRANCH);
    stepTypes.add(stepTypeConstants.EDIT_DATA);
    stepTypes.add(stepTypeConstants.DISPLAY_TEXT);
    stepTypes.add(stepTypeConstants.GOTO_A_STEP);
    stepTypes.add(stepTypeConstants.HEIGHT);
    stepTypes.add(stepTypeConstants.INPUT_DATA);
    stepTypes.add(stepTypeConstants.INVOKE_BUSINESS_OBJECT);
    stepTypes.add(stepTypeConstants.INVOKE_BUSINESS_SERVICE);
    stepTypes.add(stepTypeConstants.INVOKE_FUNCTION);
    stepTypes.add(stepTypeConstants.INVOKE_SERVICE_SCRIPT);
    stepTypes.add(stepTypeConstants.LABEL);
    stepTypes.add(stepTypeConstants.MATHEMATICAL_OPERATION);
    stepTypes.add(stepTypeConstants.MOVE_DATA);
    stepTypes.add(stepTypeConstants.NAVIGATE_TO_A_PAGE);
    stepTypes.add(stepTypeConstants.PERFORM_SCRIPT);
    stepTypes.add(stepTypeConstants.PRESS_A_BUTTON);
    stepTypes.add(stepTypeConstants.PROMPT_USER);
    stepTypes.add(stepTypeConstants.SET_FOCUS_TO_A_FIELD);
    stepTypes.add(stepTypeConstants.TRANSFER_CONTROL);
    stepTypes.add(stepTypeConstants.INVOKE_MAP);
    stepTypes.add(stepTypeConstants.TERMINATE);
    return stepTypes;
  }
  
  /**
   * These step types are allowed for Server scripts.
   */
  private  Set<StepTypeLookup> getServerStepTypes () {
    // The engine version decides between the short Groovy set and the full server set.
    ScriptEngineVersionLookup scriptEngineVersion =
    getCriteriaValue(ScriptStepCodeDescription_Gen.STRUCTURE.HEADER.SCR_ENGINE_VER_FLG);
    Set<StepTypeLookup> stepTypes = new HashSet<StepTypeLookup>();
    StepTypeLookup.Constants stepTypeConstants =
        StepTypeLookup.constants;
    // GROOVY_IMPORTS is added before the engine check because both results contain it.
    stepTypes.add(stepTypeConstants.GROOVY_IMPORTS);
    // For a Groovy engine the result is exactly GROOVY_IMPORTS and GROOVY_MEMBERS, and the early
    // return skips the rest.
    if (scriptEngineVersion.isGroovy()) {
      stepTypes.add(stepTypeConstants.GROOVY_MEMBERS);
      return stepTypes;
    }

    // Any other engine version gets eleven types: the ten added below plus GROOVY_IMPORTS above.
    stepTypes.add(stepTypeConstants.CONDITIONAL_BRANCH);
    stepTypes.add(stepTypeConstants.EDIT_DATA);
    stepTypes.add(stepTypeConstants.GROOVY_MEMBERS);
    stepTypes.add(stepTypeConstants.GOTO_A_STEP);
    stepTypes.add(stepTypeConstants.LABEL);
    stepTypes.add(stepTypeConstants.INVOKE_BUSINESS_OBJECT);
    stepTypes.add(stepTypeConstants.INVOKE_BUSINESS_SERVICE);
    stepTypes.add(stepTypeConstants.INVOKE_SERVICE_SCRIPT);
    stepTypes.add(stepTypeConstants.MOVE_DATA);
    stepTypes.add(stepTypeConstants.TERMINATE);
    return stepTypes;
  }
}

/*
 * Builds a one-line display text for a script step from its step type and its type-specific
 * fields. getInformationText runs performProcess, which resets the shared information and stepType
 * fields and then calls one process method per kind of step. Each process method returns unless
 * the step matches; on a match it overwrites information. Several texts are formatted through
 * server messages from one category by getMessage. When no process method matches, the result is
 * the empty string.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * This class is used to dynamically prepare the Script Step information for display.
 */
public class ScriptStepInformation_Impl extends GenericBusinessComponent implements
    ScriptStepInformation {

  /**
   * Holds the result of the latest call. It is reset to the empty string at the start of each
   * performProcess and read back by getInformationText.
   */
  private String information;

  /**
   * Set from the step in performProcess. The process methods that test this field instead of
   * calling scriptStep.getStepType() rely on it being set first.
   */
  private StepTypeLookup stepType;

  /**
   * This method returns the String information for Script Step.
   */
  public String getInformationText(ScriptStep scriptStep) {
    // The text comes back through the information field, so these two lines must stay in this
    // order.
    performProcess(scriptStep);
    return information;
  }

  private void performProcess(ScriptStep scriptStep) {
    // Stays empty when the step type code is blank after trimming, which gives text such as " -
    // some text".
    String stepTypeDescription = "";

    information = "";
    stepType = scriptStep.getStepType();

    if (stepType.value().trim().length() > 0) {
      stepTypeDescription = stepType.toLocalizedString();
    }

    // Each call checks its own step type and overwrites information on a match. If more than one
    // matched, the later call in this list would win.
    processDisplayText(stepTypeDescription, scriptStep);
    processSetFocusToAField(stepTypeDescription, scriptStep);
    processGotoAStep(stepTypeDescription, scriptStep);
    processInputData(stepTypeDescription, scriptStep);
    processMoveData(stepTypeDescription, scriptStep);
    processNavigateToAPage(stepTypeDescription, scriptStep);
    processPressSAButton(stepTypeDescription, scriptStep);
    processDisplayText(stepTypeDescription, scriptStep);
    processConditionalBranch(stepTypeDescription, scriptStep);
    processMathematicalOperation(scriptStep);
    processFunctionStep(stepTypeDescription, scriptStep);
    processHeightStep(stepTypeDescription, scriptStep);
    processSubScriptStep(stepTypeDescription, scriptStep);
    processLabelStep(stepTypeDescription, scriptStep);
    processEditDataStep(stepTypeDescription, scriptStep);
    processGroovyMembersStep(stepTypeDescription, scriptStep);
    processGroovyImportsStep(stepTypeDescription, scriptStep);
    processGroovyInterfaceStep(stepTypeDescription, scriptStep);
    processInvokeServiceScript(stepTypeDescription, scriptStep);
    processInvokeBusinessService(stepTypeDescription, scriptStep);
    processInvokeBusinessObject(stepTypeDescription, scriptStep);
    processTerminateStep(stepTypeDescription, scriptStep);
    processInvokeMapStep(stepTypeDescription, scriptStep);
  }

  private void processTerminateStep(String stepTypeDescription, ScriptStep scriptStep) {

    if (scriptStep.getStepType().isTerminate()) {
        information = stepTypeDescription + " - " + scriptStep.fetchLanguageText();
    }
  }

  private void processInvokeBusinessObject(String stepTypeDescription, ScriptStep scriptStep) {

    if (scriptStep.getStepType().isInvokeBusinessObject()) {
      // Without a schema the method leaves information unchanged, which is the empty string unless
      // an earlier call set it.
      if (scriptStep.fetchSchema() == null) {
        return;
      }

      // The text has three parts: the step type, the business object description, and the
      // description of the chosen action's lookup value.
      information = stepTypeDescription + " - "
          + scriptStep.fetchSchema().fetchBusinessObject().fetchLanguageDescription() + " - "
          + scriptStep.getBusinessObjectAction().getLookupValue().fetchLanguageDescription();

    }
  }

  private void processInvokeBusinessService(String stepTypeDescription, ScriptStep scriptStep) {

    if (scriptStep.getStepType().isInvokeBusinessService()) {
      if (scriptStep.fetchSchema() == null) {
        return;
      }

      information = stepTypeDescription + " - "
          + scriptStep.fetchSchema().fetchBusinessService().fetchLanguageDescription();

    }
  }

  private void processInvokeServiceScript(String stepTypeDescription, ScriptStep scriptStep) {

    if (scriptStep.getStepType().isInvokeServiceScript()) {
      if (scriptStep.fetchSchema() == null) {
        return;
      }

      // Uses the schema's getInfo, where the business object and business service steps use a
      // language description.
      information = stepTypeDescription + " - " + scriptStep.fetchSchema().getInfo();
      
      
    }
  }

  private void processInvokeMapStep(String stepTypeDescription, ScriptStep scriptStep) {

    if (scriptStep.getStepType().isInvokeMap()) {
      if (scriptStep.fetchSchema() == null) {
        return;
      }

      
      information =
          stepTypeDescription + " - "
              + scriptStep.fetchSchema().fetchUiMap().fetchLanguageDescription();
    }
  }

  private void processEditDataStep(String stepTypeDescription, ScriptStep scriptStep) {
    if (scriptStep.getStepType().isEditData()) {
 
        information = stepTypeDescription + " - " + scriptStep.fetchLanguageText();
    }
  }

  /**
   * The library interface, members, imports, label, edit data and terminate steps all share one
   * format: the type description, a dash, then the step's language text.
   */
  private void processGroovyInterfaceStep(String stepTypeDescription, ScriptStep scriptStep) {
    if (scriptStep.getStepType().isGroovyLibraryInterface()) {
      information = stepTypeDescription + " - " + scriptStep.fetchLanguageText();
    }
  }
  
  private void processGroovyMembersStep(String stepTypeDescription, ScriptStep scriptStep) {
    if (scriptStep.getStepType().isGroovyMembers()) {
      information = stepTypeDescription + " - " + scriptStep.fetchLanguageText();
    }
  }

  private void processGroovyImportsStep(String stepTypeDescription, ScriptStep scriptStep) {
    if (scriptStep.getStepType().isGroovyImports()) {
      information = stepTypeDescription + " - " + scriptStep.fetchLanguageText();
    }
  }

  private void processLabelStep(String stepTypeDescription, ScriptStep scriptStep) {
    if (scriptStep.getStepType().isLabel()) {
      information = stepTypeDescription + " - " + scriptStep.fetchLanguageText();
    }
  }

  private void processSubScriptStep(String stepTypeDescription, ScriptStep scriptStep) {
    // Perform script and transfer control share one format, which names the sub-script by its long
    // description.
    if ( (scriptStep.getStepType().isPerformScript()) || (scriptStep.getStepType().isTransferControl())) {
      information = stepTypeDescription + " - "
          + scriptStep.fetchSubScript().fetchLanguageLongDescription();
    }
  }

  private void processHeightStep(String stepTypeDescription, ScriptStep scriptStep) {

    if (!scriptStep.getStepType().isHeight()) {
      return;
    }
    // Percent and pixel are tested separately, and a height type that is neither leaves
    // information untouched. For example, a height of 50 gives "... - 50%" for percent, while
    // pixel trims the height and adds a space and the lower-cased description of the height type.
    if (scriptStep.getHeightType().isPercent()) {
      information = stepTypeDescription + " - " + scriptStep.getHeight() + "%";
    }
    if (scriptStep.getHeightType().isPixel()) {
      information = stepTypeDescription + " - " + scriptStep.getHeight().trim() + " "
          + scriptStep.getHeightType().getLookupValue().fetchLanguageDescription().toLowerCase();
    }
  }

  private void processFunctionStep(String stepTypeDescription, ScriptStep scriptStep) {

    if (!stepType.isInvokeFunction()) {
      return;
    }

    information = stepTypeDescription + " - "
        + scriptStep.fetchFunctionCode().fetchLanguageDescription();
  }

  private void processMathematicalOperation(ScriptStep scriptStep) {

    if (!stepType.isMathematicalOperation()) {
      return;
    }

    // Parameters are positional: destination, operator code, then the source name and the source
    // value, each only when non-blank. The message therefore receives two to four parameters.
    MessageParameters params = new MessageParameters();
    params.addRawString(scriptStep.getDestinationFieldName());
    params.addRawString(scriptStep.getMathOperation().value());
    if ( (scriptStep.getSourceFieldName() != null)
        && (scriptStep.getSourceFieldName().trim().length() > 0)) {
      params.addRawString(scriptStep.getSourceFieldName());
    }
    if ( (scriptStep.getSourceFieldValue() != null)
        && (scriptStep.getSourceFieldValue().trim().length() > 0)) {
      params.addRawString(scriptStep.getSourceFieldValue());
    }

    // Unlike the other steps, no step type prefix is added, so the whole text comes from the
    // message.
    information = getMessage(11012, params);

  }

  private void processConditionalBranch(String stepTypeDescription, ScriptStep scriptStep) {

    if (!stepType.isConditionalBranch()) {
      return;
    }

    MessageParameters params = new MessageParameters();
    // Criteria A is always passed. The B field name and the B constant each join only when
    // non-blank, so the message receives one to three parameters.
    params.addRawString(scriptStep.getCriteriaAFieldName());

    if ( (scriptStep.getCriteriaBFieldName() != null)
        && (scriptStep.getCriteriaBFieldName().trim().length() > 0)) {
      params.addRawString(scriptStep.getCriteriaBFieldName());
    }
    if ( (scriptStep.getCriteriaBConstantValue() != null)
        && (scriptStep.getCriteriaBConstantValue().trim().length() > 0)) {
      params.addRawString(scriptStep.getCriteriaBConstantValue());
    }

    String message = getMessage(11010, params);
    information = stepTypeDescription + " - " + message;

  }

  private void processPressSAButton(String stepTypeDescription, ScriptStep scriptStep) {

    if (!stepType.isPressAButton()) {
      return;
    }

    information = stepTypeDescription + " - " + scriptStep.getButtonName();

  }

  private void processNavigateToAPage(String stepTypeDescription, ScriptStep scriptStep) {

    if (!stepType.isNavigateToAPage()) {
      return;
    }

    // With no navigation option, the text is the step type description alone.
    if (scriptStep.getNavigationOptionId() != null) {
      information = stepTypeDescription + " - " + scriptStep.getNavigationOptionId().getIdValue();
    } else {
      information = stepTypeDescription;
    }
  }

  private void processMoveData(String stepTypeDescription, ScriptStep scriptStep) {

    if (!stepType.isMoveData()) {
      return;
    }

    MessageParameters params = new MessageParameters();
    // The source name and value come first, each only when non-blank, and the destination comes
    // last. This is the reverse of the mathematical operation order.
    if ( (scriptStep.getSourceFieldName() != null)
        && (scriptStep.getSourceFieldName().trim().length() > 0)) {
      params.addRawString(scriptStep.getSourceFieldName());
    }
    if ( (scriptStep.getSourceFieldValue() != null)
        && (scriptStep.getSourceFieldValue().trim().length() > 0)) {
      params.addRawString(scriptStep.getSourceFieldValue());
    }
    params.addRawString(scriptStep.getDestinationFieldName());
    String message = getMessage(11004, params);
    information = stepTypeDescription + " - " + message;

  }

  private void processInputData(String stepTypeDescription, ScriptStep scriptStep) {

    if (!stepType.isInputData()) {
      return;
    }

    MessageParameters params = new MessageParameters();
    params.addRawString(scriptStep.getDestinationFieldName());
    params.addRawString(scriptStep.getDestinationFieldType().toLocalizedString());

    String message = getMessage(11008, params);
    information = stepTypeDescription + " - " + message;
  }

  private void processGotoAStep(String stepTypeDescription, ScriptStep scriptStep) {

    if (!stepType.isGotoAStep()) {
      return;
    }

    MessageParameters params = new MessageParameters();
    // The target is passed as the next-step value's text. When the target step can be fetched, its
    // own information text is added after a space.
    params.addRawString(scriptStep.getNextScriptStep().toString());
    String message = getMessage(11009, params);
    information = stepTypeDescription + " - " + message;
    if(scriptStep.fetchNextScriptStep()!=null)
      information = information + " " + scriptStep.fetchNextScriptStep().fetchScriptInformation().trim(); 
     
    
  }

  private void processSetFocusToAField(String stepTypeDescription, ScriptStep scriptStep) {

    if (!stepType.isSetFocusToAField()) {
      return;
    }

    information = stepTypeDescription + " - " + "(" + scriptStep.getDestinationFieldName().trim() + ") " + scriptStep.fetchLanguageText() ;
  }

  private void processDisplayText(String stepTypeDescription, ScriptStep scriptStep) {

    // Runs only when the type is display text or prompt user, and both use this format.
    if ( ! (stepType.isDisplayText()) && (!stepType.isPromptUser())) {
      return;
    }
    information = stepTypeDescription + " - " + scriptStep.fetchLanguageText();

  }

  /**
   * Every message comes from category 11002. The number picks the template, params fill it in
   * order, and the text is trimmed before it is returned.
   */
  private String getMessage(int number, MessageParameters params) {
    ServerMessage message =
        ServerMessageFactory.Factory.newInstance().createMessage(
            new MessageCategory_Id(BigInteger.valueOf(11002)), number, params);

    return message.getMessageText().trim();
  }
}

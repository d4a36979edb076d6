/*
 * Defines the change handler for Script entities: it adjusts incoming DTOs before an add or change
 * and supplies the validation rules checked on save. prepareToAdd and prepareToChange edit the DTO
 * in place. They clear the algorithm entity on BPA scripts, and on add they also fill in a blank
 * engine version. getValidationRules gathers rules from the static factory methods. Declarative
 * rules combine Conditions over Script properties. CustomRule entries name nested
 * AbstractCustomValidation classes by their Class object, and these classes check steps, criteria
 * groups, parsed script text and the engine version. The validators report through
 * addValidationError or addValidationWarning and attach each message to a property.
 */
package com.norritec.base.domain.common.script;

import antlr.collections.AST;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.AllowAndRequireRule;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.NotAllowRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EligibilityOptionLookup;
import com.norritec.base.api.lookup.ScriptEngineVersionLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.api.serviceScript.AbstractGroovyAlgorithmComponent;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.base.support.scripting.ScriptingAST;
import com.norritec.base.support.scripting.actions.Action;
import com.norritec.base.support.scripting.actions.EditData;
import com.norritec.base.support.scripting.actions.GoTo;
import com.norritec.base.support.scripting.groovy.GroovyScripting;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.lang.model.SourceVersion;

/**
 * The handler holds no instance state, so every call to getValidationRules builds its rules fresh
 * from the static factories.
 */
public class Script_CHandler extends AbstractChangeHandler<Script> {

  /**
   * Warn on Groovy Library missing Interface
   * 
   */
  public static ValidationRule warnGroovyLibraryInterfaceStepExpected() {
    // The nested validator reports through addValidationWarning rather than an error. This pairs
    // with validateTooManyGroovyLibraryInterfaceSteps: zero interface steps gives a warning, two
    // or more give an error, and exactly one passes both.
    return new CustomRule("Script: Warning Groovy Library Interface Step",
        "Warning: Groovy Library should have one Interface Step",
        WarnGroovyLibraryInterfaceStep.class);
  }

  /**
   * Error on Groovy Library offering too many Interface Steps
   * 
   */
  public static ValidationRule validateTooManyGroovyLibraryInterfaceSteps() {
    // The count comes from collectSteps with the GROOVY_LIBRARY_INTERFACE step type. The check
    // applies only when the script type is Groovy library.
    return new CustomRule("Script: Too Many Groovy Library Interface Steps",
        "Error: Groovy Library can't have more than one Interface Step",
        ValidateTooManyGroovyLibraryInterfaceSteps.class);
  }

  /**
   * validations for Groovy dependent constructs
   * 
   */
  public static ValidationRule validateGroovyScriptName() {
    // ValidateGroovyScriptName does the check with javax.lang.model.SourceVersion on the trimmed
    // script id.
    return new CustomRule("Script: Groovy Script name", "Groovy name should be Java-safe",
        ValidateGroovyScriptName.class);
  }

  @SuppressWarnings("unchecked")
  static NotAllowRule collectionMustBePopulatedIfReferenceEquals(String ruleId,
      String description, ChildCollectionProperty validatedProperty,
      LookupProperty referenceProperty, Lookup value, ServerMessageTemplate message) {
    // The condition holds only when the child collection is empty and the reference lookup equals
    // the given value. For example, eligibilityOption APPLY_ELIGIBILITY_CRITERIA with zero
    // criteria groups makes it true, so the NotAllowRule fires. The raw LookupProperty parameter
    // is why unchecked warnings are suppressed.
    Condition hasNoChildren = validatedProperty.containsAtLeastOneChild().not();
    Condition refEqualsValue = referenceProperty.isEqualTo(value);
    Condition condition = hasNoChildren.and(refEqualsValue);
    // The message is attached to the reference property, not to the collection that is empty.
    return NotAllowRule.ifConditionTrue(ruleId, description, referenceProperty, condition, message);
  }

  /**
   * This mirrors the helper above: the rule fires when the collection has at least one child and
   * the reference is any of the given values. The type parameter T keeps the property and the
   * values array the same lookup type.
   */
  static <T extends Lookup> NotAllowRule collectionMustBeEmptyIfReferenceEquals(String ruleId,
      String description, ChildCollectionProperty validatedProperty,
      LookupProperty<T> referenceProperty, T[] values, ServerMessageTemplate message) {
    Condition hasChildren = validatedProperty.containsAtLeastOneChild();
    Condition refEqualsValue = referenceProperty.isOneOf(values);
    Condition condition = hasChildren.and(refEqualsValue);
    return NotAllowRule.ifConditionTrue(ruleId, description, referenceProperty, condition, message);
  }

  /**
   * The single-element array means only the GROOVY engine triggers the rule. For example, a Groovy
   * script with one data area is rejected, while other engine versions may keep data areas.
   */
  static ValidationRule validateNoDataAreasForGroovyEngine() {
    return collectionMustBeEmptyIfReferenceEquals(
        "Script: No Data Areas allowed for Groovy-based scripts",
        "Groovy based scripts do not use data areas", Script.properties.dataAreas,
        Script.properties.scriptEngineVersion,
        new ScriptEngineVersionLookup[] { ScriptEngineVersionLookup.constants.GROOVY },
        MessageRepository.noDataAreasAllowedForGroovyScript());
  }

  static public ValidationRule validateEligiblityOptionForBaseBPA() {
    // All three parts must hold: the type is BPA, eligibility is not Never Eligible, and the owner
    // is not CM. For example, a BPA script not owned by CM with eligibility Apply Criteria
    // matches, while the same script owned by CM does not.
    Condition isBPAEligible = Script.properties.scriptType.isEqualTo(ScriptTypeLookup.constants.BPA_SCRIPT)
            .and(Script.properties.eligibilityOption.isEqualTo(EligibilityOptionLookup.constants.NEVER_ELIGIBLE).not())
            .and(Script.properties.customizationOwner.isEqualTo(CustomizationOwnerLookup.constants.CM).not());
    RestrictRule rule = RestrictRule.
    		invalidWhenConditionTrue("Script: Eligibility Warning", 
    				"Script Eligibility should be Never Eligible for product owned scripts", 
    				Script.properties.eligibilityOption, isBPAEligible, 
    				               MessageRepository.eligibilityOptionBaseBPA());
    // The rule is downgraded to a warning, so a match is reported but flagged as warning-only.
    rule.setWarningOnly();
    return rule;
  }
  
  @SuppressWarnings("unchecked")
  static public ValidationRule validateMustHaveAtLeastOneScriptCriteria() {
    // The unchecked suppression is needed because this goes through the raw-typed helper
    // collectionMustBePopulatedIfReferenceEquals.
    return collectionMustBePopulatedIfReferenceEquals(
        "Script:Criteria Group is required",
        "Script:Criteria Group must be supplied if Script eligibility option is apply eligibility",
        Script.properties.criteriaGroups, Script.properties.eligibilityOption,
        EligibilityOptionLookup.constants.APPLY_ELIGIBILITY_CRITERIA,
        MessageRepository.scriptCriteriaGroupMustHaveAtLeastOne());
  }

  public static ValidationRule scriptStepSequenceMustBeUnique() {
    // The sortSequence values are compared across all steps of one script. Two steps both numbered
    // 10 would break the rule, and other logic depends on these numbers being unique: they double
    // as goto labels in ValidateLabelsAndGotos.
    return RestrictRule
        .collectionPropertyMustBeUnique(
            "Script:UniqueStepSequence",
            "Script step sequence must be unique",
            Script.properties.steps,
            ScriptStep.properties.sortSequence,
            MessageRepository.scriptStepSequenceMustBeUnique());
  }
  
  public static ValidationRule validateSequenceNumber() {
    // The same uniqueness check applies to criteria groups. Their sortSequence also decides which
    // group CheckLastCriteriaGroup treats as last.
    return RestrictRule
        .collectionPropertyMustBeUnique(
            "ScriptCriteriaGroup: SequenceNoNotUnique",
            "Sequence Number must be unique.",
            Script.properties.criteriaGroups,
            ScriptCriteriaGroup.properties.sortSequence,
            MessageRepository.criteriaGroupSortSequenceNotUnique());
  }
  
  public static ValidationRule validateEligiblityOption() {
    // Unlike most custom rules here, the nested validator overrides validateAddOrChange instead of
    // validateSave.
    return new CustomRule(
        "Script: Eligiblity Option",
        "Eligibility option should be 'Never Eligibleif Invocation option is not user invocable",
        ValidateEligibilityOption.class);
  }
  
  public static ValidationRule validateNextScriptSteps() {
    return new CustomRule(
        "Script:NextScriptStepsValid",
        "Next Script Steps must be valid",
        ValidateNextScriptSteps.class);
  }
  
  public static ValidationRule validateScriptText() {
    return new CustomRule(
        "Script:ScriptTextValid",
        "Script Text must be valid",
        ValidateScriptText.class);
  }
  
  public static ValidationRule validateGroupName() {
    return new CustomRule(
      "ScriptStep: GroupNameValid",
      "Group Name must be valid",
      ValidateGroupName.class);
  }
  
  public static ValidationRule validateTrueScriptSteps() {
    return new CustomRule(
        "Script:TrueScriptStepsValid",
        "True Script Steps must be valid",
        ValidateTrueScriptSteps.class);
  }
  
  public static ValidationRule validateFalseScriptSteps() {
    return new CustomRule(
        "Script:FalseScriptStepsValid",
        "False Script Steps must be valid",
        ValidateFalseScriptSteps.class);
  }
  
  public static ValidationRule validatePromptNextScriptSteps() {
    return new CustomRule(
        "Script: ReferencedStepsMustBeValid",
        "Referenced Steps must be valid",
        ValidatePromptNextScriptSteps.class);
  }
  
  public static ValidationRule validateAlgorithmEntityAllowed() {
    // This links algorithmEntity to a scriptType of PLUGIN_SCRIPT. It works alongside prepareToAdd
    // and prepareToChange, which blank the field on BPA DTOs.
    return AllowAndRequireRule.ifReferenceEqualsValue(
        "Algorithm Entity allowed", 
        "Algorithm entity is allowed if the script type is Plug-in",
        Script.properties.algorithmEntity, 
        Script.properties.scriptType, 
        ScriptTypeLookup.constants.PLUGIN_SCRIPT, 
        MessageRepository.algorithmEntityMissing());
  }    


  public static ValidationRule validateScriptTypeFlag() {
    return AllowAndRequireRule.ifReferenceEqualsValue("Script: ScriptTypeFlagIsRequired", 
        "Script Type is required.",
        Script.properties.scriptType,
        Script.properties.scriptType, 
        new ScriptTypeLookup[] {},
        MessageRepository.scriptTypeRequired());
  }    
  
  public static ValidationRule validateAppServiceValue() {
    // A RequireRule only demands a value. applicationServiceId must be present when the script
    // type is SERVICE_SCRIPT and is not checked otherwise.
    return RequireRule.ifReferenceEqualsValue("Script: ApplicationServiceIsRequired", 
        "Application Service is required.",
        Script.properties.applicationServiceId,
        Script.properties.scriptType, 
        ScriptTypeLookup.constants.SERVICE_SCRIPT,
        MessageRepository.applicationServiceRequired());
  }    
  
  public static ValidationRule validateInvocationOption() {
    // invokeOption is tied to the BPA script type in the same way that algorithmEntity is tied to
    // the plug-in type above.
    return AllowAndRequireRule.ifReferenceEqualsValue(
        "Script: Invocation option allowed", 
        "Invocation option is allowed if the script type is Bpa",
        Script.properties.invokeOption, 
        Script.properties.scriptType,
        ScriptTypeLookup.constants.BPA_SCRIPT, 
        MessageRepository.invocationOptionMissing());
  }    
  
  public static ValidationRule validateLastCriteriaGroup(){
    return new CustomRule ("Script; Last criteria group instruction", "The last Script Criteria Group (in the sequence) cannot contain a 'Check Next Group' Instruction"
        , CheckLastCriteriaGroup.class);
  }
  
  public static ValidationRule validateBOSpecifiedForBORelatedAlgEntities(){
    return new CustomRule ("Script; Business Object is required", "Business Object is required if Algorithm Entity related to Business Object is selected"
        , CheckBOSpecifiedForBORelatedAlgEntities.class);
  }
  
  
  public static ValidationRule validateLabelsAndGotos(){
    return new CustomRule ("Script; Invalid edit data step", "The edit data step contains an invalid statement"
        , ValidateLabelsAndGotos.class);
  }
  public static ValidationRule validateWarningLevel(){
    return new CustomRule ("Script; Warning Level resquired", "Warning Level is required when step type is invokeAction"
        , ValidateWarningFlag.class);
  }
  
  public static ValidationRule validateScrptEngingVersion(){
    return new CustomRule ("Script; Script Engine Version not supported", " Script Engine Version is currently not supported"
        , ValidateScriptEngineVersion.class);
  }
  
  /**
   * unchangedEntity is not read; only the new DTO is altered. The cast assumes the framework
   * passes a Script_DTO, and any other DTO type would throw ClassCastException.
   */
  @Override
  public void prepareToChange(Script unchangedEntity, DataTransferObject<Script> newDTO) {
    Script_DTO scriptDto = (Script_DTO)newDTO;
    // If script type is BPA_SCRIPT and algEntity set, set algEntity to null.
    if (scriptDto.getScriptType().isBpaScript() && !scriptDto.getAlgorithmEntity().isBlankLookupValue()){
      scriptDto.setAlgorithmEntity(null);
    }
  }
  
  
  @Override
  public void prepareToAdd(DataTransferObject<Script> newDTO) {
    // This applies the same cast and BPA algorithm-entity clearing as prepareToChange. It also
    // defaults the engine version, which happens only on add.
    Script_DTO scriptDto = (Script_DTO)newDTO;
    
    if (scriptDto.getScriptType().isBpaScript() && !scriptDto.getAlgorithmEntity().isBlankLookupValue()){
      scriptDto.setAlgorithmEntity(null);
    }
    // Only a blank version is filled, so a version the caller chose is kept. For example, a BPA
    // script gets V_1_0, which ValidateScriptEngineVersion accepts for BPA, while a plug-in script
    // gets whatever the helper reports as the latest version.
    if (scriptDto.getScriptEngineVersion().isBlankLookupValue()){
      if (scriptDto.getScriptType().isBpaScript())
        scriptDto.setScriptEngineVersion(ScriptEngineVersionLookup.constants.V_1_0);
      else {
        // A new helper instance is created through its Factory on each call; nothing is cached in
        // the handler.
        scriptDto.setScriptEngineVersion(ServerScriptVersionHelper.Factory.newInstance().getLatestScriptVersion());
      }
    }
  }
  

  @Override
  public ValidationRule[] getValidationRules() {
    // Every rule factory above appears exactly once in this array. A new factory has no effect
    // until it is added here.
    return new ValidationRule[] {
        warnGroovyLibraryInterfaceStepExpected(),
        validateBOSpecifiedForBORelatedAlgEntities(),
        validateScriptTypeFlag(),
        scriptStepSequenceMustBeUnique(),
        validateSequenceNumber(),
        validateEligiblityOption(),
        validateEligiblityOptionForBaseBPA(),
        validateNextScriptSteps(),
        validateTrueScriptSteps(),
        validateFalseScriptSteps(),
        validatePromptNextScriptSteps(),
        validateMustHaveAtLeastOneScriptCriteria(),
        validateLastCriteriaGroup(),
        validateAlgorithmEntityAllowed(),
        validateInvocationOption(),
        validateScriptText(),
        validateGroupName(),
        validateLabelsAndGotos(),
        validateWarningLevel(),
        validateScrptEngingVersion(),
        validateAppServiceValue(),
        validateGroovyScriptName(),
      validateNoDataAreasForGroovyEngine(),
      validateTooManyGroovyLibraryInterfaceSteps()
    };
  }
  
  /**
   * This is the warning half of the Groovy library interface-step pair. Its sole validated
   * property is the steps collection.
   */
  public static class WarnGroovyLibraryInterfaceStep extends
  AbstractCustomValidation<Script> {
  
  @Override
  public Property[] getValidatedProperties() {
  return new Property[] { Script.properties.steps };
  }
  
  @SuppressWarnings("unchecked")
        @Override
  public void validateSave(Script changedBusinessEntity, ChangeDetail changeDetail) {
  // Non-library scripts are skipped, so other script types never receive this warning even without
  // an interface step.
  if (changedBusinessEntity.isScriptTypeGroovyLibrary()) {
          if (!changedBusinessEntity.hasGroovyInterfaceStep()) {
              this.addValidationWarning(
                  MessageRepository.groovyLibraryMustHaveOneInterfaceStep(changedBusinessEntity) 
                  , 
                  Script.properties.steps);
          }
      }
  }
  }
  
  
  /**
   * This is the error half of the pair. A library with zero interface steps passes here and is
   * left to the warning validator.
   */
  public static class ValidateTooManyGroovyLibraryInterfaceSteps extends
  AbstractCustomValidation<Script> {
  
  @Override
  public Property[] getValidatedProperties() {
  return new Property[] { Script.properties.steps };
  }
  
  @Override
  public void validateSave(Script changedBusinessEntity, ChangeDetail changeDetail) {
  if (changedBusinessEntity.isScriptTypeGroovyLibrary()) {
          // Only strictly more than one interface step fails. For example, two
          // GROOVY_LIBRARY_INTERFACE steps give a size of 2 and one error on the steps property.
          if (changedBusinessEntity.collectSteps(StepTypeLookup.constants.GROOVY_LIBRARY_INTERFACE).size() > 1) {
              this.addValidationError(
                  MessageRepository.groovyLibraryCanOnlyHaveOneInterfaceStep(changedBusinessEntity) 
                  , 
                  Script.properties.steps);
          }
      }
  }
  }
  
  
  /**
   * The name check is tied to the id property because the script's id serves as the Groovy name.
   */
  public static class ValidateGroovyScriptName extends AbstractCustomValidation<Script> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.id };
    }

    @Override
    public void validateSave(Script changedBusinessEntity, ChangeDetail changeDetail) {
      // The check also applies to non-Groovy engines when any step has type GROOVY_MEMBERS.
      if (changedBusinessEntity.isScriptEngineGroovy()
          || changedBusinessEntity.containsStepType(StepTypeLookup.constants.GROOVY_MEMBERS)) {

        // Groovy name should be a simple Java identifier, not a keyword
        String name = changedBusinessEntity.getId().getTrimmedValue();
        // isIdentifier rejects empty strings, names with a leading digit and names with spaces or
        // dashes; isKeyword rejects reserved words. For example, "MyScript" passes, while
        // "2ndScript" and "class" each fail.
        if (!SourceVersion.isIdentifier(name) || SourceVersion.isKeyword(name)) {
          addValidationError(
              MessageRepository.groovyScriptNameInvalid(changedBusinessEntity) , 
              Script.properties.id);
        }

      }
    }

  }


  public static class ValidateEligibilityOption extends AbstractCustomValidation<Script> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.eligibilityOption };
    }

    /**
     * oldDTO is not used; the check looks only at the current state of the script.
     */
    @Override
    public void validateAddOrChange(Script script, DataTransferObject oldDTO) {
      // Both parts must hold to fail. For example, an invoke option that is not user-invocable
      // combined with Apply Criteria eligibility gives an error, while the same option with Never
      // Eligible passes.
      if (script.getInvokeOption().isNotUserInvocable()
          && !script.getEligibilityOption().isNeverEligible()) {
        addValidationError(
            MessageRepository.eligibilityOptionInvalid(),
            Script.properties.eligibilityOption
        );
      }
    }
  }

  public static class ValidateNextScriptSteps extends AbstractCustomValidation<Script> {
    
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.steps };
    }
    
    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      // Deleted scripts are skipped, so broken step references never block a delete.
      if (isBeingDeleted())
        return;
      
      Iterator<ScriptStep> iter = script.getSteps().iterator();
      while (iter.hasNext()) {
        ScriptStep step = iter.next();
        // Only goto steps are checked. A null result from fetchNextScriptStep counts as an
        // unresolved target and is reported with that step's sort sequence.
        if (step.getStepType().isGotoAStep()) {
          ScriptStep nextStep = step.fetchNextScriptStep();
          if (isNull(nextStep)) {
            addValidationError(
                MessageRepository.nextScriptStepMustBeValid(step.getSortSequence()),
                Script.properties.steps);
          }
        }
      }
    }
  }
  
  public static class ValidateScriptText extends AbstractCustomValidation<Script> {
    @Override
    public Property[] getValidatedProperties() {
      // With an empty validated-property list, the findings below are raised with a null property
      // rather than against a field.
      return new Property[] {};
    }

    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      if (isBeingDeleted())
        return;

      boolean shouldParse = false;

      // Non-BPA scripts are always parsed. A BPA script is parsed only if at least one step is
      // Edit Data; for example, a BPA script made only of prompt steps returns early without
      // parsing.
      if (script.getScriptType().isBpaScript()) {
        for (ScriptStep step : script.getSteps()) {
          if (step.getStepType().isEditData()) {
            shouldParse = true;
            break;
          }
        }
        if (!shouldParse) {
          return;
        }
      }
      Class<?> groovyScriptClass = null;
      try {
        // Invocation warnings are passed on before parsing, and a null list is skipped. Each one
        // is added as a general warning.
        InvocableScript invocableScript = new InvocableScript(script);
        List<ServerMessage> invocationWarnings = invocableScript.getInvocationWarnings();
        if (invocationWarnings != null)
          for (ServerMessage warning : invocationWarnings)
            addWarning(warning);
        invocableScript.parse();
        groovyScriptClass = invocableScript.getGroovyScriptClass();
      } catch (InvocableScript.ScriptParseError e) {
        addValidationWarning(e.getServerMessage(), (Property) null);
      } catch (LoggedException e) {
        // The message is built from the trimmed localized message, a blank line, and then the
        // exception's cause.
        StringBuffer formattedScriptErrorInfo = new StringBuffer(e.getLocalizedMessage().trim());
        formattedScriptErrorInfo.append("\n\n").append(e.getCause());
        addValidationWarning(MessageRepository.invalidScriptSyntax(formattedScriptErrorInfo
            .toString()), (Property) null);
      }
      
      // if applicable, check the ordered parameters of the groovy algorithm component

      if ( (null != groovyScriptClass ) && AbstractGroovyAlgorithmComponent.class.isAssignableFrom(groovyScriptClass)) {
        AbstractGroovyAlgorithmComponent.getOrderedParameters(script.getId(),
            (Class<? extends AbstractGroovyAlgorithmComponent>)groovyScriptClass);
      }
    }
  }
  
  public static class ValidateGroupName extends AbstractCustomValidation<Script> {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] {};
    }

    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      if (isBeingDeleted())
        return;
      
      // A fresh ScriptSchemaStructure from its Factory supplies the group names defined for this
      // script id.
      ScriptSchemaStructure groupNameGetter = 
          ScriptSchemaStructure.Factory.newInstance();
      groupNameGetter.useCachedScript(false);
      
      Script_Id scriptId = script.getId();
      List<String> groupNames;
      try {
        // If the names can't be read, the method returns without adding any message;
        // ValidateScriptText covers text problems.
        groupNames = groupNameGetter.getGroupNames(scriptId);
      } catch (Exception e) {
        // do nothing, Script Text validation warnings are handled in the other handler
        return;
      }
      
      ScriptSteps steps = script.getSteps();
      for (ScriptStep step : steps) {
        StepTypeLookup stepType = step.getStepType();
        // Only schema-based invocation steps are checked, and a blank group name is allowed. For
        // example, a source field name "customer" that is not among the group names gives a
        // warning on ScriptStep.sourceFieldName.
        if (stepType.isSchemaBasedInvocation()) {
          String stepGroupName = step.getSourceFieldName();
          if (!isBlankOrNull(stepGroupName) && !groupNames.contains(stepGroupName)) {
            addValidationWarning(
                MessageRepository.invalidGroupName(stepGroupName, step.getSortSequence(), stepType),
                ScriptStep.properties.sourceFieldName);
          }
        }
      }
    }
  }

  public static class ValidateTrueScriptSteps extends AbstractCustomValidation<Script> {
    
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.steps };
    }
    
    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      if (isBeingDeleted())
        return;
      
      Iterator<ScriptStep> iter = script.getSteps().iterator();
      while (iter.hasNext()) {
        ScriptStep step = iter.next();
        // Conditional branches and invoke-function steps always need a true target. Invoke
        // business object, business service and service script steps need one only in BPA scripts,
        // so the same step in a plug-in script is not checked.
        if ((step.getStepType().isConditionalBranch() || step.getStepType().isInvokeFunction()) 
            || (script.getScriptType().isBpaScript() && (step.getStepType().isInvokeBusinessObject()
                                                            || step.getStepType().isInvokeBusinessService() 
                                                            || step.getStepType().isInvokeServiceScript()))) {
          ScriptStep trueStep = step.fetchScriptStepForTrue();
          if (isNull(trueStep)) {
            // Invoke-function steps use the success wording, and every other matching type uses
            // the true wording. Both report the step's sort sequence.
            if (step.getStepType().isInvokeFunction())
              addValidationError(
                  MessageRepository.scriptStepForSuccessEqualToSortSequence(step.getSortSequence()),
                  Script.properties.steps);
            else
              addValidationError(
                  MessageRepository.scriptStepForTrueEqualToSortSequence(step.getSortSequence()),
                  Script.properties.steps);
          }
        }
      }
    }
  }
  
  public static class ValidateFalseScriptSteps extends AbstractCustomValidation<Script> {
    
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.steps };
    }
    
    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      if (isBeingDeleted())
        return;
      
      Iterator<ScriptStep> iter = script.getSteps().iterator();
      while (iter.hasNext()) {
        ScriptStep step = iter.next();
        // This uses the same step-type selection as ValidateTrueScriptSteps, so every step checked
        // there for a true target is also checked here for a false target.
        if ((step.getStepType().isConditionalBranch() || step.getStepType().isInvokeFunction())
            || (script.getScriptType().isBpaScript() && (step.getStepType().isInvokeBusinessObject()
                                                            || step.getStepType().isInvokeBusinessService() 
                                                            || step.getStepType().isInvokeServiceScript()))) {
          ScriptStep falseStep = step.fetchScriptStepForFalse(); 
          if (isNull(falseStep)) {
            // Invoke-function steps use the error wording, and the rest use the false wording.
            if (step.getStepType().isInvokeFunction())
              addValidationError(
                  MessageRepository.scriptStepForErrorEqualToSortSequence(step.getSortSequence()),
                  Script.properties.steps);
            else
              addValidationError(
                  MessageRepository.scriptStepForFalseEqualToSortSequence(step.getSortSequence()),
                  Script.properties.steps);
          }
        }
      }
    }
  }
  
  public static class ValidatePromptNextScriptSteps extends AbstractCustomValidation<Script> {
    
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.steps };
    }
    
    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      if (isBeingDeleted())
        return;
      
      Iterator<ScriptStep> iter = script.getSteps().iterator();
      while (iter.hasNext()) {
        ScriptStep step = iter.next();
        // These four step types route through their prompts, so each prompt's next step is checked
        // rather than the step's own next-step field.
        if (step.getStepType().isPromptUser() || step.getStepType().isSetFocusToAField() ||
            step.getStepType().isInputData() || step.getStepType().isInvokeMap()) {
          validateNextScriptSteps(step);
        }
      }
    }
    
    /**
     * The null suppression only silences a compiler null-analysis warning.
     */
    @SuppressWarnings("null")
    private void validateNextScriptSteps(ScriptStep step) {
      Iterator<ScriptPrompt> prompts = step.getPrompts().iterator();
      while (prompts.hasNext()) {
        ScriptPrompt prompt = prompts.next();
        ScriptStep nextStep = prompt.fetchNextStep();
        if (isNull(nextStep)) {
          // Invoke-map steps get a return-values message, while prompt, focus and input steps
          // share the general one. An error is added for each prompt that lacks a next step.
          if (step.getStepType().isInvokeMap()) {
            addValidationError(
                MessageRepository.returnValuesNextScriptStepReferenceMustExist(step),
                  Script.properties.steps);
          } else {
            addValidationError(
                MessageRepository.nextScriptStepReferenceMustExist(step),
                Script.properties.steps);
          }
        }
      }
    }
  }

  public static class CheckLastCriteriaGroup extends AbstractCustomValidation<Script> {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.id };
    }

    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      if (isBeingDeleted())
        return;
      // Sorting by sort sequence, descending, makes the first row the group that comes last in
      // the sequence. That group is treated as last, and the error is attached to the sort
      // sequence. With no groups there is no row, and nothing is checked.
      List<ScriptCriteriaGroup> groups = script.getCriteriaGroups().<ScriptCriteriaGroup>createFilter("order by this.sortSequence desc", getClass().getSimpleName()).list();
      ScriptCriteriaGroup lastGroup = groups.isEmpty() ? null : groups.get(0);
      if (lastGroup == null) {
        return;
      }
      // Either instruction set to Check Next Group fails, because no group follows the last one.
      if (lastGroup.getGroupFalseInstruction().isCheckNextGroup() || lastGroup.getGroupTrueInstruction().isCheckNextGroup()) { 
        ServerMessage message = MessageRepository.lastCriteriaGroupCannotContainNextInstruction(lastGroup);
        // Prime keys are copied from the group so the message identifies that group's row.
        message.setPrimeKeysFrom(lastGroup);
        addValidationError(message, ScriptCriteriaGroup.properties.sortSequence);
      }      
    }
  }
  
  public static class CheckBOSpecifiedForBORelatedAlgEntities extends AbstractCustomValidation<Script> {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.businessObjectId };
    }

    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      
      // This validator has a null guard on the script; it does not check isBeingDeleted.
      if (isNull(script)){
        return;}
      
      ScriptTypeLookup scriptType = script.getScriptType();
      
      // Only plug-in scripts are checked, which matches validateAlgorithmEntityAllowed, where the
      // algorithm entity belongs to plug-in scripts.
      if (!scriptType.isPluginScript()){
        return;                
      }
      
      AlgorithmEntityLookup algEntity = script.getAlgorithmEntity();
      BusinessObject_Id boId = script.getBusinessObjectId();
      
      // A business object is required only when the helper says the algorithm entity relates to
      // one. A missing id and an id with no entity are treated the same. For example, a related
      // entity with no business object id gives one error on businessObjectId.
      if (PluginScriptBusinessObjectRelatedHelper.isAlgEntityRelatedToBusinessObject(algEntity)
          && (isNull(boId)||isNull(boId.getEntity())))
      {
        addValidationError(MessageRepository.businessObjectIsRequired(),
            Script.properties.businessObjectId);
      }
    }
  }
  /**
   * This walks the parsed script tree and collects every line label. A goto whose target has not
   * yet been seen is recorded and struck off once that label appears, and whatever remains is
   * reported at the end.
   */
  public static class ValidateLabelsAndGotos extends AbstractCustomValidation<Script> {
    
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.steps };
    }
    
    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      if (isBeingDeleted())
        return;
      
      AST scriptAST;
      // Any parse failure ends this check silently; ValidateScriptText reports parse problems.
      try {
        InvocableScript invocableScript = new InvocableScript(script);
        // Starting from the first child skips the root node, whose own action is not processed.
        scriptAST = invocableScript.getAST().getFirstChild();
      } catch (Exception e) {
        // we do not handle the specific errors here
        return;
      }
      
      List<String> labels = new ArrayList<String>();
      Map<String, String> unresolvedGotos = new HashMap<String, String>();
      
      // Labels are seeded with the sort sequences of BPA-only steps, so a goto may target a step
      // number as well as a label inside edit-data text.
      for (ScriptStep step : script.getSteps()) {
        if (step.isBPAOnlyStep()) {
          labels.add(step.getSortSequence().toString());
        }
      }
      
      validateLabelsAndGotos(scriptAST, labels, unresolvedGotos, "");
      
      // Only targets that stayed unresolved to the end of the walk remain. The map is keyed by
      // target, so two gotos to the same missing label yield one error, which carries the
      // edit-data sequence recorded last.
      for (Map.Entry<String, String> each : unresolvedGotos.entrySet()) {
        String label = each.getKey();
        String value = each.getValue();
        addValidationError(MessageRepository.scriptStepGotoInvalid(label, BigInteger.valueOf(Integer.parseInt(value))),
            Script.properties.steps);
      }
    }
    
    /**
     * The traversal is depth-first: the node's action first, then its children, then its siblings.
     * The edit-data sequence returned for this node flows to both children and the next sibling,
     * so nodes after an Edit Data action carry its label until another Edit Data action replaces
     * it.
     */
    private void validateLabelsAndGotos(AST scriptAST, List<String> labels, Map<String, String> unresolvedGotos,
                                        String currentEditDataSequence) {
      if (scriptAST == null)
        return;
      String edSequence = processAction(((ScriptingAST)scriptAST).getAction(), labels,
                                        unresolvedGotos, currentEditDataSequence);
      validateLabelsAndGotos(scriptAST.getFirstChild(), labels, unresolvedGotos, edSequence);
      validateLabelsAndGotos(scriptAST.getNextSibling(), labels, unresolvedGotos, edSequence);
    }
    
    private String processAction(Action action, List<String> labels, Map<String, String> unresolvedGotos,
                                 String currentEditDataSequence) {
      String edSequence = currentEditDataSequence;
      if (action != null) {
        // An Edit Data action's own line label becomes the current sequence, and it is used in
        // messages for it and the nodes that follow.
        if (action instanceof EditData) {
          edSequence = action.getLineLabel();
        }
        // Each action's label is registered before its goto is examined, so a goto on a labelled
        // line can target its own label.
        processLabel(action.getLineLabel(), labels, unresolvedGotos, edSequence);
        if (action instanceof GoTo) {
          GoTo gotoAction = (GoTo)action;
          String targetLabel = gotoAction.getTargetLabel();
          // A forward goto is recorded rather than rejected. For example, a goto to "50" met
          // before the label "50" is put in the map and then removed by processLabel when "50" is
          // reached.
          if (!labels.contains(targetLabel)) {
            unresolvedGotos.put(targetLabel, edSequence);
          }
        }
      }
      return edSequence;
    }
    
    private void processLabel(String label, List<String> labels, Map<String, String> unresolvedGotos,
                              String currentEditDataSequence) {
      // Actions without a line label add nothing and resolve nothing.
      if (label == null)
        return;
      // A repeated label is reported with the current edit-data sequence parsed as an integer, and
      // it is not added a second time.
      if (labels.contains(label)) {
        addValidationError(MessageRepository.scriptStepLabelNotUnique(label, BigInteger.valueOf(Integer
            .parseInt(currentEditDataSequence))), Script.properties.steps);
      } else {
        labels.add(label);
      }
      
      // Seeing a label resolves any earlier goto to it, so only gotos whose labels never appear
      // reach the final report.
      if (unresolvedGotos.containsKey(label)) {
        unresolvedGotos.remove(label);
      }
    }
  }
  
  public static class ValidateWarningFlag extends AbstractCustomValidation<Script> {
    
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.steps };
    }
    
    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      // Only BPA scripts are checked, so invoke steps in other script types need no warning level.
      if (!script.getScriptType().isBpaScript()){
        return;}
      
      Iterator<ScriptStep> iter = script.getSteps().iterator();
      while (iter.hasNext()) {
        ScriptStep step = iter.next();
        StepTypeLookup stepType = step.getStepType();
        
        if (!isInvokeAction(stepType)){
          continue;
        }
        
        // For example, an invoke business service step in a BPA script with a blank warning level
        // gives an error naming the step type and its sort sequence.
        if (isBlankOrNull(step.getScriptStepWarningLevel().value())) {
          addValidationError(MessageRepository.warningFlagRequired(stepType, step.getSortSequence()), Script.properties.steps);
        }
      }
    }
    
    /**
     * These are the same three invoke types that validateTrueScriptSteps and
     * validateFalseScriptSteps check only for BPA scripts.
     */
    private boolean isInvokeAction(StepTypeLookup stepType) {
      return stepType.isInvokeBusinessObject() || stepType.isInvokeBusinessService() || stepType.isInvokeServiceScript();
    }
  }
  
  public static class ValidateScriptEngineVersion extends AbstractCustomValidation<Script> {
    
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Script.properties.scriptEngineVersion };
    }
    
    @Override
    public void validateSave(Script script, ChangeDetail changeDetail) {
      // The checks below are independent and do not return early, so one version can collect
      // several errors. For example, GROOVY on a service script fails the service check and, when
      // Groovy is disallowed, the global check too.
      if (isBlankOrNull(script.getScriptEngineVersion().value())) {
        addValidationError(MessageRepository.scriptEngineVersionIsRequired() , Script.properties.scriptEngineVersion);      
      } 
      // BPA scripts accept only V10 or V1c; the V_1_0 default from prepareToAdd satisfies this.
      if (script.getScriptType().isBpaScript() && !script.getScriptEngineVersion().isV10() && 
          !script.getScriptEngineVersion().isV1c()){
        addValidationError(MessageRepository.scriptEngineVersionInvalid(script) , Script.properties.scriptEngineVersion);
      }
      // V1c is reserved for BPA scripts, so any other type using it fails.
      if (!script.getScriptType().isBpaScript() && script.getScriptEngineVersion().isV1c()){
        addValidationError(MessageRepository.scriptEngineVersionInvalid(script) , Script.properties.scriptEngineVersion);
      }
      // Service scripts may not use the Groovy engine, although plug-in scripts may.
      if (script.getScriptType().isServiceScript() && script.getScriptEngineVersion().isGroovy()){
        addValidationError(MessageRepository.scriptEngineVersionInvalid(script) , Script.properties.scriptEngineVersion);
  }
      // GroovyScripting.GROOVY_ALLOWED is a global switch: when it is false, any script with the
      // Groovy engine fails, whatever its type.
      if (!GroovyScripting.GROOVY_ALLOWED && script.getScriptEngineVersion().isGroovy()){
        addValidationError(MessageRepository.groovyNotAllowed(script) , Script.properties.scriptEngineVersion);
      }
    }


  }
      
}

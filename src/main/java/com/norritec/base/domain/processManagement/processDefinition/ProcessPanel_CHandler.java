/*
 * Validates a process panel on add or change through three independent custom rules. One matches
 * the panel type against which of data area, UI map and parent panel are filled in. One checks
 * that any pre- or post-processing script is a service script. One checks that a named parent
 * panel is itself a panel set. getValidationRules hands all three out as CustomRule objects, and
 * each validation class reports problems through addValidationError against a ProcessPanel
 * property.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.PanelTypeLookup;
import com.norritec.base.api.lookup.UiMapTypeLookup;

/**
 * Implementation for Process panel change handler, apply all admin related custom validation rules
 * in this class.
 */
public class ProcessPanel_CHandler extends AbstractChangeHandler<ProcessPanel> {

  @Override
  public ValidationRule[] getValidationRules() {

    // Builds a fresh array on every call, with the rules in the order panel type, scripts, then
    // parent panel.
    return new ValidationRule[]{
        validateProcessPanelType(), validatePreAndPostProcessingServiceScript(),
        validateParentPanelMustHaveAPanelTypeOfPanelSet()};
  }


  public static final ValidationRule validateProcessPanelType() {
    // Passes the validation class itself, not an instance, along with a name and a description.
    return new CustomRule("Process Panel: Validations for Panel Type",
        "Validations for Panel Type", ValidateProcessPanelType.class);
  }


  public static class ValidateProcessPanelType extends AbstractCustomValidation<ProcessPanel> {



    @Override
    public void validateAddOrChange(ProcessPanel processPanel, DataTransferObject oldDTO) {
      PanelTypeLookup panelType = processPanel.getPanelType();
      // The three panel type checks are separate if statements rather than an else chain, so each
      // one runs whenever its own lookup test is true, and one panel can collect several errors.
      // For example, a data area panel with a UI map set but no data area gets both the required
      // error and the only-data-area error.
      if (panelType.isDataArea()) {
        if (isNull(processPanel.getDataAreaId())) {
          addValidationError(MessageRepository.dataAreaIsRequiredWhenPanelTypeEqualsDataArea(),
              ProcessPanel.properties.panel);
        }
        if (notNull(processPanel.getUiMapId())) {
          addValidationError(MessageRepository.panelTypeDAMustHaveOnlyDAPopulated(),
              ProcessPanel.properties.panel);
        }
      }
      if (panelType.isUiMap()) {
        if (isNull(processPanel.getUiMapId())) {
          addValidationError(MessageRepository.uiMapIsRequiredWhenPanelTypeEqualsUiMap(),
              ProcessPanel.properties.panel);
        }
        if (notNull(processPanel.getDataAreaId())) {
          addValidationError(MessageRepository.panelTypeUIMapMustHaveOnlyUIMapPopulated(),
              ProcessPanel.properties.panel);
        }
        // The fragment check runs only when a UI map is present, so a UI map panel without one
        // gets just the required error; a map of either the XHTML or the HTML fragment type
        // passes.
        if (notNull(processPanel.getUiMapId())) {
          UiMapTypeLookup uiMapType = processPanel.getUiMapId().getEntity().getUiMapType();
          if (!uiMapType.isXhtmlFragment() && !uiMapType.isHtmlFragment()) {
            addValidationError(MessageRepository.uiMapMustBeAFragment(), ProcessPanel.properties.panel);
          }
        }
      }
      // A panel set must leave the UI map, the data area and the parent panel empty, and a blank
      // parent panel string counts as empty. Any filled field raises one combined error, reported
      // against the uiMapId property.
      if (panelType.isPanelSet() && (notNull(processPanel.getUiMapId())
          || notNull(processPanel.getDataAreaId()) || !isBlankOrNull(processPanel.getParentPanel())
      )) {
        addValidationError(
            MessageRepository.panelTypePanelSetCannotHaveDAOrUIMapOrParentPanelPopulated(),
            ProcessPanel.properties.uiMapId);
      }


    }

    @Override
    public Property[] getValidatedProperties() {


      return new Property[]{ProcessDefinition.properties.getReferencingProperty()};

    }

  }

  public static final ValidationRule validatePreAndPostProcessingServiceScript() {
    return new CustomRule("Process Definition: Validations for Pre and Post processing service script",
        "Validations for Pre and Post processing service script",
        ValidatePreAndPostProcessingServiceScript.class);
  }

  public static class ValidatePreAndPostProcessingServiceScript
      extends AbstractCustomValidation<ProcessPanel> {

    @Override
    public void validateAddOrChange(ProcessPanel processPanel, DataTransferObject oldDTO) {

      // Each script is resolved to its entity only when its id is set, and a failure is reported
      // against that script's own property, so both script errors can appear together.
      if (notNull(processPanel
          .getPreProcessingScriptId())) {
        if (!(processPanel
            .getPreProcessingScriptId().getEntity().getScriptType().isServiceScript())) {
          addValidationError(MessageRepository.preProcessingScriptMustBeAServiceScript(),
              ProcessPanel.properties
              .preProcessingScriptId);
        }
      }

      if (notNull(processPanel
          .getPostProcessingScriptId())) {
        if (!(processPanel
            .getPostProcessingScriptId().getEntity().getScriptType().isServiceScript())) {
          addValidationError(MessageRepository.postProcessingScriptMustBeAServiceScript(), ProcessPanel.properties
              .postProcessingScriptId);
        }
      }
    }

    @Override
    public Property[] getValidatedProperties() {

      return new Property[]{ProcessDefinition.properties.getReferencingProperty()};

    }

  }

  public static final ValidationRule validateParentPanelMustHaveAPanelTypeOfPanelSet() {
    return new CustomRule("Process Panel: The Parent Panel must have a Panel Type of Panel Set",
        "The Parent Panel must have a Panel Type of Panel Set",
        validateParentPanelMustHaveAPanelTypeOfPanelSet.class);
  }

  public static class validateParentPanelMustHaveAPanelTypeOfPanelSet
      extends AbstractCustomValidation<ProcessPanel> {




    @Override
    public void validateAddOrChange(ProcessPanel processPanel, DataTransferObject oldDTO) {
      String parentPanelStr = processPanel.getParentPanel();
      // A blank or null parent panel means the panel has no parent, so nothing is checked.
      if (!isBlankOrNull(parentPanelStr)) {
        ProcessDefinition processDefinition = processPanel.fetchIdProcess();
        // Looks the parent up under the child's own process; ProcessPanel_Id upper-cases the name
        // it is given, so a parent panel typed in lower case is looked up in upper case.
        ProcessPanel parentPanel = new ProcessPanel_Id(processDefinition, parentPanelStr).getEntity();
        if (!(parentPanel.getPanelType().isPanelSet())) {
          // The message is built from the child panel's own name, while the error is attached to
          // the parentPanel property.
          addValidationError(
              MessageRepository.parentPanelMustHaveAPanelTypeOfPanelSet(processPanel.fetchIdPanel()),
              ProcessPanel.properties.parentPanel
          );
        }
      }
    }

    @Override
    public Property[] getValidatedProperties() {

      return new Property[]{ProcessDefinition.properties.getReferencingProperty()};

    }

  }
}

/*
 * Hooks change handling into process definitions. The add, change and validation-rule hooks are
 * delegated to a helper bound to maintenance object F1-PROCDEFN and the entity's business-object
 * properties, and four custom rules are handed to it. One rule checks on add or change that the
 * two referenced scripts have the expected script types. The other three run at save, do nothing
 * on delete, and walk the panel list and each panel's next panels. They check that next panels
 * exist and share a parent, and that initial flags are set consistently at top level and within
 * each panel set.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Objects;

public class ProcessDefinition_CHandler extends AbstractChangeHandler<ProcessDefinition> {

  public static final Logger logger = LoggerFactory.getLogger(ProcessDefinition_CHandler.class);

  /**
   * One helper instance serves all the overrides below, so the prepare and handle steps for add
   * and change go through the same business-object-aware logic.
   */
  private final BOBasedMaintenanceObjectCHandlerHelper<ProcessDefinition> helper =
      new BOBasedMaintenanceObjectCHandlerHelper<>(new MaintenanceObject_Id(
          "F1-PROCDEFN"),
          ProcessDefinition.properties,
          ProcessDefinition.properties.lookOnBusinessObject());

  @Override
  public void prepareToAdd(DataTransferObject<ProcessDefinition> newDTO) {
    helper.prepareToAdd(newDTO);
  }

  @Override
  public void handleAddOrChange(ProcessDefinition businessEntity,
      DataTransferObject<ProcessDefinition> oldDTO) {
    helper.handleAddOrChange(businessEntity, oldDTO);
  }

  @Override
  public void prepareToChange(ProcessDefinition unchangedEntity,
      DataTransferObject<ProcessDefinition> newDTO) {
    helper.prepareToChange(unchangedEntity, newDTO);
  }

  @Override
  public ValidationRule[] getValidationRules() {
    // The helper receives the four custom rules and returns the array actually used for this
    // entity.
    return helper.getValidationRules(new ValidationRule[] {
        validateProcessDefinitionBpaAndServiceScript(),
        validateNextPanelMustBeAPanelOnThePanelList(),
        validatePanelAndNextPanelToHaveSameParentPanel(), validateInitialProcessPanel()

    });
  }

  /**
   * Passes the validation class itself, not an instance, to the rule together with a name and a
   * description.
   */
  public final static ValidationRule validateProcessDefinitionBpaAndServiceScript() {
    return new CustomRule("Process Definition: Validate Process Definition BPA and Service Script",
        "Validate Process Definition BPA and Service Script",
        ValidateProcessDefinitionBpaAndServiceScript.class);
  }

  public static class ValidateProcessDefinitionBpaAndServiceScript
      extends
      AbstractCustomValidation<ProcessDefinition> {
    public void validateAddOrChange(ProcessDefinition child, DataTransferObject oldDTO) {

      // Each script is checked only when it is set, so a missing script passes this rule. Each
      // error is attached to the id property of the script that failed, so both errors can be
      // raised in one pass.
      if (notNull(child.getProcessStoreManagerServiceScript())
          && !child.getProcessStoreManagerServiceScript().getScriptType().isServiceScript()) {
        addValidationError(MessageRepository.processStoreServiceScriptMustBeAServiceScript(),
            ProcessDefinition.properties.processStoreManagerServiceScriptId);
      }
      if (notNull(child.getProcessExecutionBPAScript())
          && !child.getProcessExecutionBPAScript().getScriptType().isBpaScript()) {
        addValidationError(MessageRepository.processBpaScriptMustBeABpaScript(),
            ProcessDefinition.properties.processExecutionBPAScriptId);
      }

    }

    /**
     * Each of the four validation classes in this handler reports the referencing property as the
     * one it validates.
     */
    public Property[] getValidatedProperties() {
      return (new Property[] {
          ProcessDefinition.properties.getReferencingProperty()});
    }
  }

  public final static ValidationRule validateNextPanelMustBeAPanelOnThePanelList() {
    return new CustomRule("Process Definition: validate Next Panel must be a Panel on the Panel list",
        "validate Next Panel must be a Panel on the Panel list",
        ValidateNextPanelMustBeAPanelOnThePanelList.class);
  }

  public static class ValidateNextPanelMustBeAPanelOnThePanelList
      extends
      AbstractCustomValidation<ProcessDefinition> {
    public void validateSave(ProcessDefinition child, ChangeDetail changeDetail) {
      // On delete no panel checks run.
      if (isBeingDeleted()) {
        return;
      }

      ProcessDefinitionProcessPanels processPanelsList = child.getProcessPanels();
      for (ProcessPanel processPanelItr : processPanelsList) {

        String panelStr = processPanelItr.fetchIdPanel();

        ProcessPanelNextPanels nextPanelsList =
            processPanelItr.getId().getEntity().getNextPanels();

        for (NextPanel nextPanelItr : nextPanelsList) {

          // Reset for each next panel. It is set only when the next panel's code equals the code
          // of some panel in this definition.
          Bool matchFound = Bool.FALSE;
          String nextPanelStr = nextPanelItr.fetchIdNextPanel();

          // A self-link is reported here, and the search below still runs. The panel finds itself
          // in the list, so a self-link never raises the second error.
          if (nextPanelStr.equals(panelStr)) {

            addValidationError(
                MessageRepository
                    .panelCannotHaveANextPanelEqualToItsOwnPanel(processPanelItr.fetchIdPanel()),
                ProcessPanel.properties.panel);

          }

          // A linear scan of all panels for each next panel, so the cost grows with panels times
          // next panels. For example, with panels A and B, A's next panel C finds no match and
          // raises the not-on-list error naming A.
          for (ProcessPanel processPanelItr1 : processPanelsList) {
            String processPanelStr1 = processPanelItr1.fetchIdPanel();
            if (nextPanelStr.equals(processPanelStr1)) {
              matchFound = Bool.TRUE;
              break;
            }
          }

          if (matchFound.isFalse()) {
            addValidationError(MessageRepository
                .nextPanelMustBeAPanelOnThePanelList(processPanelItr.fetchIdPanel()),
                ProcessPanel.properties.panel);

          }
        }
      }
    }

    public Property[] getValidatedProperties() {
      return (new Property[] {
          ProcessDefinition.properties.getReferencingProperty()});
    }

  }

  public final static ValidationRule validatePanelAndNextPanelToHaveSameParentPanel() {
    return new CustomRule("Next Definition: Panel and Next Panel Must have same Parent Panel",
        "Panel and Next Panel Must have same Parent Panel",
        ValidatePanelAndNextPanelToHaveSameParentPanel.class);
  }

  public static class ValidatePanelAndNextPanelToHaveSameParentPanel
      extends
      AbstractCustomValidation<ProcessDefinition> {
    public void validateSave(ProcessDefinition child, ChangeDetail changeDetail) {
      if (isBeingDeleted()) {
        return;
      }

      ProcessDefinitionProcessPanels processPanelsList = child.getProcessPanels();
      for (ProcessPanel processPanelItr : processPanelsList) {

        String processPanelStr = processPanelItr.fetchIdPanel();
        String processPanelsParentPanelStr = processPanelItr.getParentPanel();

        ProcessPanelNextPanels nextPanelsList =
            processPanelItr.getId().getEntity().getNextPanels();
        for (NextPanel nextPanelItr : nextPanelsList) {

          String nextPanelStr = nextPanelItr.fetchIdNextPanel();

          // Looks up the next panel as a panel of the same process, using the process from the
          // next panel's own key and the next panel's code.
          ProcessPanel_Id nextPanelProcessPanelId =
              new ProcessPanel_Id(nextPanelItr.fetchIdProcessPanel().fetchIdProcess(),
                  nextPanelStr);

          String nextPanelsParentPanelStr = nextPanelProcessPanelId.getEntity().getParentPanel();

          // The three alternatives together mean that at least one of the two parents is
          // non-blank. When both are blank, for instance one null and the other empty, no
          // comparison is made and no error is raised.
          if (((!isBlankOrNull(processPanelsParentPanelStr))
              && (!isBlankOrNull(nextPanelsParentPanelStr)))
              || ((isBlankOrNull(processPanelsParentPanelStr))
                  && (!isBlankOrNull(nextPanelsParentPanelStr)))
              || ((!isBlankOrNull(processPanelsParentPanelStr))
                  && (isBlankOrNull(nextPanelsParentPanelStr)))) {

            // Objects.equals tolerates a null parent on either side. For example, panel A under
            // set S with a next panel B at top level compares S with null, and raises an error
            // naming A on the next panel property.
            if (!Objects.equals(processPanelsParentPanelStr, nextPanelsParentPanelStr)) {
              addValidationError(
                  MessageRepository.panelAndNextPanelMustHaveSameParentPanel(processPanelStr),
                  NextPanel.properties.nextPanel);
            }

          }

        }
      }
    }

    public Property[] getValidatedProperties() {
      return (new Property[] {
          ProcessDefinition.properties.getReferencingProperty()});
    }
  }

  public final static ValidationRule validateInitialProcessPanel() {
    return new CustomRule("Process Definition: Validate Initial ProcessPanel",
        "Validate Initial Process Panel", ValidateInitialProcessPanel.class);
  }

  public static class ValidateInitialProcessPanel
      extends
      AbstractCustomValidation<ProcessDefinition> {
    public void validateSave(ProcessDefinition child, ChangeDetail changeDetail) {
      if (isBeingDeleted()) {
        return;
      }

      // Counts initial flags among top-level panels that are not panel sets. The count is checked
      // once, after the loop.
      int nonPanelSetInitialSwitchCount = 0;
      // Records whether any such top-level panel exists, so a definition made only of panel sets
      // and their children skips the one-initial check at the end.
      Bool isNonPanelSetPanelType = Bool.FALSE;

      ProcessDefinitionProcessPanels processPanelsList = child.getProcessPanels();
      for (ProcessPanel processPanelItr : processPanelsList) {

        // Reset for each outer panel. It is set when another top-level non-set panel lists this
        // panel among its next panels.
        Bool panelExistsInNextPanelList = Bool.FALSE;

        String processPanelsParentPanelStr = processPanelItr.getParentPanel();

        // Top level means the parent panel is blank or null.
        if ((!processPanelItr.getPanelType().isPanelSet())
            && (isBlankOrNull(processPanelsParentPanelStr))) {

          isNonPanelSetPanelType = Bool.TRUE;

          if (processPanelItr.getInitialPanel().isTrue()) {
            nonPanelSetInitialSwitchCount += 1;

          }

          // A top-level panel with no next panels skips the reachability check entirely.
          if (processPanelItr.getNextPanels().size() > 0) {

            // Counts initial flags on the other top-level panels seen before the scan stops. The
            // scan stops at the first panel that links to this one, so panels after it are not
            // counted.
            int nonPanelSetInternalInitialSwitchCount = 0;
            for (ProcessPanel processPanelItr1 : processPanelsList) {
              String processPanelStr = processPanelItr.fetchIdPanel();
              String processPanelStr1 = processPanelItr1.fetchIdPanel();
              String processPanelsParentPanelStr1 = processPanelItr1.getParentPanel();

              if ((!processPanelItr1.getPanelType().isPanelSet())
                  && (isBlankOrNull(processPanelsParentPanelStr1))) {
                if (!processPanelStr1.equals(processPanelStr)) {
                  if (processPanelItr1.getInitialPanel().isTrue()) {
                    nonPanelSetInternalInitialSwitchCount += 1;
                  }
                  ProcessPanelNextPanels nextPanelsList1 =
                      processPanelItr1.getId().getEntity().getNextPanels();
                  for (NextPanel nextPanelItr1 : nextPanelsList1) {
                    String nextPanelStr1 = nextPanelItr1.fetchIdNextPanel();

                    if (processPanelStr.equals(nextPanelStr1)) {
                      panelExistsInNextPanelList = Bool.TRUE;
                      break;
                    }
                  }
                  if (panelExistsInNextPanelList.isTrue()) {
                    break;
                  }
                }
              }
            }
            // Example: top-level panels A and B both have next panels, only A is initial, and
            // nothing links to B. Scanning for B counts A's flag, so there is no error. Only when
            // B is not initial, nothing links to it and no scanned panel is initial is the error
            // naming B raised.
            if ((panelExistsInNextPanelList.isFalse())
                && (processPanelItr.getInitialPanel().isFalse())
                && (nonPanelSetInternalInitialSwitchCount == 0)) {
              addValidationError(
                  MessageRepository.panelMustBeMarkedAsInitial(processPanelItr.fetchIdPanel()),
                  ProcessPanel.properties.panel);
            }
          }
        }

        // Panel sets are checked whatever their own parent is.
        if (processPanelItr.getPanelType().isPanelSet()) {

          // A panel set itself may not carry the initial or final flag.
          if ((processPanelItr.getInitialPanel().isTrue())
              || (processPanelItr.getFinalPanel().isTrue())) {

            addValidationError(MessageRepository
                .initialOrFinalMustNotBeMarkedForThePanelTypeOfPanelSet(processPanelItr
                    .fetchIdPanel()),
                ProcessPanel.properties.panel);
          }

          String processPanelStr = processPanelItr.fetchIdPanel();
          int panelSetInitialSwitchCount = 0;

          // A panel counts only toward the set named as its parent, so nested sets are checked
          // independently.
          for (ProcessPanel processPanelItr1 : processPanelsList) {
            String processPanelsParentPanelStr1 = processPanelItr1.getParentPanel();
            if (processPanelStr.equals(processPanelsParentPanelStr1)
                && processPanelItr1.getInitialPanel().isTrue()) {
              panelSetInitialSwitchCount += 1;
            }
          }

          // Always true here, because the list contains at least this panel set. Exactly one
          // initial child is required, so zero or two children raise the same error, which does
          // not name the set.
          if (processPanelsList.size() > 0) {
            if ((panelSetInitialSwitchCount == 0) || (panelSetInitialSwitchCount > 1)) {
              addValidationError(MessageRepository.onePanelInThePanelSetMustBeMarkedAsInitial(),
                  ProcessPanel.properties.panel);
            }
          }
        }

      }
      // The same exactly-one rule applies at top level. For example, top-level panels A and B both
      // marked initial give a count of 2 and one error.
      if (isNonPanelSetPanelType.isTrue()) {
        if (processPanelsList.size() > 0) {
          if ((nonPanelSetInitialSwitchCount == 0) || (nonPanelSetInitialSwitchCount > 1)) {
            addValidationError(MessageRepository.onePanelMustBeMarkedAsInitial(),
                ProcessPanel.properties.panel);
          }
        }
      }

    }

    public Property[] getValidatedProperties() {
      return (new Property[] {
          ProcessDefinition.properties.getReferencingProperty()});
    }
  }

}

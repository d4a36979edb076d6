package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Module <br>
 *
 */
public interface ModuleLookup extends Lookup {

  /**
   * Interface field, so it is public, static and final. The object is shared, but all fourteen
   * fields inside it stay null until initialize() is called.
   */
  static ModuleLookup.Constants constants = new ModuleLookup.Constants();

  /**
   * Conversion Tools <br>
   *
   * @return Whether the value of this enumeration instance is 'Conversion Tools'.
   */
  public boolean isConversionTools();

  /**
   * XAI <br>
   *
   * @return Whether the value of this enumeration instance is 'XAI'.
   */
  public boolean isXai();

  /**
   * Configuration Lab <br>
   *
   * @return Whether the value of this enumeration instance is 'Configuration Lab'.
   */
  public boolean isConfigLab();

  /**
   * Workflow Scheduling <br>
   *
   * @return Whether the value of this enumeration instance is 'Workflow Scheduling'.
   */
  public boolean isWorkflowScheduling();

  /**
   * Workflow <br>
   *
   * @return Whether the value of this enumeration instance is 'Workflow'.
   */
  public boolean isWorkflow();

  /**
   * Open Market Interchange <br>
   *
   * @return Whether the value of this enumeration instance is 'Open Market Interchange'.
   */
  public boolean isOpenMarketInterchange();

  /**
   * ToDo <br>
   *
   * @return Whether the value of this enumeration instance is 'ToDo'.
   */
  public boolean isTodo();

  /**
   * Archiving <br>
   *
   * @return Whether the value of this enumeration instance is 'Archiving'.
   */
  public boolean isArchiving();

  /**
   * Development Tools <br>
   *
   * @return Whether the value of this enumeration instance is 'Development Tools'.
   */
  public boolean isDevelopmentTools();

  /**
   * Outbound Message <br>
   *
   * @return Whether the value of this enumeration instance is 'Outbound Message'.
   */
  public boolean isOutboundMessage();

  /**
   * SPL Application Workbench <br>
   *
   * @return Whether the value of this enumeration instance is 'SPL Application Workbench'.
   */
  public boolean isSplApplicationWorkbench();

  /**
   * Foundation <br>
   *
   * @return Whether the value of this enumeration instance is 'Foundation'.
   */
  public boolean isFoundation();

  /**
   * Business Process Assistant <br>
   *
   * @return Whether the value of this enumeration instance is 'Business Process Assistant'.
   */
  public boolean isBusinessProcessAssistant();

  /**
   * Reporting <br>
   *
   * @return Whether the value of this enumeration instance is 'Reporting'.
   */
  public boolean isReporting();

  /**
   * Helper class that provides access to the individual instances of the {@link ModuleLookup} enumeration.
   */
  public static class Constants {

    /**
     * Conversion Tools
     */
    public ModuleLookup CONVERSION_TOOLS;
    /**
     * XAI
     */
    public ModuleLookup XAI;
    /**
     * Configuration Lab
     */
    public ModuleLookup CONFIG_LAB;
    /**
     * Workflow Scheduling
     */
    public ModuleLookup WORKFLOW_SCHEDULING;
    /**
     * Workflow
     */
    public ModuleLookup WORKFLOW;
    /**
     * Open Market Interchange
     */
    public ModuleLookup OPEN_MARKET_INTERCHANGE;
    /**
     * ToDo
     */
    public ModuleLookup TODO;
    /**
     * Archiving
     */
    public ModuleLookup ARCHIVING;
    /**
     * Development Tools
     */
    public ModuleLookup DEVELOPMENT_TOOLS;
    /**
     * Outbound Message
     */
    public ModuleLookup OUTBOUND_MESSAGE;
    /**
     * SPL Application Workbench
     */
    public ModuleLookup SPL_APPLICATION_WORKBENCH;
    /**
     * Foundation
     */
    public ModuleLookup FOUNDATION;
    /**
     * Business Process Assistant
     */
    public ModuleLookup BUSINESS_PROCESS_ASSISTANT;
    /**
     * Reporting
     */
    public ModuleLookup REPORTING;

    /**
     * Populates every module constant from LookupHelper. Any is-method of an implementing class
     * compares against these fields, so this must run first.
     */
    public void initialize() {
      // Each code is two letters followed by two blanks, a four-character literal. Dropping the
      // blanks passes a different string to getLookupInstance.
      CONVERSION_TOOLS = LookupHelper.getLookupInstance(ModuleLookup.class, "CV  ");
      XAI = LookupHelper.getLookupInstance(ModuleLookup.class, "XA  ");
      CONFIG_LAB = LookupHelper.getLookupInstance(ModuleLookup.class, "CL  ");
      WORKFLOW_SCHEDULING = LookupHelper.getLookupInstance(ModuleLookup.class, "WS  ");
      WORKFLOW = LookupHelper.getLookupInstance(ModuleLookup.class, "WF  ");
      OPEN_MARKET_INTERCHANGE = LookupHelper.getLookupInstance(ModuleLookup.class, "OM  ");
      TODO = LookupHelper.getLookupInstance(ModuleLookup.class, "TD  ");
      ARCHIVING = LookupHelper.getLookupInstance(ModuleLookup.class, "AR  ");
      DEVELOPMENT_TOOLS = LookupHelper.getLookupInstance(ModuleLookup.class, "DV  ");
      OUTBOUND_MESSAGE = LookupHelper.getLookupInstance(ModuleLookup.class, "OU  ");
      SPL_APPLICATION_WORKBENCH = LookupHelper.getLookupInstance(ModuleLookup.class, "AW  ");
      // Codes do not follow the field names: FOUNDATION uses "CI  ". Read the code from this list
      // rather than inferring it from the name.
      FOUNDATION = LookupHelper.getLookupInstance(ModuleLookup.class, "CI  ");
      BUSINESS_PROCESS_ASSISTANT = LookupHelper.getLookupInstance(ModuleLookup.class, "BP  ");
      // All fourteen codes here are distinct. A new module needs a code not already used above, or
      // two fields would be built from the same code.
      REPORTING = LookupHelper.getLookupInstance(ModuleLookup.class, "RP  ");
    }
  }

}

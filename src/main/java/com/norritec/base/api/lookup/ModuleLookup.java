/*
 * Enumerates twelve modules as yes/no checks on the interface and as twelve fields of a nested
 * Constants class. Constants.initialize() fills each field by asking
 * LookupHelper.getLookupInstance for this interface and a code of two letters padded with two
 * spaces. The single shared constants instance is built when the interface is initialized, but its
 * fields stay null until initialize() is called, so any check against them depends on that call
 * coming first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This lookup defines the list of modules.
 * 
 * 
 * ModuleLookup interface.
 * 
 */
public interface ModuleLookup extends Lookup {
  public abstract boolean isConversionTools();

  public abstract boolean isWorkflowScheduling();

  public abstract boolean isWorkflow();

  public abstract boolean isSplApplicationWorkbench();

  public abstract boolean isReporting();

  public abstract boolean isXai();

  public abstract boolean isFoundation();

  public abstract boolean isDevelopmentTools();

  public abstract boolean isOpenMarketInterchange();

  public abstract boolean isTodo();

  public abstract boolean isBusinessProcessAssistant();

  public abstract boolean isOutboundMessage();


  /* @formatter:off */
  public static class Constants {

    /**
     * Conversion Tools
     */
    public ModuleLookup CONVERSION_TOOLS;

    /**
     * Workflow Scheduling
     */
    public ModuleLookup WORKFLOW_SCHEDULING;

    /**
     * Workflow
     */
    public ModuleLookup WORKFLOW;

    /**
     * AW
     */
    public ModuleLookup SPL_APPLICATION_WORKBENCH;

    /**
     * Reporting
     */
    public ModuleLookup REPORTING;

    /**
     * XAI
     */
    public ModuleLookup XAI;

    /**
     * Foundation
     */
    public ModuleLookup FOUNDATION;

    /**
     * Development Tools
     */
    public ModuleLookup DEVELOPMENT_TOOLS;

    /**
     * Open Market Interchange
     */
    public ModuleLookup OPEN_MARKET_INTERCHANGE;

    /**
     * Worklist(ToDo)
     */
    public ModuleLookup TODO;

    /**
     * Business Process Assistant
     */
    public ModuleLookup BUSINESS_PROCESS_ASSISTANT;

    /**
     * Outbound Message
     */
    public ModuleLookup OUTBOUND_MESSAGE;


    /**
     * Calling this again reassigns every field with whatever getLookupInstance returns at that
     * time. The fields are public and not final, so any code can also overwrite them.
     */
    public void initialize() {
      this.CONVERSION_TOOLS =
          LookupHelper.getLookupInstance(ModuleLookup.class, "CV  ");
      this.WORKFLOW_SCHEDULING =
          LookupHelper.getLookupInstance(ModuleLookup.class, "WS  ");
      this.WORKFLOW =
          LookupHelper.getLookupInstance(ModuleLookup.class, "WF  ");
      this.SPL_APPLICATION_WORKBENCH =
          LookupHelper.getLookupInstance(ModuleLookup.class, "AW  ");
      this.REPORTING =
          LookupHelper.getLookupInstance(ModuleLookup.class, "RP  ");
      this.XAI =
          LookupHelper.getLookupInstance(ModuleLookup.class, "XA  ");
      // Codes need not echo constant names: FOUNDATION is stored under "CI  ".
      this.FOUNDATION =
          LookupHelper.getLookupInstance(ModuleLookup.class, "CI  ");
      this.DEVELOPMENT_TOOLS =
          LookupHelper.getLookupInstance(ModuleLookup.class, "DV  ");
      this.OPEN_MARKET_INTERCHANGE =
          LookupHelper.getLookupInstance(ModuleLookup.class, "OM  ");
      this.TODO =
          LookupHelper.getLookupInstance(ModuleLookup.class, "TD  ");
      this.BUSINESS_PROCESS_ASSISTANT =
          LookupHelper.getLookupInstance(ModuleLookup.class, "BP  ");
      this.OUTBOUND_MESSAGE =
          LookupHelper.getLookupInstance(ModuleLookup.class, "OU  ");
    }
  }

  /**
   * As an interface field it is implicitly static and final, so the reference never changes,
   * though the Constants object it points to is mutable.
   */
  public static final Constants constants = new Constants();

}

/* @formatter:on */

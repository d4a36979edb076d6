package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Abstract, so an instance comes only from a subclass. Each isX check compares the current value
 * with equals against one field of ModuleLookup.constants. Comparing with equals rather than
 * identity means an equal lookup obtained elsewhere also matches.
 */
public abstract class ModuleLookup_Gen extends AbstractComponentLookup<ModuleLookup> {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    // The trailing blanks are part of the returned name. A comparison with the bare column name
    // must trim first, or it will not match.
    return "MODULE_FLG                    ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "Conversion Tools"
   *  @return true if the value of the lookup is the "Conversion Tools".
   */ 
  public boolean isConversionTools() {
    // The result depends on the CONVERSION_TOOLS constant having been set before this is called.
    // Only an equal lookup value makes it return true.
    return getLookup().equals(ModuleLookup.constants.CONVERSION_TOOLS);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Workflow Scheduling configuration"
   *  @return true if the value of the lookup is the "Workflow Scheduling configuration".
   */ 
  public boolean isWorkflowScheduling() {
    return getLookup().equals(ModuleLookup.constants.WORKFLOW_SCHEDULING);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Workflow"
   *  @return true if the value of the lookup is the "Workflow".
   */ 
  public boolean isWorkflow() {
    return getLookup().equals(ModuleLookup.constants.WORKFLOW);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Spl Application Workbench"
   *  @return true if the value of the lookup is the "Spl Application Workbench".
   */ 
  public boolean isSplApplicationWorkbench() {
    return getLookup().equals(ModuleLookup.constants.SPL_APPLICATION_WORKBENCH);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Reporting"
   *  @return true if the value of the lookup is the "Reporting".
   */ 
  public boolean isReporting() {
    return getLookup().equals(ModuleLookup.constants.REPORTING);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "XAI"
   *  @return true if the value of the lookup is the "XAI".
   */ 
  public boolean isXai() {
    return getLookup().equals(ModuleLookup.constants.XAI);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "This module is used to enable objects to define foundation configurations, for example, the characteristic adapter plug-ins can define trees in one module and maps in another."
   *  @return true if the value of the lookup is the "This module is used to enable objects to define foundation configurations, for example, the characteristic adapter plug-ins can define trees in one module and maps in another.".
   */ 
  public boolean isFoundation() {
    // True only for the FOUNDATION constant. The long text above is that value's description, not
    // a condition this method checks.
    return getLookup().equals(ModuleLookup.constants.FOUNDATION);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Development Tools"
   *  @return true if the value of the lookup is the "Development Tools".
   */ 
  public boolean isDevelopmentTools() {
    return getLookup().equals(ModuleLookup.constants.DEVELOPMENT_TOOLS);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Open Market Interchange"
   *  @return true if the value of the lookup is the "Open Market Interchange".
   */ 
  public boolean isOpenMarketInterchange() {
    return getLookup().equals(ModuleLookup.constants.OPEN_MARKET_INTERCHANGE);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "To Do configuration"
   *  @return true if the value of the lookup is the "To Do configuration".
   */ 
  public boolean isTodo() {
    return getLookup().equals(ModuleLookup.constants.TODO);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Business Process Assistant"
   *  @return true if the value of the lookup is the "Business Process Assistant".
   */ 
  public boolean isBusinessProcessAssistant() {
    return getLookup().equals(ModuleLookup.constants.BUSINESS_PROCESS_ASSISTANT);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Outbound Message Objects configuration"
   *  @return true if the value of the lookup is the "Outbound Message Objects configuration".
   */ 
  public boolean isOutboundMessage() {
    return getLookup().equals(ModuleLookup.constants.OUTBOUND_MESSAGE);
  }

}

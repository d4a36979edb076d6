/*
 * Abstract base for module values. It names the MODULE_FLG field and offers one boolean test per
 * module constant, each comparing this value with that constant through equals. The field size is
 * inherited, and subclasses add anything beyond these tests.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class ModuleLookup_Gen extends AbstractRootLookup implements ModuleLookup {

  /**
   * Returns this same instance typed as ModuleLookup; nothing is copied or looked up.
   */
  @Deprecated
  protected ModuleLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // The returned name keeps its trailing blanks as padding, so matching it against an unpadded
    // name needs a trim first.
    return "MODULE_FLG                    ";
  }

  @Override
  public boolean isConversionTools() {
    // A value equal to none of these constants makes every test in this class return false.
    return this.equals(constants.CONVERSION_TOOLS);
  }

  @Override
  public boolean isXai() {
    return this.equals(constants.XAI);
  }

  @Override
  public boolean isConfigLab() {
    return this.equals(constants.CONFIG_LAB);
  }

  @Override
  public boolean isWorkflowScheduling() {
    return this.equals(constants.WORKFLOW_SCHEDULING);
  }

  @Override
  public boolean isWorkflow() {
    return this.equals(constants.WORKFLOW);
  }

  @Override
  public boolean isOpenMarketInterchange() {
    return this.equals(constants.OPEN_MARKET_INTERCHANGE);
  }

  @Override
  public boolean isTodo() {
    return this.equals(constants.TODO);
  }

  @Override
  public boolean isArchiving() {
    return this.equals(constants.ARCHIVING);
  }

  @Override
  public boolean isDevelopmentTools() {
    return this.equals(constants.DEVELOPMENT_TOOLS);
  }

  @Override
  public boolean isOutboundMessage() {
    return this.equals(constants.OUTBOUND_MESSAGE);
  }

  @Override
  public boolean isSplApplicationWorkbench() {
    return this.equals(constants.SPL_APPLICATION_WORKBENCH);
  }

  @Override
  public boolean isFoundation() {
    return this.equals(constants.FOUNDATION);
  }

  @Override
  public boolean isBusinessProcessAssistant() {
    return this.equals(constants.BUSINESS_PROCESS_ASSISTANT);
  }

  @Override
  public boolean isReporting() {
    return this.equals(constants.REPORTING);
  }
}

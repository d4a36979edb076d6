/*
 * Concrete lookup for how warnings in a service script step are handled. It returns its padded
 * field name and tests this value against the suppress, warn-as-error and warn-as-popup constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Level of Warnings allowed within a Service Script Step
 */
public class ScriptStepWarningLevelLookup_Gen extends AbstractRootLookup implements ScriptStepWarningLevelLookup {

  @Deprecated
  protected ScriptStepWarningLevelLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SCR_STEP_WARN_FLG             ";
  }

  @Override
  public boolean isSuppressWarnings() {
    return this.equals(constants.SUPPRESS_WARNINGS);
  }

  @Override
  public boolean isWarnAsError() {
    return this.equals(constants.WARN_AS_ERROR);
  }

  @Override
  public boolean isWarnAsPopup() {
    return this.equals(constants.WARN_AS_POPUP);
  }
}

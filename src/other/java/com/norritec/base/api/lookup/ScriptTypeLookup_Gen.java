/*
 * Concrete lookup for the script type. It returns its padded field name and tests whether this
 * value equals the plug-in, BPA or service script constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Script Type
 */
public class ScriptTypeLookup_Gen extends AbstractRootLookup implements ScriptTypeLookup {

  @Deprecated
  protected ScriptTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SCR_TYPE_FLG                  ";
  }

  @Override
  public boolean isPluginScript() {
    return this.equals(constants.PLUGIN_SCRIPT);
  }

  @Override
  public boolean isBpaScript() {
    return this.equals(constants.BPA_SCRIPT);
  }

  @Override
  public boolean isServiceScript() {
    return this.equals(constants.SERVICE_SCRIPT);
  }
}

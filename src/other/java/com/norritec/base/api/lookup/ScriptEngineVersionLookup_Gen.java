/*
 * Abstract base for the script engine version flag. It returns its padded field name and one test
 * per version constant: 1.0, 1C, 2.0 and 3.0. Each test is an equality check against that
 * constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Version of the Script Engine
 */
public abstract class ScriptEngineVersionLookup_Gen extends AbstractRootLookup implements ScriptEngineVersionLookup {

  @Deprecated
  protected ScriptEngineVersionLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SCR_ENGINE_VER_FLG            ";
  }

  @Override
  public boolean isV10() {
    return this.equals(constants.V_1_0);
  }

  @Override
  public boolean isV1c() {
    return this.equals(constants.V_1C);
  }

  @Override
  public boolean isV30() {
    return this.equals(constants.V_3_0);
  }

  @Override
  public boolean isV20() {
    return this.equals(constants.V_2_0);
  }
}

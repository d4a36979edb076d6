package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Component lookup answering whether the inherited getLookup value equals the ALG_OUTPUT_SEV or
 * the DEFAULT constant; both checks read the shared holder, so its initialize must run before
 * them.
 */
public class InsightVisualSettingTypeLookup_Gen
    extends AbstractComponentLookup<InsightVisualSettingTypeLookup> {

  public String fieldName() {
    return "VISUAL_SETTING_TYPE_FLG       ";
  }

  public boolean isAlgOutputSev() {
    return this.getLookup().equals(InsightVisualSettingTypeLookup.constants.ALG_OUTPUT_SEV);
  }

  public boolean isDefault() {
    return this.getLookup().equals(InsightVisualSettingTypeLookup.constants.DEFAULT);
  }

}

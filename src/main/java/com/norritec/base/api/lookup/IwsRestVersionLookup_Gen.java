package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IwsRestVersionLookup_Gen extends AbstractComponentLookup<IwsRestVersionLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "IWS_REST_VER_FLG              ";
  }

  /**
   * True only when the value equals V_2_0 ("F120"). It is false for V_1_0 and for any other code.
   */
  public boolean isV20() {
    return getLookup().equals(IwsRestVersionLookup.constants.V_2_0);
  }

  public boolean isV10() {
    return getLookup().equals(IwsRestVersionLookup.constants.V_1_0);
  }
}

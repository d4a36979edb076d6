package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PanelTypeLookup_Gen extends AbstractComponentLookup<PanelTypeLookup> {

  @Override
  public String fieldName() {
    // PANEL_TYPE_FLG is followed by 16 spaces, 30 characters in all.
    return "PANEL_TYPE_FLG                ";
  }



  // Accessor Methods
  /**
 * @return TRUE if the value is UI_MAP
 */
  public boolean isUiMap() {
    // The comparison is against the shared constant, so PanelTypeLookup.constants.initialize()
    // must run before this is called.
    return getLookup().equals(PanelTypeLookup.constants.UI_MAP);
  }

  /**
 * @return TRUE if the value is PANEL_SET
 */
  public boolean isPanelSet() {
    return getLookup().equals(PanelTypeLookup.constants.PANEL_SET);
  }

  /**
 * @return TRUE if the value is DATA_AREA
 */
  public boolean isDataArea() {
    return getLookup().equals(PanelTypeLookup.constants.DATA_AREA);
  }

}

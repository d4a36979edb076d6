/*
 * Declares the panel type as a Lookup type with three values, each fetched from LookupHelper by
 * this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PanelTypeLookup extends Lookup {
  static public class Constants {
    /** UI Map : UI Map.*/
    public PanelTypeLookup UI_MAP;

    /** Panel Set : Panel Set.*/
    public PanelTypeLookup PANEL_SET;

    /** Data Area : Data Area.*/
    public PanelTypeLookup DATA_AREA;

    /**
     * All three codes use the full four characters, so none needs padding; the fields stay null
     * until this runs.
     */
    public void initialize() {
      UI_MAP = LookupHelper.getLookupInstance(PanelTypeLookup.class, "F1MP");
      PANEL_SET = LookupHelper.getLookupInstance(PanelTypeLookup.class, "F1PS");
      DATA_AREA = LookupHelper.getLookupInstance(PanelTypeLookup.class, "F1DA");
    }
  }

  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isUiMap();

  boolean isPanelSet();

  boolean isDataArea();
}

/*
 * Answers the ongoing-export checks by comparing getLookup() with the shared OngoingExportLookup
 * constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OngoingExportLookup_Gen extends AbstractComponentLookup<OngoingExportLookup> {

  @Override
  public String fieldName() {
    // The field name is padded with trailing spaces to thirty characters.
    return "F1_ONGEXP_STATUS_FLG          ";
  }

  // Accessor Methods
  public boolean isDisabled() {
    return getLookup().equals(OngoingExportLookup.constants.DISABLED);
  }

  public boolean isEnabled() {
    return getLookup().equals(OngoingExportLookup.constants.ENABLED);
  }
}

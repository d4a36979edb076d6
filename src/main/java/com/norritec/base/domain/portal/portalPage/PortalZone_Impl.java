package com.norritec.base.domain.portal.portalPage;

import java.math.BigInteger;

/**
 * Portal zone entity: where the zone is placed on its portal page.
 */
public class PortalZone_Impl extends PortalZone_Gen {

  /**
   * The sort sequence that places the zone on the page: the override when one is set (not null
   * and not zero), else the zone's own sort sequence.
   */
  public BigInteger getEffectiveSortSequence() {
    BigInteger override = getSortSequenceOvrd();
    if (override != null && override.signum() != 0) {
      return override;
    }
    return getSortSequence();
  }
}

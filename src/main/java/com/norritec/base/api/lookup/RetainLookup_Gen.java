package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Retain flag with values yes and no.
 */
public class RetainLookup_Gen extends AbstractComponentLookup<RetainLookup> {

  /**
   * Get retain flag field name.
   */
  @Override
  public String fieldName() {
    return "RETAIN_FLG                    ";
  }

  /**
   * A value other than NO or YES fails both checks, so both can be false at once.
   */
  public boolean isNo() {
    return getLookup().equals(RetainLookup.constants.NO);
  }

  public boolean isYes() {
    return getLookup().equals(RetainLookup.constants.YES);
  }
}

/*
 * Gives the status lookup its field name and a field size of thirty, and tests the held value
 * against the two status constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class EtlMapStatusFlgLookup_Gen extends
    AbstractComponentLookup<EtlMapStatusFlgLookup> {

  private static final int FIELD_SIZE = 30;

  public String fieldName() {
    return "ETL_MAP_STAT_FLG              ";
  }

  public int getFieldSize() {
    return FIELD_SIZE;
  }

  public boolean isFinalized() {
    return getLookup().equals(EtlMapStatusFlgLookup.constants.FINALIZED);
  }

  public boolean isPending() {
    return getLookup().equals(EtlMapStatusFlgLookup.constants.PENDING);
  }

}

/*
 * Tests the wrapped merge-type lookup value against the DESTRUCTIVE, MERGE_DELETE_UNREFERENCED and
 * MERGE constants and reports its space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ListMergeTypeLookup_Gen extends
    AbstractComponentLookup<ListMergeTypeLookup> {
  public String fieldName() {
    return FIELDNAME1;
  }

  /**
   * Each check calls equals on getLookup(), so a null lookup throws NullPointerException instead
   * of returning false.
   */
  public boolean isDestructive() {
    return getLookup().equals(ListMergeTypeLookup.constants.DESTRUCTIVE);
  }

  public boolean isMergeDeleteUnreferenced() {
    return getLookup().equals(
        ListMergeTypeLookup.constants.MERGE_DELETE_UNREFERENCED);
  }

  public boolean isMerge() {
    return getLookup().equals(ListMergeTypeLookup.constants.MERGE);
  }

  private static final String FIELDNAME1 = "F1_LIST_MERGE_TYPE_FLG        ";
}

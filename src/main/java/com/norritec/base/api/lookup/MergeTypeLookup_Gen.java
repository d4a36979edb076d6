/*
 * Reports whether a held merge type value is the original or the merged one by comparing
 * getLookup() with the two MergeTypeLookup constants, which must be initialized first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MergeTypeLookup_Gen extends AbstractComponentLookup<MergeTypeLookup> {

  @Override
  public String fieldName() {
    return "MERGE_TYPE_FLG                ";
  }

  public boolean isOriginal() {
    return this.getLookup().equals(MergeTypeLookup.constants.ORIGINAL);
  }

  public boolean isMerge() {
    return this.getLookup().equals(MergeTypeLookup.constants.MERGE);
  }
}

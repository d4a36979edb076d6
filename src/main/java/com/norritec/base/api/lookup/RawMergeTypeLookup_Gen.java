/*
 * Answers which raw merge type the held lookup is: each is-method calls equals on getLookup() with
 * one constant from RawMergeTypeLookup.constants, which initialize() must have filled first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RawMergeTypeLookup_Gen extends AbstractComponentLookup<RawMergeTypeLookup> {

  @Override
  public String fieldName() {
    return "F1_RAW_MERGE_TYPE_FLG         ";
  }

  public boolean isDestructive() {
    return getLookup().equals(RawMergeTypeLookup.constants.DESTRUCTIVE);
  }

  public boolean isKeep() {
    return getLookup().equals(RawMergeTypeLookup.constants.KEEP);
  }

  public boolean isMerge() {
    return getLookup().equals(RawMergeTypeLookup.constants.MERGE);
  }

}

package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Merge Type <br>
 *
 */
public class MergeTypeLookup_Gen extends AbstractRootLookup implements MergeTypeLookup {

  /**
   * The deprecated accessor returns this instance unchanged.
   */
  @Deprecated
  protected MergeTypeLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // The name is padded with trailing blanks, which an untrimmed String.equals comparison would
    // see.
    return "MERGE_TYPE_FLG                ";
  }

  /**
   * Merge <br>
   *
   * @return Whether the value of this enumeration instance is 'Merge'.
   */
  public boolean isMerge() {
    return equals(constants.MERGE);
  }

  /**
   * Original <br>
   *
   * @return Whether the value of this enumeration instance is 'Original'.
   */
  public boolean isOriginal() {
    return equals(constants.ORIGINAL);
  }


}

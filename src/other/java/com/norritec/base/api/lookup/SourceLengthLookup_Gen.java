/*
 * Reports whether a source-length lookup value is limited or unlimited by comparing this instance
 * with the two shared constants. It also returns its field name, padded to 30 characters.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SourceLengthLookup_Gen extends AbstractRootLookup implements SourceLengthLookup {

  @Deprecated
  protected SourceLengthLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "SRC_LEN_FLG                   ";
  }

  @Override
  public boolean isLimited() {
    return this.equals(constants.LIMITED);
  }

  @Override
  public boolean isUnlimited() {
    return this.equals(constants.UNLIMITED);
  }
}

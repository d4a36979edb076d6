/*
 * Abstract base for the revision control checkout flag. It reports the padded database field name
 * and tests this value against the two known constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Revision Control Check Out Flag
 */
public abstract class RevisionControlCheckoutLookup_Gen extends AbstractRootLookup implements RevisionControlCheckoutLookup {

  @Deprecated
  protected RevisionControlCheckoutLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // Trailing spaces are part of the returned name.
    return "F1_CHKOUT_FLG                 ";
  }

  @Override
  public boolean isDontKeep() {
    return this.equals(constants.DONT_KEEP);
  }

  @Override
  public boolean isKeepCheckedOut() {
    return this.equals(constants.KEEP_CHECKED_OUT);
  }
}

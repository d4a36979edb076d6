/*
 * Concrete lookup for the status of a root object. It returns its padded field name and offers one
 * test per status: initial, pending, approved, rejected, complete and error. Each test compares
 * this value with the matching constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Status of a root object
 */
public class RootStatusLookup_Gen extends AbstractRootLookup implements RootStatusLookup {

  @Deprecated
  protected RootStatusLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "ROOT_STATUS_FLG               ";
  }

  @Override
  public boolean isError() {
    return this.equals(constants.ERROR);
  }

  @Override
  public boolean isPending() {
    return this.equals(constants.PENDING);
  }

  @Override
  public boolean isComplete() {
    return this.equals(constants.COMPLETE);
  }

  @Override
  public boolean isRejected() {
    return this.equals(constants.REJECTED);
  }

  @Override
  public boolean isInitial() {
    return this.equals(constants.INITIAL);
  }

  @Override
  public boolean isApproved() {
    return this.equals(constants.APPROVED);
  }
}

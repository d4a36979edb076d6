/*
 * Answers whether a status-reason selectability value is selectable or not selectable by comparing
 * it with the two shared constants, and supplies the padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StatusReasonSelectabilityLookup_Gen extends AbstractRootLookup implements StatusReasonSelectabilityLookup {

  @Deprecated
  protected StatusReasonSelectabilityLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "STATUS_REASON_SELECT_FLG      ";
  }

  @Override
  public boolean isNotSelectable() {
    // A value equal to neither constant makes both tests return false, so isNotSelectable is not
    // simply the negation of isSelectable.
    return this.equals(constants.NOT_SELECTABLE);
  }

  @Override
  public boolean isSelectable() {
    return this.equals(constants.SELECTABLE);
  }
}

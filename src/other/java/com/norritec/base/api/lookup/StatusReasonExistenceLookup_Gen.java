/*
 * Reports whether a status-reason existence value is optional or required by comparing this
 * instance with the shared constants. It also returns its field name, padded to 30 characters.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StatusReasonExistenceLookup_Gen extends AbstractRootLookup implements StatusReasonExistenceLookup {

  @Deprecated
  protected StatusReasonExistenceLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "STATUS_REASON_FLG             ";
  }

  @Override
  public boolean isOptional() {
    // A value equal to neither constant yields false from both methods.
    return this.equals(constants.OPTIONAL);
  }

  @Override
  public boolean isRequired() {
    return this.equals(constants.REQUIRED);
  }
}

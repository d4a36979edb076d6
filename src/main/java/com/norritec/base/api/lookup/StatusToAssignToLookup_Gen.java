/*
 * Identifies a status-to-assign value as being worked on or completed by equality with the shared
 * constants. It reports a fixed field size of 2 in place of the inherited one.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StatusToAssignToLookup_Gen extends AbstractRootLookup implements StatusToAssignToLookup {
  /**
   * Returned by getFieldSize, so changing it changes the width this lookup reports for its values.
   */
  private final static int FIELD_SIZE= 2;

  @Deprecated
  protected StatusToAssignToLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "REST_ENT_STAT_FLG             ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public boolean isBeingWorkedOn() {
    return this.equals(constants.BEING_WORKED_ON);
  }

  @Override
  public boolean isCompleted() {
    return this.equals(constants.COMPLETED);
  }
}

/*
 * Tests a state-condition lookup value, through equals, against ten shared constants, among them
 * synchronized, request sent, error, discarded, pending state and awaiting acknowledgement. The
 * class is abstract, so the instances being tested come from a concrete subclass, while this class
 * fixes the field name and the per-value tests.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

abstract public class StateConditionLookup_Gen extends AbstractRootLookup implements StateConditionLookup {

  @Deprecated
  protected StateConditionLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "F1_STATE_CONDITION_FLG        ";
  }

  @Override
  public boolean isSynchronized() {
    return this.equals(constants.SYNCHRONIZED);
  }

  @Override
  public boolean isRequestSent() {
    return this.equals(constants.REQUEST_SENT);
  }

  @Override
  public boolean isF1inactive() {
    // isF1inactive tests the constant spelled F_1INACTIVE, and isF1canceled and isF1active follow
    // the same spelling for their constants.
    return this.equals(constants.F_1INACTIVE);
  }

  @Override
  public boolean isError() {
    return this.equals(constants.ERROR);
  }

  @Override
  public boolean isDetermineSyncNeeded() {
    return this.equals(constants.DETERMINE_SYNC_NEEDED);
  }

  @Override
  public boolean isDiscarded() {
    return this.equals(constants.DISCARDED);
  }

  @Override
  public boolean isPendingState() {
    return this.equals(constants.PENDING_STATE);
  }

  @Override
  public boolean isF1canceled() {
    return this.equals(constants.F_1CANCELED);
  }

  @Override
  public boolean isAwaitingAcknowledgement() {
    return this.equals(constants.AWAITING_ACKNOWLEDGEMENT);
  }

  @Override
  public boolean isF1active() {
    return this.equals(constants.F_1ACTIVE);
  }
}

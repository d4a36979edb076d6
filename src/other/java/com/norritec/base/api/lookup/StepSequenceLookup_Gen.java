/*
 * Tells whether a step-sequence filter value is equal or starting by equality against the two
 * shared constants. It also supplies the field name, padded with trailing spaces to 30 characters.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StepSequenceLookup_Gen extends AbstractRootLookup implements StepSequenceLookup {

  @Deprecated
  protected StepSequenceLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "STEP_SEQ_FLTR_FLG             ";
  }

  @Override
  public boolean isEqual() {
    return this.equals(constants.EQUAL);
  }

  @Override
  public boolean isStarting() {
    return this.equals(constants.STARTING);
  }
}

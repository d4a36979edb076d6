/*
 * Concrete lookup for NT_DWN_PRIO_FLG. It has nine priority tests, from PRIORITY_1_0_HIGHEST to
 * PRIORITY_9_0_LOWEST, and each is an equals check against the inherited constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NtDownloadPriorityLookup_Gen extends AbstractRootLookup implements
        NtDownloadPriorityLookup {

  @Deprecated
  protected NtDownloadPriorityLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "NT_DWN_PRIO_FLG               ";
  }

  /**
   * The tests are listed out of numeric order; the two digits in each method name are the digits
   * of its constant, so isPriority60 matches PRIORITY_6_0.
   */
  @Override
  public boolean isPriority60() {
    return this.equals(constants.PRIORITY_6_0);
  }

  @Override
  public boolean isPriority30() {
    return this.equals(constants.PRIORITY_3_0);
  }

  @Override
  public boolean isPriority80() {
    return this.equals(constants.PRIORITY_8_0);
  }

  @Override
  public boolean isPriority40() {
    return this.equals(constants.PRIORITY_4_0);
  }

  @Override
  public boolean isPriority90Lowest() {
    // Only the two ends of the range carry Lowest or Highest in their names.
    return this.equals(constants.PRIORITY_9_0_LOWEST);
  }

  @Override
  public boolean isPriority10Highest() {
    return this.equals(constants.PRIORITY_1_0_HIGHEST);
  }

  @Override
  public boolean isPriority70() {
    return this.equals(constants.PRIORITY_7_0);
  }

  @Override
  public boolean isPriority50() {
    return this.equals(constants.PRIORITY_5_0);
  }

  @Override
  public boolean isPriority20() {
    return this.equals(constants.PRIORITY_2_0);
  }
}

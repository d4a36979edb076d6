/*
 * Wraps one coded field value and answers whether it equals the system-and-user constant or the
 * system constant, using the equals inherited from AbstractRootLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BusinessObjectStatusTransitionRoleLookup_Gen extends AbstractRootLookup implements BusinessObjectStatusTransitionRoleLookup{

  @Deprecated
  protected BusinessObjectStatusTransitionRoleLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "BO_TR_ROLE_FLG                ";
  }

  public boolean isSystemAndUser() {
    return equals(constants.SYSTEM_AND_USER);
  }

  public boolean isSystem() {
    return equals(constants.SYSTEM);
  }
}

package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ParentOwnerLookup_Gen extends AbstractComponentLookup<ParentOwnerLookup> {

  @Override
  public String fieldName() {
    // PRNT_OWNER_FLG plus 16 spaces fills the 30-character field name.
    return "PRNT_OWNER_FLG                ";
  }



  // Accessor Methods
  /**
 * @return TRUE if the value is CUSTOMER_MODIFICATION
 */
  public boolean isCustomerModification() {
    return getLookup().equals(ParentOwnerLookup.constants.CUSTOMER_MODIFICATION);
  }

  /**
 * @return TRUE if the value is BASE
 */
  public boolean isBase() {
    // This tests against BASE, whose code is "F1  ".
    return getLookup().equals(ParentOwnerLookup.constants.BASE);
  }

}

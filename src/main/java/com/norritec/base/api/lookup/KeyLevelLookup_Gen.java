/*
 * Reports which of five key levels a lookup value holds. Each is-method compares the inherited
 * getLookup() value by equals with a shared KeyLevelLookup constant, and fieldName gives the
 * space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class KeyLevelLookup_Gen extends AbstractComponentLookup<KeyLevelLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "F1_KEY_LEVEL_FLG              ";
  }

  public boolean isKeyLevel3() {
    return getLookup().equals(KeyLevelLookup.constants.KEY_LEVEL_3);
  }

  public boolean isKeyLevel4() {
    return getLookup().equals(KeyLevelLookup.constants.KEY_LEVEL_4);
  }

  public boolean isKeyLevel2() {
    return getLookup().equals(KeyLevelLookup.constants.KEY_LEVEL_2);
  }

  public boolean isKeyLevel1() {
    // The level constants are built from a single digit followed by three spaces, such as "1   ",
    // not from the bare digit.
    return getLookup().equals(KeyLevelLookup.constants.KEY_LEVEL_1);
  }

  public boolean isKeyLevel5() {
    return getLookup().equals(KeyLevelLookup.constants.KEY_LEVEL_5);
  }
}

/*
 * Concrete class that adds only a constructor to F1MobileComponentCharacteristic_Gen.
 */
package com.norritec.base.domain.mobile.mobileComponent;

public class F1MobileComponentCharacteristic_Impl extends F1MobileComponentCharacteristic_Gen {

  /**
   * default constructor
   */
  public F1MobileComponentCharacteristic_Impl() {
    super();
  }
}

package com.norritec.base.domain.security.user;

/**
 * Empty extension point. All behaviour comes from UserCharacteristic_Gen.
 */
public class UserCharacteristic_Impl extends UserCharacteristic_Gen {
}

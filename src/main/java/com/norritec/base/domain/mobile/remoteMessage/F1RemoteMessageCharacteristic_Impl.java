/*
 * Concrete, empty subclass that inherits every accessor from the abstract base unchanged.
 */
package com.norritec.base.domain.mobile.remoteMessage;

public class F1RemoteMessageCharacteristic_Impl extends F1RemoteMessageCharacteristic_Gen {
}

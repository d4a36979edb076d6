/*
 * Adds nothing to the generated base; _Per extends this class.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

public class F1MobileDataTerminalCharacteristic_Impl extends F1MobileDataTerminalCharacteristic_Gen {
}

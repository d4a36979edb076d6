package com.norritec.base.domain.mobile.mdt.mdtType;

/**
 * Represents a characteristic associated with an MDT type.
 */
public class F1MobileDataTerminalTypeCharacteristic_Impl extends
        F1MobileDataTerminalTypeCharacteristic_Gen {
}

/*
 * Concrete maintenance class that takes all behavior and hook defaults from its abstract base.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

public class F1MobileDataTerminalMaintenance extends F1MobileDataTerminalMaintenance_Gen {
}

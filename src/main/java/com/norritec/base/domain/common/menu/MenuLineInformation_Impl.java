/*
 * Adds nothing; all behaviour comes from MenuLineInformation_Gen.
 */
package com.norritec.base.domain.common.menu;

public class MenuLineInformation_Impl extends MenuLineInformation_Gen {
}

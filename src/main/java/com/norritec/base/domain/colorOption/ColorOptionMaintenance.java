/*
 * Adds nothing to ColorOptionMaintenance_Gen; all behaviour is inherited.
 */
package com.norritec.base.domain.colorOption;

public class ColorOptionMaintenance extends ColorOptionMaintenance_Gen
{
}

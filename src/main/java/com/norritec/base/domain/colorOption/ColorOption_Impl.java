/*
 * Concrete ColorOption entity class, taking all of its behavior from ColorOption_Gen.
 */
package com.norritec.base.domain.colorOption;

public class ColorOption_Impl extends ColorOption_Gen {
}

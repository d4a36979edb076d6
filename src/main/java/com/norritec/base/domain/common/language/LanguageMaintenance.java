/*
 * Concrete language page maintenance; all behaviour comes from the inherited class.
 */
package com.norritec.base.domain.common.language;

public class LanguageMaintenance extends LanguageMaintenance_Gen {
}

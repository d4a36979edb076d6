/*
 * Concrete action method page maintenance that adds nothing to its generated base.
 */
package com.norritec.base.domain.actionMethod;

public class ActionMethodMaintenance extends ActionMethodMaintenance_Gen {
}

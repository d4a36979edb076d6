/*
 * Concrete subclass that inherits all message category page maintenance unchanged.
 */
package com.norritec.base.domain.common.message;

public class SingleMessageCategoryMaintenance extends SingleMessageCategoryMaintenance_Gen {

}

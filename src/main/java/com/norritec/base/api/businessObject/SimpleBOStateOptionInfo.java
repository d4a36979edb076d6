package com.norritec.base.api.businessObject;

/**
 * An option of a state of a business object.
 */
public interface SimpleBOStateOptionInfo extends SimpleBOOptionInfo {
}

package com.norritec.base.api.businessObject;

/**
 * An algorithm of a system event of a business object's state.
 */
public interface SimpleBOStateAlgorithmInfo extends SimpleBOAlgorithmInfo {
}

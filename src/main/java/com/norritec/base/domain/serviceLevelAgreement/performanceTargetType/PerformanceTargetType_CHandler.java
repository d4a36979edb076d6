/*
 * Change handler for PerformanceTargetType that adds nothing to AbstractChangeHandler's behaviour.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.changehandling.AbstractChangeHandler;

public class PerformanceTargetType_CHandler extends AbstractChangeHandler<PerformanceTargetType> {
}

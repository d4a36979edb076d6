/*
 * Abstract base for the batch level-of-service component; its validateParameterTypes is final and
 * empty, so no parameter types are checked.
 */
package com.norritec.base.domain.health;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Superclass for the BatchLevelOfServiceHealthCheck business component.
 * 
 */

public abstract class BatchLevelOfServiceHealthCheck_Gen extends
AbstractAlgorithmComponent implements
BatchLevelOfServiceHealthCheck {

    protected final void validateParameterTypes() {
    }

}

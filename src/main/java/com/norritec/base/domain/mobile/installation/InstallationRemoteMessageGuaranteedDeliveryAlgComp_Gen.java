/*
 * Generated base that ties the delivery interface to the common algorithm component.
 */
package com.norritec.base.domain.mobile.installation;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @algorithm Installation Guaranteed Delivery
 */
public abstract class InstallationRemoteMessageGuaranteedDeliveryAlgComp_Gen extends AbstractAlgorithmComponent implements InstallationRemoteMessageGuaranteedDeliveryAlgComp {


    /**
     * Declares no parameter type checks, and being final, subclasses cannot add any here.
     */
    @Override
    protected final void validateParameterTypes() {
	}

}

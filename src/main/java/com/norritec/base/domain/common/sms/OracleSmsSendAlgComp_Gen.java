package com.norritec.base.domain.common.sms;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base of the algorithm that sends SMS messages through the messaging gateway service. It has no
 * soft parameters.
 */
public abstract class OracleSmsSendAlgComp_Gen extends AbstractAlgorithmComponent {

	@Override
	protected final void validateParameterTypes() {
	}
}

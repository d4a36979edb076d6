package com.norritec.base.domain.common.sms;

import com.norritec.base.api.algorithms.AlgorithmSpot;

/**
 * Algorithm spot for the installation's algorithm that sends an SMS message for the installation.
 */
public interface InstallationSmsSendAlgorithmSpot extends AlgorithmSpot {

	/**
	 * The phone number of the other party.
	 */
	void setPhone(String phone);

	/**
	 * The text of the SMS message.
	 */
	void setMessage(String message);

	void invoke();
}

/*
 * Sends one SMS by handing the phone number and message from setPhone and setMessage to a new
 * SmsBPELSender. It turns both a thrown send failure and a non-blank error message in the reply
 * into an ApplicationError. Both setters must be called before invoke, which reads the fields as
 * they stand.
 */
package com.norritec.base.domain.common.sms;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Algorithm sends SMS to the SMS sending platform. If SMS sending fails, it throws an application error.
 */
public class OracleSmsSendAlgComp_Impl extends OracleSmsSendAlgComp_Gen implements InstallationSmsSendAlgorithmSpot {

    private static final Logger logger = LoggerFactory.getLogger(OracleSmsSendAlgComp_Impl.class);
    
    private String phone;

    private String message;

    public OracleSmsSendAlgComp_Impl() {
    }

    @Override
    public void invoke() {

        // A fresh sender per call keeps the response code and error message of one invocation out
        // of the next.
        final SmsBPELSender smsBPELSender = new SmsBPELSender();
        
        smsBPELSender.initialize(this.phone, this.message);
        
        try {
			smsBPELSender.send();
		} catch (Exception bpelSenderExp) {
			logger.error("Exception while sending sms" + bpelSenderExp);
			throw new ApplicationError(MessageRepository.errorWhileSendingSMS(bpelSenderExp.getMessage()));
		}
        
        if (logger.isDebugEnabled()) {
            logger.debug("response code received " + smsBPELSender.getResponseCode());
            logger.debug("error message received" + smsBPELSender.getErrorMessage());
        }
        
        // A reply can arrive with HTTP 200 and still carry an error message, so only a blank or
        // null one counts as success.
        if (!StringUtilities.isBlankOrNull(smsBPELSender.getErrorMessage())) {
            throw new ApplicationError(MessageRepository.errorWhileSendingSMS(smsBPELSender.getErrorMessage()));
        }

    }  
    
    
	@Override
	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public void setMessage(String message) {
		this.message = message;
	}

}

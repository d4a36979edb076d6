package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.shared.common.ServerMessage;

/**
 * Records a failed XAI inbound request as an XML staging upload in error with its exception, so
 * that the failure can be reviewed and the request retried.
 */
public interface XAIUploadExceptionCreator extends BusinessComponent {

	/**
	 * Records the request when the inbound service posts its errors; does nothing otherwise.
	 *
	 * @param xaiInServiceId the service the request was sent to
	 * @param xmlRequest the request as received
	 * @param xmlResponse the response sent back
	 * @param serverMessage the error the request ended with
	 * @param userId the user the request ran for
	 */
	public void createUploadException(XaiInService_Id xaiInServiceId, String xmlRequest, String xmlResponse,
			ServerMessage serverMessage, String userId);
}

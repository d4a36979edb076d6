/*
 * Turns a failed inbound request into linked records: an upload in ERROR status holding the
 * request and response, then an exception keyed by that upload's id, then one parameter row per
 * message parameter. The exception carries the message id and user. Nothing is written unless the
 * inbound service exists and its post-error flag is true. The order matters, because the exception
 * key is made from the upload's id and the parameters are added through the exception's own list.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.XaiUploadStagingStatusLookup;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.List;

public class XAIUploadExceptionCreator_Impl extends GenericBusinessComponent implements XAIUploadExceptionCreator {

	@Override
	public void createUploadException(XaiInService_Id xaiInServiceId, String xmlRequest, String xmlResponse,
			ServerMessage serverMessage, String userId) {
		// A null id gives no service, and the early return below then skips all work.
		XaiInService service = xaiInServiceId == null ? null : xaiInServiceId.getEntity();
		// A missing flag counts as false, so only an explicit true leads to any records being
		// created.
		if (service == null || service.getPostError() == null || !service.getPostError().isTrue()) {
			return;
		}

		XmlUpload_DTO uploadDTO = createDTO(XmlUpload.class);
		uploadDTO.setXmlRequest(xmlRequest);
		uploadDTO.setXmlResponse(xmlResponse);
		uploadDTO.setXaiUploadStagingStatus(XaiUploadStagingStatusLookup.constants.ERROR);
		uploadDTO.setCreationDateTime(getSystemDateTime());
		// The upload entity must exist before the exception is built, since its id becomes the
		// exception's key.
		XmlUpload upload = uploadDTO.newEntity();

		XmlUploadException_DTO exceptionDTO = createDTO(XmlUploadException.class);
		// The exception shares the upload's key, so each upload can have at most one exception.
		exceptionDTO.setId(new XmlUploadException_Id(upload.getId()));
		exceptionDTO.setMessageId(new Message_Id(new MessageCategory_Id(serverMessage.getCategory()),
				serverMessage.getNumber()));
		exceptionDTO.setUserId(new User_Id(userId));
		exceptionDTO.setCreationDateTime(getSystemDateTime());
		exceptionDTO.setIsReviewed(Bool.FALSE);
		XmlUploadException uploadException = exceptionDTO.newEntity();

		// The message parameters are kept in order, numbered from 1.
		MessageParameters parameters = serverMessage.getMessageParameters();
		List rawParameters = parameters.getRawParameters();
		List<MessageParameterTypeLookup> parameterTypes = parameters.getParameterTypes();
		XmlUploadExceptionParameters exceptionParameters = uploadException.getParameters();
		// With three parameters the loop adds rows with sequences 1, 2 and 3, and a null raw value
		// is stored as an empty string. The raw and type lists are read by the same index, so each
		// needs at least getSize entries.
		for (int i = 0; i < parameters.getSize(); i++) {
			XmlUploadExceptionParameter_DTO parameterDTO = exceptionParameters.newChildDTO();
			Object value = rawParameters.get(i);
			parameterDTO.setMessageParameter(value == null ? "" : value.toString());
			parameterDTO.setMessageParameterType(parameterTypes.get(i));
			exceptionParameters.add(parameterDTO, BigInteger.valueOf(i + 1));
		}
	}
}

/*
 * Checks XAI option values before they are added or changed. Each prepare hook casts the DTO, asks
 * the option lookup whether the option is an email attachment file location, an email XSL file
 * location or an outbound schema location, and for those options rejects any non-empty trimmed
 * value that URLValidator does not allow by throwing an ApplicationError.
 */
package com.norritec.base.domain.xai.xaiOption;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.XaiOptionLookup;
import com.norritec.base.domain.common.webService.MessageRepository;
import com.norritec.base.domain.mobile.batch.StringUtilities;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.URLValidator;

public class XaiOption_CHandler
	extends
		AbstractChangeHandler {
	
	public XaiOption_CHandler() {
	}
	
	public ValidationRule[] getValidationRules() {
		// No declarative rules are returned, so the URL check runs only through the prepare hooks
		// below.
		return new ValidationRule[0];
	}
	
	public void prepareToAdd(DataTransferObject dto) {
		XaiOption_DTO option = (XaiOption_DTO) dto;
		if(isUrl(option)) {
			validateUrl(option);
		}
	}
	
	/**
	 * The stored entity is not consulted, so only the incoming DTO value is checked.
	 */
	public void prepareToChange(BusinessEntity entity, DataTransferObject dto) {
		XaiOption_DTO option = (XaiOption_DTO) dto;
		if(isUrl(option)) {
			validateUrl(option);
		}
	}
	
	private void encryptPassword(XaiOption_DTO xaiOption) {
		String plainText = xaiOption.getValue().trim();
		if (plainText != null && !Cryptography.isEncrypted(plainText)) {
			xaiOption.setValue(Cryptography.encryptAndWrap(plainText));
		}
	}
	
	/**
	 * @return True if the option is one of the file location options whose value must be an allowed URL.
	 */
	private boolean isUrl(XaiOption_DTO option) {
		XaiOption_Id xaiOptionId = option.getId();
		// An option without an id has no lookup to consult, so it skips URL validation.
		if (xaiOptionId == null) {
			return false;
		}
	
		XaiOptionLookup xaiOption = LookupHelper.getLookupInstance(XaiOptionLookup.class, xaiOptionId.getIdValue());
		// A null lookup, such as for an unknown id value, also gives false.
		boolean result = xaiOption != null && (xaiOption.isEmailAttachmentFileLocation() ||
 								  			   xaiOption.isEmailXSLFileLocation()	   || 
 								  			   xaiOption.isXaiOuboundSchemaLoc());
		return result;
	}
	
	private void validateUrl(XaiOption_DTO option) {
		// Trimming first means surrounding spaces are not judged by the URL check, and null or
		// empty values skip it entirely.
		String optionValue = option.getValue() == null ? null : option.getValue().trim();
		if (!StringUtilities.isEmptyOrNull(optionValue) && !URLValidator.isAllowed(optionValue)) {
			throw new ApplicationError(MessageRepository.urlValueIsNotAllowed(optionValue));
		}
	}

}

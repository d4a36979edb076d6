package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObjectOptions;
import com.norritec.shared.common.ServerMessage;

import java.util.ArrayList;
import java.util.List;

public class AttachmentHelper {	


	/**
	 * Collects every option value of the given type on this one business object, in set iteration
	 * order; ancestors are not consulted.
	 */
	private static List<String> getBOOptionValue(BusinessObjectOptions attachmentBasedBOOptions, BusinessObjectOptionLookup lookUpValue){
		List<String> optionValueList=new ArrayList<String>();
		for(BusinessObjectOption attachmentBasedBOOption:attachmentBasedBOOptions.asSet())
		{			
			if(lookUpValue.equals(attachmentBasedBOOption.fetchIdBusinessObjectOptionType())){				
				optionValueList.add(attachmentBasedBOOption.fetchIdBusinessObjectOptionValue());
			}
		}
		return optionValueList;
	}
	

	/**
	 * Walks up the parent chain only while a level has no matching option. The first level with
	 * any match wins, and ancestors' values are not merged. Returns null, not an empty list, when
	 * no level in the chain has one.
	 */
	public static List<String> getBOOptionValues(BusinessObject parentBO,BusinessObjectOptionLookup	lookUpValue)
	{
		BusinessObjectOptions attachmentBasedBOOptions=parentBO.getOptions();
		List<String> optionValueList=getBOOptionValue(attachmentBasedBOOptions, lookUpValue);
		if(optionValueList.size()>0)
			return optionValueList;
		else
		//check for ancestor business object option.
		if(parentBO.getParentId()!=null){
			return getBOOptionValues(parentBO.getParentId().getEntity(), lookUpValue);			
		}
		return null;
	}

	/**
	 * Get the attachment file name extension for the given attachment file name.
	 * The extension is the text after the last '.' character, up to the end of the name.
	 * 
	 * @param attachmentFileNameWithExtension Name of the file including its extension.
	 * 		  
	 * @return the extension, or null if the name has no '.' or nothing follows the last '.'.
	 */
	public static String getAttachmentFileNameExtension(String attachmentFileNameWithExtension){

		//initialize the source variable.
		String attachmentFileExtension = null;
		// The name must not be null. Examples: "a.tar.gz" gives "gz", "notes." gives null,
		// ".profile" gives "profile".
		int indexOfPeriod = attachmentFileNameWithExtension.lastIndexOf(".");
		if(-1 != indexOfPeriod && attachmentFileNameWithExtension.length() > (indexOfPeriod + 1)){
			attachmentFileExtension= attachmentFileNameWithExtension.substring(indexOfPeriod+1);
		}

		return attachmentFileExtension;
	}

	/**
	 * 	Validates the extension of the attachment with the list of supported file extensions as list of business object options, with given business object as current and hierarchy of ancestor business objects. The match is case insensitive. If the match is found, then return null error message, otherwise return an error message saying the file extension is not supported for this attachment
	 *     
	 *     
	 * @param attachmentBusinessObject the attachmentBusinessObject to set
	 * @param attachmentFileExtension extension of the attachment
	 */

	public static ServerMessage validateAttachmentBOForExtension(BusinessObject attachmentBusinessObject, String attachmentFileExtension){
		ServerMessage errorMessage = null;
		BusinessObjectOptionLookup attachmentBOSupportedFileExtensionOptionLookup = BusinessObjectOptionLookup.constants.SUPPORTED_FILE_EXTENSION;
		List <String> supportedFileExtensions = AttachmentHelper.
				getBOOptionValues(attachmentBusinessObject, attachmentBOSupportedFileExtensionOptionLookup);
		boolean matchingAttachmentBusinessObjectFound = false;        

		// With no supported extensions anywhere in the hierarchy, nothing can match and an error
		// is returned.
		if(null != attachmentFileExtension && null != supportedFileExtensions && supportedFileExtensions.size() > 0){
			for(String supportedFileExtension : supportedFileExtensions){

				// ignore the cases while doing the comparison.
				if(attachmentFileExtension.trim().equalsIgnoreCase(supportedFileExtension.trim())){
					matchingAttachmentBusinessObjectFound = true;
					break;
				}
			}
		}
		if(!matchingAttachmentBusinessObjectFound){
			errorMessage = MessageRepository.attachmentDoesNotSupportExtension(attachmentBusinessObject.fetchLanguageDescription(), attachmentFileExtension);
		}

		return errorMessage;
	}

	/**
	 * It takes attachment entity as parameter.
	 * It validated the file extension and returns the attachment file name without extension
	 * @param attachment  Attachment Entity
	 * @return string returns the attachment file name without the file extension
	 */

	public static String getAttachmentFileNameWithoutExtension(Attachment attachment) {

		String attachmentFileName = attachment.getAttachmentFileName();
		String attachmentFileExtension = getAttachmentFileNameExtension(attachmentFileName);
		String attachmentFileNameWithoutExtension = null;
		// The extension is stripped only when the business object hierarchy supports it. With
		// "pdf" supported, "report.v2.PDF" becomes "report.v2". With it unsupported, the full name
		// is kept.
		if(null == attachmentFileExtension){
			attachmentFileNameWithoutExtension = attachmentFileName;
		}
		else{
			ServerMessage errorMessage = 
					validateAttachmentBOForExtension(attachment.fetchBusinessObject(), attachmentFileExtension);
			if(null != errorMessage){
				attachmentFileNameWithoutExtension = attachmentFileName;
			}
			else{
				attachmentFileNameWithoutExtension = attachmentFileName.substring(0, attachmentFileName.lastIndexOf("."));
			}
		}		
		return attachmentFileNameWithoutExtension;
	}
	/**
	 * This method determines if the attachment passed in is  a report or not. if there are supported ext it is not a decision or business report
	 * @param attachment
	 * @return
	 */
	public static boolean isDecisionReport(Attachment attachment)
	{
		BusinessObjectOptionLookup attachmentBOSupportedFileExtensionOptionLookup = BusinessObjectOptionLookup.constants.SUPPORTED_FILE_EXTENSION;
		List <String> supportedFileExtensions = AttachmentHelper.
				getBOOptionValues(attachment.fetchBusinessObject(), attachmentBOSupportedFileExtensionOptionLookup);
		// True when no level of the hierarchy defines any supported extension.
		if((null == supportedFileExtensions)||(supportedFileExtensions.isEmpty())) 
			return true; 
		else
			return false;
	}
        /**
	 * This method determines if the attachmentBusinessObject is with data encoded flag or not
	 * @param attachmentBusinessObject
	 * @return boolean
	 */

	public static boolean isDataEncodedFlag(BusinessObject attachmentBusinessObject)	{
		// Only the first value found is used; parseBoolean yields true only for "true" in any
		// case, so other values mean false.
		BusinessObjectOptionLookup attachmentBOOptionLookup = BusinessObjectOptionLookup.constants.BINARY;
		List<String> optionValList=getBOOptionValues(attachmentBusinessObject, attachmentBOOptionLookup);
		if(optionValList != null && optionValList.size()>0){
			return Boolean.parseBoolean(optionValList.get(0));
		}
		return Boolean.FALSE;
	}

}

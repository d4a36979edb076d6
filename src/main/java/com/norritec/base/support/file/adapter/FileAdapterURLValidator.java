/*
 * Checks that a file-storage URL names an extended lookup value that exists and is active on the
 * F1-FileStorage business object. Any failure throws MalformedURLException carrying a
 * MessageRepository text. The lookup name is the text after the scheme prefix, cut at the first
 * path separator.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.shared.common.FileAdapterValidator;
import com.norritec.shared.common.StringUtilities;

import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileAdapterURLValidator implements FileAdapterValidator{
	private static final Pattern  FILE_EXTENDED_LKP_PATTERN = Pattern.compile("^file-storage://(.*)"); 
	private static final String FILE_ADAPTER_BO = "F1-FileStorage";
	
	@Override
	public void validate(String URL) throws MalformedURLException {
		
		 Matcher matcher = FILE_EXTENDED_LKP_PATTERN.matcher(URL);
		 String exLkpName= "";
		 if(matcher.find())
		 {
			 exLkpName = matcher.group(1);
			 if((exLkpName.indexOf("/") > 0) || (exLkpName.indexOf("\\") > 0)) 
			 {
				 int seperatorIndex = exLkpName.indexOf("/") > 0 ? exLkpName.indexOf("/") : exLkpName.indexOf("\\");
				 exLkpName= exLkpName.substring(0, seperatorIndex);
			 }
		 }
		
		if (StringUtilities.isEmptyOrNull(exLkpName)) {
			MalformedURLException malformedURLException = new MalformedURLException(
					MessageRepository.fileURLDoesNotContainExtendedLookup().getMessageText());
			throw malformedURLException;
		}

		SimpleBOInfo boInfo = BusinessObjectDispatcher.getBOInfo(FILE_ADAPTER_BO);
		SimpleExtendedLookupValueInfo lookupValInfo = boInfo.getExtendedLookupValue(exLkpName);

		if (lookupValInfo == null) {
			MalformedURLException malformedURLException = new MalformedURLException(
					MessageRepository.extendedLookupNotFound(exLkpName).getMessageText());
			throw malformedURLException;

		}

		if (lookupValInfo.getLookupUsage().isInactive()) {
			MalformedURLException malformedURLException = new MalformedURLException(
					MessageRepository.extendedLookupNotActive(exLkpName).getMessageText());
			throw malformedURLException;

		}
	}
}

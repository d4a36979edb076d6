/*
 * Reads a maintenance object code and up to five primary key values from the page header, asks
 * WebServiceSchemaResponseConverter for that object's operation URL, and fills the URL's wildcards
 * with the key values. read drives the flow: getPKValues collects the keys, the converter finds
 * the URL and its wildcards, and getWildCardMap pairs the wildcards with keys by position. When no
 * resolved URL results, the URL field holds "not available".
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Expects the parameters maintObjCD and pk1 to pk5 and returns an operation URL in case is available
 */
public class WebServiceMOGetOperationURLService extends
		WebServiceMOGetOperationURLService_Gen {

	/**
	 * Upper bound of the PK_VALUE1 to PK_VALUE5 header fields that getPKValues reads.
	 */
	private static final int MAX_PK_VALS = 5;
	private static final String NOT_AVAILABLE = "not available";
	private static Logger logger = LoggerFactory.getLogger(WebServiceMOGetOperationURLService.class);
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		String resolvedURL=null;

		DataElement dataElement =new DataElement();

		String mo = header.getString(STRUCTURE.HEADER.MAINT_OBJ_CD);

		if(!StringUtilities.isBlankOrNull(mo)){
			List<String> pksList = getPKValues(header);
			WebServiceSchemaResponseConverter converter = new WebServiceSchemaResponseConverter();
			String url = converter.getOperationURL(mo, pksList);
			if(!StringUtilities.isBlankOrNull(url)){
				logger.info("Determined URL :: " + url);
				ArrayList<String> wildCardList = converter.getURLWildCards(url);
				if(null!=wildCardList && !wildCardList.isEmpty()){
					// Resolves only when there are no more wildcards than collected keys; two
					// wildcards with one key leave resolvedURL null, so "not available" is
					// returned.
					if(wildCardList.size()<=pksList.size() ){
						Map<String, String> wildCardMap = getWildCardMap(header, wildCardList);
						logger.info("wildCardMap :: " + wildCardMap);
						resolvedURL = converter.replaceWildCardValuesInURL(url, wildCardMap);
						logger.info("Resolved URL :: " + resolvedURL);
					}
				}
			}
		}

		if(StringUtilities.isBlankOrNull(resolvedURL)){
			resolvedURL = NOT_AVAILABLE;
		}
		dataElement.put(STRUCTURE.URL, resolvedURL);
		return dataElement;		
	}

	/**
	 * Pairs wildcards with keys by list order, not by wildcard name: wildcards [a, b] map a to
	 * PK_VALUE1 and b to PK_VALUE2.
	 */
	private Map<String, String> getWildCardMap(PageHeader header, ArrayList<String> wildCardList) {
		Map<String, String> wildCardMap = new HashMap<String, String>();
		int counter=1;
		for(String wildCard : wildCardList ){
			String fieldName = "PK_VALUE" +counter;
			String value =header.getString(fieldName);
			wildCardMap.put(wildCard, value);
			counter++;
		}
		return wildCardMap;
	}

	/**
	 * Collects keys from PK_VALUE1 upward and stops at the first blank one, so values 1, blank, 3
	 * yield only [1]. A blank PK_VALUE1 records a field-missing error and returns an empty list.
	 */
	private List<String> getPKValues(PageHeader header) {
		List<String> pkVals = new ArrayList<String>();
		int i =1;
		while(i<=MAX_PK_VALS){
			String fieldName = "PK_VALUE" +i;
			String val = header.getString(fieldName);
			if(!isBlankOrNull(val)){
				pkVals.add(val);
				i++;
			}
			else{
				if(i==1){
					addError(StandardMessages.fieldMissing(WebServiceMOGetOperationURLService_Gen.STRUCTURE.HEADER.PK_VALUE1.getName()));
				}
				break;
			}
		}
		return pkVals;
	}
}

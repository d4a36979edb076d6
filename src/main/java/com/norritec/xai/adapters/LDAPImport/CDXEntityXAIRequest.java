/*
 * Collects field values for one CD/X XAI request and renders them as a SOAP message. Plain fields
 * become attributes of the page body and, when the metadata marks them as header fields, of the
 * header too; list fields become attributes of list rows. toXML only reads the collected maps, so
 * all setters must run before it.
 */
package com.norritec.xai.adapters.LDAPImport;

import com.norritec.xai.util.xml.XMLUtilSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class CDXEntityXAIRequest implements ICDXEntityXAIRequest {

	private HashMap oPageBodyFieldNamesAndValuesList = new HashMap();
	private HashMap oHeaderFieldNamesAndValuesList = new HashMap();
	/**
	 * Maps each list name to an ArrayList of row maps, where index 0 holds fields set for all rows
	 * and indexes from 1 up are the rows that are rendered.
	 */
	private HashMap oListsList = new HashMap();
	
	private ICDXEntityXAIRequestMetaData oRequestMetadata;

	/**
	 * Only the keys are read, so this map serves as a set of list names.
	 */
	private HashMap oListDeleteUnspecifiedRowMap = new HashMap();
	
	protected CDXEntityXAIRequest(ICDXEntityXAIRequestMetaData pReqMetaData) {
		
		this.oRequestMetadata = pReqMetaData;
		
	}
	
	public void setField(String pNameInXMLRequest, String pValue) {
		
		oPageBodyFieldNamesAndValuesList.put(pNameInXMLRequest, pValue);
		// A header field is stored in both maps, so it shows up as a body attribute as well as in
		// the header for update and delete.
		if (oRequestMetadata.isHeaderField(pNameInXMLRequest)){
			oHeaderFieldNamesAndValuesList.put(pNameInXMLRequest, pValue);
		}
	}
	
	public void setListField(String pListNameInXMLRequest, int pRowNum, String pNameInXMLRequest, String pValue) {

		HashMap CurrRow;
		ArrayList List = (ArrayList)oListsList.get(pListNameInXMLRequest);
		int i;
		
		if (List == null) {
			List = new ArrayList();
			List.add(new HashMap());
			oListsList.put(pListNameInXMLRequest, List);
		}

		if (pRowNum == SET_FOR_ALL_ROWS) {
			CurrRow = (HashMap)List.get(0);
		} else {
			// Missing rows are padded with empty maps: a new list has size 1, and setting row 3
			// runs the loop for i = 0, 1, 2, growing it to size 4 so get(3) succeeds; rows 1 and 2
			// then render with only the all-rows fields.
			if (pRowNum > List.size() - 1) {
				for (i = List.size() - 1; i < pRowNum; i++) {
					List.add(new HashMap());
				}
			}
			CurrRow = (HashMap)List.get(pRowNum);
		}
		CurrRow.put(pNameInXMLRequest, pValue);
		
	}
	
	public String getXAIServiceName() {
		
		return oRequestMetadata.getServiceName();
		
	}
	
	public void setListDeleteUnspecifiedRows(String pListNameInXMLRequest) {
		
		oListDeleteUnspecifiedRowMap.put(pListNameInXMLRequest, null);
		
	}
	
	public String toXML(int pAction) {
		
		StringBuffer RequestBuf = new StringBuffer(500);
		StringBuffer HeaderBuf = new StringBuffer(100);
		StringBuffer BodyBuf = new StringBuffer(100);
		StringBuffer AllRowsBuf = new StringBuffer(200);
		StringBuffer ListRowsBuf = new StringBuffer(200);
		StringBuffer ListRowName = new StringBuffer();
		String Action;
		boolean SetHeader;
		
		RequestBuf.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
		                      "<SOAP-ENV:Body>\n");
		
		switch (pAction) {
		
			case ICDXEntityXAIRequest.ACTION_ADD:
				// if add, don't need to send the key fields as there not needed to define the entity
				Action = "ADD";
				SetHeader = false; 
				break;
			case ICDXEntityXAIRequest.ACTION_UPDATE:
				Action = "UPDATE";
				SetHeader = true;
				break;
			case ICDXEntityXAIRequest.ACTION_DELETE:
				Action = "DELETE";
				SetHeader = true;
				break;
			// Any other action value renders transactionType NONE and writes no header.
			default:
				Action = "NONE";
				SetHeader = false;
				break;
			
		}

		buildAttrValueBuffer(BodyBuf, oPageBodyFieldNamesAndValuesList);
		if(SetHeader){
			buildAttrValueBuffer(HeaderBuf, oHeaderFieldNamesAndValuesList);
		}

		RequestBuf.append('<').append(oRequestMetadata.getServiceName()).append(" transactionType=\"").append(Action).append("\" >");
		RequestBuf.append('<').append(oRequestMetadata.getPageName()).append('>');
		if(SetHeader){
			RequestBuf.append('<').append(oRequestMetadata.getHeaderName()).append(HeaderBuf).append('>');
			RequestBuf.append("</").append(oRequestMetadata.getHeaderName()).append('>');
		}
		RequestBuf.append('<');
		RequestBuf.append(oRequestMetadata.getPageBodyName()).append(BodyBuf).append('>');
		
		// HashMap iteration order is unspecified, so lists, and the attributes inside each
		// element, come out in no fixed order.
		for (Iterator ListsIterator = oListsList.entrySet().iterator(); ListsIterator.hasNext(); ) {
			
			Map.Entry ListEntry = (Map.Entry)ListsIterator.next();
			ArrayList CurrList = (ArrayList)ListEntry.getValue();
			AllRowsBuf.setLength(0);
			ListRowsBuf.setLength(0);
			ListRowName.setLength(0);
			// row 0 holds the fields set for all rows of the list
			buildAttrValueBuffer(AllRowsBuf, (HashMap)CurrList.get(0));
			
			ListRowName.append('<').append(oRequestMetadata.getRowName((String)ListEntry.getKey())).append(' ');
			// A list that only has row 0 renders as an empty list element, because rendered rows
			// start at index 1.
			for (int i = 1; i < CurrList.size(); i++){
				ListRowsBuf.append(ListRowName);
				buildAttrValueBuffer(ListRowsBuf, (HashMap)CurrList.get(i));
				// Each row gets its own attributes first and then the all-rows attributes, and is
				// closed as an empty element.
				ListRowsBuf.append(AllRowsBuf).append(" />");
			}

			String Value = (String)ListEntry.getKey();
			RequestBuf.append('<').append(Value);
			// The flag is written only for lists that have had a field set; flagging a list name
			// alone adds nothing to the XML.
			if (oListDeleteUnspecifiedRowMap.containsKey(Value)) {
				RequestBuf.append(' ').append("deleteUnspecifiedRows='yes' ");
			}
			
			RequestBuf.append('>').append(ListRowsBuf).append("</").append(Value).append('>');
			
		}

		RequestBuf.append("</").append(oRequestMetadata.getPageBodyName()).append('>');
		RequestBuf.append("</").append(oRequestMetadata.getPageName()).append('>').append("</");
		RequestBuf.append(oRequestMetadata.getServiceName()).append('>');
		RequestBuf.append(" </SOAP-ENV:Body>\n</SOAP-ENV:Envelope>\n");
		return RequestBuf.toString();
		
	}

	/**
	 * Appends each entry as a leading space plus name="value"; values go through
	 * convertXMLSpecialCharacters, while names are written unchanged.
	 */
	private void buildAttrValueBuffer(StringBuffer pResultBuf, HashMap pFieldValueMap) {

		String FieldName;
		String Value;
		String XMLSpecValue;
		Iterator FieldsIterator;
		Map.Entry FieldNameValueEntry;		
		
		for (FieldsIterator = pFieldValueMap.entrySet().iterator(); FieldsIterator.hasNext(); ) {

			FieldNameValueEntry = (Map.Entry)FieldsIterator.next();
			
			FieldName = (String)FieldNameValueEntry.getKey();
			Value = (String)FieldNameValueEntry.getValue();

			XMLSpecValue = XMLUtilSupport.convertXMLSpecialCharacters(Value);
			
			pResultBuf.append(' ').append(FieldName).append("=\"").append(XMLSpecValue).append('"');
			
		}
	}

}

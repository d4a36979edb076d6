/*
 * Builds one XAI request: plain and list-row fields are set first, then toXML renders it for an
 * add, update or delete.
 */
package com.norritec.xai.adapters.LDAPImport;

interface ICDXEntityXAIRequest {

	// action types
	public static int ACTION_ADD = 1;
	public static int ACTION_UPDATE = 2;
	public static int ACTION_DELETE = 3;

	/**
	 * Row 0 holds values for every row.
	 */
	public static int SET_FOR_ALL_ROWS = 0;

	public void setField(String pNameInXMLRequest, String pValue);

	public void setListField(String pListNameInXMLRequest, int pRowNum, String pNameInXMLRequest, String pValue);

	public void setListDeleteUnspecifiedRows(String pListNameInXMLRequest);

	public String getXAIServiceName();

	public String toXML(int pAction);
	
}

/*
 * Supplies the element names of an XAI request and says which fields belong in its header.
 */
package com.norritec.xai.adapters.LDAPImport;

interface ICDXEntityXAIRequestMetaData {

	public String getServiceName();
	public String getPageName();

	public String getHeaderName();
	
	public String getPageBodyName();

	public boolean isHeaderField(String pNameInXMLRequest);
	
	public String getRowName(String pListNameInXMLRequest);
	
}

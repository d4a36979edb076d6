/*
 * Common view of a CD/X entity: builds its XAI requests and recognises its not-on-file error.
 */
package com.norritec.xai.adapters.LDAPImport;

interface ICDXEntity {
	
	// entity types
	public static int ENTITY_TYPE_USER = 1;
	public static int ENTITY_TYPE_USER_GROUP = 2;
	
	public ICDXEntityXAIRequest getXAIRequest();
	
	public boolean isNotExistResponse(int pCDXErrCategory, int pCDXErrNumber);

}

/*
 * Pairs a CD/X entity type, user or user group, with the request metadata for that type and hands
 * out a fresh XAI request built on it for each call; it also recognises the CD/X error that means
 * the entity is not there.
 */
package com.norritec.xai.adapters.LDAPImport;

// Implements ICDXEntity
//
// Object for an Entity in CD/X
//
// supports: User, UserGroup
//
class CDXEntity implements ICDXEntity {
	
	/**
	 * These are static, so all entities of the same type share one metadata object, and every
	 * request they build reads from it.
	 */
	private static ICDXEntityXAIRequestMetaData sUserMetaData = new UserXAIRequestMetaData();
	private static ICDXEntityXAIRequestMetaData sGroupMetaData = new UserGroupXAIRequestMetaData();
	
	private ICDXEntityXAIRequestMetaData oEntityMetaData;
	
	private int oCDXEntityType;
	
	protected CDXEntity(int pCDXEntityType) {
		
		oCDXEntityType = pCDXEntityType;
		
		if (pCDXEntityType == ICDXEntity.ENTITY_TYPE_USER) {
			
			oEntityMetaData = sUserMetaData;
			
		} else if (pCDXEntityType == ICDXEntity.ENTITY_TYPE_USER_GROUP) {
			
			oEntityMetaData = sGroupMetaData;
		}
		
	}
	
	public ICDXEntityXAIRequest getXAIRequest() {
		
		return new CDXEntityXAIRequest(oEntityMetaData);
		
	}
	
	public boolean isNotExistResponse(int pCDXErrCategory, int pCDXErrNumber) {

		// "Not on file" error from CD/X
		if (pCDXErrCategory == 2 && pCDXErrNumber == 261)
			return true;
		else
			return false;
		
	}
	
}

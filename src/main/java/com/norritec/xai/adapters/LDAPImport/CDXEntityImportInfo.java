/*
 * Holds the import state of one entity: the type fixed at construction, the LDAP entry definition,
 * the entity name and its LDAP attributes, the action chosen for it and whether it exists in CD/X.
 * Every field but the type is filled by a setter after construction, so it reads as null, zero or
 * false until then.
 */
package com.norritec.xai.adapters.LDAPImport;

import javax.naming.directory.Attributes;

class CDXEntityImportInfo {

	private int entityType;
	private LDAPEntry ldapEntry;

	private String name;
	private Attributes ldapAttr;
	private int action;
	private boolean isDefinedInCDX;
	
	protected CDXEntityImportInfo(int pCDXEntityType) {
		
		entityType = pCDXEntityType;
		
	}
	
	protected String getName() {
		
		return name;
		
	}
	
	protected void setName(String pName) {
		
		name = pName;	
		
	}
	
	protected int getAction() {
		
		return action;
		
	}
	
	protected void setAction(int pAction) {
		
		action = pAction;
		
	}
	
	protected Attributes getLDAPAttributes() {
		
		return ldapAttr;
		
	}
	
	protected void setLDAPAttributes(Attributes pLDAPAttributes) {
		
		ldapAttr = pLDAPAttributes;	
		
	}

	protected int getEntityType() {
		
		return entityType;
		
	}
	
	protected boolean isDefinedInCDX() {
		
		return isDefinedInCDX;
		
	}
	
	protected void setDefinedInCDX(boolean pIsDefinedInCDX) {
		
		isDefinedInCDX = pIsDefinedInCDX;
		
	}
	
	protected LDAPEntry getLDAPEntry() {
		
		return ldapEntry;
		
	}
	
	protected void setLDAPEntry(LDAPEntry pLDAPEntry) {
		
		ldapEntry = pLDAPEntry;	
		
	}
	
}

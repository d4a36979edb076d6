/*
 * Describes one link from an LDAP entry to another, read from an element of the entry's
 * LDAPEntryLinks list: the LDAP attribute that carries the link, a search filter and scope for
 * following it, and the name of the linked entity. That name is also mapped to a CD/X entity type,
 * using LDAPEntry's type constants.
 */
package com.norritec.xai.adapters.LDAPImport;

import com.fortify.annotations.FortifyValidate;
import com.norritec.xai.externalparameters.IExternalParameters;

class LDAPEntryLink {

	private static final String LINKING_LDAP_ATTR_PARM_NAME = "linkingLDAPAttr";
	private static final String LINKING_LDAP_SEARCH_FILTER_PARM_NAME = "linkingSearchFilter";
	private static final String LINKING_LDAP_SEARCH_SCOPE_PARM_NAME = "linkingSearchScope";
	private static final String LINKED_LDAP_ENTITY_PARM_NAME = "linkedToLDAPEntity";
	
	private static final String LDAP_ENTITY_USER = "User";
	private static final String LDAP_ENTITY_GROUP = "Group";
	
	private String oLinkingLDAPAttr;
	private String oLinkingSearchFilter;
	private String oLinkingSearchScope;
	private String oLinkedToLDAPEntityName;
	private int oLinkedToCDXEntityType;
	
	
	protected LDAPEntryLink(IExternalParameters pLDAPEntryParms) {
	
		oLinkingLDAPAttr = pLDAPEntryParms.getParameterValue(LINKING_LDAP_ATTR_PARM_NAME);
		oLinkingSearchFilter = pLDAPEntryParms.getParameterValue(LINKING_LDAP_SEARCH_FILTER_PARM_NAME);
		oLinkingSearchScope = pLDAPEntryParms.getParameterValue(LINKING_LDAP_SEARCH_SCOPE_PARM_NAME);
		oLinkedToLDAPEntityName = pLDAPEntryParms.getParameterValue(LINKED_LDAP_ENTITY_PARM_NAME);

		// The match is case-sensitive and takes only User or Group, not the older spellings
		// LDAPEntry still accepts; any other name leaves the type 0, and a missing name throws
		// NullPointerException.
		if (oLinkedToLDAPEntityName.equals(LDAP_ENTITY_USER)) {
			oLinkedToCDXEntityType = LDAPEntry.CDX_ENTITY_TYPE_USER;
		} else
		if (oLinkedToLDAPEntityName.equals(LDAP_ENTITY_GROUP)) {
			oLinkedToCDXEntityType = LDAPEntry.CDX_ENTITY_TYPE_USER_GROUP;
		}
		
	}
	
	protected String getLinkedLDAPEntityName() {
		
		return oLinkedToLDAPEntityName;
		
	}
	
	protected String getLinkingLDAPAttr() {
		
		return oLinkingLDAPAttr;
		
	}
	
	@FortifyValidate("return")
	protected String getLinkingSearchFilter() {
		
		return oLinkingSearchFilter;
		
	}
	
	protected String getLinkingSearchScope() {
		
		return oLinkingSearchScope;
		
	}
	
	protected int getLinkedCDXEntityType() {
		
		return oLinkedToCDXEntityType;
		
	}
	
}

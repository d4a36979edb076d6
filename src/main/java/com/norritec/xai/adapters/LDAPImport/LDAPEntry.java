/*
 * Reads one LDAP entry definition from external parameters: the base DN, the search scope, the
 * CD/X entity type, the search filter, the attribute mappings, each turned into a CDXValueSetter,
 * and the links to other entries. While loading the mappings it marks the one that fills the CD/X
 * key field and switches it to upper case. Everything is settled in the constructor, and the
 * getters only read it back.
 */
package com.norritec.xai.adapters.LDAPImport;

import com.fortify.annotations.FortifyValidate;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.xai.externalparameters.IExternalParameters;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class LDAPEntry {
	
	private static Logger logger = LoggerFactory.getLogger(LDAPEntry.class);
	
	// LDAP Entry Parameter Names
	private static final String LDAP_TO_CDX_ATTR_MAPPINGS_LIST_NAME = "LDAPCDXAttrMappings";
	private static final String LINKED_LDAP_ENTRY_LIST_NAME = "LDAPEntryLinks";
	private static final String LDAP_ENTRY_SEARCH_BASEDN_PARM_NAME = "baseDN";
	private static final String LDAP_ENTRY_CDX_ENTITY_PARM_NAME = "cdxEntity";
	private static final String LDAP_ENTRY_SEARCH_FILTER_PARM_NAME = "searchFilter";
	private static final String SEARCH_PARM_STR_IN_SEARCH_FILTER = "%searchParm%";
	private static final String LDAP_ENTRY_SCOPE_PARM_NAME = "scope";
	private static final String LDAP_ENTRY_SCOPE_PARM_DEFAULT = "onelevel";
	
	// key field names in the CD/X request
	private static final String CDX_ID_USER = "user";
	private static final String CDX_ID_GROUP = "group";
	
	// cdxEntity parameter values.  The *_DEPRECATED ones still work, but log a warning
	private static final String CDX_ENTITY_USER = "User";
	private static final String CDX_ENTITY_USER_GROUP = "Group";
	private static final String CDX_ENTITY_USER_DEPRECATED = "user";
	private static final String CDX_ENTITY_USER_GROUP_DEPRECATED = "userGroup";
	
	/**
	 * Same values as ICDXEntity's ENTITY_TYPE_USER and ENTITY_TYPE_USER_GROUP.
	 */
	protected static final int CDX_ENTITY_TYPE_USER = 1;
	protected static final int CDX_ENTITY_TYPE_USER_GROUP = 2;
	
	private String oBaseDn;  // DN to start at for searching of elements for this entity
	private String oName;    // unique name identifying this entity
	private int oCDXEntityType;
	private ArrayList oValueSetterList;
	private ArrayList oLDAPEntryLinkList;  // list of linked LDAP Entries
	private int oCDXKeyValueSetterIndex;
	private MessageFormat oSearchFilterMessageFormat;
	private String searchScope;
	
	protected LDAPEntry(IExternalParameters pLDAPEntryParms) {
		
		oName = pLDAPEntryParms.getId();
		oBaseDn = pLDAPEntryParms.getParameterValue(LDAP_ENTRY_SEARCH_BASEDN_PARM_NAME);
		String cdxEntity = pLDAPEntryParms.getParameterValue(LDAP_ENTRY_CDX_ENTITY_PARM_NAME);
		searchScope = pLDAPEntryParms.getParameterValue(LDAP_ENTRY_SCOPE_PARM_NAME);
		// A missing or empty scope falls back to onelevel.
		if (searchScope == null || searchScope.equals(""))
		    searchScope =LDAP_ENTRY_SCOPE_PARM_DEFAULT;

	
		// A null cdxEntity throws NullPointerException here; an unknown value only logs a warning
		// and leaves the type 0, so no mapping is taken as the key field.
		if (cdxEntity.equals(CDX_ENTITY_USER) || cdxEntity.equals(CDX_ENTITY_USER_DEPRECATED)) {
			
			oCDXEntityType = CDX_ENTITY_TYPE_USER;
			
		} else if (cdxEntity.equals(CDX_ENTITY_USER_GROUP) || cdxEntity.equals(CDX_ENTITY_USER_GROUP_DEPRECATED)) {
	
			oCDXEntityType = CDX_ENTITY_TYPE_USER_GROUP;
			
		} else {
			logger.warn("Invalid cdxEntity '" + cdxEntity + "' for LDAP Entry " + oName);
			
		}
		
		if (cdxEntity.equals(CDX_ENTITY_USER_DEPRECATED) || cdxEntity.equals(CDX_ENTITY_USER_GROUP_DEPRECATED)) {
			 logger.warn("cdxEntity '" + cdxEntity + "' for LDAP Entry " + oName + " is deprecated.  Please use " + CDX_ENTITY_USER + " or " + CDX_ENTITY_USER_GROUP + ". We apologize for any errors in the documentation.");

		}
		
		// replace each search parameter placeholder with a MessageFormat argument
		String value = pLDAPEntryParms.getParameterValue(LDAP_ENTRY_SEARCH_FILTER_PARM_NAME);
		if (value != null && value.length() > 0) {
            StringBuffer newFilterBuf = new StringBuffer();
            int i;
            int oldPos = 0;

            // Each %searchParm% becomes {0}: for "(uid=%searchParm%)" the first pass finds it at 5
            // and appends "(uid={0}", oldPos moves to 17, the next search returns -1 and ")" is
            // appended, giving "(uid={0})". The loop ends once i is -1.
            for (i = 0; i > -1; oldPos = i + SEARCH_PARM_STR_IN_SEARCH_FILTER.length()) {
                    i = value.indexOf(SEARCH_PARM_STR_IN_SEARCH_FILTER, oldPos);
                    if (i > -1) {
                            newFilterBuf.append(value.substring(oldPos, i)).append("{0}");
                    } else {
                            newFilterBuf.append(value.substring(oldPos));
                    }
            }
            value = newFilterBuf.toString();

		} else
			value = "";

        // An empty filter formats to an empty string; apostrophes and braces in a configured
        // filter keep their MessageFormat quoting and argument meaning.
        oSearchFilterMessageFormat = new MessageFormat(value);
		
		// Now load up the toCDX attribute mappings from the list parameter
		oValueSetterList = new ArrayList();
		// Shared by all mappings of this entry, so mappings naming the same class share one value
		// obtainer.
		HashMap javaClassMap = new HashMap();  // helps prevent multiple instances of the same object for value setting java class
		IExternalParameters currParm;
		CDXValueSetter valueSetter;
		// Stays -1 unless a mapping names the key field; only the first such mapping becomes the
		// key and is upper-cased.
		oCDXKeyValueSetterIndex = -1;  // none yet
		
		
		for (Iterator listIterator = pLDAPEntryParms.getListParameterIterator(LDAP_TO_CDX_ATTR_MAPPINGS_LIST_NAME);
		         listIterator != null && listIterator.hasNext(); ) {
			
			currParm = (IExternalParameters)listIterator.next();
			
			valueSetter = new CDXValueSetter();
			valueSetter.init(currParm, javaClassMap);
			
			if (oCDXKeyValueSetterIndex == -1) {  // haven't found the key field yet
				
				// See if this one is the key field
				if (getCDXEntityType() == CDX_ENTITY_TYPE_USER) {
					// A mapping without cdxName returns null here and makes this call throw
					// NullPointerException.
					if (valueSetter.getCDXFieldName().equals(CDX_ID_USER)) {
						// The list size is the index this setter gets once it is added below.
						oCDXKeyValueSetterIndex = oValueSetterList.size();
						valueSetter.turnOnUppercaseConversaion();
					}
				} else {
					if (getCDXEntityType() == CDX_ENTITY_TYPE_USER_GROUP) {
						if (valueSetter.getCDXFieldName().equals(CDX_ID_GROUP)) {
							oCDXKeyValueSetterIndex = oValueSetterList.size();
							valueSetter.turnOnUppercaseConversaion();
						}
					}
				}
			}
			
			oValueSetterList.add(valueSetter);
			
		}

		// Now load the links from the list parameter
		oLDAPEntryLinkList = new ArrayList();
		LDAPEntryLink currLink;

		for (Iterator listIterator = pLDAPEntryParms.getListParameterIterator(LINKED_LDAP_ENTRY_LIST_NAME);
		         listIterator != null && listIterator.hasNext(); ) {
			currParm = (IExternalParameters)listIterator.next();
			
			currLink = new LDAPEntryLink(currParm);
			oLDAPEntryLinkList.add(currLink);
			

		}


	}

	protected String getBaseDN() {
		
		return oBaseDn;
		
	}
	
	protected String getName(){
	    
	    return oName;
	}

	protected String getScope(){
	    return searchScope;
	}
	

	protected int getCDXEntityType() {
		
		return oCDXEntityType;
		
	}	
	
	protected Iterator getValueSetterListIterator() {
		
		return oValueSetterList.iterator();
		
	}
	
	protected Iterator getLinkedLDAPEntriesIterator() {
		
		return oLDAPEntryLinkList.iterator();
		
	}
	
	/**
	 * Needs a key mapping to have been found: with the index still -1, ArrayList.get throws
	 * IndexOutOfBoundsException.
	 */
	protected CDXValueSetter getCDXKeyValueSetter() {
		
		return (CDXValueSetter)oValueSetterList.get(oCDXKeyValueSetterIndex);
		
	}

	@FortifyValidate("return")
	protected MessageFormat getSearchFilterFormatter() {
		return oSearchFilterMessageFormat;
	}
	
	/**
	 * Returns the same entry id as getName.
	 */
	protected String getElementNameInAdapterRequest() {
		
		return oName;
		
	}
	
}

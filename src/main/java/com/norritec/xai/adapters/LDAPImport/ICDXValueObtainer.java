package com.norritec.xai.adapters.LDAPImport;

import javax.naming.directory.Attributes;

// Interface object to obtain a value from a Java class
//
public interface ICDXValueObtainer {
	
	/**
	 * Returning null or throwing makes the setter fall back to its default, if one is allowed.
	 */
	public String getValue(String pIdParm, Attributes pLDAPEntryAttributes);

}

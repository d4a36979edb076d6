/*
 * Declares the audit program type lookup with two values, which its nested Constants class
 * resolves from codes through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AuditProgramTypeLookup extends Lookup {
	
	/**
	 * Shared by every user of the interface; its fields stay null until initialize() runs.
	 */
	public final static Constants constants=new Constants();
	boolean isJava();
	
	boolean isCobol();
	
	class Constants {
	    public AuditProgramTypeLookup JAVA;
	    
	    public AuditProgramTypeLookup COBOL;
	    
	    public void initialize() {
	    	JAVA = LookupHelper.getLookupInstance(AuditProgramTypeLookup.class, "JAVA");
	    	COBOL = LookupHelper.getLookupInstance(AuditProgramTypeLookup.class, "CBL ");
	    }
	}
	
}

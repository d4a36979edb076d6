/*
 * Declares the level-of-service lookup with four values: DISABLED, NORMAL, ERROR and WARNING. Each
 * one is resolved by initialize() through LookupHelper from this interface's class and a
 * four-character code. The fields are read by the is-tests in the implementing class, so
 * initialize() must run before any test is asked.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchLevelOfServiceLookup extends Lookup {
	
	public final static Constants constants=new Constants();
	boolean isDisabled();
	
	boolean isNormal();
	
	boolean isError();
	
	boolean isWarning();
	
	/**
	 * One shared instance, held by the interface's constants field.
	 */
	class Constants {
	    public BatchLevelOfServiceLookup DISABLED;
	    
	    public BatchLevelOfServiceLookup NORMAL;
	    
	    public BatchLevelOfServiceLookup ERROR;
	    
	    public BatchLevelOfServiceLookup WARNING;
	    
	    public void initialize() {
	    	DISABLED = LookupHelper.getLookupInstance(BatchLevelOfServiceLookup.class, "DISA");
	    	NORMAL = LookupHelper.getLookupInstance(BatchLevelOfServiceLookup.class, "NORM");
	    	ERROR = LookupHelper.getLookupInstance(BatchLevelOfServiceLookup.class, "ERRO");
	    	WARNING = LookupHelper.getLookupInstance(BatchLevelOfServiceLookup.class, "WARN");
	    }
	}
	
}

/*
 * Declares the timed and not-timed control types, whose Constants fields stay null until
 * initialize() resolves them from codes through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchControlTypeLookup extends Lookup {
	
	public final static Constants constants=new Constants();
	boolean isTimed();
	
	boolean isNotTimed();
	
	class Constants {
	    public BatchControlTypeLookup TIMED;
	    
	    public BatchControlTypeLookup NOT_TIMED;
	    
	    public void initialize() {
	    	TIMED = LookupHelper.getLookupInstance(BatchControlTypeLookup.class, "F1TM");
	    	NOT_TIMED = LookupHelper.getLookupInstance(BatchControlTypeLookup.class, "F1NT");
	    }
	}
	
}

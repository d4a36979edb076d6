/*
 * Declares a lookup with one value, GET_LEVEL_OF_SERVICE, which initialize() resolves through
 * LookupHelper from this class and its code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchControlSystemEventLookup extends Lookup {
	
	public final static Constants constants = new Constants();
	boolean isGetLevelOfService();
	
	class Constants  {
	    public BatchControlSystemEventLookup GET_LEVEL_OF_SERVICE;
	    
	    public void initialize()  {
	    	GET_LEVEL_OF_SERVICE = LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class, "F1LS");
	    }
	}
	
}

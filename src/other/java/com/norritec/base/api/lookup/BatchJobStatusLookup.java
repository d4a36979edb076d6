/*
 * Declares the job status lookup with four status values and a terminal test. Constants resolves
 * CANCELED, ENDED, PENDING and STARTED from codes padded to four characters. The implementing
 * classes compare instances against these fields, so initialize() must run first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchJobStatusLookup extends Lookup {
	
	public final static Constants constants=new Constants();
	boolean isCanceled();
	
	boolean isEnded();
	
	boolean isPending();
	
	boolean isStarted();
	
	/**
	 * Not implemented by BatchJobStatusLookup_Gen; BatchJobStatusLookup_Impl supplies it as
	 * CANCELED or ENDED.
	 */
	boolean isTerminal();
	
	class Constants {
	    public BatchJobStatusLookup CANCELED;
	    
	    public BatchJobStatusLookup ENDED;
	    
	    public BatchJobStatusLookup PENDING;
	    
	    public BatchJobStatusLookup STARTED;
	    
	    public void initialize() {
	    	CANCELED = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "CA  ");
	    	ENDED = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "ED  ");
	    	PENDING = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "PD  ");
	    	STARTED = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "ST  ");
	    }
	}
	
}

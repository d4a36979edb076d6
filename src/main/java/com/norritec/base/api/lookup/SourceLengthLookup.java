/*
 * Declares the source-length lookup with unlimited and limited checks. The shared Constants
 * instance fetches both values from LookupHelper, each by a single-letter code padded with spaces.
 */
package com.norritec.base.api.lookup;

public interface SourceLengthLookup extends com.norritec.base.api.datatypes.Lookup {
	public static final SourceLengthLookup.Constants constants = new SourceLengthLookup.Constants();
	
	
	public boolean isUnlimited();
	
	public boolean isLimited();

	class Constants {

		public SourceLengthLookup UNLIMITED;
		public SourceLengthLookup LIMITED;
	
		/**
		 * Both fields are null before this call, and each call replaces them.
		 */
		public void initialize() {
			UNLIMITED = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceLengthLookup.class, "U   ");
			LIMITED = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceLengthLookup.class, "L   ");
		}	
	}	
}

/*
 * Declares the batch category lookup: nine is-tests and a Constants holder with one field per
 * category. The implementing class answers each test by comparing itself with the matching field,
 * so initialize() must run before those tests give meaningful results. Each field is resolved by
 * LookupHelper from this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchCategoryLookup extends Lookup {
	
	/**
	 * A single instance held by the interface, so every caller sees the same fields once
	 * initialize() has filled them.
	 */
	public final static Constants constants=new Constants();
	boolean isIlm();
	
	boolean isReferentialIntegrity();
	
	boolean isProcessReady();
	
	boolean isAdHoc();
	
	boolean isToDoEntry();
	
	boolean isObjectValidation();
	
	boolean isExtract();
	
	boolean isMonitor();
	
	boolean isConversion();
	
	/**
	 * Its fields are plain, non-final public fields, so they can be reassigned after initialize()
	 * has run.
	 */
	class Constants {
	    public BatchCategoryLookup ILM;
	    
	    public BatchCategoryLookup REFERENTIAL_INTEGRITY;
	    
	    public BatchCategoryLookup PROCESS_READY;
	    
	    public BatchCategoryLookup AD_HOC;
	    
	    public BatchCategoryLookup TO_DO_ENTRY;
	    
	    public BatchCategoryLookup OBJECT_VALIDATION;
	    
	    public BatchCategoryLookup EXTRACT;
	    
	    public BatchCategoryLookup MONITOR;
	    
	    public BatchCategoryLookup CONVERSION;
	    
	    /**
	     * Each call to initialize() looks up all nine instances again and overwrites the fields.
	     */
	    public void initialize() {
	    	ILM = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1IL");
	    	REFERENTIAL_INTEGRITY = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1RI");
	    	PROCESS_READY = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1PR");
	    	AD_HOC = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1AD");
	    	TO_DO_ENTRY = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1TD");
	    	OBJECT_VALIDATION = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1OV");
	    	// The code F1EX is also used in BundleTypeLookup; each call passes its own interface
	    	// class with it.
	    	EXTRACT = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1EX");
	    	MONITOR = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1MN");
	    	CONVERSION = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1CV");
	    }
	}
	
}

/*
 * Declares the export and import bundle types, whose Constants fields are resolved by initialize()
 * from codes through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BundleTypeLookup extends Lookup {
	
	public final static Constants constants=new Constants();
	boolean isExport();
	
	boolean isImport();
	
	class Constants {
	    public BundleTypeLookup EXPORT;
	    
	    public BundleTypeLookup IMPORT;
	    
	    public void initialize() {
	    	EXPORT = LookupHelper.getLookupInstance(BundleTypeLookup.class, "F1EX");
	    	IMPORT = LookupHelper.getLookupInstance(BundleTypeLookup.class, "F1IM");
	    }
	}
	
}

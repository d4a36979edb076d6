/*
 * Declares a configuration option type lookup with two indicator values that initialize() resolves
 * through LookupHelper. The fields are declared and filled with indicator 2 first, but their order
 * has no effect on results, since each field is set on its own.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BiSystemConfigurationOptionTypeLookup extends Lookup {
	
	public final static Constants constants=new Constants();
	boolean isExternalDataSourceIndicator2();
	
	boolean isExternalDataSourceIndicator1();
	
	/**
	 * Its fields stay null until initialize() runs, and the is-tests compare against them.
	 */
	class Constants {
	    public BiSystemConfigurationOptionTypeLookup EXTERNAL_DATA_SOURCE_INDICATOR_2;
	    
	    public BiSystemConfigurationOptionTypeLookup EXTERNAL_DATA_SOURCE_INDICATOR_1;
	    
	    public void initialize() {
	    	EXTERNAL_DATA_SOURCE_INDICATOR_2 = LookupHelper.getLookupInstance(BiSystemConfigurationOptionTypeLookup.class, "F1D2");
	    	EXTERNAL_DATA_SOURCE_INDICATOR_1 = LookupHelper.getLookupInstance(BiSystemConfigurationOptionTypeLookup.class, "F1D1");
	    }
	}
	
}

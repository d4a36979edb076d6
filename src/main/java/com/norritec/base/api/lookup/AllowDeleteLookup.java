package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Header: Lookup Definition
 *     Allow Data to be Deleted?
 *
 */
@SuppressWarnings({ "all", "unchecked" })
public interface AllowDeleteLookup extends Lookup {
    
    // This is one shared instance for all callers. YES and NO stay null until initialize() has
    // run.
    static final AllowDeleteLookup.Constants constants = new AllowDeleteLookup.Constants();

    /**
     * Determines if the lookup is set to "Yes".
     * 
     * @return true if set to "yes" and false otherwise
     */
    boolean isYes();

    /**
     * Determines if the lookup is set to "No".
     * 
     * @return true if set to "no" and false otherwise
     */
    boolean isNo();
    
    class Constants {
        public AllowDeleteLookup YES;

        public AllowDeleteLookup NO;

        public void initialize() {
            // These codes also appear in ApplyHeaderStyleLookup. The class argument ties each
            // instance to this lookup type.
            this.YES = LookupHelper.getLookupInstance(AllowDeleteLookup.class, "F1YS");
            this.NO = LookupHelper.getLookupInstance(AllowDeleteLookup.class, "F1NO");
        }
    }
}

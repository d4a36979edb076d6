package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Header: Lookup Definition
 *     Apply Header Style?
 *
 */
@SuppressWarnings({ "all", "unchecked" })
public interface ApplyHeaderStyleLookup extends Lookup {
    
    // This is one shared instance. YES and NO stay null until initialize() has been called.
    static final ApplyHeaderStyleLookup.Constants constants = new ApplyHeaderStyleLookup.Constants();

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
        public ApplyHeaderStyleLookup YES;

        public ApplyHeaderStyleLookup NO;

        public void initialize() {
            // These are the same codes used by AllowDeleteLookup. The class argument keeps each
            // instance tied to this lookup type.
            this.YES = LookupHelper.getLookupInstance(ApplyHeaderStyleLookup.class, "F1YS");
            this.NO = LookupHelper.getLookupInstance(ApplyHeaderStyleLookup.class, "F1NO");
        }
    }
}

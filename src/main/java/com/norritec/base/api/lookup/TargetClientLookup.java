package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TargetClientLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is JMS.
     * 
     * @generated
     */
    public boolean isJms();

    /**
     * Returns true if the value of the lookup object is MQ.
     * 
     * @generated
     */
    public boolean isMq();

    public static class Constants {

        public TargetClientLookup JMS;

        public TargetClientLookup MQ;

        public void initialize() {
            JMS = LookupHelper.getLookupInstance(TargetClientLookup.class, "JMS ");
            MQ = LookupHelper.getLookupInstance(TargetClientLookup.class, "MQ  ");
        }
    }
}

/*
 * Answers the three parameter-type checks by comparing the held lookup from getLookup() with the
 * shared constants. fieldName reports the space-padded name of the backing field.
 */
package com.norritec.base.api.lookup;

public class ServiceParameterTypeLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<ServiceParameterTypeLookup> {

	public String fieldName() { return "SVC_PARM_TYPE                 "; }

    /**
     * The constant is read at call time, so before Constants.initialize runs this passes null to
     * equals. A null getLookup() throws NullPointerException.
     */
    public boolean isInput() {
        return getLookup().equals(ServiceParameterTypeLookup.constants.INPUT);
    }

    public boolean isInputOutput() {
        return getLookup().equals(ServiceParameterTypeLookup.constants.INPUT_OUTPUT);
    }

    public boolean isOutput() {
        return getLookup().equals(ServiceParameterTypeLookup.constants.OUTPUT);
    }


}

/*
 * Abstract base implementing the six option checks. Each compares getLookup() with one shared
 * constant, so at most the constant's identity, as judged by equals, decides the answer.
 */
package com.norritec.base.api.lookup;

public abstract class SmsSendOptionTypeLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<SmsSendOptionTypeLookup> {

	public String fieldName() { return "F1SS_OPT_TYP_FLG              "; }

    /**
     * The constant is read at call time, so Constants.initialize must already have run. A null
     * getLookup() throws NullPointerException.
     */
    public boolean isOperationName() {
        return getLookup().equals(SmsSendOptionTypeLookup.constants.OPERATION_NAME);
    }

    public boolean isServiceName() {
        return getLookup().equals(SmsSendOptionTypeLookup.constants.SERVICE_NAME);
    }

    public boolean isPassword() {
        return getLookup().equals(SmsSendOptionTypeLookup.constants.PASSWORD);
    }

    public boolean isUserName() {
        return getLookup().equals(SmsSendOptionTypeLookup.constants.USER_NAME);
    }

    public boolean isServerUrl() {
        return getLookup().equals(SmsSendOptionTypeLookup.constants.SERVER_URL);
    }

    /**
     * The pattern is the same as the other five checks; only the constant differs.
     */
    public boolean isPortType() {
        return getLookup().equals(SmsSendOptionTypeLookup.constants.PORT_TYPE);
    }


}

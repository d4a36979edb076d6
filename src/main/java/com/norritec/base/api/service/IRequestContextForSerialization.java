/*
 * Read side of the request context for marshalling: getters for values that IRequestContext only
 * lets callers set, such as addresses, SR info, cookie string and trace switches. Values with no
 * setter there are restored through the helper returned by getSerializationHelper.
 */
package com.norritec.base.api.service;

import java.util.Map;

public interface IRequestContextForSerialization extends IRequestContext {

    String getAdditionalIPAddresses();

    String getCollatorStrength();

    String getCookieString();

    boolean getAll();

    boolean ignoreWarnings();

    boolean isSystemUser();

    String getRequestingIPAddress();

    String getSRInfo();

    String getTimeFormat();

    String getUserTimeZone();

    String getNegativeNumberPattern();

    String getNegativeMoneyPattern();

    int getMoneyDecimalDigits();

    boolean isProfileInitialized();

    String getRequestId();

    @Deprecated
    String getSecurityServiceIdContext();

    boolean traceSQL();

    boolean traceSQLParameters();

    boolean traceProgramStart();

    boolean traceProgramExit();

    boolean traceCobolBuffers();

    Map<String, String> getVariablesMap();

    /**
     * Write counterpart of getAll.
     */
    void setGetAll(boolean value);

    /**
     * Returns the object whose setters restore the read-only values listed here.
     */
    IRequestContextSerializationHelper getSerializationHelper();

}

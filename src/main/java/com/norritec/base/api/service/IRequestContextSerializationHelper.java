/*
 * Write side paired with IRequestContextForSerialization. A marshaller reads values through those
 * getters and restores them here on the receiving context, including values such as the request id
 * and the system-user flag that have no setter there.
 */
package com.norritec.base.api.service;

/**
 * Adds setter methods to the request context to facilitate request context marshalling.
 * 
 */
public interface IRequestContextSerializationHelper {
    public void setRequestId(String requestId);

    public void setIsSystemUser(boolean isSystemUser);

    public void setDateFormat(String dateFormat);

    public void setTimeFormat(String timeFormat);

    public void setGroupingSeparator(String groupingSeparator);

    /**
     * Takes a char, matching getDecimalSeparator; the grouping separator setter takes a String.
     */
    public void setDecimalSeparator(char decimalSeparator);

    public void setNegativeNumberPattern(String pattern);

    public void setNegativeMoneyPattern(String pattern);

    public void setMoneyDecimalDigits(int digits);

    public void setUserTimeZone(String timeZoneId);

    public void setUserTag(String userTag);

    public void setInstalledCurrency(String currencyCode);

    public void setProfileInitialized(boolean profileLoaded);
}

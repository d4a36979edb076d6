/*
 * Serializable per-request settings used by service calls. They cover user and device identity,
 * locale and language, trace switches, client IP addresses, profile and global context, and the
 * patterns used to format dates, times, numbers and money. Many values here can only be set.
 * IRequestContextForSerialization adds the getters that a marshaller needs to copy them.
 */
package com.norritec.base.api.service;

import java.io.Serializable;
import java.math.BigDecimal;

import org.dom4j.Document;

public interface IRequestContext extends Serializable {

    void setCookieString(String cookieString);

    String getUserId();

    void setUserId(String userId);

    String getDeviceInfo();

    void setDeviceInfo(String deviceInfo);

    String getDeviceBrowser();

    void setDeviceBrowser(String browser);

    String getDeviceOS();

    void setDeviceOS(String os);

    String getDeviceDisplayType();

    void setDeviceDisplayType(String displayType);

    void setLocale(String localeId);

    String getLocale();

    void setCollatorStrength(String collatorStrength);

    /**
     * Each boolean-taking trace method sets a switch; same-named overloads with no argument, such
     * as traceTime() and traceStandardOut(), return a boolean for that switch.
     */
    void traceTime(boolean enable);

    void traceSQL(boolean enable);

    void traceSQLParameters(boolean enable);

    void traceProgramStart(boolean enable);

    void traceProgramExit(boolean enable);

    void traceStandardOut(boolean enable);

    void traceCobolBuffers(boolean enable);

    void traceAll();

    boolean traceTime();

    boolean traceStandardOut();

    void enableAdvancedLogging(boolean traceAdvancedLogging);

    void ignoreWarnings(boolean ignore);

    String getLanguageCode();

    void setLanguageCode(String languageCode);

    boolean traceAdvancedLogging();

    /**
     * The profile and the global context arrive as dom4j Documents.
     */
    void initializeProfile(Document context);

    void initializeGlobalContext(Document globalContext);

    void setLanguageDir(String languageDir);

    String getLanguageDir();

    boolean isLanguageLTR();

    @Deprecated
    void setSecurityServiceIdContext(String securityServiceIdContext);

    void setSRInfo(String srInfo);

    void setRequestingIPAddress(String requestingIPAddress);

    void setAdditionalIPAddresses(String sharedAddresses);

    void forceGetAll();

    void populateDiagnosticContext();

    void clearDiagnosticContext();

    /**
     * The decimal separator is a char while the grouping separator is a String, matching the
     * setter types in IRequestContextSerializationHelper.
     */
    char getDecimalSeparator();

    String getGroupingSeparator();

    String getDateFormat();

    String formatDate(String date);

    String formatTime(String time);

    String formatNumber(BigDecimal decimal);

    String formatMoney(BigDecimal money, String currencyCd);

    /**
     * The overload with an extra Integer format argument lets the caller choose the money format;
     * the other overload takes only the amount and currency code.
     */
    String formatMoney(BigDecimal money, String currencyCd, Integer format);

    String getUserTag();

    void setUserTag(String userTag);

    String getInstalledCurrency();

    boolean isFromMaintenanceDialog();

    /**
     * Unlike the other setters it returns a String.
     */
    String setVariable(String namespace, String value);

}

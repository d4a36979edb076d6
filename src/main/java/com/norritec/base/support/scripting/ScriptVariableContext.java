/*
 * Builds a Jaxen variable context that is already filled with fixed script variables. BLANK is
 * always set. When SessionHolder returns a session, date and time values and request details such
 * as user, language and IP addresses are added as well. Every value set goes both into a local map
 * and into the inherited SimpleVariableContext. Values can therefore be read back by name, or
 * listed through getVariables and getNames.
 */
package com.norritec.base.support.scripting;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.StringUtilities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jaxen.SimpleVariableContext;

/**
 * The ScriptVariableContext is a SimpleVariableContext with
 * a pre-populated list of variable values.
 */
public class ScriptVariableContext extends SimpleVariableContext {
    public static final String BLANK_VARIABLE_NAME = "BLANK";
    public static final String CURRENT_DATE = "CURRENT-DATE";
    public static final String CURRENT_DTTM = "CURRENT-DTTM";
    public static final String CURRENT_STD_DTTM = "CURRENT-STD-DTTM";
    public static final String PROCESS_DATE = "PROCESS-DATE";
    public static final String PROCESS_DTTM = "PROCESS-DTTM";
    public static final String USER = "USER";
    public static final String LANGUAGE = "LANGUAGE";
    public static final String REQUESTING_IP_ADDRESS = "REQUESTING-IP-ADDRESS";
    public static final String ADDITIONAL_IP_INFO = "ADDITIONAL-IP-INFO";

    public static final String BLANK_VARIABLE_VALUE = "";

    /**
     * Names accepted by isSupportedConstant. The static block below fills this set once, and this
     * class does not change it afterwards.
     */
    private static final Set<String> SUPPORTED_VARIABLE_NAMES = new HashSet<String>();

    static {
        SUPPORTED_VARIABLE_NAMES.add(BLANK_VARIABLE_NAME);
        SUPPORTED_VARIABLE_NAMES.add(CURRENT_DATE);
        SUPPORTED_VARIABLE_NAMES.add(CURRENT_DTTM);
        SUPPORTED_VARIABLE_NAMES.add(CURRENT_STD_DTTM);
        SUPPORTED_VARIABLE_NAMES.add(PROCESS_DATE);
        SUPPORTED_VARIABLE_NAMES.add(PROCESS_DTTM);
        SUPPORTED_VARIABLE_NAMES.add(USER);
        SUPPORTED_VARIABLE_NAMES.add(LANGUAGE);
        SUPPORTED_VARIABLE_NAMES.add(REQUESTING_IP_ADDRESS);
        SUPPORTED_VARIABLE_NAMES.add(ADDITIONAL_IP_INFO);
    }
    /**
     * Copy of every value passed to setVariableValue, kept so values can be read back and listed.
     * The parent Jaxen context is updated as well.
     */
    private final Map<String, Object> myValues = new HashMap<String, Object>();

    /**
     * BLANK is set first and unconditionally. The other values are added only if a session exists,
     * and the user, language and IP values only if that session also has a request context. A
     * context built without a session therefore holds just BLANK.
     */
    ScriptVariableContext() {
        setVariableValue(BLANK_VARIABLE_NAME, BLANK_VARIABLE_VALUE);
        Session currentSession = SessionHolder.getSession();
        if (currentSession != null) {
            setVariableValue(CURRENT_DTTM, currentSession.getSystemDateTime().toString());
            setVariableValue(CURRENT_STD_DTTM, currentSession.getStandardSystemDateTime().toString());
            setVariableValue(PROCESS_DTTM, currentSession.getProcessDateTime().toString());
            // The two date variables take the date part of the same system and process date-times
            // used above, each rendered with toString.
            setVariableValue(CURRENT_DATE, currentSession.getSystemDateTime().getDate().toString());
            setVariableValue(PROCESS_DATE, currentSession.getProcessDateTime().getDate().toString());
            RequestContext requestContext = currentSession.getRequestContext();
            if (requestContext != null) {
                String userId = requestContext.getUserId();
                // A blank or null user id or language code is stored as the empty string. USER and
                // LANGUAGE therefore always exist whenever a request context exists.
                if (StringUtilities.isBlankOrNull(userId)) {
                    userId = "";
                }
                setVariableValue(USER, userId);
                String languageId = requestContext.getLanguageCode();
                if (StringUtilities.isBlankOrNull(languageId)) {
                    languageId = "";
                }
                setVariableValue(LANGUAGE, languageId);
                // The IP values are stored exactly as returned, without the blank-to-empty step
                // applied to user and language.
                setVariableValue(REQUESTING_IP_ADDRESS, requestContext.getRequestingIPAddress());
                setVariableValue(ADDITIONAL_IP_INFO, requestContext.getAdditionalIPAddresses());
            }
        }
    }

    /**
     * Checks only the fixed name set. Whether this instance holds a value for the name depends on
     * the session that existed when it was constructed.
     */
    public static boolean isSupportedConstant(String variableName) {
        return SUPPORTED_VARIABLE_NAMES.contains(variableName);
    }

    @Override
    public void setVariableValue(String name, Object value) {
        this.myValues.put(name, value);
        super.setVariableValue(name, value);
    }

    /**
     * Reads only the local map, so a name that was never set gives null.
     */
    public Object getVariableValue(String name) {
        return this.myValues.get(name);
    }

    /**
     * Returns the HashMap's live entry set, so later changes to this context show through it.
     */
    public Set<Map.Entry<String, Object>> getVariables() {
        return myValues.entrySet();
    }

    public Set<String> getNames() {
        return myValues.keySet();
    }
}

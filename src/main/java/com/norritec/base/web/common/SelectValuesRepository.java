package com.norritec.base.web.common;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.naming.InitialContext;

/**
 * Settings of the cached select (drop down) values.
 */
public final class SelectValuesRepository {

    /**
     * How long cached select values are kept when the web application does not say: one hour.
     */
    static final long DEFAULT_MAX_FIELD_VALUES_AGE = 3600;

    private static final Logger logger = LoggerFactory.getLogger(SelectValuesRepository.class);

    private SelectValuesRepository() {
    }

    /**
     * @return how many seconds cached select values are kept: the fieldValuesAge environment entry
     *         of the web application, or one hour
     */
    public static long getMaxFieldValuesAge() {
        try {
            Object value = new InitialContext().lookup("java:comp/env/fieldValuesAge");
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
        } catch (Exception e) {
            logger.warn("Unable to read web.xml fieldValuesAge env entry, defaulting to " + DEFAULT_MAX_FIELD_VALUES_AGE + " seconds");
        }
        return DEFAULT_MAX_FIELD_VALUES_AGE;
    }
}

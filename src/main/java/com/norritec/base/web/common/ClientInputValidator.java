package com.norritec.base.web.common;

import java.util.regex.Pattern;

/**
 * Checks values that come back from the browser in cookies (language code, locale) before they
 * are put in the request context or written to a page.
 */
public final class ClientInputValidator {

    /**
     * A language code is one to three letters or digits (LANGUAGE_CD), e.g. ENG.
     */
    private static final Pattern LANGUAGE = Pattern.compile("[A-Za-z0-9]{1,3}");

    /**
     * A locale is a language subtag followed by region or variant subtags, joined by '-' or '_',
     * e.g. en-US, EN_us, pt-BR.
     */
    private static final Pattern LOCALE = Pattern.compile("[A-Za-z]{2,8}([-_][A-Za-z0-9]{1,8})*");

    private ClientInputValidator() {
    }

    public static boolean isValidLanguage(String language) {
        return language != null && LANGUAGE.matcher(language).matches();
    }

    public static boolean isValidLocale(String locale) {
        return locale != null && LOCALE.matcher(locale).matches();
    }
}

/*
 * Answers which language a component's lookup value holds. Each isX method fetches the value
 * through the inherited getLookup on every call and compares it with the matching field of
 * LanguageLookup.constants. Those constants must be initialized first; an uninitialized field is
 * null, and the comparison is then made against null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LanguageLookup_Gen extends AbstractComponentLookup<LanguageLookup> {

    /* Field name, padded with trailing spaces. */
    private final static String FIELD_NAME = "LANGUAGE_CD                   ";

    /**
     * Exposed through the getFieldSize override; the other lookup classes in this package shown
     * here do not override it.
     */
    private final static int FIELD_SIZE = 3;

    @Override
    public String fieldName() {
        return FIELD_NAME;
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    /**
     * If getLookup returns null, this call throws NullPointerException, because equals is invoked
     * on the returned value; the same holds for every isX method below.
     */
    public boolean isUkEnglish() {
        return getLookup().equals(LanguageLookup.constants.UK_ENGLISH);
    }

    public boolean isCanadianEnglish() {
        return getLookup().equals(LanguageLookup.constants.CANADIAN_ENGLISH);
    }

    public boolean isDutch() {
        return getLookup().equals(LanguageLookup.constants.DUTCH);
    }

    public boolean isGerman() {
        return getLookup().equals(LanguageLookup.constants.GERMAN);
    }

    public boolean isFrench() {
        return getLookup().equals(LanguageLookup.constants.FRENCH);
    }

    public boolean isJapanese() {
        return getLookup().equals(LanguageLookup.constants.JAPANESE);
    }

    public boolean isCanadianFrench() {
        return getLookup().equals(LanguageLookup.constants.CANADIAN_FRENCH);
    }

    public boolean isSpanish() {
        return getLookup().equals(LanguageLookup.constants.SPANISH);
    }

    public boolean isInternationalEnglish() {
        return getLookup().equals(LanguageLookup.constants.INTERNATIONAL_ENGLISH);
    }

    public boolean isEnglish() {
        return getLookup().equals(LanguageLookup.constants.ENGLISH);
    }

    public boolean isPortuguese() {
        return getLookup().equals(LanguageLookup.constants.PORTUGUESE);
    }
}

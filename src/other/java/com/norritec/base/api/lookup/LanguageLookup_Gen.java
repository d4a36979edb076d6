/*
 * Implements the language lookup on top of AbstractRootLookup: fieldName and getFieldSize describe
 * the stored field, and each is* method compares this instance with one of the eleven
 * LanguageLookup constants using the inherited equals, so the answer follows that equality.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class LanguageLookup_Gen extends AbstractRootLookup implements LanguageLookup {

    @Deprecated
    protected LanguageLookup getLookup() {
        return this;
    }

    public String fieldName() {
        return "LANGUAGE_CD                   ";
    }

    /**
     * Reports 3, although every language code in LanguageLookup.Constants is four characters
     * including its trailing space, for example "FRA ".
     */
    @Override
    public int getFieldSize() {
        return 3;
    }

    /**
     * Reads the constant at call time, so before initialize has run it compares against null.
     */
    public boolean isFrench() {
        return equals(LanguageLookup.constants.FRENCH);
    }

    public boolean isJapanese() {
        return equals(LanguageLookup.constants.JAPANESE);
    }

    public boolean isInternationalEnglish() {
        return equals(LanguageLookup.constants.INTERNATIONAL_ENGLISH);
    }

    public boolean isEnglish() {
        return equals(LanguageLookup.constants.ENGLISH);
    }

    public boolean isCanadianFrench() {
        return equals(LanguageLookup.constants.CANADIAN_FRENCH);
    }

    public boolean isDutch() {
        return equals(LanguageLookup.constants.DUTCH);
    }

    public boolean isSpanish() {
        return equals(LanguageLookup.constants.SPANISH);
    }

    public boolean isCanadianEnglish() {
        return equals(LanguageLookup.constants.CANADIAN_ENGLISH);
    }

    public boolean isUkEnglish() {
        return equals(LanguageLookup.constants.UK_ENGLISH);
    }

    public boolean isPortuguese() {
        return equals(LanguageLookup.constants.PORTUGUESE);
    }

    public boolean isGerman() {
        return equals(LanguageLookup.constants.GERMAN);
    }

}

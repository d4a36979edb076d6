/*
 * Declares the language lookup: a shared Constants object holds eleven language instances, each
 * fetched from LookupHelper by a code when initialize runs, and the eleven is* methods let an
 * implementation say which language it is. Callers reach the instances through the static
 * constants field, so initialize must have run before any of them is used or compared.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LanguageLookup extends Lookup {
    public static LanguageLookup.Constants constants = new LanguageLookup.Constants();

    public static class Constants {

        /**
         * Each field is null until initialize assigns it.
         */
        public LanguageLookup FRENCH;
        public LanguageLookup JAPANESE;
        public LanguageLookup INTERNATIONAL_ENGLISH;
        public LanguageLookup ENGLISH;
        public LanguageLookup CANADIAN_FRENCH;
        public LanguageLookup DUTCH;
        public LanguageLookup SPANISH;
        public LanguageLookup CANADIAN_ENGLISH;
        public LanguageLookup UK_ENGLISH;
        public LanguageLookup PORTUGUESE;
        public LanguageLookup GERMAN;

        /**
         * Every code here is three letters followed by one space, four characters in all, while
         * LanguageLookup_Gen reports a field size of 3.
         */
        public void initialize() {
            FRENCH = LookupHelper.getLookupInstance(LanguageLookup.class, "FRA ");
            JAPANESE = LookupHelper.getLookupInstance(LanguageLookup.class, "JPN ");
            INTERNATIONAL_ENGLISH = LookupHelper.getLookupInstance(LanguageLookup.class, "INE ");
            ENGLISH = LookupHelper.getLookupInstance(LanguageLookup.class, "ENG ");
            CANADIAN_FRENCH = LookupHelper.getLookupInstance(LanguageLookup.class, "CFR ");
            DUTCH = LookupHelper.getLookupInstance(LanguageLookup.class, "DUT ");
            SPANISH = LookupHelper.getLookupInstance(LanguageLookup.class, "ESP ");
            CANADIAN_ENGLISH = LookupHelper.getLookupInstance(LanguageLookup.class, "CNE ");
            UK_ENGLISH = LookupHelper.getLookupInstance(LanguageLookup.class, "UKE ");
            PORTUGUESE = LookupHelper.getLookupInstance(LanguageLookup.class, "POR ");
            GERMAN = LookupHelper.getLookupInstance(LanguageLookup.class, "GER ");

        }
    };

    public boolean isFrench();

    public boolean isJapanese();

    public boolean isInternationalEnglish();

    public boolean isEnglish();

    public boolean isCanadianFrench();

    public boolean isDutch();

    public boolean isSpanish();

    public boolean isCanadianEnglish();

    public boolean isUkEnglish();

    public boolean isPortuguese();

    public boolean isGerman();

}

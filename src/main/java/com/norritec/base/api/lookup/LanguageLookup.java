/*
 * Declares the language lookup type together with one shared set of its named values. The values
 * live in the single Constants instance held by the interface field constants. They stay null
 * until initialize is called, which fills each one from LookupHelper.getLookupInstance using this
 * interface's class and a four-character code. Implementations answer the isX questions by
 * comparing against these fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LanguageLookup extends Lookup {
    /**
     * The fields are public and non-final, so every reader of constants sees whatever was last
     * stored in them.
     */
    public static class Constants {
        public LanguageLookup UK_ENGLISH;
        public LanguageLookup CANADIAN_ENGLISH;
        public LanguageLookup DUTCH;
        public LanguageLookup GERMAN;
        public LanguageLookup FRENCH;
        public LanguageLookup JAPANESE;
        public LanguageLookup CANADIAN_FRENCH;
        public LanguageLookup SPANISH;
        public LanguageLookup INTERNATIONAL_ENGLISH;
        public LanguageLookup ENGLISH;
        public LanguageLookup PORTUGUESE;

        /**
         * Must run before the constants are read; a second call asks LookupHelper again for each
         * code and overwrites every field.
         */
        public void initialize() {
            UK_ENGLISH = LookupHelper.getLookupInstance(LanguageLookup.class,
                    "UKE ");
            CANADIAN_ENGLISH = LookupHelper.getLookupInstance(
                    LanguageLookup.class, "CNE ");
            DUTCH = LookupHelper
                    .getLookupInstance(LanguageLookup.class, "DUT ");
            GERMAN = LookupHelper
                    .getLookupInstance(LanguageLookup.class, "GER ");
            FRENCH = LookupHelper
                    .getLookupInstance(LanguageLookup.class, "FRA ");
            JAPANESE = LookupHelper.getLookupInstance(LanguageLookup.class,
                    "JPN ");
            CANADIAN_FRENCH = LookupHelper.getLookupInstance(
                    LanguageLookup.class, "CFR ");
            SPANISH = LookupHelper
                    .getLookupInstance(LanguageLookup.class, "ESP ");
            INTERNATIONAL_ENGLISH = LookupHelper.getLookupInstance(
                    LanguageLookup.class, "INE ");
            ENGLISH = LookupHelper
                    .getLookupInstance(LanguageLookup.class, "ENG ");
            PORTUGUESE = LookupHelper
                    .getLookupInstance(LanguageLookup.class, "POR ");
        }
    }

    /**
     * Interface fields are implicitly static and final, so this one Constants object is shared by
     * all code that refers to LanguageLookup.constants.
     */
    public static final Constants constants = new Constants();

    public boolean isUkEnglish();

    public boolean isCanadianEnglish();

    public boolean isDutch();

    public boolean isGerman();

    public boolean isFrench();

    public boolean isJapanese();

    public boolean isCanadianFrench();

    public boolean isSpanish();

    public boolean isInternationalEnglish();

    public boolean isEnglish();

    public boolean isPortuguese();
}

package com.norritec.base.api.lookup;

public class GeocodeMatchQualityLookup_Impl extends GeocodeMatchQualityLookup_Gen{

    /**
     * A lower numeric value means a better match; a null input is always beaten.
     */
    public boolean isBetterMatch(GeocodeMatchQualityLookup inputLookup) {
        if (inputLookup == null) {
            return true;
        }
        // Ties count as better: "002" against "010" gives 2 <= 10, true. Non-numeric codes make
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(trimmedValue()) <= Integer.parseInt(inputLookup.trimmedValue());

    }
}

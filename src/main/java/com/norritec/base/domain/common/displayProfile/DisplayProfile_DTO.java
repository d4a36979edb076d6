/*
 * Carries a display profile's formats, formatting lookups, version and active-language description
 * between layers. Every field gets its start value in its initializer, which runs before the
 * constructor body, so a new DTO holds empty strings and empty-code lookups rather than nulls. The
 * id comes from the base class through getAbstractId, and newEntity turns the DTO into a
 * DisplayProfile through abstractNewEntity.
 */
package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.DecimalSymbolLookup;
import com.norritec.base.api.lookup.NegativeCurrencyFormatLookup;
import com.norritec.base.api.lookup.NegativeNumberFormatLookup;
import com.norritec.base.api.lookup.NumberGroupingSymbolLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for display profiles. The language description is the one of the active
 * language, kept in the display profile's language row.
 */
public class DisplayProfile_DTO extends AbstractDataTransferObject<DisplayProfile> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;
    private String dateDisplayFormat = "";
    private String timeFormat = "";
    /**
     * Each lookup starts from an empty code through LookupHelper, as the data area and display
     * icon DTOs do in their constructors.
     */
    private DecimalSymbolLookup decimalSymbol = LookupHelper.getLookupInstance(DecimalSymbolLookup.class, "");
    private NumberGroupingSymbolLookup numberGroupingSymbol = LookupHelper.getLookupInstance(NumberGroupingSymbolLookup.class, "");
    private NegativeNumberFormatLookup negativeNumberFormat = LookupHelper.getLookupInstance(NegativeNumberFormatLookup.class, "");
    private NegativeCurrencyFormatLookup negativeCurrenyFormat = LookupHelper.getLookupInstance(NegativeCurrencyFormatLookup.class, "");

    // Language specific field from the language row
    private String language_description = "";

    /**
     * Nothing more is set here because the field initializers have already run.
     */
    public DisplayProfile_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "displayProfile";
    }

    @Override
    public DisplayProfile_Id getId() {
        // The cast holds only when the id stored in the base class is a DisplayProfile_Id.
        return (DisplayProfile_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String getDateDisplayFormat() {
        return dateDisplayFormat;
    }

    public void setDateDisplayFormat(String value) {
        // Stored as given; of these setters, only the description one passes through
        // modifyVarCharString.
        dateDisplayFormat = value;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String value) {
        timeFormat = value;
    }

    public DecimalSymbolLookup getDecimalSymbol() {
        return decimalSymbol;
    }

    public void setDecimalSymbol(DecimalSymbolLookup value) {
        decimalSymbol = value;
    }

    public NumberGroupingSymbolLookup getNumberGroupingSymbol() {
        return numberGroupingSymbol;
    }

    public void setNumberGroupingSymbol(NumberGroupingSymbolLookup value) {
        numberGroupingSymbol = value;
    }

    public NegativeNumberFormatLookup getNegativeNumberFormat() {
        return negativeNumberFormat;
    }

    public void setNegativeNumberFormat(NegativeNumberFormatLookup value) {
        negativeNumberFormat = value;
    }

    public NegativeCurrencyFormatLookup getNegativeCurrenyFormat() {
        return negativeCurrenyFormat;
    }

    public void setNegativeCurrenyFormat(NegativeCurrencyFormatLookup value) {
        negativeCurrenyFormat = value;
    }

    /**
     * Gets the language description (up to 60 characters).
     */
    public String getLanguageDescription() {
        return language_description;
    }

    public void setLanguageDescription(String value) {
        // Goes through modifyVarCharString with the field name and a limit of 60, the same length
        // the languageDescription property declares.
        language_description = modifyVarCharString("language_description", value, 60);
    }

    @Override
    public DisplayProfile newEntity() {
        // Casts the result of abstractNewEntity to DisplayProfile; if it returns any other type, a
        // ClassCastException is thrown here.
        return (DisplayProfile) abstractNewEntity();
    }
}

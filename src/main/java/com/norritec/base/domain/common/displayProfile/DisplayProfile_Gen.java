/*
 * Abstract base of the display profile entity. Its getters, both setDTO overloads, getDTO, delete
 * and the language accessors throw UnsupportedOperationException, so a concrete subclass has to
 * supply them. Only thisEntity and addLanguageEntity do work here. addLanguageEntity turns a DTO
 * into a DisplayProfile_Language row for one language and appends it to the language rows kept by
 * GenericLocaleDependentBusinessEntity.
 */
package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.DecimalSymbolLookup;
import com.norritec.base.api.lookup.NegativeCurrencyFormatLookup;
import com.norritec.base.api.lookup.NegativeNumberFormatLookup;
import com.norritec.base.api.lookup.NumberGroupingSymbolLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Every accessor here throws UnsupportedOperationException except addLanguageEntity. A generated
 * subclass must supply the others.
 */
public abstract class DisplayProfile_Gen extends GenericLocaleDependentBusinessEntity<DisplayProfile> {

    /**
     * Unchecked cast that holds because the concrete entity class implements DisplayProfile.
     */
    protected DisplayProfile thisEntity() {
        return (DisplayProfile) this;
    }

    public DisplayProfile_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDateDisplayFormat() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getTimeFormat() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DecimalSymbolLookup getDecimalSymbol() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NumberGroupingSymbolLookup getNumberGroupingSymbol() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NegativeNumberFormatLookup getNegativeNumberFormat() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NegativeCurrencyFormatLookup getNegativeCurrenyFormat() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overload taking the concrete DTO. The DataTransferObject<DisplayProfile> overload also
     * throws here, so both must be overridden before either can be called.
     */
    public void setDTO(DisplayProfile_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public DisplayProfile_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // Returns the language entity.
    public DisplayProfile_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the class of the language row's id; the value exists only once a subclass overrides
     * this.
     */
    @Override
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // Adds a language entity built from the given DTO.
    @Override
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // Runs verifyFreshState first, so if it throws, no row is created or added.
        verifyFreshState();
        DisplayProfile_Language languageEntity = new DisplayProfile_Language();
        // Throws ClassCastException unless the DTO is a DisplayProfile_DTO; the language is passed
        // in explicitly rather than taken from the context.
        languageEntity.setDTO((DisplayProfile_DTO) dto, language);
        // Appended to the collection from getLanguageEntities, with no check for an existing row
        // in the same language.
        getLanguageEntities().add(languageEntity);
    }

    /**
     * Returns the language description.
     */
    public String fetchLanguageDescription() {
        // Declared by the DisplayProfile interface, whose matching property languageDescription
        // sits in the language table CI_DISP_PROF_L.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<DisplayProfile> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}

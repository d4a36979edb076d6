/*
 * Abstract base for the mobile component entity. Most accessors throw
 * UnsupportedOperationException and must be overridden by the persistence subclass, so calling
 * them on this class alone fails. Two methods do have code here. One filters characteristics by
 * type, ordered by sequence, and the other adds a language row built from a DTO. The abstract
 * methods at the end are implemented in F1MobileComponent_Impl, which builds its results on these
 * accessors.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

public abstract class F1MobileComponent_Gen extends GenericLocaleDependentBusinessEntity<F1MobileComponent> {
    /**
     * Typed self-reference; the cast holds because every instance is a concrete F1MobileComponent
     * subclass.
     */
    protected F1MobileComponent thisEntity() {
        return (F1MobileComponent) this;
    }

    /**
     * Each stub like this one throws until the persistence subclass overrides it.
     */
    public F1MobileComponent_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getF1MobileComponentType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getF1ExpirationDays() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DataArea_Id getDataAreaId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DataArea fetchDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject_Id getF1RemoteMessageBusinessObjectId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject fetchF1RemoteMessageBusinessObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject_Id getF1MobileComponentBOId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject fetchF1MobileComponentBO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(F1MobileComponent_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public F1MobileComponent_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public F1MobileComponentCharacteristics getCharacteristics() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the characteristics of the given type ordered by sequence. It depends on
     * getCharacteristics, which throws unless a subclass overrides it.
     */
    public List getSortedCharacteristicsOfType(CharacteristicType charType) {
        ListFilter charFilter = getCharacteristics().createFilter(
                "where this.id.characteristicType = :charType order by this.id.sequence", "F1MobileComponent_Gen");
        charFilter.bindEntity("charType", charType);
        return charFilter.list();
    }

    public F1MobileComponentMobileComponentContents getMobileComponentContents() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public F1MobileComponent_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void addLanguageEntity(Language language, DataTransferObject languageDto) {
        // The state check runs before the language entity is built and added to the collection.
        verifyFreshState();
        F1MobileComponent_Language languageEntity = new F1MobileComponent_Language();
        // The DTO must be this entity's DTO type; any other type fails the cast.
        languageEntity.setDTO((F1MobileComponent_DTO) languageDto, language);
        getLanguageEntities().add(languageEntity);
    }

    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String fetchLanguageDetailDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The abstract methods below are implemented in F1MobileComponent_Impl.
     */
    public abstract BusinessObjectInstance getBOInstance();

    public abstract boolean hasCustomizationOwner();

    public abstract boolean hasCharacteristics();

    public abstract MobileComponentType getMobileComponentType();

    public abstract String getComponentName();

    public abstract List<F1MobileComponentContent> getAllMobileContent();

    public abstract List<F1MobileComponentContent> getMobileContentForType(F1ContentTypeLookup type);

    public abstract List<F1MobileComponentContent> getMobileContentForTypeOwner(
            F1ContentTypeLookup type, CustomizationOwnerLookup owner);

    /**
     * The generic setDTO is stubbed as well, in addition to the typed overload above.
     */
    @Override
    public void setDTO(DataTransferObject<F1MobileComponent> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}

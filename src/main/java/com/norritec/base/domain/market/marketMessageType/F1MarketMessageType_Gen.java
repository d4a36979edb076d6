/*
 * Base entity for a locale-dependent market message type. Apart from thisEntity,
 * getSortedCharacteristicsOfType and addLanguageEntity, every method here throws
 * UnsupportedOperationException, so a subclass must override it before it can be used. The two
 * methods that do work rely on other members. getSortedCharacteristicsOfType builds its filter
 * from getCharacteristics, which throws unless overridden. addLanguageEntity turns a DTO into a
 * language row and puts it in the set from getLanguageEntities.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked", "serial" })
public abstract class F1MarketMessageType_Gen extends GenericLocaleDependentBusinessEntity<F1MarketMessageType> {
    protected F1MarketMessageType thisEntity() {
        // The cast holds only when the runtime object is an F1MarketMessageType, and otherwise
        // throws ClassCastException.
        return (F1MarketMessageType) this;
    }

    public F1MarketMessageType_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }



    public com.norritec.base.api.lookup.MarketMessageFlowLookup getMarketMessageFlow() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public com.norritec.base.api.lookup.MarketMessageTypeStatusLookup getMarketMessageTypeStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public BusinessObject getMarketMessageBO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public OutboundMessageType_Id getTypeId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public OutboundMessageType fetchType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public void setDTO(F1MarketMessageType_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public F1MarketMessageType_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public F1MarketMessageTypeCharacteristics getCharacteristics() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public List getSortedCharacteristicsOfType(CharacteristicType charType) {
        // Keeps characteristics whose id has the bound characteristic type and orders them by the
        // id's sequence. The second argument passes this class's name. Because it calls
        // getCharacteristics, it works only after that method is overridden.
        ListFilter charFilter = getCharacteristics().createFilter(
                "where this.id.characteristicType = :charType order by this.id.sequence",
                "F1MarketMessageType_Gen");
        // The name bound here must match the :charType placeholder in the query text above.
        charFilter.bindEntity("charType", charType);
        return charFilter.list();
    }
    public F1MarketMessageType_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // The freshness check runs first, before a language row is created or the language set is
        // touched.
        verifyFreshState();
        F1MarketMessageType_Language languageEntity = new F1MarketMessageType_Language();
        // The DTO is cast, so any DTO type other than F1MarketMessageType_DTO throws
        // ClassCastException. setDTO keys the row by the DTO's id and the language's id and copies
        // both descriptions.
        languageEntity.setDTO((F1MarketMessageType_DTO) dto, language);
        // The row is only added to the inherited language collection. This method takes no other
        // storage step.
        getLanguageEntities().add(languageEntity);
    }
    public java.lang.String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public java.lang.String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public void setDTO(DataTransferObject<F1MarketMessageType> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}

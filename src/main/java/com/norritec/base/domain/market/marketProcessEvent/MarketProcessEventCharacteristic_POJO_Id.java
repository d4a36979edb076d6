package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * Market Process Event Characteristic
 *
 * Composite id of the POJO form: market process event, characteristic type and sequence number.
 */
public class MarketProcessEventCharacteristic_POJO_Id extends HibernatePOJOCompositeId {

    /**
     * Starts with every part of the key null. The protected setters fill it in.
     */
    public MarketProcessEventCharacteristic_POJO_Id() {
    }

    /**
     * Unlike in MarketProcessEventCharacteristic_Id, this related POJO is never loaded from the
     * id. The getter returns only what was set.
     */
    private MarketProcessEvent_POJO _marketProcessEvent;

    private MarketProcessEvent_POJO_Id _marketProcessEventId;

    /**
     * @return The related POJO object, which might be null
     */
    public MarketProcessEvent_POJO getMarketProcessEvent() {
        return _marketProcessEvent;
    }

    /**
     * Set method for the related MarketProcessEvent_POJO object.
     * @param aValue The MarketProcessEvent_POJO object related to this object
     */
    protected void setMarketProcessEvent(MarketProcessEvent_POJO aValue) {
        // Setting the related POJO also replaces the id with that POJO's id, so both stay paired.
        // Null clears both.
        _marketProcessEvent = aValue;

        if (aValue == null) {
            _marketProcessEventId = null;
        } else {
            _marketProcessEventId = aValue.getId();
        }

    }

    /**
     * Set method for the Id of the related marketProcessEvent_POJO object
     * @param anId The Id of the marketProcessEvent_POJO object related to this object
     */
    protected void setMarketProcessEventId(MarketProcessEvent_POJO_Id anId) {
        // Changes only the id. Any related POJO already held is left as it was.
        _marketProcessEventId = anId;
    }

    /**
     * @return The Id of the marketProcessEvent_POJO object related to this objects
     */
    public MarketProcessEvent_POJO_Id getMarketProcessEventId() {
        return _marketProcessEventId;
    }

    private CharacteristicType_POJO _characteristicType;

    private CharacteristicType_POJO_Id _characteristicTypeId;

    /**
     * @return The related POJO object, which might be null
     */
    public CharacteristicType_POJO getCharacteristicType() {
        return _characteristicType;
    }

    /**
     * Set method for the related CharacteristicType_POJO object.
     * @param aValue The CharacteristicType_POJO object related to this object
     */
    protected void setCharacteristicType(CharacteristicType_POJO aValue) {
        // Same pairing as setMarketProcessEvent: the id follows the POJO, and null clears both.
        _characteristicType = aValue;

        if (aValue == null) {
            _characteristicTypeId = null;
        } else {
            _characteristicTypeId = aValue.getId();
        }

    }

    /**
     * Set method for the Id of the related characteristicType_POJO object
     * @param anId The Id of the characteristicType_POJO object related to this object
     */
    protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
        _characteristicTypeId = anId;
    }

    /**
     * @return The Id of the characteristicType_POJO object related to this objects
     */
    public CharacteristicType_POJO_Id getCharacteristicTypeId() {
        return _characteristicTypeId;
    }

    private BigInteger _sequence;

    /**
     * @return The value of sequence
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * Set method for sequence.
     * @param value the sequence number
     */
    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    /**
     * Returns the entity's entity name
     */
    @Override
    public String getEntityName() {
        return "marketProcessEventCharacteristic";
    }

    @Override
    public String[] getManyToOneProperties() {
        // These names must match the getters above and the same list in
        // MarketProcessEventCharacteristic_Id.
        return new String[] { "marketProcessEventId", "characteristicTypeId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }
}

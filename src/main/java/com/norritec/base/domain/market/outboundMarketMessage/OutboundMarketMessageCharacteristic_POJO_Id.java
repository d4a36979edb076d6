package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * Hibernate composite key holding POJO references. Unlike the entity id, nothing is loaded lazily:
 * getters return exactly what was set, possibly null.
 */
public class OutboundMarketMessageCharacteristic_POJO_Id extends HibernatePOJOCompositeId {

    // fields
    private OutboundMarketMessage_POJO _marketMessage;

    private OutboundMarketMessage_POJO_Id _marketMessageId;

    private CharacteristicType_POJO _characteristicType;

    private CharacteristicType_POJO_Id _characteristicTypeId;

    private BigInteger _sequence;

    /**
     * Getter for MarketMessage
     * 
     * @return OutboundMarketMessage_POJO
     */
    public OutboundMarketMessage_POJO getMarketMessage() {
        return _marketMessage;
    }

    /**
     * Intended for usage by persistence services only
     * 
     * @param aValue
     */
    protected void setMarketMessage(OutboundMarketMessage_POJO aValue) {
        // Keeps the referenced POJO and its id together. A null POJO clears the id.
        _marketMessage = aValue;
        if (aValue == null) {
            _marketMessageId = null;
        } else {
            _marketMessageId = aValue.getId();
        }
    }

    /**
     * Intended for usage by persistence services only
     * 
     * @param anId
     */
    protected void setMarketMessageId(OutboundMarketMessage_POJO_Id anId) {
        // Only the id is set, so the POJO reference and the id can disagree.
        _marketMessageId = anId;
    }

    /**
     * Useful in cases where the entity is not in persistence (thus can't be retrieved) or know the id rather then the
     * object and want the entity
     * 
     * @return OutboundMarketMessage_POJO_Id
     */
    public OutboundMarketMessage_POJO_Id getMarketMessageId() {
        return _marketMessageId;
    }

    /**
     * Getter for CharacteristicType
     * 
     * @return CharacteristicType_POJO
     */
    public CharacteristicType_POJO getCharacteristicType() {
        return _characteristicType;
    }

    /**
     * Intended for usage by persistence services only
     * 
     * @param aValue
     */
    protected void setCharacteristicType(CharacteristicType_POJO aValue) {
        // Keeps the characteristic type POJO and its id together. A null value clears the id.
        _characteristicType = aValue;
        if (aValue == null) {
            _characteristicTypeId = null;
        } else {
            _characteristicTypeId = aValue.getId();
        }
    }

    /**
     * Intended for usage by persistence services only
     * 
     * @param anId
     */
    protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
        // Only the type id is set. Any type reference already held is left as it is.
        _characteristicTypeId = anId;
    }

    /**
     * Useful in cases where the entity is not in persistence (thus can't be retrieved) or know the id rather then the
     * object and want the entity
     * 
     * @return CharacteristicType_POJO_Id
     */
    public CharacteristicType_POJO_Id getCharacteristicTypeId() {
        return _characteristicTypeId;
    }

    /**
     * Getter for Sequence
     * 
     * @return BigInteger
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * Intended for use only by persistence services
     * 
     * @param value
     */
    protected void setSequence(BigInteger value) {
        // The sequence is stored as given. Null and zero are not checked here.
        _sequence = value;
    }

    /**
     * Returns the name of the associated entity
     * 
     * @return String
     */
    public String getEntityName() {
        return "outboundMarketMessageCharacteristic";
    }

    /**
     * Returns a list of all many-to-one relationships in the primary key
     * 
     * @return String[]
     */
    public String[] getManyToOneProperties() {
        // The names match those of the entity identity class.
        return new String[] {"marketMessageId", "characteristicTypeId"};
    }

    public String[] getSimpleProperties() {
        return new String[] {"sequence"};
    }

}

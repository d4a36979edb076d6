package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of market message, characteristic type and sequence. The sequence tells apart
 * several values of one type on one message.
 */
public class OutboundMarketMessageCharacteristic_Id extends
        EntityCompositeId<OutboundMarketMessageCharacteristic> {

    /**
     * Identity object which can be used to match null identities.
     */
    public static final OutboundMarketMessageCharacteristic_Id NULL = new OutboundMarketMessageCharacteristic_Id(
            OutboundMarketMessage_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

    /**
     * These are the key column names in constructor order. The map constructor and toMap read and
     * write the same keys.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("MKTMSG_ID");
        constructorFields.add("CHAR_TYPE_CD");
        constructorFields.add("SEQ_NUM");
    }

    /**
     * Full Constructor of the EntityId
     * 
     * @param marketMessage
     * @param characteristicType
     * @param sequence
     */
    public OutboundMarketMessageCharacteristic_Id(OutboundMarketMessage marketMessage,
            CharacteristicType characteristicType, BigInteger sequence) {
        setMarketMessage(marketMessage);
        setCharacteristicType(characteristicType);
        setSequence(sequence);
    }

    /**
     * Constructor from the ids of the related entities.
     * 
     * @param marketMessageId
     * @param characteristicTypeId
     * @param sequence
     */
    public OutboundMarketMessageCharacteristic_Id(OutboundMarketMessage_Id marketMessageId,
            CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
        setMarketMessageId(marketMessageId);
        setCharacteristicTypeId(characteristicTypeId);
        setSequence(sequence);
    }

    /**
     * 
     * @param valuePairs
     */
    public OutboundMarketMessageCharacteristic_Id(Map<String, Object> valuePairs) {
        // Each parent id is built from a one-entry map holding only its own column. A missing key
        // yields a null value rather than an error.
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
        setMarketMessageId(new OutboundMarketMessage_Id(subMap));
        // A fresh map is used so the market message column is not handed to the characteristic
        // type id.
        subMap = new HashMap<String, Object>();
        subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
        setCharacteristicTypeId(new CharacteristicType_Id(subMap));
        // SEQ_NUM must already be a BigInteger. Any other number type fails the cast.
        setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }

    /**
     * Default constructor of the EntityId that allows the caller to not define any Id whatsoever.
     */
    private OutboundMarketMessageCharacteristic_Id() {
        // nothing to do here
    }

    @Override
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps the keys in the order MKTMSG_ID, CHAR_TYPE_CD, SEQ_NUM, the same as
        // constructorFields.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // A null parent id falls back to the NULL identity's column value, so both parent keys are
        // always present in the map.
        if (_marketMessageId != null) {
            subMap = _marketMessageId.toMap();
        } else {
            subMap = OutboundMarketMessage_Id.NULL.toMap();
        }
        map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
        if (_characteristicTypeId != null) {
            subMap = _characteristicTypeId.toMap();
        } else {
            subMap = CharacteristicType_Id.NULL.toMap();
        }
        map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
        // The sequence is written as held and can be null.
        map.put("SEQ_NUM", this._sequence);
        return map;
    }

    /**
     * @return _MarketMessage : OutboundMarketMessage
     */
    public OutboundMarketMessage getMarketMessage() {
        // The entity is loaded lazily from the id and cached. This needs a non-null id whenever no
        // entity was passed in.
        if (_marketMessage == null) _marketMessage = _marketMessageId.getEntity();
        return _marketMessage;
    }

    /**
     * Keeps the entity and its id together. A null entity clears the id too.
     */
    private void setMarketMessage(OutboundMarketMessage aValue) {
        _marketMessage = aValue;
        if (aValue == null) {
            _marketMessageId = null;
        } else {
            _marketMessageId = aValue.getId();
        }
    }

    /**
     * Sets the id of the market message.
     * 
     * @param id
     */
    private void setMarketMessageId(OutboundMarketMessage_Id id) {
        // Only the id is set. The constructors that call this leave the entity null until the
        // getter loads it.
        _marketMessageId = id;
    }

    /**
     * Useful in cases where the entity is not in persistence (thus can't be retrieved) or know the id rather then the
     * object and want the entity
     * 
     * @return _MarketMessageId : OutboundMarketMessage_Id
     */
    public OutboundMarketMessage_Id getMarketMessageId() {
        return _marketMessageId;
    }

    /**
     * @return _CharacteristicType : CharacteristicType
     */
    public CharacteristicType getCharacteristicType() {
        // This follows the same lazy load and cache as the market message, and needs a non-null
        // characteristic type id.
        if (_characteristicType == null) _characteristicType = _characteristicTypeId.getEntity();
        return _characteristicType;
    }

    /**
     * Keeps the type and its id together. A null type clears the id.
     */
    private void setCharacteristicType(CharacteristicType aValue) {
        _characteristicType = aValue;
        if (aValue == null) {
            _characteristicTypeId = null;
        } else {
            _characteristicTypeId = aValue.getId();
        }
    }

    /**
     * Sets the id of the characteristic type.
     * 
     * @param id
     */
    private void setCharacteristicTypeId(CharacteristicType_Id id) {
        _characteristicTypeId = id;
    }

    /**
     * Useful in cases where the entity is not in persistence (thus can't be retrieved) or know the id rather then the
     * object and want the entity
     * 
     * @return _CharacteristicTypeId : CharacteristicType_Id
     */
    public CharacteristicType_Id getCharacteristicTypeId() {
        return _characteristicTypeId;
    }

    /**
     * @return _Sequence : BigInteger
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    private void setSequence(BigInteger value) {
        _sequence = value;
    }

    /**
     * @return String
     */
    public String getEntityName() {
        return "outboundMarketMessageCharacteristic";
    }

    /**
     * @return String[]
     */
    public String[] getManyToOneProperties() {
        // These names refer to the id properties, not the entity references.
        return new String[] { "marketMessageId", "characteristicTypeId" };
    }

    /**
     * @return String[]
     */
    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        // A new empty list is returned on each call, so no key property is listed as allowed to be
        // null.
        List<String> props = new ArrayList<String>();
        return props;
    }

    /**
     * Entity references are transient. After deserialization only the ids remain, and the getters
     * reload the entities.
     */
    private transient OutboundMarketMessage _marketMessage;

    private OutboundMarketMessage_Id _marketMessageId;

    private transient CharacteristicType _characteristicType;

    private CharacteristicType_Id _characteristicTypeId;

    private BigInteger _sequence;

    /**
     * Returns the entity interface class.
     */
    public Class<OutboundMarketMessageCharacteristic> getEntityInterface() {
        return OutboundMarketMessageCharacteristic.class;
    }
}

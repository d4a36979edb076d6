/*
 * Composite key of a market process event characteristic, made of the market process event id, the
 * characteristic type id and a sequence number. It can be built from the related entities, from
 * their ids, or from a map keyed by the column names MKTPROC_EVT_ID, CHAR_TYPE_CD and SEQ_NUM, and
 * toMap turns it back into such a map. The related entities are held in transient fields and, when
 * only ids were given, looked up from those ids on the first get and kept. All setters are
 * private, so the parts are fixed once a constructor has run.
 */
package com.norritec.base.domain.market.marketProcessEvent;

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
 * Market Process Event Characteristic
 *
 * Composite id made of the market process event, the characteristic type and a sequence number.
 */
public class MarketProcessEventCharacteristic_Id extends EntityCompositeId<MarketProcessEventCharacteristic> {

    /**
     * Null key built from the NULL ids of both related types and a sequence of 0; the persistent
     * entity passes it as the null marker when applying a DTO.
     */
    public final static MarketProcessEventCharacteristic_Id NULL = new MarketProcessEventCharacteristic_Id(
            MarketProcessEvent_Id.NULL, CharacteristicType_Id.NULL, new BigInteger("0"));

    /**
     * Column names of the key parts, in the same order that toMap puts them into its map; one
     * static list is shared by every instance through getConstructorFields.
     */
    private static Collection<String> constructorFields;
    static {
        constructorFields = new ArrayList<>();
        constructorFields.add("MKTPROC_EVT_ID");
        constructorFields.add("CHAR_TYPE_CD");
        constructorFields.add("SEQ_NUM");
    }

    /**
     * Stores each entity and takes its id from it, so a null entity leaves a null id for that
     * part.
     */
    public MarketProcessEventCharacteristic_Id(MarketProcessEvent marketProcessEvent,
            CharacteristicType characteristicType, BigInteger sequence) {

        setMarketProcessEvent(marketProcessEvent);
        setCharacteristicType(characteristicType);
        setSequence(sequence);
    }

    /**
     * Only the ids are stored here, so the entity fields stay null until the matching getter looks
     * them up.
     */
    public MarketProcessEventCharacteristic_Id(MarketProcessEvent_Id marketProcessEventId,
            CharacteristicType_Id characteristicTypeId, BigInteger sequence) {

        setMarketProcessEventId(marketProcessEventId);
        setCharacteristicTypeId(characteristicTypeId);
        setSequence(sequence);
    }

    /**
     * Each part id is built from its own one-entry map that holds only that part's column; for
     * example, {MKTPROC_EVT_ID: a, CHAR_TYPE_CD: b, SEQ_NUM: 3} gives an event id from
     * {MKTPROC_EVT_ID: a} and a type id from {CHAR_TYPE_CD: b}.
     */
    public MarketProcessEventCharacteristic_Id(Map<String, Object> valuePairs) {
        super(valuePairs);

        Map<String, Object> subMap = new HashMap<>();
        subMap.put("MKTPROC_EVT_ID", valuePairs.get("MKTPROC_EVT_ID"));
        setMarketProcessEventId(new MarketProcessEvent_Id(subMap));
        // A fresh map leaves the one already handed to the event id constructor unchanged.
        subMap = new HashMap<>();
        subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
        setCharacteristicTypeId(new CharacteristicType_Id(subMap));
        // SEQ_NUM must hold a BigInteger or be absent; any other type throws ClassCastException
        // here.
        setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }

    @SuppressWarnings("unused")
    private MarketProcessEventCharacteristic_Id() {
    }

    /**
     * Returns the key values mapped by database column name. Missing related ids are taken from their NULL ids.
     */
    @Override
    public Map<String, Object> toMap() {
        // Insertion order is kept, so the keys come out as event, type, sequence.
        Map<String, Object> map = new LinkedHashMap<>();
        Map<String, Object> subMap;

        // A missing part falls back to the NULL id's map, so the MKTPROC_EVT_ID and CHAR_TYPE_CD
        // keys are always present; the sequence is put as stored and may be null.
        if (_marketProcessEventId != null) {
            subMap = _marketProcessEventId.toMap();
        } else {
            subMap = MarketProcessEvent_Id.NULL.toMap();
        }
        map.put("MKTPROC_EVT_ID", subMap.get("MKTPROC_EVT_ID"));
        if (_characteristicTypeId != null) {
            subMap = _characteristicTypeId.toMap();
        } else {
            subMap = CharacteristicType_Id.NULL.toMap();
        }
        map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
        map.put("SEQ_NUM", _sequence);
        return map;
    }

    /**
     * Transient, so it is not serialized; after deserialization it is null and is looked up again
     * from the id.
     */
    private transient MarketProcessEvent _marketProcessEvent;

    private MarketProcessEvent_Id _marketProcessEventId;

    /**
     * The first call looks the entity up through the stored id's getEntity and keeps it; later
     * calls return the kept object.
     */
    public MarketProcessEvent getMarketProcessEvent() {
        if (_marketProcessEvent == null) {
            _marketProcessEvent = _marketProcessEventId.getEntity();
        }
        return _marketProcessEvent;
    }

    /**
     * Keeps the entity field and the id field in step.
     */
    private void setMarketProcessEvent(MarketProcessEvent aValue) {
        _marketProcessEvent = aValue;
        if (aValue == null) {
            _marketProcessEventId = null;
        } else {
            _marketProcessEventId = aValue.getId();
        }
    }

    /**
     * Sets only the id and leaves the entity field as it is; both callers are constructors, where
     * that field is still null.
     */
    private void setMarketProcessEventId(MarketProcessEvent_Id anId) {
        _marketProcessEventId = anId;
    }

    public MarketProcessEvent_Id getMarketProcessEventId() {
        return _marketProcessEventId;
    }

    private transient CharacteristicType _characteristicType;

    private CharacteristicType_Id _characteristicTypeId;

    public CharacteristicType getCharacteristicType() {
        if (_characteristicType == null) {
            _characteristicType = _characteristicTypeId.getEntity();
        }
        return _characteristicType;
    }

    private void setCharacteristicType(CharacteristicType aValue) {
        _characteristicType = aValue;
        if (aValue == null) {
            _characteristicTypeId = null;
        } else {
            _characteristicTypeId = aValue.getId();
        }
    }

    private void setCharacteristicTypeId(CharacteristicType_Id anId) {
        _characteristicTypeId = anId;
    }

    public CharacteristicType_Id getCharacteristicTypeId() {
        return _characteristicTypeId;
    }

    private BigInteger _sequence;

    public BigInteger getSequence() {
        return _sequence;
    }

    private void setSequence(BigInteger value) {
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
        // These names match the getters getMarketProcessEventId and getCharacteristicTypeId;
        // getSimpleProperties names the sequence the same way.
        return new String[] { "marketProcessEventId", "characteristicTypeId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }

    /**
     * Returns a collection of Strings representing keys used in constructing composite Ids by the generated code
     */
    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    /**
     * Returns a List of Strings describing any Properties (simple or elements of composite Id's) which may be unset (to
     * support saves of partial objects)
     */
    @Override
    public List<String> getAllowedNullProperties() {
        // A new empty list on each call: no key part is listed as allowed to stay unset.
        List<String> props = new ArrayList<>();
        return props;
    }

    @Override
    public Class<MarketProcessEventCharacteristic> getEntityInterface() {
        return MarketProcessEventCharacteristic.class;
    }
}

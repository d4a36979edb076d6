/*
 * Forms the composite key of a performance target characteristic from a performance target id, a
 * characteristic type id and a BigInteger sequence. A key can be built from entities, from
 * component ids, or from a map of column values. toMap turns a key back into such a map with the
 * columns PERF_TARGET_CD, CHAR_TYPE_CD and SEQ_NUM. Referenced entities are cached in transient
 * fields and fetched lazily from their ids, so only the ids are serialized.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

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

public class PerformanceTargetCharacteristic_Id extends EntityCompositeId<PerformanceTargetCharacteristic> {

    /**
     * Entity instances
     */
    
    private transient PerformanceTarget _perfTarget;
    /**
     * This id, not the transient entity field above it, survives serialization and is what toMap
     * reads.
     */
    private PerformanceTarget_Id _perfTargetId;
    private transient CharacteristicType _characteristicType;
    private CharacteristicType_Id _characteristicTypeId;

    /**
     * Simple properties
     */
    
    private BigInteger _sequence;

    public PerformanceTargetCharacteristic_Id(PerformanceTarget perfTarget, CharacteristicType characteristicType,BigInteger sequence) {
        // setPerfTarget also derives the id from the entity, so a null entity leaves the id null.
        setPerfTarget(perfTarget);
        setCharacteristicType(characteristicType);
        setSequence(sequence);
    }

    public PerformanceTargetCharacteristic_Id(PerformanceTarget_Id perfTargetId, CharacteristicType_Id characteristicTypeId,BigInteger sequence) {
        setPerfTargetId(perfTargetId);
        setCharacteristicTypeId(characteristicTypeId);
        setSequence(sequence);
    }

    
    /**
     * Constructs an instance of the key from a map of column values.
     */
    
    public PerformanceTargetCharacteristic_Id(Map<String, Object> valuePairs) {
        // The base class receives the full map first. Each component id is then built from a fresh
        // single-entry map that holds only its own column.
        super(valuePairs);
        Map<String, Object> subMap;
        
        subMap = new HashMap<String, Object>();
        subMap.put("PERF_TARGET_CD", valuePairs.get("PERF_TARGET_CD"));
        setPerfTargetId(new PerformanceTarget_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
        setCharacteristicTypeId(new CharacteristicType_Id(subMap));
        // The cast requires SEQ_NUM to be a BigInteger or null; a Long or Integer value throws
        // ClassCastException.
        setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }

    private PerformanceTargetCharacteristic_Id() {
    }

    /**
     * Produces a map of key values indexed by column name.
     */
    
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap=null;
        
        if (_perfTargetId != null) {
            subMap = _perfTargetId.toMap();
        } else {
            // A missing component id is replaced by that component's NULL id columns, so the map
            // always holds all three keys.
            subMap = PerformanceTarget_Id.NULL.toMap();
        }
        map.put("PERF_TARGET_CD", subMap.get("PERF_TARGET_CD"));
        if (_characteristicTypeId != null) {
            subMap = _characteristicTypeId.toMap();
        } else {
            subMap = CharacteristicType_Id.NULL.toMap();
        }
        map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
        // The sequence is written as is, so a null sequence gives a SEQ_NUM entry with a null
        // value.
        map.put("SEQ_NUM", _sequence);
        return map;
    }
    
    public PerformanceTarget getPerfTarget() {
        // The entity is fetched from the id on first use and then cached. A null id throws
        // NullPointerException here, and a null result is fetched again on the next call.
        if (_perfTarget == null) {
            _perfTarget =
                    _perfTargetId.getEntity();
        }
        return _perfTarget;
    }

    private void setPerfTarget(PerformanceTarget aValue) {
        _perfTarget = aValue;
        if (aValue == null) {
            _perfTargetId = null;
        } else {
            _perfTargetId = aValue.getId();
        }
    }

    private void setPerfTargetId(PerformanceTarget_Id anId) {
        _perfTargetId = anId;
    }

    public PerformanceTarget_Id getPerfTargetId() {
        return _perfTargetId;
    }

    /**
     * gets (or fetches) the CharacteristicType instance
     * @return CharacteristicType The instance.
     */
    
    public CharacteristicType getCharacteristicType() {
        // This works the same way as getPerfTarget: the result is cached once it is not null, and
        // a missing characteristic type id throws NullPointerException.
        if (_characteristicType == null) {
            _characteristicType =
                    _characteristicTypeId.getEntity();
        }
        return _characteristicType;
    }

    /**
     * Allows setting from this class only.
     * @param aValue The CharacteristicType instance being set.
     */
    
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

    /**
     * @return The value of this key property.
     */
    
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * Allow the setting of this value from this class only.
     * @param value The value being set.
     */
    
    private void setSequence(BigInteger value) {
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "performanceTargetCharacteristic";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[]{ "perfTargetId", "characteristicTypeId"  };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{ "sequence"  };
    }

    /**
     * Holds the same three column names the map constructor reads, in key order; keep the two in
     * step when the key changes.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    static{
        constructorFields.add("PERF_TARGET_CD");
        constructorFields.add("CHAR_TYPE_CD");
        constructorFields.add("SEQ_NUM");
    }

    @Override
    protected Collection<String> getConstructorFields(){
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        // Builds a new empty list on each call, so no key property is marked as allowed to be
        // null.
        List<String> props = new ArrayList<String>();
        return props;
    }

    @Override
    public Class<PerformanceTargetCharacteristic> getEntityInterface() {
        return PerformanceTargetCharacteristic.class;
    }

    /**
     * Built from both components' NULL ids and a zero sequence;
     * PerformanceTargetCharacteristic_Per passes it to privateSetAbstractDTOValuesMiddle when it
     * sets DTO values.
     */
    public static final PerformanceTargetCharacteristic_Id NULL = new PerformanceTargetCharacteristic_Id(PerformanceTarget_Id.NULL,CharacteristicType_Id.NULL,BigInteger.ZERO);
}

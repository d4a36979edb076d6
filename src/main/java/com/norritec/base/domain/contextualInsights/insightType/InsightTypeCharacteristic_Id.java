/*
 * Composite key for an insight type characteristic, made of an insight type id, a characteristic
 * type id and a sequence number, stored under the columns INSIGHT_TYPE_CD, CHAR_TYPE_CD and
 * SEQ_NUM. A key can be built from entities, from ids, or from a column-name map, and toMap turns
 * it back into a map in that same column order. The entity fields are transient and loaded lazily
 * from their ids, so after serialization only the ids remain and the getters reload the entities.
 */
package com.norritec.base.domain.contextualInsights.insightType;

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

public class InsightTypeCharacteristic_Id    extends EntityCompositeId<InsightTypeCharacteristic>
{
    
    /**
     * Sentinel key built from the NULL ids of both referenced types and a zero sequence.
     */
    public static final InsightTypeCharacteristic_Id NULL = 
        new InsightTypeCharacteristic_Id(InsightType_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);
    private transient InsightType _insightType;
    private InsightType_Id _insightTypeId;
    private transient CharacteristicType _characteristicType;
    private CharacteristicType_Id _characteristicTypeId;
    private BigInteger _sequence;
    /**
     * Column names read by the map-based constructor; the list is shared by all instances and
     * returned by getConstructorFields.
     */
    private static Collection<String> constructorFields;
    static {
        constructorFields = new ArrayList<String>();
        constructorFields.add("INSIGHT_TYPE_CD");
        constructorFields.add("CHAR_TYPE_CD");
        constructorFields.add("SEQ_NUM");
    }
    
    public InsightTypeCharacteristic_Id(InsightType insightType, CharacteristicType characteristicType, BigInteger sequence)
    {
        setInsightType(insightType);
        setCharacteristicType(characteristicType);
        setSequence(sequence);
    }
    
    public InsightTypeCharacteristic_Id(InsightType_Id insightTypeId, CharacteristicType_Id characteristicTypeId, BigInteger sequence)
    {
        setInsightTypeId(insightTypeId);
        setCharacteristicTypeId(characteristicTypeId);
        setSequence(sequence);
    }
    
    /**
     * Each part id is built from a fresh one-entry map holding only its own column, so a map
     * {INSIGHT_TYPE_CD=A, CHAR_TYPE_CD=B, SEQ_NUM=1} gives an InsightType_Id built from
     * {INSIGHT_TYPE_CD=A}; a missing SEQ_NUM leaves the sequence null, and a value there that is
     * not a BigInteger fails the cast.
     */
    public InsightTypeCharacteristic_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("INSIGHT_TYPE_CD",valuePairs.get("INSIGHT_TYPE_CD"));
        setInsightTypeId(new InsightType_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("CHAR_TYPE_CD",valuePairs.get("CHAR_TYPE_CD"));
        setCharacteristicTypeId(new CharacteristicType_Id(subMap));
        setSequence((BigInteger)valuePairs.get("SEQ_NUM"));
    }
    
    private InsightTypeCharacteristic_Id() {}
    
    /**
     *Returns a map of the name/value pair for the composite key.
    */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // A null part id falls back to that type's NULL id, so the map always holds all three
        // keys; the sequence is put as it is and may be null.
        if (_insightTypeId != null) {
            subMap = _insightTypeId.toMap();
        }
        else {
            subMap = InsightType_Id.NULL.toMap();
        }
        map.put("INSIGHT_TYPE_CD",subMap.get("INSIGHT_TYPE_CD"));
        if (_characteristicTypeId != null) {
            subMap = _characteristicTypeId.toMap();
        }
        else {
            subMap = CharacteristicType_Id.NULL.toMap();
        }
        map.put("CHAR_TYPE_CD",subMap.get("CHAR_TYPE_CD"));
        map.put("SEQ_NUM",_sequence);
        return map;
    }
    
    public InsightType getInsightType() {
        // The entity is resolved from the id once and then cached; if the id is null, this
        // dereference throws.
        if (_insightType == null) {
            _insightType = _insightTypeId.getEntity();
        }
        return _insightType;
    }
    
    /**
     * Setting from an entity keeps the entity and id in step, and a null entity clears the id as
     * well.
     */
    private void setInsightType(InsightType aValue) {
        _insightType = aValue;
        if (aValue == null) {
            _insightTypeId = null;
        } else {
            _insightTypeId = aValue.getId();
        }
    }
    
    private void setInsightTypeId(InsightType_Id anId) {
        _insightTypeId = anId;
    }
    
    public InsightType_Id getInsightTypeId() {
        return _insightTypeId;
    }
    
    public CharacteristicType getCharacteristicType() {
        // Same lazy, cached lookup as for the insight type; a null characteristic type id throws
        // here.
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
    
    public BigInteger getSequence() {
        return _sequence;
    }
    
    private void setSequence(BigInteger value) {
        _sequence = value;
    }
    
    @Override
    public String getEntityName() {
        return "insightTypeCharacteristic";
    }
    
    @Override
    public String[] getManyToOneProperties()   {
        return new String[]{"insightTypeId","characteristicTypeId",};
    }
    
    @Override
    public String[] getSimpleProperties()   {
        return new String[]{"sequence",};
    }
    
    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }
    
    @Override
    public List<String> getAllowedNullProperties()   {
        // Returns a new empty list on each call, so no part of the key is named as allowed to be
        // null.
        List<String> props = new ArrayList<String>();
        return props;
    }
    
    @Override
    public Class<InsightTypeCharacteristic> getEntityInterface() {
        return InsightTypeCharacteristic.class;
    }
}

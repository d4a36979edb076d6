/*
 * Composite key for a mobile data terminal characteristic, made of the terminal's id, the
 * characteristic type's id and a BigInteger sequence. It can be built from the two entities, from
 * the two ids, or from a column map keyed F1_MDT_ID, CHAR_TYPE_CD and SEQ_NUM. toMap turns the key
 * back into that map form. The two entities are cached in transient fields and loaded lazily from
 * their ids on first access.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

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

public class F1MobileDataTerminalCharacteristic_Id extends EntityCompositeId<F1MobileDataTerminalCharacteristic> {
    
    /**
     * Built from the NULL ids of both parts and BigInteger.ZERO. _Per passes it to
     * privateSetAbstractDTOValuesMiddle and treats an id whose isNull is true as "being added".
     */
    public static final F1MobileDataTerminalCharacteristic_Id NULL = new F1MobileDataTerminalCharacteristic_Id(F1MobileDataTerminal_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);
    
    /**
     * A static list shared by all instances. It is filled once in the static block below with the
     * three column names, in the same order that the map constructor and toMap use them, and
     * getConstructorFields returns it.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    /**
     * The entity caches are transient, so they are not serialized. After deserialization they are
     * null, and getF1Mdt and getCharacteristicType reload them from the ids.
     */
    private transient F1MobileDataTerminal _f1Mdt;
    private F1MobileDataTerminal_Id _f1MdtId;
    private transient CharacteristicType _characteristicType;
    private CharacteristicType_Id _characteristicTypeId;
    private BigInteger _sequence;
    
    static {
		constructorFields.add("F1_MDT_ID");
		constructorFields.add("CHAR_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}
    
    /**
     * The entity setters keep each cached entity and its id in step. Passing a null entity leaves
     * the matching id null.
     */
    public F1MobileDataTerminalCharacteristic_Id(F1MobileDataTerminal f1Mdt, CharacteristicType characteristicType, BigInteger sequence) {
        setF1Mdt(f1Mdt);
        setCharacteristicType(characteristicType);
        setSequence(sequence);
    }
    
    public F1MobileDataTerminalCharacteristic_Id(F1MobileDataTerminal_Id f1MdtId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
        setF1MdtId(f1MdtId);
        setCharacteristicTypeId(characteristicTypeId);
        setSequence(sequence);
    }
    
    /**
     * Each part id is built from its own fresh one-entry map that holds only that part's column. A
     * missing SEQ_NUM leaves the sequence null, and a SEQ_NUM value that is not a BigInteger
     * throws ClassCastException.
     */
    public F1MobileDataTerminalCharacteristic_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String,Object> subMap = new HashMap<String,Object>();
		subMap.put("F1_MDT_ID", valuePairs.get("F1_MDT_ID"));
		setF1MdtId(new F1MobileDataTerminal_Id(subMap));
		subMap = new HashMap<String,Object>();
		subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
		setCharacteristicTypeId(new CharacteristicType_Id(subMap));
		setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }
    
    @SuppressWarnings("unused")
    private F1MobileDataTerminalCharacteristic_Id() {
    }
    
    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in insertion order: F1_MDT_ID, CHAR_TYPE_CD, SEQ_NUM.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String,Object> subMap;
		// When a part id is null, that type's NULL id supplies the value, so the key is always
		// present in the map. The sequence, by contrast, is put as it is and may be null.
		if (_f1MdtId != null) {
			subMap = _f1MdtId.toMap();
		} else {
			subMap = F1MobileDataTerminal_Id.NULL.toMap();
		}
		map.put("F1_MDT_ID", subMap.get("F1_MDT_ID"));
		if (_characteristicTypeId != null) {
			subMap = _characteristicTypeId.toMap();
		} else {
			subMap = CharacteristicType_Id.NULL.toMap();
		}
		map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
		map.put("SEQ_NUM", _sequence);
        return map;
    }
    
    public F1MobileDataTerminal getF1Mdt() {
        // Loads the terminal on first call and caches it. If both the cache and _f1MdtId are null,
        // for example after construction with a null terminal, this line throws
        // NullPointerException.
        if (_f1Mdt == null) {
            _f1Mdt = _f1MdtId.getEntity();
        }
        return _f1Mdt;
    }
    
    private void setF1Mdt(F1MobileDataTerminal aValue) {
        _f1Mdt = aValue;
        if (aValue == null) {
            _f1MdtId = null;
        } else {
            _f1MdtId = aValue.getId();
        }
    }
    
    private void setF1MdtId(F1MobileDataTerminal_Id anId) {
        _f1MdtId = anId;
    }
    
    public F1MobileDataTerminal_Id getF1MdtId() {
        return _f1MdtId;
    }
    
    public CharacteristicType getCharacteristicType() {
        // Loads and caches the type in the same way as getF1Mdt, with the same
        // NullPointerException when both the cache and _characteristicTypeId are null.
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
        return "f1MobileDataTerminalCharacteristic";
    }
    
    @Override
    public String[] getManyToOneProperties() {
        // These names match the getters getF1MdtId and getCharacteristicTypeId, just as "sequence"
        // below matches getSequence.
        return new String[] { "f1MdtId", "characteristicTypeId" };
    }
    
    @Override
    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }
    
    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }
    
    @Override
    public List<String> getAllowedNullProperties() {
        // Returns a new empty list on each call, so none of the three key parts is declared as
        // allowed to be null.
        List<String> props = new ArrayList<String>();
        return props;
    }
    
    @Override
    public Class<F1MobileDataTerminalCharacteristic> getEntityInterface() {
        return F1MobileDataTerminalCharacteristic.class;
    }
    
}

/*
 * Defines the three-part key of an MDT type characteristic: an MDT type id, a characteristic type
 * id and a sequence number. The key can be built from entities, from ids, or from a column-keyed
 * map. toMap writes it back under the same three column names, so its output can feed the map
 * constructor. Related entities are fetched lazily from their ids and cached in transient fields,
 * while the ids are the persistent state.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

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

public class F1MobileDataTerminalTypeCharacteristic_Id extends
        EntityCompositeId<F1MobileDataTerminalTypeCharacteristic> {
    /**
     * Shared empty key built from the NULL ids of both related types and a zero sequence.
     */
    public static final F1MobileDataTerminalTypeCharacteristic_Id NULL = new F1MobileDataTerminalTypeCharacteristic_Id(
            F1MobileDataTerminalType_Id.NULL, CharacteristicType_Id.NULL,
            BigInteger.ZERO);

    /**
     * Filled once at class load, in the same order that toMap writes its keys;
     * getConstructorFields hands out this same list.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    static {
        constructorFields.add("F1_MDT_TYPE_CD");
        constructorFields.add("CHAR_TYPE_CD");
        constructorFields.add("SEQ_NUM");
    }

    /**
     * Transient, so a serialized key carries only the ids; getF1MdtType reloads the entity on
     * first use.
     */
    private transient F1MobileDataTerminalType _f1MdtType;
    private F1MobileDataTerminalType_Id _f1MdtTypeId;
    private transient CharacteristicType _characteristicType;
    private CharacteristicType_Id _characteristicTypeId;
    private BigInteger _sequence;

    public F1MobileDataTerminalTypeCharacteristic_Id(
            F1MobileDataTerminalType f1MdtType,
            CharacteristicType characteristicType, BigInteger sequence) {
        // Each entity setter also records the entity's id, or null when the entity is null.
        setF1MdtType(f1MdtType);
        setCharacteristicType(characteristicType);
        setSequence(sequence);
    }

    public F1MobileDataTerminalTypeCharacteristic_Id(
            F1MobileDataTerminalType_Id f1MdtTypeId,
            CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
        setF1MdtTypeId(f1MdtTypeId);
        setCharacteristicTypeId(characteristicTypeId);
        setSequence(sequence);
    }

    public F1MobileDataTerminalTypeCharacteristic_Id(
            Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = null;
        // Each related id is built from a one-entry map holding only its own column, and a key
        // absent from valuePairs puts null into that map; SEQ_NUM must be a BigInteger or null, or
        // the cast throws ClassCastException.
        subMap = new HashMap<String, Object>();
        subMap.put("F1_MDT_TYPE_CD", valuePairs.get("F1_MDT_TYPE_CD"));
        setF1MdtTypeId(new F1MobileDataTerminalType_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
        setCharacteristicTypeId(new CharacteristicType_Id(subMap));
        setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }

    /**
     * Leaves every field null.
     */
    private F1MobileDataTerminalTypeCharacteristic_Id() {
        super();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap = null;
        // A null id falls back to that type's NULL id, so the map always has all three keys; for
        // example, a key with no ids and sequence 3 yields the NULL ids' values plus SEQ_NUM 3.
        if (_f1MdtTypeId != null) {
            subMap = ((F1MobileDataTerminalType_Id) _f1MdtTypeId).toMap();
        } else {
            subMap = F1MobileDataTerminalType_Id.NULL.toMap();
        }
        map.put("F1_MDT_TYPE_CD", subMap.get("F1_MDT_TYPE_CD"));
        if (_characteristicTypeId != null) {
            subMap = ((CharacteristicType_Id) _characteristicTypeId).toMap();
        } else {
            subMap = CharacteristicType_Id.NULL.toMap();
        }
        map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
        map.put("SEQ_NUM", _sequence);
        return map;
    }

    public F1MobileDataTerminalType getF1MdtType() {
        // Loads the entity from the stored id once and reuses it; if getEntity returns null the
        // lookup repeats on the next call, and a null id makes this throw NullPointerException.
        if (_f1MdtType == null) {
            _f1MdtType = ((F1MobileDataTerminalType_Id) _f1MdtTypeId)
                    .getEntity();
        }
        return _f1MdtType;
    }

    private void setF1MdtType(F1MobileDataTerminalType aValue) {
        _f1MdtType = aValue;
        if (aValue == null) {
            _f1MdtTypeId = null;
        } else {
            _f1MdtTypeId = aValue.getId();
        }
    }

    /**
     * Sets only the id and leaves any cached entity as it is.
     */
    private void setF1MdtTypeId(F1MobileDataTerminalType_Id anId) {
        _f1MdtTypeId = anId;
    }

    public F1MobileDataTerminalType_Id getF1MdtTypeId() {
        return _f1MdtTypeId;
    }

    public CharacteristicType getCharacteristicType() {
        if (_characteristicType == null) {
            _characteristicType = ((CharacteristicType_Id) _characteristicTypeId)
                    .getEntity();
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

    /**
     * Returns the name of the entity for this instance of entity Id.
     */
    public String getEntityName() {
        return "f1MobileDataTerminalTypeCharacteristic";
    }

    public String[] getManyToOneProperties() {
        // These names match the getter properties f1MdtTypeId and characteristicTypeId, and
        // sequence below matches getSequence.
        return new String[] { "f1MdtTypeId", "characteristicTypeId" };
    }

    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }


    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    public List<String> getAllowedNullProperties() {
        // Builds a new empty list on each call, so no property of this key is listed as allowed to
        // be null.
        List<String> props = new ArrayList<String>();
        return props;
    }

    public Class<F1MobileDataTerminalTypeCharacteristic> getEntityInterface() {
        return F1MobileDataTerminalTypeCharacteristic.class;
    }
}

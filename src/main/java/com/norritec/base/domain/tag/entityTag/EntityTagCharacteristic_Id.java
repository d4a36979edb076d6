package com.norritec.base.domain.tag.entityTag;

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
 * @generated
 */
public class EntityTagCharacteristic_Id extends EntityCompositeId<EntityTagCharacteristic> {
 
    /**
     * @generated
     */
    public static final EntityTagCharacteristic_Id NULL = new 
        EntityTagCharacteristic_Id(EntityTag_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);
 
    private static Collection<String> constructorFields = new ArrayList<>();
 
    static {
        constructorFields.add("ENTITY_TAG");
        constructorFields.add("CHAR_TYPE_CD");
        constructorFields.add("SEQ_NUM");
    }

    /**
     * @generated
     */
    private transient EntityTag _tag;

    /**
     * @generated
     */
    private EntityTag_Id _tagId;

    /**
     * @generated
     */
    private transient CharacteristicType _characteristicType;

    /**
     * @generated
     */
    private CharacteristicType_Id _characteristicTypeId;

    /**
     * @generated
     */
    private BigInteger _sequence;

    /**
     * @generated
     */
    public EntityTagCharacteristic_Id(EntityTag tag, CharacteristicType characteristicType, BigInteger sequence) {
        super();
        setTag(tag);
        setCharacteristicType(characteristicType);
        setSequence(sequence);
    }

    /**
     * @generated
     */
    public EntityTagCharacteristic_Id(EntityTag_Id tagId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
        super();
        setTagId(tagId);
        setCharacteristicTypeId(characteristicTypeId);
        setSequence(sequence);
    }

    /**
     * @generated
     */
    public EntityTagCharacteristic_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("ENTITY_TAG", valuePairs.get("ENTITY_TAG"));
        setTagId(new EntityTag_Id(subMap));
        subMap = new HashMap<>();
        subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
        setCharacteristicTypeId(new CharacteristicType_Id(subMap));
        setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }

    /**
     * @generated
     */
    private EntityTagCharacteristic_Id() {
        super();
    }

    /**
     * @generated
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        Map<String, Object> subMap;
        if (_tagId != null) {
            subMap = _tagId.toMap();
        } else {
            subMap = EntityTag_Id.NULL.toMap();
        }
        map.put("ENTITY_TAG", subMap.get("ENTITY_TAG"));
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
     * @generated
     */
    public EntityTag getTag() {
        if (_tag == null) {
            _tag = _tagId.getEntity();
        }
        return _tag;
    }

    /**
     * @generated
     */
    private void setTag(EntityTag aValue) {
        _tag = aValue;
        if (aValue == null) {
            _tagId = null;
        } else {
            _tagId = aValue.getId();
        }
    }

    /**
     * @generated
     */
    private void setTagId(EntityTag_Id anId) {
        _tagId = anId;
    }

    /**
     * @generated
     */
    public EntityTag_Id getTagId() {
        return _tagId;
    }

     

    /**
     * @generated
     */
    public CharacteristicType getCharacteristicType() {
        if (_characteristicType == null) {
            _characteristicType = _characteristicTypeId.getEntity();
        }
        return _characteristicType;
    }

    /**
     * @generated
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
     * @generated
     */
    private void setCharacteristicTypeId(CharacteristicType_Id anId) {
        _characteristicTypeId = anId;
    }

    /**
     * @generated
     */
    public CharacteristicType_Id getCharacteristicTypeId() {
        return _characteristicTypeId;
    }

    /**
     * @generated
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * @generated
     */
    private void setSequence(BigInteger value) {
        _sequence = value;
    }

    /**
     * @generated
     */
    @Override
    public String getEntityName() {
        return "entityTagCharacteristic";
    }

    /**
     * @generated
     */
    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "tagId", "characteristicTypeId" };
    }

    /**
     * @generated
     */
    @Override
    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }

    /**
     * @generated
     */
    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    /**
     * @generated
     */
    @Override
    public List<String> getAllowedNullProperties() {
        List<String> props = new ArrayList<>();

        return props;
    }

    /**
     * @generated
     */
    @Override
    public Class<EntityTagCharacteristic> getEntityInterface() {
        return EntityTagCharacteristic.class;
    }

}

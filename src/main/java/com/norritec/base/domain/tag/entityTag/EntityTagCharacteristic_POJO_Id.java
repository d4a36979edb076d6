package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * @generated
 */
public class EntityTagCharacteristic_POJO_Id extends HibernatePOJOCompositeId {

    /**
     * @generated
     */
    private EntityTag_POJO _tag;

    /**
     * @generated
     */
    private EntityTag_POJO_Id _tagId;

    /**
     * @generated
     */
    private CharacteristicType_POJO _characteristicType;

    /**
     * @generated
     */
    private CharacteristicType_POJO_Id _characteristicTypeId;

    /**
     * @generated
     */
    private BigInteger _sequence;

    /**
     * @generated
     */
    public EntityTag_POJO getTag() {
        return _tag;
    }

    /**
     * @generated
     */
    protected void setTag(EntityTag_POJO aValue) {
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
    protected void setTagId(EntityTag_POJO_Id anId) {
        _tagId = anId;
    }

    /**
     * @generated
     */
    public EntityTag_POJO_Id getTagId() {
        return _tagId;
    }

    /**
     * @generated
     */
    public CharacteristicType_POJO getCharacteristicType() {
        return _characteristicType;
    }

    /**
     * @generated
     */
    protected void setCharacteristicType(CharacteristicType_POJO aValue) {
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
    protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
        _characteristicTypeId = anId;
    }

    /**
     * @generated
     */
    public CharacteristicType_POJO_Id getCharacteristicTypeId() {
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
    protected void setSequence(BigInteger value) {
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

}

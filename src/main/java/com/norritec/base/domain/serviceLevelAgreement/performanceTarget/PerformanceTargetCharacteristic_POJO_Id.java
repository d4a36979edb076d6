package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 *     This class represents the primary key of a PerformanceTargetCharacteristic in the database.
 *
 */
public class PerformanceTargetCharacteristic_POJO_Id extends HibernatePOJOCompositeId {

    /**
     * Holds both the related POJOs and their ids. Nothing here fetches an object, so getPerfTarget
     * and getCharacteristicType return null unless a setter supplied the object.
     */
    private PerformanceTarget_POJO _perfTarget;
    private PerformanceTarget_POJO_Id _perfTargetId;
    private CharacteristicType_POJO _characteristicType;
    private CharacteristicType_POJO_Id _characteristicTypeId;

    private BigInteger _sequence;

    /**
     * gets the PerformanceTarget instance
     * @return PerformanceTarget The instance.
     */
    
    public PerformanceTarget_POJO getPerfTarget() {
        return _perfTarget;
    }

    /**
     * Allows setting from this class or subclasses.
     * @param aValue The PerformanceTarget instance being set.
     */
    protected void setPerfTarget(PerformanceTarget_POJO aValue) {
        // Setting the object also replaces its id, and null clears both. setPerfTargetId alone
        // leaves the object as it was, so the two can disagree.
        _perfTarget = aValue;
        if (aValue == null) {
            _perfTargetId = null;
        } else {
            _perfTargetId = aValue.getId();
        }
    }

    protected void setPerfTargetId(PerformanceTarget_POJO_Id anId) {
        _perfTargetId = anId;
    }

    public PerformanceTarget_POJO_Id getPerfTargetId() {
        return _perfTargetId;
    }

    /**
     * gets the CharacteristicType instance
     * @return CharacteristicType The instance.
     */
    
    public CharacteristicType_POJO getCharacteristicType() {
        return _characteristicType;
    }

    /**
     * Allows setting from this class or subclasses.
     * @param aValue The CharacteristicType instance being set.
     */
    protected void setCharacteristicType(CharacteristicType_POJO aValue) {
        _characteristicType = aValue;
        if (aValue == null) {
            _characteristicTypeId = null;
        } else {
            _characteristicTypeId = aValue.getId();
        }
    }

    protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
        _characteristicTypeId = anId;
    }

    public CharacteristicType_POJO_Id getCharacteristicTypeId() {
        return _characteristicTypeId;
    }

    /**
     * @return The value of this key property.
     */
    
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * Allow the setting of this value from this class OR any subclass
     * though not through the instance interface itself.
     * @param value The value being set.
     */
    
    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "performanceTargetCharacteristic";
    }

    @Override
    public String[] getManyToOneProperties() {
        // Same property names as the entity-side PerformanceTargetCharacteristic_Id uses.
        return new String[]{"perfTargetId", "characteristicTypeId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{"sequence"};
    }

}

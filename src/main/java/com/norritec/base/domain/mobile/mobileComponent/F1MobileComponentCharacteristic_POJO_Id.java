package com.norritec.base.domain.mobile.mobileComponent;

import java.math.BigInteger;

/**
 * POJO Id for F1 Mobile Component Char.
 */
public class F1MobileComponentCharacteristic_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOCompositeId {

    /**
     * F1 Component Name.
     */
    private com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_POJO _f1ComponentName;

    /**
     * F1 Component Name ID.
     */
    private com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_POJO_Id _f1ComponentNameId;

    /**
     * Characteristic Type.
     */
    private com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO _characteristicType;

    /**
     * Characteristic Type ID.
     */
    private com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id _characteristicTypeId;

    /**
     * Sequence.
     */
    private BigInteger _sequence;

    /**
     * Default constructor.
     */
    public F1MobileComponentCharacteristic_POJO_Id() {
        // All fields stay null until the protected setters fill them.
        super();
    }

    /**
     * Gets F1 Component Name.
     *
     * @return F1 Component Name.
     */
    public com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_POJO getF1ComponentName() {
        return _f1ComponentName;
    }

    /**
     * Sets F1 Component Name.
     *
     * @param aValue F1 Component Name.
     */
    protected void setF1ComponentName(com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_POJO aValue){
        // Setting the component also replaces its id. A null component clears both.
        _f1ComponentName = aValue;
        if (aValue == null) {
        _f1ComponentNameId = null;
        } else {
        _f1ComponentNameId = aValue.getId();
        }
    }

    /**
     * Sets F1 Component Name ID.
     *
     * @param anId F1 Component Name ID.
     */
    protected void setF1ComponentNameId(com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_POJO_Id anId)
    {
        // Replaces only the id and leaves the component reference as it was, so the two can
        // disagree.
        _f1ComponentNameId = anId;
    }

    /**
     * Gets F1 Component Name ID.
     *
     * @return F1 Component Name ID.
     */
    public com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_POJO_Id getF1ComponentNameId()
    {
        return _f1ComponentNameId;
    }

    /**
     * Gets Characteristic Type.
     *
     * @return Characteristic Type.
     */
    public com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO getCharacteristicType() {
        // Unlike the entity id class, this getter does not load anything and returns null when
        // only the id was set.
        return _characteristicType;
    }

    /**
     * Sets Characteristic Type.
     *
     * @param aValue Characteristic Type.
     */
    protected void setCharacteristicType(com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO aValue){
        _characteristicType = aValue;
        if (aValue == null) {
        _characteristicTypeId = null;
        } else {
        // The id is taken from the given characteristic type, keeping the pair in step.
        _characteristicTypeId = aValue.getId();
        }
    }

    /**
     * Sets Characteristic Type ID.
     *
     * @param anId Characteristic Type ID.
     */
    protected void setCharacteristicTypeId(com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id anId)
    {
        // Replaces only the id and leaves the characteristic type reference untouched.
        _characteristicTypeId = anId;
    }

    /**
     * Gets Characteristic Type ID.
     *
     * @return Characteristic Type ID.
     */
    public com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id getCharacteristicTypeId()
    {
        return _characteristicTypeId;
    }

    /**
     * Gets Sequence.
     *
     * @return Sequence.
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * Sets Sequence.
     *
     * @param value Sequence.
     */
    protected void setSequence(BigInteger value){
        _sequence = value;
    }

    /**
     * Returns Entity Name.
     *
     * @return Entity Name.
     */
    public String getEntityName() {
        // The same entity name that the entity id class and the DTO return.
        return "f1MobileComponentCharacteristic";
    }

    /**
     * Returns Many to One Fields.
     *
     * @return Many to One Fields.
     */
    public String[] getManyToOneProperties() {

        // The same names as in the entity id class, matching the getters of this class.
        return new String[] {"f1ComponentNameId", "characteristicTypeId"};
    }

    /**
     * Returns Simple Properties.
     *
     * @return Simple Properties.
     */
    public String[] getSimpleProperties() {

        return new String[] {"sequence"};
    }
}

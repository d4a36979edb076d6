/*
 * Composite key for the POJO form of an MDT type characteristic, built on the Hibernate POJO key
 * base. It holds the related POJOs or their ids, plus a sequence. Unlike the entity key class, it
 * has no constructors and no lazy lookup: fields start null and change only through its protected
 * setters.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

public class F1MobileDataTerminalTypeCharacteristic_POJO_Id extends HibernatePOJOCompositeId {

    private F1MobileDataTerminalType_POJO _f1MdtType;
    private F1MobileDataTerminalType_POJO_Id _f1MdtTypeId;
    private CharacteristicType_POJO _characteristicType;
    private CharacteristicType_POJO_Id _characteristicTypeId;
    private BigInteger _sequence;

    public F1MobileDataTerminalType_POJO getF1MdtType() {
        return _f1MdtType;
    }

    protected void setF1MdtType(F1MobileDataTerminalType_POJO aValue) {
        // Setting the POJO also replaces the id with the POJO's id, or with null; setting only the
        // id leaves the POJO as it was, so the two can disagree.
        _f1MdtType = aValue;
        if (aValue == null) {
            _f1MdtTypeId = null;
        } else {
            _f1MdtTypeId = aValue.getId();
        }
    }

    protected void setF1MdtTypeId(F1MobileDataTerminalType_POJO_Id anId) {
        _f1MdtTypeId = anId;
    }

    public F1MobileDataTerminalType_POJO_Id getF1MdtTypeId() {
        return _f1MdtTypeId;
    }

    /**
     * Returns only what was set; nothing loads the POJO from its id.
     */
    public CharacteristicType_POJO getCharacteristicType() {
        return _characteristicType;
    }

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

    public BigInteger getSequence() {
        return _sequence;
    }

    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    /**
     * Returns the name of the entity for this instance of Hibernate POJO Id.
     */
    public String getEntityName() {
        return "f1MobileDataTerminalTypeCharacteristic";
    }

    /**
     * Reports the same property names as the entity key class, and they match this class's getter
     * names.
     */
    public String[] getManyToOneProperties() {
        return new String[]{"f1MdtTypeId", "characteristicTypeId"};
    }

    public String[] getSimpleProperties() {
        return new String[]{"sequence"};
    }

}

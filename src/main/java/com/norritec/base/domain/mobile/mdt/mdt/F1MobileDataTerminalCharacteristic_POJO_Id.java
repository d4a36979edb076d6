/*
 * Composite key for the plain bean form of the entity, with the same three parts as
 * F1MobileDataTerminalCharacteristic_Id but using POJO types. The entities are held as plain
 * fields with no lazy loading. The setters are protected, so only this package and subclasses can
 * fill the key.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

public class F1MobileDataTerminalCharacteristic_POJO_Id extends HibernatePOJOCompositeId {
    private F1MobileDataTerminal_POJO _f1Mdt;
    private F1MobileDataTerminal_POJO_Id _f1MdtId;
    private CharacteristicType_POJO _characteristicType;
    private CharacteristicType_POJO_Id _characteristicTypeId;
    private BigInteger _sequence;
    
    public F1MobileDataTerminal_POJO getF1Mdt() {
        return _f1Mdt;
    }
    
    /**
     * Setting the terminal also sets _f1MdtId from it, or sets it to null when the terminal is
     * null. Setting the id alone through setF1MdtId leaves _f1Mdt unchanged, so the two can then
     * refer to different terminals.
     */
    protected void setF1Mdt(F1MobileDataTerminal_POJO aValue) {
        _f1Mdt = aValue;
        if (aValue == null) {
            _f1MdtId = null;
        } else {
            _f1MdtId = aValue.getId();
        }
    }
    
    protected void setF1MdtId(F1MobileDataTerminal_POJO_Id anId) {
        _f1MdtId = anId;
    }
    
    public F1MobileDataTerminal_POJO_Id getF1MdtId() {
        return _f1MdtId;
    }
    
    public CharacteristicType_POJO getCharacteristicType() {
        return _characteristicType;
    }
    
    /**
     * Follows the same rule as setF1Mdt: it replaces the type id, and a null type clears that id.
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
    
    public BigInteger getSequence() {
        return _sequence;
    }
    
    protected void setSequence(BigInteger value) {
    	_sequence = value;
    }
    
    @Override
    public String getEntityName() {
        return "f1MobileDataTerminalCharacteristic";
    }
    
    @Override
    public String[] getManyToOneProperties() {
        // These are the same property names that the entity-side id reports.
        return new String[] { "f1MdtId", "characteristicTypeId" };
    }
    
    @Override
    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }
    
}

/*
 * Holds the composite key of a process-store detail element: a process store, a characteristic
 * type and a sequence number. Each reference is kept twice, as the related object and as that
 * object's id. Setting the object also sets the matching id, but setting an id leaves the object
 * alone. The overrides give the entity name and sort the key's property names into many-to-one
 * references and simple values.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

public class ProcessStoreDetailElements_POJO_Id extends HibernatePOJOCompositeId {
    /**
     * The object and its id travel together: setProcessStore keeps them in step, while
     * setProcessStoreId changes only the id.
     */
    private ProcessStore_POJO                  _processStore;
    private ProcessStore_POJO_Id               _processStoreId;

    private CharacteristicType_POJO            _characteristicType;
    private CharacteristicType_POJO_Id         _characteristicTypeId;

    private BigInteger                         _sequence;

    /**
     * @return the processStore
     */
    public ProcessStore_POJO getProcessStore() {
        return _processStore;
    }

    /**
     * @param value processStore property
     */
    protected void setProcessStore(ProcessStore_POJO value) {
        _processStore = value;
        // A null store also clears the id, so the key never keeps the id of a store it no longer
        // holds.
        if (value == null)
            _processStoreId = null;
        else
            _processStoreId = value.getId();
    }

    /**
     * @param id the processStoreId to set
     */
    protected void setProcessStoreId(ProcessStore_POJO_Id id) {
        // Only the id changes here, so _processStore may still point at a store with a different
        // id until setProcessStore is called.
        this._processStoreId = id;
    }

    /**
     * @return processStoreId
     */
    public ProcessStore_POJO_Id getProcessStoreId() {
        return _processStoreId ;
    }

    /**
     * @return the characteristicType
     */
    public CharacteristicType_POJO getCharacteristicType() {
        return _characteristicType;
    }

    /**
     * @param value characteristicType property
     */
    protected void setCharacteristicType(CharacteristicType_POJO value) {
        // Same pairing as setProcessStore: a null type clears _characteristicTypeId, and any other
        // value copies that type's getId().
        _characteristicType = value;
        if (value == null)
            _characteristicTypeId = null;
        else
            _characteristicTypeId = value.getId();
    }

    /**
     * @param id the characteristicTypeId to set
     */
    protected void setCharacteristicTypeId(CharacteristicType_POJO_Id id) {
        this._characteristicTypeId = id;
    }

    /**
     * @return characteristicTypeId
     */
    public CharacteristicType_POJO_Id getCharacteristicTypeId() {
        return _characteristicTypeId ;
    }

    /**
     * @return the sequence
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     *@param value sequence property
     */
    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "processStoreDetailElements";
    }

    @Override
    public String[] getManyToOneProperties() {
        // These names refer to the id fields rather than the object fields, so the references are
        // listed by their keys.
        return new String[] {"processStoreId","characteristicTypeId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {"sequence"};
    }

}

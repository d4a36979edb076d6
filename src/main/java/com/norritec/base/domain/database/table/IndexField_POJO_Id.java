/*
 * Key holder for the persistence form of an index field: the parent index object, the parent's id,
 * and a sequence number. The setters are protected, so only subclasses and code in the same
 * package fill it in. setIndexCode keeps the parent object and its id in step.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class IndexField_POJO_Id
        extends
            HibernatePOJOCompositeId {

    //Private variables for Relationships
    private Index_POJO _indexCode;
    private Index_POJO_Id _indexCodeId;
    private BigInteger _sequence;

    //Constructors
    public IndexField_POJO_Id () {
        super();
    }

    //Getters and Setters
    public  Index_POJO getIndexCode()
    {
        return _indexCode;
    }

    protected void setIndexCode(Index_POJO aValue)
    {
        _indexCode = aValue;
        if (aValue == null)
        {
            _indexCodeId = null;
        }
        else
        {
            _indexCodeId = aValue.getId();
        }
    }

    protected void setIndexCodeId(Index_POJO_Id anId)
    {
        _indexCodeId = anId;
    }

    public Index_POJO_Id getIndexCodeId()
    {
        return _indexCodeId;
    }

    public BigInteger getSequence() {
        return this._sequence;
    }
    protected void setSequence(BigInteger value) {
        this._sequence = value;
    }

    /**
     * The entity name and property lists match IndexField_Id: one many-to-one property,
     * indexCodeId, and one simple property, sequence.
     */
    @Override
    public String getEntityName() {
        return "indexField";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[]{"indexCodeId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{"sequence"};
    }
}

/*
 * Composite key of an index field, made of the parent index's id plus a sequence number. It can be
 * built from an Index entity, from an Index_Id, or from a column map keyed by IDX_CD and SEQ_NUM.
 * toMap writes back the same two keys, in that order. The parent entity is loaded lazily and
 * cached in a transient field.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IndexField_Id
        extends
        EntityCompositeId<IndexField> {

    /**
     * Shared null key, built from the null index id and sequence zero. setAbstractDTOValues passes
     * it to the framework as this entity's null id.
     */
    public final static IndexField_Id NULL = new IndexField_Id(Index_Id.NULL, BigInteger.ZERO);

    /**
     * Key column names in key order, filled once by the static block below and returned by
     * getConstructorFields.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();


    static {
          constructorFields.add("IDX_CD");
          constructorFields.add("SEQ_NUM");
    }

    //Private variables for Relationships
    private transient Index _indexCode;
    private Index_Id _indexCodeId;
    private BigInteger _sequence;

    // Constructor
    public IndexField_Id(
            Index indexCode,
            BigInteger sequence) {

        super();

        setIndexCode(indexCode);
        setSequence(sequence);
    }

    public IndexField_Id(Index_Id indexCodeId,
            BigInteger sequence) {

        super();
        setIndexCodeId(indexCodeId);
        setSequence(sequence);
    }

    /**
     * Passes the whole map to the superclass, then copies only IDX_CD into a new map to build the
     * parent Index_Id. SEQ_NUM must hold a BigInteger; any other number type makes the cast throw
     * ClassCastException.
     */
    public IndexField_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("IDX_CD", valuePairs.get("IDX_CD"));
        setIndexCodeId(new Index_Id(subMap));
        setSequence(((BigInteger) valuePairs.get("SEQ_NUM")));
    }

    private IndexField_Id () {
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // A missing parent id still yields an IDX_CD entry, taken from the null index id, so the
        // map always has both keys.
        if (_indexCodeId != null) {
            subMap = _indexCodeId.toMap();
        } else {
            subMap = Index_Id.NULL.toMap();
        }
        map.put("IDX_CD", subMap.get("IDX_CD"));
        map.put("SEQ_NUM", _sequence);
        return map;
    }

    public com.norritec.base.domain.database.table.Index getIndexCode() {
        // Loads the parent index on first call and caches it. Because _indexCode is transient, it
        // is reloaded from the id after deserialization.
        if (_indexCode == null) {
            _indexCode = _indexCodeId.getEntity();
        }
        return _indexCode;
    }

    private void setIndexCode(com.norritec.base.domain.database.table.Index aValue) {
        this._indexCode = aValue;
        // Keeps the cached entity and its id in step, so clearing the entity also clears the id.
        if (aValue == null) {
            _indexCodeId = null;
        } else {
            _indexCodeId = aValue.getId();
        }
    }

    private void setIndexCodeId(Index_Id anId) {
        _indexCodeId = anId;
    }

    public Index_Id getIndexCodeId() {
        return _indexCodeId;
    }

    public java.math.BigInteger getSequence() {
        return this._sequence;
    }
    private void setSequence(java.math.BigInteger value) {
        this._sequence = value;
    }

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

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        // Returns a new empty list on each call, so callers may change it freely.
        List<String> props = new ArrayList<String>();
        return props;
    }

    @Override
    public Class<IndexField> getEntityInterface() {
        return IndexField.class;
    }
}

package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of cryptographyKeyRingLog: the owning keyRingCode plus the sequence.
 */
public class CryptographyKeyRingLog_Id extends EntityCompositeId<CryptographyKeyRingLog> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final CryptographyKeyRingLog_Id NULL = new CryptographyKeyRingLog_Id(CryptographyKeyRing_Id.NULL, BigInteger.ZERO);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("KEY_RING_CD");
        constructorFields.add("SEQNO");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient CryptographyKeyRing _keyRingCode;
    private CryptographyKeyRing_Id _keyRingCodeId;
    private BigInteger _sequence;

    public CryptographyKeyRingLog_Id(CryptographyKeyRing keyRingCode, BigInteger sequence) {
        super();
        setKeyRingCode(keyRingCode);
        setSequence(sequence);
    }

    public CryptographyKeyRingLog_Id(CryptographyKeyRing_Id keyRingCodeId, BigInteger sequence) {
        super();
        setKeyRingCodeId(keyRingCodeId);
        setSequence(sequence);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public CryptographyKeyRingLog_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("KEY_RING_CD", valuePairs.get("KEY_RING_CD"));
        setKeyRingCodeId(new CryptographyKeyRing_Id(subMap));
        setSequence((BigInteger) valuePairs.get("SEQNO"));
    }

    private CryptographyKeyRingLog_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_keyRingCodeId != null) {
            subMap = _keyRingCodeId.toMap();
        } else {
            subMap = CryptographyKeyRing_Id.NULL.toMap();
        }
        map.put("KEY_RING_CD", subMap.get("KEY_RING_CD"));

        map.put("SEQNO", _sequence);

        return map;
    }

    public CryptographyKeyRing getKeyRingCode() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_keyRingCode == null) {
            _keyRingCode = _keyRingCodeId.getEntity();
        }
        return _keyRingCode;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setKeyRingCode(CryptographyKeyRing aValue) {
        _keyRingCode = aValue;
        if (aValue == null) {
            _keyRingCodeId = null;
        } else {
            _keyRingCodeId = aValue.getId();
        }
    }

    private void setKeyRingCodeId(CryptographyKeyRing_Id anId) {
        _keyRingCodeId = anId;
    }

    public CryptographyKeyRing_Id getKeyRingCodeId() {
        return _keyRingCodeId;
    }

    public BigInteger getSequence() {
        return _sequence;
    }

    private void setSequence(BigInteger value) {
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "cryptographyKeyRingLog";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "keyRingCodeId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        // A fresh empty list on every call, so no part of this key may be null.
        return new ArrayList<String>();
    }

    @Override
    public Class<CryptographyKeyRingLog> getEntityInterface() {
        return CryptographyKeyRingLog.class;
    }
}

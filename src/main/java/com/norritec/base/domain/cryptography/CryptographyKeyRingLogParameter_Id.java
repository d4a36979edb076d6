/*
 * Identifies one parameter row of a key ring log entry by the log entry's id plus a parameter
 * sequence, and converts that key to and from a map keyed by column name. The map constructor and
 * toMap use the columns KEY_RING_CD, SEQNO and PARM_SEQ, and hand the first two to
 * CryptographyKeyRingLog_Id in both directions, so the log part is read and written in that
 * class's own map form. The log entity is kept next to its id and is fetched from the id when
 * first requested.
 */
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
 * Composite key of cryptographyKeyRingLogParameter: the owning cryptographyKeyRingLog plus the messageParameterSequence.
 */
public class CryptographyKeyRingLogParameter_Id extends EntityCompositeId<CryptographyKeyRingLogParameter> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final CryptographyKeyRingLogParameter_Id NULL = new CryptographyKeyRingLogParameter_Id(CryptographyKeyRingLog_Id.NULL, BigInteger.ZERO);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("KEY_RING_CD");
        constructorFields.add("SEQNO");
        constructorFields.add("PARM_SEQ");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient CryptographyKeyRingLog _cryptographyKeyRingLog;
    /**
     * Set by both public constructors and by setCryptographyKeyRingLog; toMap reads only this
     * field, never the cached entity.
     */
    private CryptographyKeyRingLog_Id _cryptographyKeyRingLogId;
    private BigInteger _messageParameterSequence;

    /**
     * Taking the entity fills both the cached entity and its id, so getCryptographyKeyRingLog
     * returns it without a fetch; a null log leaves the id null too, and toMap then writes the
     * NULL log id's columns.
     */
    public CryptographyKeyRingLogParameter_Id(CryptographyKeyRingLog cryptographyKeyRingLog, BigInteger messageParameterSequence) {
        super();
        setCryptographyKeyRingLog(cryptographyKeyRingLog);
        setMessageParameterSequence(messageParameterSequence);
    }

    /**
     * Taking only the id leaves the entity uncached, so the first getCryptographyKeyRingLog call
     * fetches it through the id's getEntity.
     */
    public CryptographyKeyRingLogParameter_Id(CryptographyKeyRingLog_Id cryptographyKeyRingLogId, BigInteger messageParameterSequence) {
        super();
        setCryptographyKeyRingLogId(cryptographyKeyRingLogId);
        setMessageParameterSequence(messageParameterSequence);
    }

    /**
     * Keyed by column name; the log part is built from the KEY_RING_CD and SEQNO entries.
     */
    public CryptographyKeyRingLogParameter_Id(Map<String, Object> valuePairs) {
        // The superclass gets the whole map first; the log part then gets a fresh two-entry map,
        // so CryptographyKeyRingLog_Id sees only its own columns. A missing key is put in as a
        // null value, and a PARM_SEQ that is not a BigInteger throws ClassCastException.
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("KEY_RING_CD", valuePairs.get("KEY_RING_CD"));
        subMap.put("SEQNO", valuePairs.get("SEQNO"));
        setCryptographyKeyRingLogId(new CryptographyKeyRingLog_Id(subMap));
        setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
    }

    private CryptographyKeyRingLogParameter_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_cryptographyKeyRingLogId != null) {
            subMap = _cryptographyKeyRingLogId.toMap();
        } else {
            subMap = CryptographyKeyRingLog_Id.NULL.toMap();
        }
        // Only the two key columns are copied from the log id's map, in the same order, so the
        // result holds exactly three keys. Example: a log id mapping KEY_RING_CD to some code and
        // SEQNO to 4, with a parameter sequence of 2, gives KEY_RING_CD, SEQNO=4, PARM_SEQ=2 in
        // that order.
        map.put("KEY_RING_CD", subMap.get("KEY_RING_CD"));
        map.put("SEQNO", subMap.get("SEQNO"));

        // A null sequence is written as a null value rather than left out.
        map.put("PARM_SEQ", _messageParameterSequence);

        return map;
    }

    public CryptographyKeyRingLog getCryptographyKeyRingLog() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_cryptographyKeyRingLog == null) {
            _cryptographyKeyRingLog = _cryptographyKeyRingLogId.getEntity();
        }
        return _cryptographyKeyRingLog;
    }

    /**
     * Keeps entity and id consistent: here the id is always taken from the entity, never set on
     * its own.
     */
    private void setCryptographyKeyRingLog(CryptographyKeyRingLog aValue) {
        _cryptographyKeyRingLog = aValue;
        if (aValue == null) {
            _cryptographyKeyRingLogId = null;
        } else {
            _cryptographyKeyRingLogId = aValue.getId();
        }
    }

    private void setCryptographyKeyRingLogId(CryptographyKeyRingLog_Id anId) {
        _cryptographyKeyRingLogId = anId;
    }

    public CryptographyKeyRingLog_Id getCryptographyKeyRingLogId() {
        return _cryptographyKeyRingLogId;
    }

    public BigInteger getMessageParameterSequence() {
        return _messageParameterSequence;
    }

    private void setMessageParameterSequence(BigInteger value) {
        _messageParameterSequence = value;
    }

    /**
     * These names tie the key to the cryptographyKeyRingLogParameter entity; the property names
     * below match the getters getCryptographyKeyRingLogId and getMessageParameterSequence without
     * their get prefix.
     */
    @Override
    public String getEntityName() {
        return "cryptographyKeyRingLogParameter";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "cryptographyKeyRingLogId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "messageParameterSequence" };
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    /**
     * A new empty list on each call: no part of this key is declared as allowed to be null.
     */
    @Override
    public List<String> getAllowedNullProperties() {
        return new ArrayList<String>();
    }

    @Override
    public Class<CryptographyKeyRingLogParameter> getEntityInterface() {
        return CryptographyKeyRingLogParameter.class;
    }
}

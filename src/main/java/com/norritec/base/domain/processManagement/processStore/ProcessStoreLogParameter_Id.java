/*
 * Identifies a parameter by its parent process store log and a BigInteger sequence, and converts
 * that key to and from a map keyed by column name. The map holds the parent's two key columns,
 * PROC_STORE_ID and SEQNO, side by side with PARM_SEQ, and the map constructor splits them back
 * into a parent id. The parent entity is cached in a transient field and loaded from the parent id
 * when first requested.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProcessStoreLogParameter_Id extends EntityCompositeId<ProcessStoreLogParameter> {

    /**
     * Filled once by the static block with the three key column names, in the same order that
     * toMap inserts them.
     */
    private static Collection<String> constructorFields = new ArrayList();

    /**
     * Pairs the parent's NULL id with sequence zero; the persistent class passes it to
     * privateSetAbstractDTOValuesMiddle.
     */
    public static final ProcessStoreLogParameter_Id NULL = new ProcessStoreLogParameter_Id(
            ProcessStoreLog_Id.NULL, BigInteger.ZERO);

    /**
     * Transient, so a serialized id keeps only the parent id, and getProcessStoreLog loads the
     * entity again after deserialization.
     */
    private transient ProcessStoreLog _processStoreLog;

    private ProcessStoreLog_Id _processStoreLogId;

    private BigInteger _messageParameterSequence;

    public ProcessStoreLogParameter_Id(ProcessStoreLog processStoreLog, BigInteger messageParameterSequence) {
        setProcessStoreLog(processStoreLog);
        setMessageParameterSequence(messageParameterSequence);
    }

    public ProcessStoreLogParameter_Id(ProcessStoreLog_Id processStoreLogId,
                                       BigInteger messageParameterSequence) {
        setProcessStoreLogId(processStoreLogId);
        setMessageParameterSequence(messageParameterSequence);
    }

    public ProcessStoreLogParameter_Id(Map<String, Object> valuePairs) {
        super(valuePairs);

        // Only the parent's two columns go into a new map, so the parent id is built from its own
        // keys, without PARM_SEQ.
        Map<String, Object> subMap = new HashMap();
        subMap.put("PROC_STORE_ID", valuePairs.get("PROC_STORE_ID"));
        subMap.put("SEQNO", valuePairs.get("SEQNO"));
        setProcessStoreLogId(new ProcessStoreLog_Id(subMap));

        // The cast needs PARM_SEQ to be a BigInteger or null; any other number type throws
        // ClassCastException.
        setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
    }

    private ProcessStoreLogParameter_Id() {
    }

    public Map<String, Object> toMap() {
        Map valuePairs = new LinkedHashMap();

        // With no parent id, the NULL parent id's map supplies the two parent columns, so the
        // result always has all three keys; with sequence 3, for example, the map holds the NULL
        // parent's two values and PARM_SEQ 3.
        Map<String, Object> subMap = _processStoreLogId != null ? _processStoreLogId.toMap()
                : ProcessStoreLog_Id.NULL.toMap();
        valuePairs.put("PROC_STORE_ID", subMap.get("PROC_STORE_ID"));
        valuePairs.put("SEQNO", subMap.get("SEQNO"));

        valuePairs.put("PARM_SEQ", this._messageParameterSequence);

        return valuePairs;
    }

    public ProcessStoreLog getProcessStoreLog() {
        // Loads the parent through its id once, then returns the cached entity on later calls.
        if (this._processStoreLog == null) {
            this._processStoreLog = this._processStoreLogId.getEntity();
        }
        return this._processStoreLog;
    }

    /**
     * Keeps the cached entity and its id in step; passing null clears both.
     */
    private void setProcessStoreLog(ProcessStoreLog aValue) {
        this._processStoreLog = aValue;
        if (aValue == null)
            this._processStoreLogId = null;
        else
            this._processStoreLogId = aValue.getId();
    }

    private void setProcessStoreLogId(ProcessStoreLog_Id anId) {
        this._processStoreLogId = anId;
    }

    public ProcessStoreLog_Id getProcessStoreLogId() {
        return this._processStoreLogId;
    }

    public BigInteger getMessageParameterSequence() {
        return this._messageParameterSequence;
    }

    private void setMessageParameterSequence(BigInteger value) {
        this._messageParameterSequence = value;
    }

    public String getEntityName() {
        return "processStoreLogParameter";
    }

    public String[] getManyToOneProperties() {
        return new String[] { "processStoreLogId" };
    }

    public String[] getSimpleProperties() {
        return new String[] { "messageParameterSequence" };
    }

    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    /**
     * Returns an empty list, so no key part is marked as allowed to be null.
     */
    public List<String> getAllowedNullProperties() {
        List props = new ArrayList();

        return props;
    }

    public Class<ProcessStoreLogParameter> getEntityInterface() {
        return ProcessStoreLogParameter.class;
    }

    static {
        constructorFields.add("PROC_STORE_ID");
        constructorFields.add("SEQNO");
        constructorFields.add("PARM_SEQ");
    }
}

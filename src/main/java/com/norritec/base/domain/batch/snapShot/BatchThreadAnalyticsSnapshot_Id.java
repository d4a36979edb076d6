package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key made of the four BatchThread key columns plus SCHEDULER_ID, which is held as
 * batchInstance.
 */
public class BatchThreadAnalyticsSnapshot_Id extends EntityCompositeId<BatchThreadAnalyticsSnapshot> {

	/**
	 * Built from BatchThread_Id.NULL and zero, so every part of the key is non-null.
	 */
	public static final BatchThreadAnalyticsSnapshot_Id NULL = new BatchThreadAnalyticsSnapshot_Id(BatchThread_Id.NULL, BigInteger.ZERO) ;

	private static Collection<String> constructorFields;
	static {
		// Same order as the keys written by toMap: the four thread columns first, then
		// SCHEDULER_ID.
		constructorFields = new ArrayList<String>();
			constructorFields.add("BATCH_CD");
			constructorFields.add("BATCH_NBR");
			constructorFields.add("BATCH_RERUN_NBR");
			constructorFields.add("BATCH_THREAD_NBR");
			constructorFields.add("SCHEDULER_ID");
	}

	/**
	 * Transient, so it is not serialized; after deserialization getBatchThread reloads it from
	 * _batchThreadId.
	 */
	private transient BatchThread _batchThread;
	private BatchThread_Id _batchThreadId;

	private BigInteger _batchInstance;

	/**
	 * Constructor
	 * @param initBatchThread - The batch thread this snapshot belongs to
	 * @param initSchedulerId - The batch instance, stored as SCHEDULER_ID
	 */
	public BatchThreadAnalyticsSnapshot_Id(BatchThread initBatchThread, BigInteger initSchedulerId) {
		setBatchThread(initBatchThread);
		setBatchInstance(initSchedulerId);
	}

	/**
	 * Constructor
	 * @param batchThreadId - The composite ID for the batchThread field
	 * @param initSchedulerId - The batch instance, stored as SCHEDULER_ID
	 */
	public BatchThreadAnalyticsSnapshot_Id(BatchThread_Id batchThreadId, BigInteger initSchedulerId) {
		setBatchThreadId(batchThreadId);
		setBatchInstance(initSchedulerId);
	}


	/**
	 * A key absent from valuePairs becomes null in subMap. A SCHEDULER_ID that is not a BigInteger
	 * throws ClassCastException.
	 */
	public BatchThreadAnalyticsSnapshot_Id(Map<String, Object> valuePairs) {
		super(valuePairs);

				Map<String, Object> subMap = new HashMap<String, Object>();
				subMap.put("BATCH_CD", valuePairs.get("BATCH_CD"));
				subMap.put("BATCH_NBR", valuePairs.get("BATCH_NBR"));
				subMap.put("BATCH_RERUN_NBR", valuePairs.get("BATCH_RERUN_NBR"));
				subMap.put("BATCH_THREAD_NBR", valuePairs.get("BATCH_THREAD_NBR"));
		setBatchThreadId(new BatchThread_Id(subMap));
		setBatchInstance((BigInteger) valuePairs.get("SCHEDULER_ID"));
	}

	private BatchThreadAnalyticsSnapshot_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
				Map<String, Object> subMap;
				// A null thread id falls back to the keys of BatchThread_Id.NULL, so toMap does
				// not throw when no thread is set.
				if (this._batchThreadId != null) {
					subMap = this._batchThreadId.toMap();
				} else {
					subMap = BatchThread_Id.NULL.toMap();
				}
				map.put("BATCH_CD", subMap.get("BATCH_CD"));
				map.put("BATCH_NBR", subMap.get("BATCH_NBR"));
				map.put("BATCH_RERUN_NBR", subMap.get("BATCH_RERUN_NBR"));
				map.put("BATCH_THREAD_NBR", subMap.get("BATCH_THREAD_NBR"));
				map.put("SCHEDULER_ID", this._batchInstance);
		return map;
	}

	/**
	 * Returns the batch thread, loading it from its id on first use.
	 */
	public BatchThread getBatchThread() {
		// Loaded once and then cached. If _batchThreadId is null, this line throws
		// NullPointerException.
		if (this._batchThread == null) {
			this._batchThread = this._batchThreadId.getEntity();
		}
		return this._batchThread;
	}

	private void setBatchThread(BatchThread aValue) {
		this._batchThread = aValue;
		// Keeps the id in step with the entity; a null thread leaves both fields null.
		if (aValue == null) {
			this._batchThreadId = null;
		} else {
			this._batchThreadId = aValue.getId();
		}
	}

	/**
	 * Set the id of the BatchThread object referred to by this id.
	 * @param anId The id of the new BatchThread.
	 */
	private void setBatchThreadId(BatchThread_Id anId) {
		this._batchThreadId = anId;
	}

	/**
	 * Get the id of the BatchThread object referred to by this id.
	 * @return Returns the value of the the id of the BatchThread referred to by this id.
	 */
	public BatchThread_Id getBatchThreadId() {
		return this._batchThreadId;
	}


	public BigInteger getBatchInstance() {
		return this._batchInstance;
	}

	private void setBatchInstance(BigInteger value) {
		this._batchInstance = value;
	}

	@Override
	public String getEntityName() {
		return "batchThreadAnalyticsSnapshot";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"batchThreadId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"batchInstance"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list is returned, so no key property is declared as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

    /**
     * Return class of the interface associated with this id
     */
    @Override
    public Class<BatchThreadAnalyticsSnapshot> getEntityInterface() {
        return BatchThreadAnalyticsSnapshot.class;
    }

}

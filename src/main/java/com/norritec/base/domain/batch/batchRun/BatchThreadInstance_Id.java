/*
 * Composite key of one execution of a batch thread: a batch thread id plus the SCHEDULER_ID value,
 * held as the batch instance. Conversion to and from a column map goes through the nested keys,
 * BatchThread_Id and in turn BatchRun_Id, so the five column names here must match theirs. The
 * thread entity is loaded through its id on first request and cached in a transient field.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key of one execution of a batch thread: the thread and the instance (scheduler) number.
 */
public class BatchThreadInstance_Id extends EntityCompositeId<BatchThreadInstance> {

	/** The null key. */
	public static final BatchThreadInstance_Id NULL = new BatchThreadInstance_Id(BatchThread_Id.NULL, BigInteger.ZERO);

	/** Key column names in the order toMap writes them. */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("BATCH_CD");
		constructorFields.add("BATCH_NBR");
		constructorFields.add("BATCH_RERUN_NBR");
		constructorFields.add("BATCH_THREAD_NBR");
		constructorFields.add("SCHEDULER_ID");
	}

	/** Loaded on first use; transient, so it is not serialized with the id. */
	private transient BatchThread _batchThread;
	private BatchThread_Id _batchThreadId;
	private BigInteger _batchInstance;

	public BatchThreadInstance_Id(BatchThread batchThread, BigInteger batchInstance) {
		setBatchThread(batchThread);
		setBatchInstance(batchInstance);
	}

	public BatchThreadInstance_Id(BatchThread_Id batchThreadId, BigInteger batchInstance) {
		setBatchThreadId(batchThreadId);
		setBatchInstance(batchInstance);
	}

	/**
	 * Builds the key from its column values; a missing column gives a null part.
	 */
	public BatchThreadInstance_Id(Map<String, Object> valueMap) {
		super(valueMap);
		// Copies the four thread columns into a submap, which BatchThread_Id in turn narrows to
		// the three run columns for BatchRun_Id.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("BATCH_CD", valueMap.get("BATCH_CD"));
		subMap.put("BATCH_NBR", valueMap.get("BATCH_NBR"));
		subMap.put("BATCH_RERUN_NBR", valueMap.get("BATCH_RERUN_NBR"));
		subMap.put("BATCH_THREAD_NBR", valueMap.get("BATCH_THREAD_NBR"));
		setBatchThreadId(new BatchThread_Id(subMap));
		// SCHEDULER_ID fills the instance number; a value that is not a BigInteger fails the cast.
		setBatchInstance((BigInteger) valueMap.get("SCHEDULER_ID"));
	}

	private BatchThreadInstance_Id() {
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// Flattening runs through BatchThread_Id.toMap and BatchRun_Id.toMap; a null thread id
		// falls back to BatchThread_Id.NULL, whose run parts come from BatchRun_Id.NULL.
		Map<String, Object> subMap = _batchThreadId != null ? _batchThreadId.toMap() : BatchThread_Id.NULL.toMap();
		map.put("BATCH_CD", subMap.get("BATCH_CD"));
		map.put("BATCH_NBR", subMap.get("BATCH_NBR"));
		map.put("BATCH_RERUN_NBR", subMap.get("BATCH_RERUN_NBR"));
		map.put("BATCH_THREAD_NBR", subMap.get("BATCH_THREAD_NBR"));
		// For run 7, rerun 0, thread 3 and instance 2 the map reads the control's BATCH_CD, then
		// BATCH_NBR 7, BATCH_RERUN_NBR 0, BATCH_THREAD_NBR 3 and SCHEDULER_ID 2.
		map.put("SCHEDULER_ID", _batchInstance);
		return map;
	}

	public BatchThread getBatchThread() {
		if (_batchThread == null) {
			// Loaded once and kept; a deserialized key reloads it on next use.
			_batchThread = _batchThreadId.getEntity();
		}
		return _batchThread;
	}

	private void setBatchThread(BatchThread aValue) {
		_batchThread = aValue;
		// Keeps the thread and its id in step; a null thread clears both.
		_batchThreadId = aValue == null ? null : aValue.getId();
	}

	private void setBatchThreadId(BatchThread_Id anId) {
		_batchThreadId = anId;
	}

	public BatchThread_Id getBatchThreadId() {
		return _batchThreadId;
	}

	public BigInteger getBatchInstance() {
		return _batchInstance;
	}

	private void setBatchInstance(BigInteger value) {
		_batchInstance = value;
	}

	public String getEntityName() {
		return "batchThreadInstance";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "batchThreadId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "batchInstance" };
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Empty: no key property may be null.
	 */
	public List<String> getAllowedNullProperties() {
		return new ArrayList<String>();
	}

	public Class<BatchThreadInstance> getEntityInterface() {
		return BatchThreadInstance.class;
	}
}

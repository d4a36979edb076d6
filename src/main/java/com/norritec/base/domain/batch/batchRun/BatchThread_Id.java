/*
 * Composite key of one thread of a batch run: a BatchRun_Id plus a thread number, convertible to
 * and from a map of four column values. The run part is handled by the nested BatchRun_Id, which
 * this class calls both when building from a map and when flattening, and BatchThreadInstance_Id
 * nests this key in turn. The run entity is fetched only when requested and then cached.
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
 * Key of a thread of a batch run: the run and the thread number.
 */
public class BatchThread_Id extends EntityCompositeId<BatchThread> {

	/** The null key. */
	public static final BatchThread_Id NULL = new BatchThread_Id(BatchRun_Id.NULL, BigInteger.ZERO);

	/** Key column names in the order toMap writes them. */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("BATCH_CD");
		constructorFields.add("BATCH_NBR");
		constructorFields.add("BATCH_RERUN_NBR");
		constructorFields.add("BATCH_THREAD_NBR");
	}

	/** Loaded on first use; transient, so it is not serialized with the id. */
	private transient BatchRun _batchRun;
	private BatchRun_Id _batchRunId;
	private BigInteger _batchThreadNumber;

	public BatchThread_Id(BatchRun batchRun, BigInteger batchThreadNumber) {
		setBatchRun(batchRun);
		setBatchThreadNumber(batchThreadNumber);
	}

	public BatchThread_Id(BatchRun_Id batchRunId, BigInteger batchThreadNumber) {
		setBatchRunId(batchRunId);
		setBatchThreadNumber(batchThreadNumber);
	}

	/**
	 * Builds the key from its column values; a missing column gives a null part.
	 */
	public BatchThread_Id(Map<String, Object> valueMap) {
		super(valueMap);
		// Only the three run columns are passed down; BATCH_THREAD_NBR stays here as the thread
		// number.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("BATCH_CD", valueMap.get("BATCH_CD"));
		subMap.put("BATCH_NBR", valueMap.get("BATCH_NBR"));
		subMap.put("BATCH_RERUN_NBR", valueMap.get("BATCH_RERUN_NBR"));
		setBatchRunId(new BatchRun_Id(subMap));
		setBatchThreadNumber((BigInteger) valueMap.get("BATCH_THREAD_NBR"));
	}

	private BatchThread_Id() {
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// A null run id flattens as BatchRun_Id.NULL, so all three run columns are still written.
		Map<String, Object> subMap = _batchRunId != null ? _batchRunId.toMap() : BatchRun_Id.NULL.toMap();
		map.put("BATCH_CD", subMap.get("BATCH_CD"));
		map.put("BATCH_NBR", subMap.get("BATCH_NBR"));
		map.put("BATCH_RERUN_NBR", subMap.get("BATCH_RERUN_NBR"));
		// The thread number goes last, matching constructorFields; for run 7, rerun 0, thread 3
		// this yields the control's BATCH_CD, 7, 0, 3.
		map.put("BATCH_THREAD_NBR", _batchThreadNumber);
		return map;
	}

	public BatchRun getBatchRun() {
		// Loaded from the run id once and kept; being transient, it is reloaded after
		// deserialization.
		if (_batchRun == null) {
			_batchRun = _batchRunId.getEntity();
		}
		return _batchRun;
	}

	private void setBatchRun(BatchRun aValue) {
		_batchRun = aValue;
		// Keeps the run and its id in step; a null run clears both.
		_batchRunId = aValue == null ? null : aValue.getId();
	}

	private void setBatchRunId(BatchRun_Id anId) {
		_batchRunId = anId;
	}

	public BatchRun_Id getBatchRunId() {
		return _batchRunId;
	}

	public BigInteger getBatchThreadNumber() {
		return _batchThreadNumber;
	}

	private void setBatchThreadNumber(BigInteger value) {
		_batchThreadNumber = value;
	}

	public String getEntityName() {
		return "batchThread";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "batchRunId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "batchThreadNumber" };
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Empty: no key property may be null.
	 */
	public List<String> getAllowedNullProperties() {
		// A new empty list is built on each call, so a caller that changes it affects no other
		// key.
		return new ArrayList<String>();
	}

	public Class<BatchThread> getEntityInterface() {
		return BatchThread.class;
	}
}

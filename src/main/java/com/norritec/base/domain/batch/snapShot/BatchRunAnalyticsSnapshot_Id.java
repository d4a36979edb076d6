/*
 * Identifies a snapshot by the batch run it belongs to. It holds that run's BatchRun_Id and a
 * lazily loaded BatchRun. It can be built from a BatchRun, a BatchRun_Id or a map of the three key
 * columns, and toMap flattens it back to those three keys. The setters are private and called only
 * from constructors, so an instance's key does not change after it is built.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BatchRunAnalyticsSnapshot_Id extends EntityCompositeId<BatchRunAnalyticsSnapshot> {
	/**
	 * Shared placeholder whose key is BatchRun_Id.NULL.
	 */
	public final static BatchRunAnalyticsSnapshot_Id NULL = new BatchRunAnalyticsSnapshot_Id(
			BatchRun_Id.NULL);
	/**
	 * Key column names handed to the superclass through getConstructorFields; they match the keys
	 * the map constructor reads and toMap writes.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("BATCH_CD");
		constructorFields.add("BATCH_NBR");
		constructorFields.add("BATCH_RERUN_NBR");
	}

	/**
	 * Transient cache filled by getBatchRun. It is not serialized, so after deserialization the
	 * next getBatchRun call loads the run again from _batchRunId.
	 */
	private transient BatchRun _batchRun;
	private BatchRun_Id _batchRunId;

	public BatchRunAnalyticsSnapshot_Id(BatchRun batchRun) {
		setBatchRun(batchRun);
	}

	public BatchRunAnalyticsSnapshot_Id(BatchRun_Id batchRunId) {
		setBatchRunId(batchRunId);
	}

	public BatchRunAnalyticsSnapshot_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		// Copies only the three key columns; a key absent from valuePairs is put into subMap as
		// null.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("BATCH_CD", valuePairs.get("BATCH_CD"));
		subMap.put("BATCH_NBR", valuePairs.get("BATCH_NBR"));
		subMap.put("BATCH_RERUN_NBR", valuePairs.get("BATCH_RERUN_NBR"));
		setBatchRunId(new BatchRun_Id(subMap));
	}

	private BatchRunAnalyticsSnapshot_Id() {
	}

	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the output order BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no id set, as after the private constructor, the three values come from
		// BatchRun_Id.NULL instead.
		if (_batchRunId != null) {
			subMap = _batchRunId.toMap();
		} else
			subMap = BatchRun_Id.NULL.toMap();
		map.put("BATCH_CD", subMap.get("BATCH_CD"));
		map.put("BATCH_NBR", subMap.get("BATCH_NBR"));
		map.put("BATCH_RERUN_NBR", subMap.get("BATCH_RERUN_NBR"));
		return map;
	}

	public BatchRun getBatchRun() {
		// Loads the run once through _batchRunId.getEntity and caches it; this needs _batchRunId
		// to be set.
		if (_batchRun == null)
			_batchRun = _batchRunId.getEntity();
		return _batchRun;
	}

	private void setBatchRun(BatchRun aValue) {
		_batchRun = aValue;
		// Keeps the id in step with the entity; a null entity clears both fields.
		if (aValue == null)
			_batchRunId = null;
		else
			_batchRunId = ((BatchRun) aValue).getId();
	}

	private void setBatchRunId(BatchRun_Id anId) {
		// Leaves _batchRun untouched; only constructors call this, while the cache is still empty.
		_batchRunId = anId;
	}

	public BatchRun_Id getBatchRunId() {
		return _batchRunId;
	}

	public String getEntityName() {
		return "batchRunAnalyticsSnapshot";
	}

	public String[] getManyToOneProperties() {
		// Property name matches the getBatchRunId accessor.
		return new String[] { "batchRunId" };
	}

	public String[] getSimpleProperties() {
		return new String[0];
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	public List<String> getAllowedNullProperties() {
		// Returns a new empty list on each call, so a caller that adds to it changes nothing here.
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<BatchRunAnalyticsSnapshot> getEntityInterface() {
		return BatchRunAnalyticsSnapshot.class;
	}
}

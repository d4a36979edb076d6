/*
 * Composite key of a batch run, made of a batch control id, a run number and a rerun number, that
 * converts to and from a map keyed by column name. The map constructor builds the nested
 * BatchControl_Id from the BATCH_CD entry alone, and toMap flattens that id back out, so both must
 * use the same column names. The batch control entity is fetched through its id only when first
 * asked for, then cached. BatchThread_Id nests this key and relies on the same three column names.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key of a batch run: its batch control, run number and rerun number.
 */
public class BatchRun_Id extends EntityCompositeId<BatchRun> {

	/** The null key. */
	public static final BatchRun_Id NULL = new BatchRun_Id(BatchControl_Id.NULL, BigInteger.ZERO, BigInteger.ZERO);

	/** Key column names in the order toMap writes them. */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("BATCH_CD");
		constructorFields.add("BATCH_NBR");
		constructorFields.add("BATCH_RERUN_NBR");
	}

	/** Loaded on first use; transient, so it is not serialized with the id. */
	private transient BatchControl _batchControl;
	private BatchControl_Id _batchControlId;
	private BigInteger _batchNumber;
	private BigInteger _batchRerunNumber;

	public BatchRun_Id(BatchControl batchControl, BigInteger batchNumber, BigInteger batchRerunNumber) {
		setBatchControl(batchControl);
		setBatchNumber(batchNumber);
		setBatchRerunNumber(batchRerunNumber);
	}

	public BatchRun_Id(BatchControl_Id batchControlId, BigInteger batchNumber, BigInteger batchRerunNumber) {
		setBatchControlId(batchControlId);
		setBatchNumber(batchNumber);
		setBatchRerunNumber(batchRerunNumber);
	}

	/**
	 * Builds the key from its column values; a missing column gives a null part.
	 */
	public BatchRun_Id(Map<String, Object> valueMap) {
		super(valueMap);
		// The nested control id gets a map holding only BATCH_CD; a missing BATCH_CD still puts
		// null under that key rather than leaving it out.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("BATCH_CD", valueMap.get("BATCH_CD"));
		setBatchControlId(new BatchControl_Id(subMap));
		// The cast fails with ClassCastException if the map holds another number type, such as
		// Long, for BATCH_NBR or BATCH_RERUN_NBR.
		setBatchNumber((BigInteger) valueMap.get("BATCH_NBR"));
		setBatchRerunNumber((BigInteger) valueMap.get("BATCH_RERUN_NBR"));
	}

	private BatchRun_Id() {
	}

	public Map<String, Object> toMap() {
		// Insertion order gives BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR, matching constructorFields;
		// for control C, run 7, rerun 0 the map holds BATCH_CD from C's id map, then 7, then 0.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// A null control id falls back to the map of BatchControl_Id.NULL, so BATCH_CD is still
		// written.
		Map<String, Object> subMap = _batchControlId != null ? _batchControlId.toMap() : BatchControl_Id.NULL.toMap();
		map.put("BATCH_CD", subMap.get("BATCH_CD"));
		map.put("BATCH_NBR", _batchNumber);
		map.put("BATCH_RERUN_NBR", _batchRerunNumber);
		return map;
	}

	public BatchControl getBatchControl() {
		// Loads from the control id once and keeps the result; because the field is transient, a
		// deserialized key loads it again on next use.
		if (_batchControl == null) {
			_batchControl = _batchControlId.getEntity();
		}
		return _batchControl;
	}

	private void setBatchControl(BatchControl aValue) {
		_batchControl = aValue;
		// Keeps the entity and its id in step; a null control clears both.
		_batchControlId = aValue == null ? null : aValue.getId();
	}

	private void setBatchControlId(BatchControl_Id anId) {
		_batchControlId = anId;
	}

	public BatchControl_Id getBatchControlId() {
		return _batchControlId;
	}

	public BigInteger getBatchNumber() {
		return _batchNumber;
	}

	private void setBatchNumber(BigInteger value) {
		_batchNumber = value;
	}

	public BigInteger getBatchRerunNumber() {
		return _batchRerunNumber;
	}

	private void setBatchRerunNumber(BigInteger value) {
		_batchRerunNumber = value;
	}

	public String getEntityName() {
		return "batchRun";
	}

	/**
	 * These names match the getters getBatchControlId, getBatchNumber and getBatchRerunNumber.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "batchControlId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "batchNumber", "batchRerunNumber" };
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

	public Class<BatchRun> getEntityInterface() {
		return BatchRun.class;
	}
}

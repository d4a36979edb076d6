package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key of an extra parameter of a batch job submission: the submission and the sequence.
 */
public class BatchJobExtraParameter_Id extends EntityCompositeId<BatchJobExtraParameter> {

	/** The null key. */
	public static final BatchJobExtraParameter_Id NULL = new BatchJobExtraParameter_Id(BatchJobQueue_Id.NULL, BigInteger.ZERO);

	/** Key column names in the order toMap writes them. */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("BATCH_JOB_ID");
		constructorFields.add("SEQ_NUM");
	}

	/** Loaded on first use; transient, so it is not serialized with the id. */
	private transient BatchJobQueue _batchJob;
	private BatchJobQueue_Id _batchJobId;
	private BigInteger _sequence;

	public BatchJobExtraParameter_Id(BatchJobQueue batchJob, BigInteger sequence) {
		setBatchJob(batchJob);
		setSequence(sequence);
	}

	public BatchJobExtraParameter_Id(BatchJobQueue_Id batchJobId, BigInteger sequence) {
		setBatchJobId(batchJobId);
		setSequence(sequence);
	}

	/**
	 * Builds the key from its column values; a missing column gives a null part.
	 */
	public BatchJobExtraParameter_Id(Map<String, Object> valueMap) {
		super(valueMap);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("BATCH_JOB_ID", valueMap.get("BATCH_JOB_ID"));
		setBatchJobId(new BatchJobQueue_Id(subMap));
		setSequence((BigInteger) valueMap.get("SEQ_NUM"));
	}

	private BatchJobExtraParameter_Id() {
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap = _batchJobId != null ? _batchJobId.toMap() : BatchJobQueue_Id.NULL.toMap();
		map.put("BATCH_JOB_ID", subMap.get("BATCH_JOB_ID"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public BatchJobQueue getBatchJob() {
		if (_batchJob == null) {
			_batchJob = _batchJobId.getEntity();
		}
		return _batchJob;
	}

	private void setBatchJob(BatchJobQueue aValue) {
		_batchJob = aValue;
		_batchJobId = aValue == null ? null : aValue.getId();
	}

	private void setBatchJobId(BatchJobQueue_Id anId) {
		_batchJobId = anId;
	}

	public BatchJobQueue_Id getBatchJobId() {
		return _batchJobId;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "batchJobExtraParameter";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "batchJobId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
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

	public Class<BatchJobExtraParameter> getEntityInterface() {
		return BatchJobExtraParameter.class;
	}
}

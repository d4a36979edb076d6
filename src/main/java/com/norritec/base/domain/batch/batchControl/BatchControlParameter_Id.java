package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key of a parameter of a batch control: the batch control and the sequence.
 */
public class BatchControlParameter_Id extends EntityCompositeId<BatchControlParameter> {

	/** The null key. */
	public static final BatchControlParameter_Id NULL = new BatchControlParameter_Id(BatchControl_Id.NULL, BigInteger.ZERO);

	/** Key column names in the order toMap writes them. */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("BATCH_CD");
		constructorFields.add("SEQ_NUM");
	}

	/** Loaded on first use; transient, so it is not serialized with the id. */
	private transient BatchControl _batchControl;
	private BatchControl_Id _batchControlId;
	private BigInteger _sequence;

	public BatchControlParameter_Id(BatchControl batchControl, BigInteger sequence) {
		setBatchControl(batchControl);
		setSequence(sequence);
	}

	public BatchControlParameter_Id(BatchControl_Id batchControlId, BigInteger sequence) {
		setBatchControlId(batchControlId);
		setSequence(sequence);
	}

	/**
	 * Builds the key from its column values; a missing column gives a null part.
	 */
	public BatchControlParameter_Id(Map<String, Object> valueMap) {
		super(valueMap);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("BATCH_CD", valueMap.get("BATCH_CD"));
		setBatchControlId(new BatchControl_Id(subMap));
		setSequence((BigInteger) valueMap.get("SEQ_NUM"));
	}

	private BatchControlParameter_Id() {
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap = _batchControlId != null ? _batchControlId.toMap() : BatchControl_Id.NULL.toMap();
		map.put("BATCH_CD", subMap.get("BATCH_CD"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public BatchControl getBatchControl() {
		if (_batchControl == null) {
			_batchControl = _batchControlId.getEntity();
		}
		return _batchControl;
	}

	private void setBatchControl(BatchControl aValue) {
		_batchControl = aValue;
		_batchControlId = aValue == null ? null : aValue.getId();
	}

	private void setBatchControlId(BatchControl_Id anId) {
		_batchControlId = anId;
	}

	public BatchControl_Id getBatchControlId() {
		return _batchControlId;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "batchControlParameter";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "batchControlId" };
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

	public Class<BatchControlParameter> getEntityInterface() {
		return BatchControlParameter.class;
	}
}

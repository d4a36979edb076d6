/*
 * Models the three-part key of a batch control algorithm, made of the batch control key, the
 * system event lookup and the sequence number. It converts the key to and from a map keyed by
 * column name. An id is built either from its parts or from a column map, and toMap writes the
 * same three columns back. The batch control entity is resolved from its key only when first asked
 * for. All key setters are private and are called only from the constructors, so the key parts
 * stay fixed after construction.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key of an algorithm of a batch control: the batch control, the system event and the sequence.
 */
public class BatchControlAlgorithm_Id extends EntityCompositeId<BatchControlAlgorithm> {

	/** The null key. */
	public static final BatchControlAlgorithm_Id NULL = new BatchControlAlgorithm_Id(BatchControl_Id.NULL,
			LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class, ""), BigInteger.ZERO);

	/** Key column names in the order toMap writes them. */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("BATCH_CD");
		constructorFields.add("F1_BATCH_CTRL_SEVT_FLG");
		constructorFields.add("SEQ_NUM");
	}

	/** Loaded on first use; transient, so it is not serialized with the id. */
	private transient BatchControl _batchControl;
	private BatchControl_Id _batchControlId;
	private BatchControlSystemEventLookup _batchControlSystemEvent;
	private BigInteger _sequence;

	public BatchControlAlgorithm_Id(BatchControl batchControl, BatchControlSystemEventLookup batchControlSystemEvent,
			BigInteger sequence) {
		setBatchControl(batchControl);
		setBatchControlSystemEvent(batchControlSystemEvent);
		setSequence(sequence);
	}

	public BatchControlAlgorithm_Id(BatchControl_Id batchControlId, BatchControlSystemEventLookup batchControlSystemEvent,
			BigInteger sequence) {
		setBatchControlId(batchControlId);
		setBatchControlSystemEvent(batchControlSystemEvent);
		setSequence(sequence);
	}

	/**
	 * Builds the key from its column values; a missing column gives a null part.
	 */
	public BatchControlAlgorithm_Id(Map<String, Object> valueMap) {
		super(valueMap);
		Map<String, Object> subMap = new HashMap<String, Object>();
		// Only the BATCH_CD entry is passed on, so the nested batch control key is built from a
		// map that holds just its own column.
		subMap.put("BATCH_CD", valueMap.get("BATCH_CD"));
		setBatchControlId(new BatchControl_Id(subMap));
		// The flag entry must be a Lookup, or absent; it is converted into the system event lookup
		// type, and a value of any other type throws ClassCastException.
		setBatchControlSystemEvent(LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class,
			(Lookup) valueMap.get("F1_BATCH_CTRL_SEVT_FLG")));
		// SEQ_NUM must hold a BigInteger or be missing; any other number type fails the cast.
		setSequence((BigInteger) valueMap.get("SEQ_NUM"));
	}

	private BatchControlAlgorithm_Id() {
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// When no batch control key is set, the null batch control key supplies the BATCH_CD
		// value. The map therefore always has all three entries, although the event and sequence
		// values may still be null.
		Map<String, Object> subMap = _batchControlId != null ? _batchControlId.toMap() : BatchControl_Id.NULL.toMap();
		map.put("BATCH_CD", subMap.get("BATCH_CD"));
		map.put("F1_BATCH_CTRL_SEVT_FLG", _batchControlSystemEvent);
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public BatchControl getBatchControl() {
		if (_batchControl == null) {
			// An id built from a key or a map has no entity yet, so the first call loads it
			// through the batch control key, which must then be non-null. Later calls reuse the
			// loaded entity.
			_batchControl = _batchControlId.getEntity();
		}
		return _batchControl;
	}

	private void setBatchControl(BatchControl aValue) {
		_batchControl = aValue;
		// Keeps the entity and its key in step; a null entity leaves both of them null.
		_batchControlId = aValue == null ? null : aValue.getId();
	}

	private void setBatchControlId(BatchControl_Id anId) {
		_batchControlId = anId;
	}

	public BatchControl_Id getBatchControlId() {
		return _batchControlId;
	}

	public BatchControlSystemEventLookup getBatchControlSystemEvent() {
		return _batchControlSystemEvent;
	}

	private void setBatchControlSystemEvent(BatchControlSystemEventLookup value) {
		_batchControlSystemEvent = value;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "batchControlAlgorithm";
	}

	public String[] getManyToOneProperties() {
		// The names match the getters: batchControlId is the reference to the batch control, and
		// the other two are plain values.
		return new String[] { "batchControlId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "batchControlSystemEvent", "sequence" };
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

	public Class<BatchControlAlgorithm> getEntityInterface() {
		return BatchControlAlgorithm.class;
	}
}

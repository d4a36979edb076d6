/*
 * Composite key for a performance target log entry: a parent performance target plus a BigInteger
 * sequence. It can be built from the parent entity, from the parent's key, or from a column map
 * keyed by "PERF_TARGET_CD" and "SEQNO", and toMap writes the same two columns back in that order.
 * The parent entity is looked up from its key on the first getPerfTarget call and then cached in a
 * transient field, so Java serialization carries only the key and the sequence.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Performance Target Log Primary Key.
 */
public class PerformanceTargetLog_Id extends EntityCompositeId<PerformanceTargetLog> {

	/**
	 * Shared empty key: the NULL parent key paired with sequence zero.
	 */
	public static final PerformanceTargetLog_Id NULL = new PerformanceTargetLog_Id(PerformanceTarget_Id.NULL, BigInteger.ZERO);
	/**
	 * Column names in constructor order, filled once by the static block and handed out by
	 * getConstructorFields to every instance.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("PERF_TARGET_CD");
		constructorFields.add("SEQNO");
	}

	private transient PerformanceTarget _perfTarget;
	private PerformanceTarget_Id _perfTargetId;
	private BigInteger _sequence;

	public PerformanceTargetLog_Id(PerformanceTarget perfTarget, BigInteger sequence) {
		setPerfTarget(perfTarget);
		setSequence(sequence);
	}

	public PerformanceTargetLog_Id(PerformanceTarget_Id perfTargetId, BigInteger sequence) {
		setPerfTargetId(perfTargetId);
		setSequence(sequence);
	}

	/**
	 * Only PERF_TARGET_CD is copied into the parent's sub-map; SEQNO must hold a BigInteger or the
	 * cast throws ClassCastException, and a missing SEQNO leaves the sequence null.
	 */
	public PerformanceTargetLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("PERF_TARGET_CD", valuePairs.get("PERF_TARGET_CD"));
		setPerfTargetId(new PerformanceTarget_Id(subMap));
		setSequence((BigInteger) valuePairs.get("SEQNO"));
	}

	private PerformanceTargetLog_Id() {
		super();
	}

	/** {@inheritDoc} */
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps PERF_TARGET_CD ahead of SEQNO in iteration.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no parent key, the NULL key's map supplies the PERF_TARGET_CD value, so the column
		// is still written.
		if (_perfTargetId != null) {
			subMap = _perfTargetId.toMap();
		} else {
			subMap = PerformanceTarget_Id.NULL.toMap();
		}
		map.put("PERF_TARGET_CD", subMap.get("PERF_TARGET_CD"));
		map.put("SEQNO", _sequence);
		return map;
	}

	public PerformanceTarget getPerfTarget() {
		// With no cached entity and a null parent key this throws NullPointerException.
		if (_perfTarget == null) {
			_perfTarget = _perfTargetId.getEntity();
		}
		return _perfTarget;
	}

	private void setPerfTarget(PerformanceTarget aValue) {
		this._perfTarget = aValue;
		// Keeps the key in step with the entity; a null entity clears both.
		if (aValue == null) {
			_perfTargetId = null;
		} else {
			_perfTargetId = aValue.getId();
		}
	}

	/**
	 * Sets only the key and leaves the entity cache empty, so getPerfTarget fetches it later.
	 */
	private void setPerfTargetId(PerformanceTarget_Id anId) {
		_perfTargetId = anId;
	}

	public PerformanceTarget_Id getPerfTargetId() {
		return _perfTargetId;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "performanceTargetLog";
	}

	/**
	 * These names must match the getPerfTargetId and getSequence accessors.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "perfTargetId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	/** {@inheritDoc} */
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/** {@inheritDoc} */
	public List<String> getAllowedNullProperties() {
		// A new empty list each call, so no key property is listed as allowed null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	/** {@inheritDoc} */
	public Class<PerformanceTargetLog> getEntityInterface() {
		return PerformanceTargetLog.class;
	}

}

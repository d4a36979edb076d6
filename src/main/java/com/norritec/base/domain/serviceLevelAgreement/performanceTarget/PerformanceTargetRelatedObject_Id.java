/*
 * Composite key of a performance target related object, made of a performance target id, a related
 * object type lookup and a sequence number. It can be built from a target entity, from a target
 * id, or from a map keyed by the columns PERF_TARGET_CD, PERF_TARGET_REL_OBJ_TYPE_FLG and SEQ_NUM.
 * toMap writes the same three keys back in that order. The target entity is held in a transient
 * field and loaded from the id on first use. All setters are private, so a new instance is needed
 * to change any part.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.PerformanceTargetRelatedObjectTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key for performance target related object.
 */
public class PerformanceTargetRelatedObject_Id extends
		EntityCompositeId<PerformanceTargetRelatedObject> {

	/**
	 * Static null instance.
	 */
	public static final PerformanceTargetRelatedObject_Id NULL = new PerformanceTargetRelatedObject_Id(
			PerformanceTarget_Id.NULL, LookupHelper.getLookupInstance(PerformanceTargetRelatedObjectTypeLookup.class, ""), BigInteger.ZERO);

	// Static list of fields involved in the ID constructor.
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		// This column order matches the order toMap writes and the order the map constructor
		// reads.
		constructorFields.add("PERF_TARGET_CD");
		constructorFields.add("PERF_TARGET_REL_OBJ_TYPE_FLG");
		constructorFields.add("SEQ_NUM");
	}

	// The elements of the ID.
	// each key field has a transient corresponding entity
	private transient PerformanceTarget _perfTarget;
	/**
	 * The target id is the persistent part of the key. The transient entity above is only a cache
	 * of it.
	 */
	private PerformanceTarget_Id _perfTargetId;
	private PerformanceTargetRelatedObjectTypeLookup _performanceTargetRelatedObjectType;
	private BigInteger _sequence;

	// Constructors
	public PerformanceTargetRelatedObject_Id(PerformanceTarget perfTarget, PerformanceTargetRelatedObjectTypeLookup performanceTargetRelatedObjectType, BigInteger sequence) {
		// Setting the entity also derives the id from it, so both fields agree.
		setPerfTarget(perfTarget);
		setPerformanceTargetRelatedObjectType(performanceTargetRelatedObjectType);
		setSequence(sequence);
	}

	/**
	 * Leaves the entity cache empty. getPerfTarget loads it from this id later.
	 */
	public PerformanceTargetRelatedObject_Id(PerformanceTarget_Id perfTargetId, PerformanceTargetRelatedObjectTypeLookup performanceTargetRelatedObjectType, BigInteger sequence) {
		setPerfTargetId(perfTargetId);
		setPerformanceTargetRelatedObjectType(performanceTargetRelatedObjectType);
		setSequence(sequence);
	}

	public PerformanceTargetRelatedObject_Id(Map<String, Object> valuePairs) {
		// The full map also goes to the superclass constructor, which receives all key columns.
		super(valuePairs);

		// Pull the appropriate values from the map.
		Map<String, Object> subMap = new HashMap<String, Object>();

		// PerformanceTarget_Id is built from a map that holds only its own code column.
		subMap.put("PERF_TARGET_CD", valuePairs.get("PERF_TARGET_CD"));
		setPerfTargetId(new PerformanceTarget_Id(subMap));

		// The value must be a Lookup. The setter turns it into the specific related object type
		// lookup.
		setPerformanceTargetRelatedObjectType((Lookup) valuePairs.get("PERF_TARGET_REL_OBJ_TYPE_FLG"));

		// The SEQ_NUM value must be a BigInteger or the cast fails. A missing key gives a null
		// sequence.
		setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private PerformanceTargetRelatedObject_Id() {
	}

	// Accessor to value map.
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps insertion order, so the entries come out in constructor field order.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;

		// When the target id is null, the code value comes from PerformanceTarget_Id.NULL, so the
		// key is still present in the map.
		if (_perfTargetId != null) {
			subMap = _perfTargetId.toMap();
		} else {
			subMap = PerformanceTarget_Id.NULL.toMap();
		}
		map.put("PERF_TARGET_CD", subMap.get("PERF_TARGET_CD"));

		map.put("PERF_TARGET_REL_OBJ_TYPE_FLG", _performanceTargetRelatedObjectType);

		map.put("SEQ_NUM", _sequence);

		return map;
	}

	// Accessors for corresponding entity
	public PerformanceTarget getPerfTarget() {
		// Lazy loading.
		if (_perfTarget == null) {
			_perfTarget = _perfTargetId.getEntity();
		}
		return _perfTarget;
	}

	private void setPerfTarget(PerformanceTarget aValue) {
		_perfTarget = aValue;

		if (aValue == null) {
			// A null entity clears the id as well, so no stale id is left behind.
			_perfTargetId = null;
		} else {
			_perfTargetId = aValue.getId();
		}
	}

	private void setPerfTargetId(PerformanceTarget_Id anId) {
		_perfTargetId = anId;
	}

	public PerformanceTarget_Id getPerfTargetId() {
		return _perfTargetId;
	}

	// Accessors
	public PerformanceTargetRelatedObjectTypeLookup getPerformanceTargetRelatedObjectType() {
		return _performanceTargetRelatedObjectType;
	}

	private void setPerformanceTargetRelatedObjectType(Lookup lookup) {
		// LookupHelper converts any Lookup into the typed PerformanceTargetRelatedObjectTypeLookup
		// before it is stored.
		_performanceTargetRelatedObjectType = LookupHelper.getLookupInstance(PerformanceTargetRelatedObjectTypeLookup.class, (Lookup)lookup);
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "performanceTargetRelatedObject";
	}

	// Many properties developed to one property in MO.
	public String[] getManyToOneProperties() {
		// Names the key part that maps to another entity's key, as opposed to the simple values
		// below.
		return new String[] { "perfTargetId", };
	}

	public String[] getSimpleProperties() {
		// These names match the accessor names getPerformanceTargetRelatedObjectType and
		// getSequence.
		return new String[] { "performanceTargetRelatedObjectType", "sequence", };
	}

	// Constructor field names.
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	public List<String> getAllowedNullProperties() {
		// Returns a new, empty list on each call.
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<PerformanceTargetRelatedObject> getEntityInterface() {
		return PerformanceTargetRelatedObject.class;
	}
}

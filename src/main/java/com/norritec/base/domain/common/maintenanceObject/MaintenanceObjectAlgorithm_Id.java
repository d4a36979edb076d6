/*
 * Composite key of a maintenance object algorithm. It can be built from entities, from their ids,
 * or from a map of column names to values, and toMap turns it back into such a map. For the
 * maintenance object and algorithm parts it stores the id, plus a transient entity that is
 * resolved from the id on first get. The event and sequence are held directly. constructorFields
 * and the property-name lists tell the EntityCompositeId base which columns and properties make up
 * the key.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of maintenanceObjectAlgorithm: maintenanceObject, event, sequence, algorithm.
 */
public class MaintenanceObjectAlgorithm_Id extends EntityCompositeId<MaintenanceObjectAlgorithm> {

	/**
	 * Built from the NULL ids of the maintenance object and algorithm and a zero sequence;
	 * MaintenanceObjectAlgorithm_Per passes it as the key template in setAbstractDTOValues.
	 */
	public static final MaintenanceObjectAlgorithm_Id NULL = new MaintenanceObjectAlgorithm_Id(MaintenanceObject_Id.NULL, com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup.class, ""), java.math.BigInteger.ZERO, com.norritec.base.domain.common.algorithm.Algorithm_Id.NULL);

	/**
	 * Key columns in key order, filled once by the static block, shared by all instances and
	 * returned by getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("MAINT_OBJ_CD");
		constructorFields.add("MO_SYS_EVENT_FLG");
		constructorFields.add("SEQ_NUM");
		constructorFields.add("ALG_CD");
	}

	/**
	 * Transient, so a serialized key carries only the id, and getMaintenanceObject reloads the
	 * entity from it on demand.
	 */
	private transient MaintenanceObject _maintenanceObject;
	private MaintenanceObject_Id _maintenanceObjectId;
	private com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup _event;
	private java.math.BigInteger _sequence;
	private transient com.norritec.base.domain.common.algorithm.Algorithm _algorithm;
	private com.norritec.base.domain.common.algorithm.Algorithm_Id _algorithmId;

	/**
	 * Takes each id from its entity, so a null entity leaves that id null.
	 */
	public MaintenanceObjectAlgorithm_Id(MaintenanceObject maintenanceObject, com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup event, java.math.BigInteger sequence, com.norritec.base.domain.common.algorithm.Algorithm algorithm) {
		setMaintenanceObject(maintenanceObject);
		setEvent(event);
		setSequence(sequence);
		setAlgorithm(algorithm);
	}

	public MaintenanceObjectAlgorithm_Id(MaintenanceObject_Id maintenanceObjectId, com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup event, java.math.BigInteger sequence, com.norritec.base.domain.common.algorithm.Algorithm_Id algorithmId) {
		setMaintenanceObjectId(maintenanceObjectId);
		setEvent(event);
		setSequence(sequence);
		setAlgorithmId(algorithmId);
	}

	public MaintenanceObjectAlgorithm_Id(Map<String, Object> valuePairs) {
		// Each reference id is built from a one-entry map holding only its own column,
		// MAINT_OBJ_CD or ALG_CD. The event must be a Lookup and the sequence a BigInteger, or the
		// casts throw ClassCastException.
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("MAINT_OBJ_CD", valuePairs.get("MAINT_OBJ_CD"));
		setMaintenanceObjectId(new MaintenanceObject_Id(subMap));
		setEvent(LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup.class, (Lookup) valuePairs.get("MO_SYS_EVENT_FLG")));
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
		subMap = new HashMap<String, Object>();
		subMap.put("ALG_CD", valuePairs.get("ALG_CD"));
		setAlgorithmId(new com.norritec.base.domain.common.algorithm.Algorithm_Id(subMap));
	}

	private MaintenanceObjectAlgorithm_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A missing id falls back to the NULL id's map, so the result always has all four columns.
		// The LinkedHashMap keeps them in the order MAINT_OBJ_CD, MO_SYS_EVENT_FLG, SEQ_NUM,
		// ALG_CD.
		subMap = (_maintenanceObjectId != null) ? _maintenanceObjectId.toMap() : MaintenanceObject_Id.NULL.toMap();
		map.put("MAINT_OBJ_CD", subMap.get("MAINT_OBJ_CD"));
		map.put("MO_SYS_EVENT_FLG", _event);
		map.put("SEQ_NUM", _sequence);
		subMap = (_algorithmId != null) ? _algorithmId.toMap() : com.norritec.base.domain.common.algorithm.Algorithm_Id.NULL.toMap();
		map.put("ALG_CD", subMap.get("ALG_CD"));
		return map;
	}

	public MaintenanceObject getMaintenanceObject() {
		// Resolves and caches the entity on first call; it returns null while there is no id, and
		// tries again on each call while getEntity gives null.
		if (_maintenanceObject == null && _maintenanceObjectId != null) {
			_maintenanceObject = _maintenanceObjectId.getEntity();
		}
		return _maintenanceObject;
	}

	private void setMaintenanceObject(MaintenanceObject aValue) {
		_maintenanceObject = aValue;
		// Keeps the id in step with the entity, so toMap and the getters agree.
		_maintenanceObjectId = (aValue == null) ? null : aValue.getId();
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return _maintenanceObjectId;
	}

	private void setMaintenanceObjectId(MaintenanceObject_Id anId) {
		_maintenanceObjectId = anId;
	}

	public com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup getEvent() {
		return _event;
	}

	private void setEvent(com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup value) {
		_event = value;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	public com.norritec.base.domain.common.algorithm.Algorithm getAlgorithm() {
		// Same lazy lookup as for the maintenance object: cached after the first non-null result.
		if (_algorithm == null && _algorithmId != null) {
			_algorithm = _algorithmId.getEntity();
		}
		return _algorithm;
	}

	private void setAlgorithm(com.norritec.base.domain.common.algorithm.Algorithm aValue) {
		_algorithm = aValue;
		_algorithmId = (aValue == null) ? null : aValue.getId();
	}

	public com.norritec.base.domain.common.algorithm.Algorithm_Id getAlgorithmId() {
		return _algorithmId;
	}

	private void setAlgorithmId(com.norritec.base.domain.common.algorithm.Algorithm_Id anId) {
		_algorithmId = anId;
	}

	@Override
	public String getEntityName() {
		return "maintenanceObjectAlgorithm";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Names the id getters, not the entity getters, for the two parts that refer to other
		// entities.
		return new String[] {"maintenanceObjectId", "algorithmId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"event", "sequence"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Returns a new empty list on each call, so no key part is listed as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<MaintenanceObjectAlgorithm> getEntityInterface() {
		return MaintenanceObjectAlgorithm.class;
	}
}

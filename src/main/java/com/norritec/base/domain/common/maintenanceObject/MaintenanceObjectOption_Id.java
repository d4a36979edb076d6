/*
 * Holds the four-part key of a maintenance object option and converts it to and from a map keyed
 * by column name. The maintenance object part is kept as its id, and the entity itself is cached
 * in a transient field that is filled on demand. The map constructor and toMap use the same four
 * column names that constructorFields lists.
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
 * Composite key of maintenanceObjectOption: maintenanceObject, maintenanceObjectOptionType, sequence, maintenanceObjectOptionValue.
 */
public class MaintenanceObjectOption_Id extends EntityCompositeId<MaintenanceObjectOption> {

	/**
	 * Sentinel key built from MaintenanceObject_Id.NULL and sequence zero;
	 * MaintenanceObjectOption_Per passes it to privateSetAbstractDTOValuesMiddle.
	 */
	public static final MaintenanceObjectOption_Id NULL = new MaintenanceObjectOption_Id(MaintenanceObject_Id.NULL, com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup.class, ""), java.math.BigInteger.ZERO, "");

	/**
	 * The four column names in key order, shared by every instance and returned by
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("MAINT_OBJ_CD");
		constructorFields.add("MAINT_OBJ_OPT_FLG");
		constructorFields.add("SEQ_NUM");
		constructorFields.add("MAINT_OBJ_OPT_VAL");
	}

	/**
	 * Transient, so default serialization keeps only the id, and getMaintenanceObject reloads the
	 * entity from that id.
	 */
	private transient MaintenanceObject _maintenanceObject;
	private MaintenanceObject_Id _maintenanceObjectId;
	private com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup _maintenanceObjectOptionType;
	private java.math.BigInteger _sequence;
	private String _maintenanceObjectOptionValue;

	/**
	 * Passing the entity fills both the cached entity and its id. The id-based constructor below
	 * fills only the id and leaves the entity to be fetched lazily.
	 */
	public MaintenanceObjectOption_Id(MaintenanceObject maintenanceObject, com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup maintenanceObjectOptionType, java.math.BigInteger sequence, String maintenanceObjectOptionValue) {
		setMaintenanceObject(maintenanceObject);
		setMaintenanceObjectOptionType(maintenanceObjectOptionType);
		setSequence(sequence);
		setMaintenanceObjectOptionValue(maintenanceObjectOptionValue);
	}

	public MaintenanceObjectOption_Id(MaintenanceObject_Id maintenanceObjectId, com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup maintenanceObjectOptionType, java.math.BigInteger sequence, String maintenanceObjectOptionValue) {
		setMaintenanceObjectId(maintenanceObjectId);
		setMaintenanceObjectOptionType(maintenanceObjectOptionType);
		setSequence(sequence);
		setMaintenanceObjectOptionValue(maintenanceObjectOptionValue);
	}

	/**
	 * The base constructor also receives the whole map before the four parts are read from it.
	 */
	public MaintenanceObjectOption_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		// The maintenance object id is built from a one-entry map holding only MAINT_OBJ_CD, the
		// same entry toMap reads back from MaintenanceObject_Id.toMap().
		subMap = new HashMap<String, Object>();
		subMap.put("MAINT_OBJ_CD", valuePairs.get("MAINT_OBJ_CD"));
		setMaintenanceObjectId(new MaintenanceObject_Id(subMap));
		// A missing flag reaches LookupHelper as null, and the casts throw ClassCastException if
		// the map holds values of other types.
		setMaintenanceObjectOptionType(LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup.class, (Lookup) valuePairs.get("MAINT_OBJ_OPT_FLG")));
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
		setMaintenanceObjectOptionValue((String) valuePairs.get("MAINT_OBJ_OPT_VAL"));
	}

	private MaintenanceObjectOption_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A null maintenance object id falls back to the NULL id's map, so MAINT_OBJ_CD is always
		// put. The LinkedHashMap keeps the entries in key order.
		subMap = (_maintenanceObjectId != null) ? _maintenanceObjectId.toMap() : MaintenanceObject_Id.NULL.toMap();
		map.put("MAINT_OBJ_CD", subMap.get("MAINT_OBJ_CD"));
		map.put("MAINT_OBJ_OPT_FLG", _maintenanceObjectOptionType);
		map.put("SEQ_NUM", _sequence);
		map.put("MAINT_OBJ_OPT_VAL", _maintenanceObjectOptionValue);
		return map;
	}

	public MaintenanceObject getMaintenanceObject() {
		// Loads the entity from the id on the first call and caches it, and returns null when
		// neither is set.
		if (_maintenanceObject == null && _maintenanceObjectId != null) {
			_maintenanceObject = _maintenanceObjectId.getEntity();
		}
		return _maintenanceObject;
	}

	private void setMaintenanceObject(MaintenanceObject aValue) {
		_maintenanceObject = aValue;
		// A null entity leaves the id null as well.
		_maintenanceObjectId = (aValue == null) ? null : aValue.getId();
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return _maintenanceObjectId;
	}

	private void setMaintenanceObjectId(MaintenanceObject_Id anId) {
		_maintenanceObjectId = anId;
	}

	public com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup getMaintenanceObjectOptionType() {
		return _maintenanceObjectOptionType;
	}

	private void setMaintenanceObjectOptionType(com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup value) {
		_maintenanceObjectOptionType = value;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	public String getMaintenanceObjectOptionValue() {
		return _maintenanceObjectOptionValue;
	}

	private void setMaintenanceObjectOptionValue(String value) {
		_maintenanceObjectOptionValue = value;
	}

	@Override
	public String getEntityName() {
		return "maintenanceObjectOption";
	}

	@Override
	public String[] getManyToOneProperties() {
		// The maintenance object is reported as the many-to-one part under its id property name,
		// and the other three parts are simple values.
		return new String[] {"maintenanceObjectId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"maintenanceObjectOptionType", "sequence", "maintenanceObjectOptionValue"};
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
	public Class<MaintenanceObjectOption> getEntityInterface() {
		return MaintenanceObjectOption.class;
	}
}

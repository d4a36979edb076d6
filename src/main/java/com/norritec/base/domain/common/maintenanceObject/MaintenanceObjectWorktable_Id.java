/*
 * Composite key of a work table, made from a maintenance object id and a table id. It can be built
 * from entities, from ids or from a column-value map, and toMap turns it back into a map under
 * MAINT_OBJ_CD and TBL_NAME. Each part is held as an id plus a transient entity that is resolved
 * from the id on first request and then cached. NULL pairs the NULL ids of both parts.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of maintenanceObjectWorktable: maintenanceObject, table.
 */
public class MaintenanceObjectWorktable_Id extends EntityCompositeId<MaintenanceObjectWorktable> {

	public static final MaintenanceObjectWorktable_Id NULL = new MaintenanceObjectWorktable_Id(MaintenanceObject_Id.NULL, com.norritec.base.domain.database.table.Table_Id.NULL);

	/**
	 * Column names in the order that the map constructor and toMap use them; filled once by the
	 * static block and returned by getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("MAINT_OBJ_CD");
		constructorFields.add("TBL_NAME");
	}

	/**
	 * Transient, so Java serialization leaves it out; getMaintenanceObject fills it again from the
	 * id.
	 */
	private transient MaintenanceObject _maintenanceObject;
	private MaintenanceObject_Id _maintenanceObjectId;
	private transient com.norritec.base.domain.database.table.Table _table;
	private com.norritec.base.domain.database.table.Table_Id _tableId;

	public MaintenanceObjectWorktable_Id(MaintenanceObject maintenanceObject, com.norritec.base.domain.database.table.Table table) {
		setMaintenanceObject(maintenanceObject);
		setTable(table);
	}

	public MaintenanceObjectWorktable_Id(MaintenanceObject_Id maintenanceObjectId, com.norritec.base.domain.database.table.Table_Id tableId) {
		setMaintenanceObjectId(maintenanceObjectId);
		setTableId(tableId);
	}

	public MaintenanceObjectWorktable_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Each part id gets its own one-entry map, so it reads only its own column. For
		// {MAINT_OBJ_CD: M1, TBL_NAME: T1}, the maintenance object id is built from {MAINT_OBJ_CD:
		// M1}. A missing key becomes a null value in the sub-map.
		subMap.put("MAINT_OBJ_CD", valuePairs.get("MAINT_OBJ_CD"));
		setMaintenanceObjectId(new MaintenanceObject_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("TBL_NAME", valuePairs.get("TBL_NAME"));
		setTableId(new com.norritec.base.domain.database.table.Table_Id(subMap));
	}

	private MaintenanceObjectWorktable_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A null part falls back to the map of that part's NULL id, so both keys are always put,
		// MAINT_OBJ_CD first.
		subMap = (_maintenanceObjectId != null) ? _maintenanceObjectId.toMap() : MaintenanceObject_Id.NULL.toMap();
		map.put("MAINT_OBJ_CD", subMap.get("MAINT_OBJ_CD"));
		subMap = (_tableId != null) ? _tableId.toMap() : com.norritec.base.domain.database.table.Table_Id.NULL.toMap();
		map.put("TBL_NAME", subMap.get("TBL_NAME"));
		return map;
	}

	public MaintenanceObject getMaintenanceObject() {
		// Resolves the entity once and caches it; if the lookup gives null, the next call tries
		// again.
		if (_maintenanceObject == null && _maintenanceObjectId != null) {
			_maintenanceObject = _maintenanceObjectId.getEntity();
		}
		return _maintenanceObject;
	}

	private void setMaintenanceObject(MaintenanceObject aValue) {
		_maintenanceObject = aValue;
		// Keeps the id in step with the given entity, because toMap and getMaintenanceObjectId
		// read only the id.
		_maintenanceObjectId = (aValue == null) ? null : aValue.getId();
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return _maintenanceObjectId;
	}

	private void setMaintenanceObjectId(MaintenanceObject_Id anId) {
		_maintenanceObjectId = anId;
	}

	public com.norritec.base.domain.database.table.Table getTable() {
		if (_table == null && _tableId != null) {
			_table = _tableId.getEntity();
		}
		return _table;
	}

	private void setTable(com.norritec.base.domain.database.table.Table aValue) {
		_table = aValue;
		_tableId = (aValue == null) ? null : aValue.getId();
	}

	public com.norritec.base.domain.database.table.Table_Id getTableId() {
		return _tableId;
	}

	private void setTableId(com.norritec.base.domain.database.table.Table_Id anId) {
		_tableId = anId;
	}

	@Override
	public String getEntityName() {
		return "maintenanceObjectWorktable";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Names the two id-valued properties, matching getMaintenanceObjectId and getTableId; the
		// key has no simple properties.
		return new String[] {"maintenanceObjectId", "tableId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Returns a new empty list on each call, so a caller may change it without affecting this
		// id.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<MaintenanceObjectWorktable> getEntityInterface() {
		return MaintenanceObjectWorktable.class;
	}
}

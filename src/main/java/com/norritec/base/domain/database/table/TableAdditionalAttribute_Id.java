/*
 * Composite key of a table additional-attribute record, made of only the parent table's id under
 * the "TBL_NAME" column. It can be built from a Table, a Table_Id or a column-to-value map, and
 * toMap turns it back into that map form. The Table itself is loaded lazily from the stored id and
 * is not serialized.
 */
package com.norritec.base.domain.database.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TableAdditionalAttribute_Id
		extends com.norritec.base.api.datatypes.EntityCompositeId<TableAdditionalAttribute> {
	/**
	 * Shared empty key built from the empty Table_Id.
	 */
	public final static TableAdditionalAttribute_Id NULL = new TableAdditionalAttribute_Id(Table_Id.NULL);

	/**
	 * Single constructor column, matching the one key entry that toMap writes.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("TBL_NAME");
	}

	/**
	 * Transient, so a deserialized id keeps only _tableId and reloads the table on first getTable
	 * call.
	 */
	private transient Table _table;
	private Table_Id _tableId;

	public TableAdditionalAttribute_Id(Table table) {
		super();

		setTable(table);
	}

	public TableAdditionalAttribute_Id(Table_Id tableId) {
		super();

		setTableId(tableId);
	}

	public TableAdditionalAttribute_Id(Map<String, Object> valuePairs) {
		super(valuePairs);

		// Copies only the "TBL_NAME" entry; other entries in valuePairs are passed to super but
		// not used for the table id.
		Map<String, Object> subMap = new java.util.HashMap<String, Object>();
		subMap.put("TBL_NAME", valuePairs.get("TBL_NAME"));
		setTableId(new Table_Id(subMap));
	}

	private TableAdditionalAttribute_Id() {
		super();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();

		Map<String, Object> subMap;

		// A null table id is written as the empty key's value instead of failing.
		subMap = (_tableId != null ? _tableId.toMap() : Table_Id.NULL.toMap());

		map.put("TBL_NAME", subMap.get("TBL_NAME"));

		return map;
	}

	public Table getTable() {
		if (_table == null) {
			// Loads and caches the table from _tableId on the first call; _tableId must be set by
			// then.
			_table = _tableId.getEntity();
		}
		return _table;
	}

	/**
	 * Keeps the cached table and its id in step; a null table clears both.
	 */
	private void setTable(Table aValue) {
		_table = aValue;
		if (aValue == null) {
			_tableId = null;
		} else {
			_tableId = aValue.getId();
		}
	}

	private void setTableId(Table_Id anId) {
		_tableId = anId;
	}

	public Table_Id getTableId() {
		return _tableId;
	}

	@Override
	public String getEntityName() {
		return "tableAdditionalAttribute";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "tableId" };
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
	public java.util.List<String> getAllowedNullProperties() {
		// Returns a new empty list, so no key property may be null.
		List<String> props = new ArrayList<String>();

		return props;
	}

	@Override
	public Class<TableAdditionalAttribute> getEntityInterface() {
		return TableAdditionalAttribute.class;
	}
}

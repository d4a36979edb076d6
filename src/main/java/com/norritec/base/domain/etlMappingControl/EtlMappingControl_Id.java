/*
 * Composite key of an ETL mapping control, made of a target table and a target column. It is built
 * either from the two strings or from a map keyed by column name, and toMap turns it back into
 * such a map. The constructorFields list and the toMap keys name the same two columns in the same
 * order, and getSimpleProperties names the matching getters.
 */
package com.norritec.base.domain.etlMappingControl;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of an ETL mapping control: the target table and target column, stored in
 * TARGET_TBL and TARGET_COL.
 */
public class EtlMappingControl_Id extends EntityCompositeId<EtlMappingControl> {

	/**
	 * Both parts are empty strings, not null.
	 */
	public static final EtlMappingControl_Id NULL = new EtlMappingControl_Id("", "");

	/**
	 * Every instance shares this static list, and getConstructorFields returns the list itself.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("TARGET_TBL");
		constructorFields.add("TARGET_COL");
	}

	private String _targetTable;
	private String _targetColumn;

	public EtlMappingControl_Id(String targetTable, String targetColumn) {
		setTargetTable(targetTable);
		setTargetColumn(targetColumn);
	}

	/**
	 * A missing key leaves that part null, and a value that is not a String throws
	 * ClassCastException. The super call receives the whole map before either part is read.
	 */
	public EtlMappingControl_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		setTargetTable((String) valuePairs.get("TARGET_TBL"));
		setTargetColumn((String) valuePairs.get("TARGET_COL"));
	}

	private EtlMappingControl_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps TARGET_TBL before TARGET_COL, the same order as constructorFields.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("TARGET_TBL", _targetTable);
		map.put("TARGET_COL", _targetColumn);
		return map;
	}

	public String getTargetTable() {
		return _targetTable;
	}

	private void setTargetTable(String value) {
		_targetTable = value;
	}

	public String getTargetColumn() {
		return _targetColumn;
	}

	private void setTargetColumn(String value) {
		_targetColumn = value;
	}

	@Override
	public String getEntityName() {
		return "etlMappingControl";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"targetTable", "targetColumn"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Each call returns a new empty list, so neither key part is listed as allowed to be null.
		return new ArrayList<String>();
	}

	@Override
	public Class<EtlMappingControl> getEntityInterface() {
		return EtlMappingControl.class;
	}
}

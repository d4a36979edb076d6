/*
 * Composite key of a metadata tab module, made of a tab metadata key plus a module name, and
 * convertible to and from a flat map of the three columns PROG_COM_ID, TAB_NAME and PROG_MOD_NAME.
 * It can be built from a tab entity, a tab key or a column map. Whichever is given, the tab key is
 * what toMap and getTabMetaDataId report. Unless the tab entity was passed in directly, it is
 * loaded on demand from that key.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of metaDataTabModule: tabMetaData, moduleName.
 */
public class MetaDataTabModule_Id extends EntityCompositeId<MetaDataTabModule> {

	/**
	 * Column names in key order, shared by all instances and handed to the base class through
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("PROG_COM_ID");
		constructorFields.add("TAB_NAME");
		constructorFields.add("PROG_MOD_NAME");
	}

	/**
	 * Transient, so it is not serialized; getTabMetaData rebuilds it from _tabMetaDataId when it
	 * is null.
	 */
	private transient TabMetaData _tabMetaData;
	private TabMetaData_Id _tabMetaDataId;
	private String _moduleName;

	public MetaDataTabModule_Id(TabMetaData tabMetaData, String moduleName) {
		setTabMetaData(tabMetaData);
		setModuleName(moduleName);
	}

	public MetaDataTabModule_Id(TabMetaData_Id tabMetaDataId, String moduleName) {
		setTabMetaDataId(tabMetaDataId);
		setModuleName(moduleName);
	}

	public MetaDataTabModule_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// The two tab key columns are copied into their own map so TabMetaData_Id can be built
		// from them; a missing column becomes a null entry.
		subMap.put("PROG_COM_ID", valuePairs.get("PROG_COM_ID"));
		subMap.put("TAB_NAME", valuePairs.get("TAB_NAME"));
		setTabMetaDataId(new TabMetaData_Id(subMap));
		setModuleName((String) valuePairs.get("PROG_MOD_NAME"));
	}

	private MetaDataTabModule_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no tab key, the blank TabMetaData_Id.NULL supplies the two tab columns, so the map
		// always holds all three keys.
		subMap = (_tabMetaDataId != null) ? _tabMetaDataId.toMap() : TabMetaData_Id.NULL.toMap();
		map.put("PROG_COM_ID", subMap.get("PROG_COM_ID"));
		map.put("TAB_NAME", subMap.get("TAB_NAME"));
		map.put("PROG_MOD_NAME", _moduleName);
		return map;
	}

	public TabMetaData getTabMetaData() {
		// Loads once and caches the result; stays null when no tab key is set.
		if (_tabMetaData == null && _tabMetaDataId != null) {
			_tabMetaData = _tabMetaDataId.getEntity();
		}
		return _tabMetaData;
	}

	private void setTabMetaData(TabMetaData aValue) {
		_tabMetaData = aValue;
		_tabMetaDataId = (aValue == null) ? null : aValue.getId();
	}

	public TabMetaData_Id getTabMetaDataId() {
		return _tabMetaDataId;
	}

	private void setTabMetaDataId(TabMetaData_Id anId) {
		_tabMetaDataId = anId;
	}

	public String getModuleName() {
		return _moduleName;
	}

	private void setModuleName(String value) {
		_moduleName = value;
	}

	@Override
	public String getEntityName() {
		return "metaDataTabModule";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"tabMetaDataId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"moduleName"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<MetaDataTabModule> getEntityInterface() {
		return MetaDataTabModule.class;
	}
}

/*
 * Identifies a script data area by its owning script and a data area name, and converts between
 * that form and a flat map over SCR_CD and DATA_AREA_NAME. The script part is delegated to
 * Script_Id and held as an id plus a transient, lazily loaded entity.
 * ScriptDataArea_Per.setAbstractDTOValues passes NULL to the framework as the null-object key.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of scriptDataArea: script, dataAreaName.
 */
public class ScriptDataArea_Id extends EntityCompositeId<ScriptDataArea> {

	/**
	 * Column keys in key order, as getConstructorFields returns them.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	public final static ScriptDataArea_Id NULL = new ScriptDataArea_Id(Script_Id.NULL, "");

	static {
		constructorFields.add("SCR_CD");
		constructorFields.add("DATA_AREA_NAME");
	}

	private transient Script _script;
	private Script_Id _scriptId;
	private String _dataAreaName;

	public ScriptDataArea_Id(Script script, String dataAreaName) {
		setScript(script);
		setDataAreaName(dataAreaName);
	}

	public ScriptDataArea_Id(Script_Id scriptId, String dataAreaName) {
		setScriptId(scriptId);
		setDataAreaName(dataAreaName);
	}

	public ScriptDataArea_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Only SCR_CD goes into the sub-map; DATA_AREA_NAME stays with this key.
		subMap.put("SCR_CD", valuePairs.get("SCR_CD"));
		setScriptId(new Script_Id(subMap));
		// A non-string value under DATA_AREA_NAME makes the cast throw ClassCastException.
		setDataAreaName((String) valuePairs.get("DATA_AREA_NAME"));
	}

	private ScriptDataArea_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no script id, SCR_CD comes from Script_Id.NULL, so both keys are always present, in
		// insertion order.
		subMap = (_scriptId != null) ? _scriptId.toMap() : Script_Id.NULL.toMap();
		map.put("SCR_CD", subMap.get("SCR_CD"));
		map.put("DATA_AREA_NAME", _dataAreaName);
		return map;
	}

	public Script getScript() {
		// Loaded from the id once and cached; because the field is transient, it reloads after
		// deserialization.
		if (_script == null && _scriptId != null) {
			_script = _scriptId.getEntity();
		}
		return _script;
	}

	private void setScript(Script aValue) {
		_script = aValue;
		_scriptId = (aValue == null) ? null : aValue.getId();
	}

	public Script_Id getScriptId() {
		return _scriptId;
	}

	private void setScriptId(Script_Id anId) {
		_scriptId = anId;
	}

	public String getDataAreaName() {
		return _dataAreaName;
	}

	private void setDataAreaName(String value) {
		_dataAreaName = value;
	}

	@Override
	public String getEntityName() {
		return "scriptDataArea";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"scriptId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"dataAreaName"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Returns a new empty list each time, so no key part is listed as nullable.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<ScriptDataArea> getEntityInterface() {
		return ScriptDataArea.class;
	}
}

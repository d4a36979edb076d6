/*
 * Identifies a programModule row by two parts: the owning program component's id and a module
 * name. It converts between that form and a map keyed by column names. Instances come from a
 * component entity, from its id, or from a map holding PROG_COM_ID and PROG_MOD_NAME, and toMap
 * writes those columns back in the same order. The component entity is fetched from its id on
 * first request and then cached.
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
 * Composite key of programModule: programComponent, moduleName.
 */
public class ProgramModule_Id extends EntityCompositeId<ProgramModule> {

	/**
	 * Column names in key order, one list shared by every instance and handed to the base class
	 * through getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("PROG_COM_ID");
		constructorFields.add("PROG_MOD_NAME");
	}

	/**
	 * Cache of the component entity; being transient, only the id survives serialization and
	 * getProgramComponent reloads the entity from it.
	 */
	private transient ProgramComponent _programComponent;
	private ProgramComponent_Id _programComponentId;
	private String _moduleName;

	public ProgramModule_Id(ProgramComponent programComponent, String moduleName) {
		setProgramComponent(programComponent);
		setModuleName(moduleName);
	}

	public ProgramModule_Id(ProgramComponent_Id programComponentId, String moduleName) {
		setProgramComponentId(programComponentId);
		setModuleName(moduleName);
	}

	public ProgramModule_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// The component id is rebuilt from a map holding just its own column, so the module name
		// never reaches ProgramComponent_Id.
		subMap.put("PROG_COM_ID", valuePairs.get("PROG_COM_ID"));
		setProgramComponentId(new ProgramComponent_Id(subMap));
		setModuleName((String) valuePairs.get("PROG_MOD_NAME"));
	}

	private ProgramModule_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A missing component id falls back to ProgramComponent_Id.NULL, so the PROG_COM_ID key is
		// present even then; module "X" with no id gives PROG_COM_ID from NULL's map and
		// PROG_MOD_NAME "X".
		subMap = (_programComponentId != null) ? _programComponentId.toMap() : ProgramComponent_Id.NULL.toMap();
		map.put("PROG_COM_ID", subMap.get("PROG_COM_ID"));
		map.put("PROG_MOD_NAME", _moduleName);
		return map;
	}

	public ProgramComponent getProgramComponent() {
		if (_programComponent == null && _programComponentId != null) {
			_programComponent = _programComponentId.getEntity();
		}
		return _programComponent;
	}

	private void setProgramComponent(ProgramComponent aValue) {
		_programComponent = aValue;
		// Passing null clears both the entity and the id.
		_programComponentId = (aValue == null) ? null : aValue.getId();
	}

	public ProgramComponent_Id getProgramComponentId() {
		return _programComponentId;
	}

	private void setProgramComponentId(ProgramComponent_Id anId) {
		_programComponentId = anId;
	}

	public String getModuleName() {
		return _moduleName;
	}

	private void setModuleName(String value) {
		_moduleName = value;
	}

	@Override
	public String getEntityName() {
		return "programModule";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"programComponentId"};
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
		// Empty, so no key property is listed as allowed to be null; a new list is built on each
		// call.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<ProgramModule> getEntityInterface() {
		return ProgramModule.class;
	}
}

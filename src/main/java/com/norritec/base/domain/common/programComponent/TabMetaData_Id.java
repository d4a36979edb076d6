/*
 * Identifies a tabMetaData row by the owning program component's id and a tab name. It converts
 * between that form and a map keyed by PROG_COM_ID and TAB_NAME. getProgramComponent loads the
 * component entity from its id on first use and caches it. NULL is a shared instance made from the
 * component's NULL id and an empty tab name.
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
 * Composite key of tabMetaData: programComponent, tabName.
 */
public class TabMetaData_Id extends EntityCompositeId<TabMetaData> {

	/**
	 * Created during class initialization, before constructorFields below is filled, so nothing
	 * done while building NULL may rely on that list.
	 */
	public static final TabMetaData_Id NULL = new TabMetaData_Id(ProgramComponent_Id.NULL, "");

	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("PROG_COM_ID");
		constructorFields.add("TAB_NAME");
	}

	private transient ProgramComponent _programComponent;
	private ProgramComponent_Id _programComponentId;
	private String _tabName;

	public TabMetaData_Id(ProgramComponent programComponent, String tabName) {
		setProgramComponent(programComponent);
		setTabName(tabName);
	}

	public TabMetaData_Id(ProgramComponent_Id programComponentId, String tabName) {
		setProgramComponentId(programComponentId);
		setTabName(tabName);
	}

	public TabMetaData_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("PROG_COM_ID", valuePairs.get("PROG_COM_ID"));
		// The component id sees only its own column from the map.
		setProgramComponentId(new ProgramComponent_Id(subMap));
		setTabName((String) valuePairs.get("TAB_NAME"));
	}

	private TabMetaData_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A null component id still yields a PROG_COM_ID entry, read from
		// ProgramComponent_Id.NULL's map.
		subMap = (_programComponentId != null) ? _programComponentId.toMap() : ProgramComponent_Id.NULL.toMap();
		map.put("PROG_COM_ID", subMap.get("PROG_COM_ID"));
		map.put("TAB_NAME", _tabName);
		return map;
	}

	public ProgramComponent getProgramComponent() {
		// Fetches from the id only when no entity is cached; with a null id and no entity it
		// returns null.
		if (_programComponent == null && _programComponentId != null) {
			_programComponent = _programComponentId.getEntity();
		}
		return _programComponent;
	}

	private void setProgramComponent(ProgramComponent aValue) {
		_programComponent = aValue;
		_programComponentId = (aValue == null) ? null : aValue.getId();
	}

	public ProgramComponent_Id getProgramComponentId() {
		return _programComponentId;
	}

	private void setProgramComponentId(ProgramComponent_Id anId) {
		_programComponentId = anId;
	}

	public String getTabName() {
		return _tabName;
	}

	private void setTabName(String value) {
		_tabName = value;
	}

	@Override
	public String getEntityName() {
		return "tabMetaData";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"programComponentId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"tabName"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Empty, so no key property is listed as nullable; each call builds a new list.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<TabMetaData> getEntityInterface() {
		return TabMetaData.class;
	}
}

/*
 * Composite key of a metadata service program, made of a metadata service id and a program
 * component id. It can be built from the two entities, from the two ids, or from a column map
 * keyed SVC_NAME and PROG_COM_ID, and toMap gives that map back. The entities are cached in
 * transient fields and loaded from the ids on first access.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of metaDataServiceProgram: service, programComponent.
 */
public class MetaDataServiceProgram_Id extends EntityCompositeId<MetaDataServiceProgram> {

	/**
	 * Column names of the two key parts, filled once by the static block and handed to the base
	 * class through getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SVC_NAME");
		constructorFields.add("PROG_COM_ID");
	}

	/**
	 * Key whose two parts are both NULL ids; MetaDataServiceProgram_Per passes it when applying
	 * DTO values.
	 */
	public final static MetaDataServiceProgram_Id NULL = new MetaDataServiceProgram_Id(MetaDataService_Id.NULL,
			com.norritec.base.domain.common.programComponent.ProgramComponent_Id.NULL);

	/**
	 * Transient, so if the key is serialized only the ids travel, and the getters reload the
	 * entities.
	 */
	private transient MetaDataService _service;
	private MetaDataService_Id _serviceId;
	private transient com.norritec.base.domain.common.programComponent.ProgramComponent _programComponent;
	private com.norritec.base.domain.common.programComponent.ProgramComponent_Id _programComponentId;

	public MetaDataServiceProgram_Id(MetaDataService service, com.norritec.base.domain.common.programComponent.ProgramComponent programComponent) {
		setService(service);
		setProgramComponent(programComponent);
	}

	public MetaDataServiceProgram_Id(MetaDataService_Id serviceId, com.norritec.base.domain.common.programComponent.ProgramComponent_Id programComponentId) {
		setServiceId(serviceId);
		setProgramComponentId(programComponentId);
	}

	public MetaDataServiceProgram_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Each part gets its own map holding only its column: {SVC_NAME: S, PROG_COM_ID: P} gives
		// a service id built from {SVC_NAME: S}, and a missing column puts a null value in that
		// sub-map.
		subMap.put("SVC_NAME", valuePairs.get("SVC_NAME"));
		setServiceId(new MetaDataService_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("PROG_COM_ID", valuePairs.get("PROG_COM_ID"));
		setProgramComponentId(new com.norritec.base.domain.common.programComponent.ProgramComponent_Id(subMap));
	}

	private MetaDataServiceProgram_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A null part is written as the NULL id's value, so the map always has both columns, with
		// SVC_NAME first because of the LinkedHashMap order.
		subMap = (_serviceId != null) ? _serviceId.toMap() : MetaDataService_Id.NULL.toMap();
		map.put("SVC_NAME", subMap.get("SVC_NAME"));
		subMap = (_programComponentId != null) ? _programComponentId.toMap() : com.norritec.base.domain.common.programComponent.ProgramComponent_Id.NULL.toMap();
		map.put("PROG_COM_ID", subMap.get("PROG_COM_ID"));
		return map;
	}

	public MetaDataService getService() {
		// Loads the entity from the id once and keeps it; with no id it returns null.
		if (_service == null && _serviceId != null) {
			_service = _serviceId.getEntity();
		}
		return _service;
	}

	private void setService(MetaDataService aValue) {
		_service = aValue;
		// Keeps the id in step with the entity; a null entity clears both.
		_serviceId = (aValue == null) ? null : aValue.getId();
	}

	public MetaDataService_Id getServiceId() {
		return _serviceId;
	}

	private void setServiceId(MetaDataService_Id anId) {
		_serviceId = anId;
	}

	public com.norritec.base.domain.common.programComponent.ProgramComponent getProgramComponent() {
		if (_programComponent == null && _programComponentId != null) {
			_programComponent = _programComponentId.getEntity();
		}
		return _programComponent;
	}

	private void setProgramComponent(com.norritec.base.domain.common.programComponent.ProgramComponent aValue) {
		_programComponent = aValue;
		_programComponentId = (aValue == null) ? null : aValue.getId();
	}

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getProgramComponentId() {
		return _programComponentId;
	}

	private void setProgramComponentId(com.norritec.base.domain.common.programComponent.ProgramComponent_Id anId) {
		_programComponentId = anId;
	}

	@Override
	public String getEntityName() {
		return "metaDataServiceProgram";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Both key parts are references, so they are listed here and getSimpleProperties is empty.
		return new String[] {"serviceId", "programComponentId"};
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
		// A new empty list on each call: no key part is declared as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<MetaDataServiceProgram> getEntityInterface() {
		return MetaDataServiceProgram.class;
	}
}

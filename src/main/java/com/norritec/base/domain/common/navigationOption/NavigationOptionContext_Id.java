/*
 * Two-part key of a navigation option context: a navigation option id and a field id. It can be
 * built from entities, from ids, or from a column map keyed NAV_OPT_CD and FLD_NAME, and it
 * converts back to such a map. Entities given to the constructor are kept in transient fields.
 * Otherwise the getters resolve them from the ids on first use.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of navigationOptionContext: navigationOption, field.
 */
public class NavigationOptionContext_Id extends EntityCompositeId<NavigationOptionContext> {

	/**
	 * The key's column names, in order, returned by getConstructorFields; filled once when the
	 * class is loaded.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("NAV_OPT_CD");
		constructorFields.add("FLD_NAME");
	}

	/**
	 * Empty key built from the NULL ids of both parts.
	 */
	public final static NavigationOptionContext_Id NULL = new NavigationOptionContext_Id(NavigationOption_Id.NULL,
			com.norritec.base.domain.database.field.Field_Id.NULL);

	/**
	 * Entity caches are transient, so only the ids are serialized and the entities are resolved
	 * again when needed.
	 */
	private transient NavigationOption _navigationOption;
	private NavigationOption_Id _navigationOptionId;
	private transient com.norritec.base.domain.database.field.Field _field;
	private com.norritec.base.domain.database.field.Field_Id _fieldId;

	public NavigationOptionContext_Id(NavigationOption navigationOption, com.norritec.base.domain.database.field.Field field) {
		// Keeps the entities passed in and derives the ids from them, so the getters need no
		// lookup.
		setNavigationOption(navigationOption);
		setField(field);
	}

	public NavigationOptionContext_Id(NavigationOption_Id navigationOptionId, com.norritec.base.domain.database.field.Field_Id fieldId) {
		setNavigationOptionId(navigationOptionId);
		setFieldId(fieldId);
	}

	/**
	 * Splits the map into one-entry maps for each part; for example {NAV_OPT_CD: a, FLD_NAME: b}
	 * gives a NavigationOption_Id from {NAV_OPT_CD: a} and a Field_Id from {FLD_NAME: b}. A
	 * missing key yields an entry with a null value.
	 */
	public NavigationOptionContext_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("NAV_OPT_CD", valuePairs.get("NAV_OPT_CD"));
		setNavigationOptionId(new NavigationOption_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("FLD_NAME", valuePairs.get("FLD_NAME"));
		setFieldId(new com.norritec.base.domain.database.field.Field_Id(subMap));
	}

	private NavigationOptionContext_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		// A LinkedHashMap keeps NAV_OPT_CD before FLD_NAME in iteration order.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A null part falls back to that type's NULL id, so each key is always present in the map.
		subMap = (_navigationOptionId != null) ? _navigationOptionId.toMap() : NavigationOption_Id.NULL.toMap();
		map.put("NAV_OPT_CD", subMap.get("NAV_OPT_CD"));
		subMap = (_fieldId != null) ? _fieldId.toMap() : com.norritec.base.domain.database.field.Field_Id.NULL.toMap();
		map.put("FLD_NAME", subMap.get("FLD_NAME"));
		return map;
	}

	public NavigationOption getNavigationOption() {
		// Resolves the id on the first call and caches the entity; with a null id it returns null.
		if (_navigationOption == null && _navigationOptionId != null) {
			_navigationOption = _navigationOptionId.getEntity();
		}
		return _navigationOption;
	}

	private void setNavigationOption(NavigationOption aValue) {
		_navigationOption = aValue;
		// A null entity leaves the id null as well.
		_navigationOptionId = (aValue == null) ? null : aValue.getId();
	}

	public NavigationOption_Id getNavigationOptionId() {
		return _navigationOptionId;
	}

	private void setNavigationOptionId(NavigationOption_Id anId) {
		_navigationOptionId = anId;
	}

	public com.norritec.base.domain.database.field.Field getField() {
		if (_field == null && _fieldId != null) {
			_field = _fieldId.getEntity();
		}
		return _field;
	}

	private void setField(com.norritec.base.domain.database.field.Field aValue) {
		_field = aValue;
		_fieldId = (aValue == null) ? null : aValue.getId();
	}

	public com.norritec.base.domain.database.field.Field_Id getFieldId() {
		return _fieldId;
	}

	private void setFieldId(com.norritec.base.domain.database.field.Field_Id anId) {
		_fieldId = anId;
	}

	@Override
	public String getEntityName() {
		return "navigationOptionContext";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Both parts are many-to-one properties, named by their id properties.
		return new String[] {"navigationOptionId", "fieldId"};
	}

	@Override
	public String[] getSimpleProperties() {
		// The key has no simple properties.
		return new String[] {};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Each call returns a new empty list, so no part of the key is listed as allowed to be
		// null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<NavigationOptionContext> getEntityInterface() {
		return NavigationOptionContext.class;
	}
}

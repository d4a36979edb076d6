/*
 * Builds and serializes the two-part key of a result field: the owning SearchObject's id and a
 * field name. It can be created from the owner entity, from the owner's id, or from a map keyed by
 * column name. toMap writes the same two columns back in a fixed order. The owner entity is held
 * in a transient field and reloaded from the stored id on demand.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of searchObjectResultField: searchObject, fieldName.
 */
public class SearchObjectResultField_Id extends EntityCompositeId<SearchObjectResultField> {

	/**
	 * Column names in key order, filled once by the static block and returned by
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SO_CD");
		constructorFields.add("FLD_NAME");
	}

	/**
	 * Transient cache of the owner; only the id field below is kept across serialization.
	 */
	private transient SearchObject _searchObject;
	private SearchObject_Id _searchObjectId;
	private String _fieldName;

	public SearchObjectResultField_Id(SearchObject searchObject, String fieldName) {
		setSearchObject(searchObject);
		setFieldName(fieldName);
	}

	public SearchObjectResultField_Id(SearchObject_Id searchObjectId, String fieldName) {
		setSearchObjectId(searchObjectId);
		setFieldName(fieldName);
	}

	public SearchObjectResultField_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// The owner key is rebuilt from a fresh map that holds only SO_CD, so the other entries of
		// valuePairs never reach SearchObject_Id.
		subMap.put("SO_CD", valuePairs.get("SO_CD"));
		setSearchObjectId(new SearchObject_Id(subMap));
		setFieldName((String) valuePairs.get("FLD_NAME"));
	}

	private SearchObjectResultField_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no owner id, the blank NULL id supplies the SO_CD value, so the returned map always
		// holds both keys.
		subMap = (_searchObjectId != null) ? _searchObjectId.toMap() : SearchObject_Id.NULL.toMap();
		map.put("SO_CD", subMap.get("SO_CD"));
		map.put("FLD_NAME", _fieldName);
		return map;
	}

	public SearchObject getSearchObject() {
		// Loads the owner once from the id and caches it. Returns null while no id is set.
		if (_searchObject == null && _searchObjectId != null) {
			_searchObject = _searchObjectId.getEntity();
		}
		return _searchObject;
	}

	private void setSearchObject(SearchObject aValue) {
		_searchObject = aValue;
		_searchObjectId = (aValue == null) ? null : aValue.getId();
	}

	public SearchObject_Id getSearchObjectId() {
		return _searchObjectId;
	}

	private void setSearchObjectId(SearchObject_Id anId) {
		_searchObjectId = anId;
	}

	public String getFieldName() {
		return _fieldName;
	}

	private void setFieldName(String value) {
		_fieldName = value;
	}

	@Override
	public String getEntityName() {
		return "searchObjectResultField";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"searchObjectId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"fieldName"};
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
	public Class<SearchObjectResultField> getEntityInterface() {
		return SearchObjectResultField.class;
	}
}

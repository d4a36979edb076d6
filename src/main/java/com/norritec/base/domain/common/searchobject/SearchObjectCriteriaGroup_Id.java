/*
 * Composite key of a criteria group: the owning search object's id plus a BigInteger sequence. It
 * converts to and from a column map keyed SO_CD and SEQ_NUM, and it may also hold the loaded
 * search object, which is transient and loaded from the id on demand.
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
 * Composite key of searchObjectCriteriaGroup: searchObject, sequence.
 */
public class SearchObjectCriteriaGroup_Id extends EntityCompositeId<SearchObjectCriteriaGroup> {

	/**
	 * Column names in constructor order, shared by all instances and filled once when the class
	 * loads.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SO_CD");
		constructorFields.add("SEQ_NUM");
	}

	private transient SearchObject _searchObject;
	private SearchObject_Id _searchObjectId;
	private java.math.BigInteger _sequence;

	public SearchObjectCriteriaGroup_Id(SearchObject searchObject, java.math.BigInteger sequence) {
		// Takes the id from the given search object and keeps the object itself; a null search
		// object leaves both null.
		setSearchObject(searchObject);
		setSequence(sequence);
	}

	public SearchObjectCriteriaGroup_Id(SearchObject_Id searchObjectId, java.math.BigInteger sequence) {
		setSearchObjectId(searchObjectId);
		setSequence(sequence);
	}

	public SearchObjectCriteriaGroup_Id(Map<String, Object> valuePairs) {
		// The base class gets the full map first; then only SO_CD is wrapped in a map of its own
		// to build the SearchObject_Id, and SEQ_NUM must already be a BigInteger or the cast
		// throws.
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("SO_CD", valuePairs.get("SO_CD"));
		setSearchObjectId(new SearchObject_Id(subMap));
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private SearchObjectCriteriaGroup_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		// A LinkedHashMap keeps SO_CD before SEQ_NUM; a key with sequence 10 gives SO_CD from its
		// search object id and SEQ_NUM 10, and with no search object id SO_CD is taken from
		// SearchObject_Id.NULL.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		subMap = (_searchObjectId != null) ? _searchObjectId.toMap() : SearchObject_Id.NULL.toMap();
		map.put("SO_CD", subMap.get("SO_CD"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public SearchObject getSearchObject() {
		// Loads only when no object is held and an id exists; with a null id it returns null.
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

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	@Override
	public String getEntityName() {
		return "searchObjectCriteriaGroup";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"searchObjectId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"sequence"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list on each call, so no property is listed here.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<SearchObjectCriteriaGroup> getEntityInterface() {
		return SearchObjectCriteriaGroup.class;
	}
}

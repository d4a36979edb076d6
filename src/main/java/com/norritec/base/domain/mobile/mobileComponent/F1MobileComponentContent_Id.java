package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.F1ContentTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key made of component, content type and sequence. No part may be null, as
 * getAllowedNullProperties returns an empty list.
 */
public class F1MobileComponentContent_Id extends EntityCompositeId<F1MobileComponentContent> {

	/**
	 * Sentinel with a blank content type and sequence zero. Zero is also the value prepareToAdd
	 * treats as unassigned.
	 */
	public static final F1MobileComponentContent_Id NULL = new F1MobileComponentContent_Id(F1MobileComponent_Id.NULL,
			LookupHelper.getLookupInstance(F1ContentTypeLookup.class, ""), BigInteger.ZERO);

	/** ListDefinition for constructing composite Id objects */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		// This order must match the constructor parameters and the insertion order in toMap.
		constructorFields.add("F1_COMPONENT_NAME_CD");
		constructorFields.add("F1_CONTENT_TYPE_FLG");
		constructorFields.add("SEQ_NUM");
	}

	/**
	 * Transient cache of the component entity. When only the id is set, getF1ComponentName loads
	 * the entity on first use.
	 */
	private transient F1MobileComponent _f1ComponentName;

	private F1MobileComponent_Id _f1ComponentNameId;

	private F1ContentTypeLookup _f1ContentType;

	private BigInteger _sequence;

	/**
	 * Construct an instance to wrap the given database ID.
	 */
	public F1MobileComponentContent_Id(final F1MobileComponent f1ComponentName, final F1ContentTypeLookup f1ContentType,
			final BigInteger sequence) {
		setF1ComponentName(f1ComponentName);
		setF1ContentType(f1ContentType);
		setSequence(sequence);
	}

	/**
	 * Construct an instance to wrap the given database ID.
	 */
	public F1MobileComponentContent_Id(final F1MobileComponent_Id f1ComponentNameId, final F1ContentTypeLookup f1ContentType,
			final BigInteger sequence) {
		setF1ComponentNameId(f1ComponentNameId);
		setF1ContentType(f1ContentType);
		setSequence(sequence);
	}

	/**
	 * Construct an instance to wrap the given RDBMS column values.
	 */
	public F1MobileComponentContent_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		// Only the component code column goes into the sub-map, since F1MobileComponent_Id is
		// built from its own column.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("F1_COMPONENT_NAME_CD", valuePairs.get("F1_COMPONENT_NAME_CD"));
		setF1ComponentNameId(new F1MobileComponent_Id(subMap));
		setF1ContentType((Lookup) valuePairs.get("F1_CONTENT_TYPE_FLG"));
		setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
	}

	@SuppressWarnings("unused")
	private F1MobileComponentContent_Id() {
	}

	/**
	 * Return a Map of constructor field values to bind to the constructor when creating an Id object from a Map. There
	 * is a one-to-one correspondence between the order of the field values, and the order of fields in the declared
	 * constructor.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// Falls back to the NULL id's value so the map always holds all three keys.
		if (_f1ComponentNameId != null) {
			subMap = _f1ComponentNameId.toMap();
		} else {
			subMap = F1MobileComponent_Id.NULL.toMap();
		}
		map.put("F1_COMPONENT_NAME_CD", subMap.get("F1_COMPONENT_NAME_CD"));
		map.put("F1_CONTENT_TYPE_FLG", _f1ContentType);
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	/**
	 * Access the "F1_COMPONENT_NAME_CD" field
	 */
	public F1MobileComponent getF1ComponentName() {
		// Loaded once and then cached. This throws NullPointerException when the component id is
		// null too.
		if (_f1ComponentName == null) {
			_f1ComponentName = _f1ComponentNameId.getEntity();
		}
		return _f1ComponentName;
	}

	/**
	 * Set the <code>_f1ComponentName</code> field
	 */
	private void setF1ComponentName(F1MobileComponent aValue) {
		_f1ComponentName = aValue;
		if (aValue == null) {
			_f1ComponentNameId = null;
		} else {
			_f1ComponentNameId = (F1MobileComponent_Id) aValue.getId();
		}
	}

	/**
	 * Set the <code>_f1ComponentNameId</code> field
	 */
	private void setF1ComponentNameId(F1MobileComponent_Id anId) {
		// This sets only the id and leaves any cached component entity as it is.
		this._f1ComponentNameId = (F1MobileComponent_Id) anId;
	}

	/**
	 * Gets the ID of the field
	 * 
	 * @see #getF1ComponentName()
	 */
	public F1MobileComponent_Id getF1ComponentNameId() {
		return _f1ComponentNameId;
	}

	/**
	 * Access the "F1_CONTENT_TYPE_FLG" field
	 */
	public F1ContentTypeLookup getF1ContentType() {
		return _f1ContentType;
	}

	/**
	 * Set the <code>_f1ContentType</code> field
	 */
	private void setF1ContentType(Lookup lookup) {
		// Converts any Lookup into an F1ContentTypeLookup, so the raw Lookup taken from a column
		// map is stored in typed form.
		_f1ContentType = LookupHelper.getLookupInstance(F1ContentTypeLookup.class, lookup);
	}

	/**
	 * Access the "SEQ_NUM" field
	 */
	public BigInteger getSequence() {
		return _sequence;
	}

	/**
	 * Set the <code>_sequence</code> field
	 */
	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	public java.lang.String getEntityName() {
		return "f1MobileComponentContent";
	}

	public java.lang.String[] getManyToOneProperties() {
		return new java.lang.String[] { "f1ComponentNameId" };
	}

	public java.lang.String[] getSimpleProperties() {
		return new java.lang.String[] { "f1ContentType", "sequence" };
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	public java.lang.Class<F1MobileComponentContent> getEntityInterface() {
		return F1MobileComponentContent.class;
	}

}

/*
 * Composite key of a key-ring link, made of two CryptographyKeyRing ids for the internal and
 * external rings. It can be built from two ring entities, from two ring ids, or from a column map
 * keyed INT_KEY_RING_CD and EXT_KEY_RING_CD, and toMap turns it back into such a map. Each ring
 * entity is loaded lazily from its id and cached in a transient field.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CryptographyKeyRingLink_Id extends EntityCompositeId<CryptographyKeyRingLink> {
	/**
	 * Shared empty key whose two parts are CryptographyKeyRing_Id.NULL, the same value toMap falls
	 * back to for a missing part.
	 */
	public static final com.norritec.base.domain.cryptography.CryptographyKeyRingLink_Id NULL = new com.norritec.base.domain.cryptography.CryptographyKeyRingLink_Id(com.norritec.base.domain.cryptography.CryptographyKeyRing_Id.NULL, com.norritec.base.domain.cryptography.CryptographyKeyRing_Id.NULL);
	/**
	 * Column names in key order, filled once by the static block and handed to the base class
	 * through getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("INT_KEY_RING_CD");
		constructorFields.add("EXT_KEY_RING_CD");
	}
	
	//Compound Elements
	private transient com.norritec.base.domain.cryptography.CryptographyKeyRing _internalKeyRingCode;
	private com.norritec.base.domain.cryptography.CryptographyKeyRing_Id _internalKeyRingCodeId;	
	private transient com.norritec.base.domain.cryptography.CryptographyKeyRing _externalKeyRingCode;
	private com.norritec.base.domain.cryptography.CryptographyKeyRing_Id _externalKeyRingCodeId;
	
	/**
	 * Takes each ring's id from the entity and keeps the entity as the cache; a null ring leaves
	 * both the entity and its id null.
	 */
	public CryptographyKeyRingLink_Id(com.norritec.base.domain.cryptography.CryptographyKeyRing internalKeyRingCode, com.norritec.base.domain.cryptography.CryptographyKeyRing externalKeyRingCode) {
		this.setInternalKeyRingCode(internalKeyRingCode);		
		this.setExternalKeyRingCode(externalKeyRingCode);
	}
	
	public CryptographyKeyRingLink_Id(com.norritec.base.domain.cryptography.CryptographyKeyRing_Id internalKeyRingCodeId, com.norritec.base.domain.cryptography.CryptographyKeyRing_Id externalKeyRingCodeId) 
	{
		this.setInternalKeyRingCodeId(internalKeyRingCodeId);		
		this.setExternalKeyRingCodeId(externalKeyRingCodeId);
	}

 	/**
 	 * Runs the base class on the full map, then splits out each ring code into a fresh sub-map:
 	 * {INT_KEY_RING_CD=A, EXT_KEY_RING_CD=B} gives an internal id from {KEY_RING_CD=A} and an
 	 * external id from {KEY_RING_CD=B}; a missing key gives a sub-map holding null.
 	 */
 	public CryptographyKeyRingLink_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		
		Map<String, Object> subMap = new HashMap<String,Object>();
		subMap.put("KEY_RING_CD",valuePairs.get("INT_KEY_RING_CD")); 
		this.setInternalKeyRingCodeId(new com.norritec.base.domain.cryptography.CryptographyKeyRing_Id(subMap));
		subMap = new HashMap<String,Object>();
		subMap.put("KEY_RING_CD",valuePairs.get("EXT_KEY_RING_CD")); 
		this.setExternalKeyRingCodeId(new com.norritec.base.domain.cryptography.CryptographyKeyRing_Id(subMap));
	}
	
	/**
	 * Leaves both ids null, so toMap then reports both columns with the values of
	 * CryptographyKeyRing_Id.NULL.
	 */
	private CryptographyKeyRingLink_Id() {
	}
	
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap = null;
		if (_internalKeyRingCodeId != null) {
			subMap = _internalKeyRingCodeId.toMap();
		} else {
			subMap = CryptographyKeyRing_Id.NULL.toMap();
		}
		map.put("INT_KEY_RING_CD",subMap.get("KEY_RING_CD"));
		if (_externalKeyRingCodeId != null) {
			subMap = _externalKeyRingCodeId.toMap();
		} else {
			subMap = CryptographyKeyRing_Id.NULL.toMap();
		}
		map.put("EXT_KEY_RING_CD",subMap.get("KEY_RING_CD"));
		return map;
	}
	
	public com.norritec.base.domain.cryptography.CryptographyKeyRing getInternalKeyRingCode() {
		// Loads the ring only on first use; the id must be non-null, since a null id throws
		// NullPointerException here, and a null result is looked up again on every call.
		if (_internalKeyRingCode == null) {
			_internalKeyRingCode = _internalKeyRingCodeId.getEntity();
		}
		return _internalKeyRingCode;
	}
	private void setInternalKeyRingCode(com.norritec.base.domain.cryptography.CryptographyKeyRing aValue) {
		this._internalKeyRingCode = aValue;
		if (aValue == null) {
			this._internalKeyRingCodeId = null;
		} else {
			this._internalKeyRingCodeId = aValue.getId();
		}
	}
	/**
	 * Sets only the id and leaves any cached entity as it is; the shown code calls it only from
	 * constructors, before any entity is cached.
	 */
	private void setInternalKeyRingCodeId(com.norritec.base.domain.cryptography.CryptographyKeyRing_Id anId) {
		this._internalKeyRingCodeId = anId;
	}
	public com.norritec.base.domain.cryptography.CryptographyKeyRing_Id getInternalKeyRingCodeId() {
		return this._internalKeyRingCodeId;
	}
	public com.norritec.base.domain.cryptography.CryptographyKeyRing getExternalKeyRingCode() {
		if (_externalKeyRingCode == null) {
			_externalKeyRingCode = _externalKeyRingCodeId.getEntity();
		}
		return _externalKeyRingCode;
	}
	private void setExternalKeyRingCode(com.norritec.base.domain.cryptography.CryptographyKeyRing aValue) {
		this._externalKeyRingCode = aValue;
		if (aValue == null) {
			this._externalKeyRingCodeId = null;
		} else {
			this._externalKeyRingCodeId = aValue.getId();
		}
	}
	private void setExternalKeyRingCodeId(com.norritec.base.domain.cryptography.CryptographyKeyRing_Id anId) {
		this._externalKeyRingCodeId = anId;
	}
	public com.norritec.base.domain.cryptography.CryptographyKeyRing_Id getExternalKeyRingCodeId() {
		return this._externalKeyRingCodeId;
	}
	public String getEntityName() {
		return "cryptographyKeyRingLink";
	}
	@Override
	public String[] getManyToOneProperties() {
		// Names match the EntityProperties fields; the key has no simple columns, so
		// getSimpleProperties returns an empty array.
		return new String[] { "internalKeyRingCodeId", "externalKeyRingCodeId", };
	}
	@Override
	public String[] getSimpleProperties() {
		return new String[] { };
	}
	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}
	
	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list on each call, so no key property is listed as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}
	
	public Class<CryptographyKeyRingLink> getEntityInterface() {
		return CryptographyKeyRingLink.class;
	}
	
}

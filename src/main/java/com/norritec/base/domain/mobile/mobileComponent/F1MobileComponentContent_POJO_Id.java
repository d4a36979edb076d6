/*
 * Composite key of the persistence-side content row: parent component, content type lookup and
 * sequence number, held as POJO types. The component is stored both as an object and as its id.
 * setF1ComponentName keeps the two in step, while setF1ComponentNameId changes only the id.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class F1MobileComponentContent_POJO_Id extends HibernatePOJOCompositeId {

	private F1MobileComponent_POJO _f1ComponentName;

	private F1MobileComponent_POJO_Id _f1ComponentNameId;

	private HibernatePOJOLookup _f1ContentType;

	private BigInteger _sequence;

	/**
	 * Access the "f1ComponentName" field
	 */
	public F1MobileComponent_POJO getF1ComponentName() {
		return _f1ComponentName;
	}

	/**
	 * Set the <code>_f1ComponentName</code> field
	 */
	protected void setF1ComponentName(F1MobileComponent_POJO aValue) {
		// Passing null clears the id as well, so the id never refers to a component that was
		// removed.
		_f1ComponentName = aValue;
		if (aValue == null) {
			_f1ComponentNameId = null;
		} else {
			_f1ComponentNameId = aValue.getId();
		}
	}

	/**
	 * Leaves _f1ComponentName as it was, so getF1ComponentName may afterwards return a component
	 * whose id differs from this one.
	 */
	protected void setF1ComponentNameId(F1MobileComponent_POJO_Id anId) {
		_f1ComponentNameId = anId;
	}

	/**
	 * Gets the ID of the field
	 * 
	 * @see #getF1ComponentName()
	 */
	public F1MobileComponent_POJO_Id getF1ComponentNameId() {
		return _f1ComponentNameId;
	}

	/**
	 * Access the "f1ContentType" field
	 */
	public HibernatePOJOLookup getF1ContentType() {
		return _f1ContentType;
	}

	/**
	 * Set the <code>_f1ContentType</code> field
	 */
	protected void setF1ContentType(HibernatePOJOLookup lookup) {
		_f1ContentType = lookup;

	}

	/**
	 * Access the "sequence" field
	 */
	public BigInteger getSequence() {
		return _sequence;
	}

	/**
	 * Set the <code>_sequence</code> field
	 */
	protected void setSequence(BigInteger value) {
		_sequence = value;
	}

	public java.lang.String getEntityName() {
		return "f1MobileComponentContent";
	}

	/**
	 * The component id is the only many-to-one property; content type and sequence are listed as
	 * simple properties, the same split as F1MobileComponentContent_Id.
	 */
	public java.lang.String[] getManyToOneProperties() {
		return new java.lang.String[] { "f1ComponentNameId" };
	}

	public java.lang.String[] getSimpleProperties() {
		return new java.lang.String[] { "f1ContentType", "sequence" };
	}

}

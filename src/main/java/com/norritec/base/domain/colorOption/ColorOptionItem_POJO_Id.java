/*
 * POJO-side counterpart of ColorOptionItem_Id, holding a parent ColorOption_POJO, its id and a
 * sequence. It reports the same entity name and property lists. The parent reference is not
 * transient and is never loaded lazily: getColorOption returns only what setColorOption stored.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

@SuppressWarnings("unused")
public class ColorOptionItem_POJO_Id extends HibernatePOJOCompositeId {

	private ColorOption_POJO _colorOption;
	private ColorOption_POJO_Id _colorOptionId;
	private java.math.BigInteger _sequence;

	public ColorOption_POJO getColorOption() {
		return _colorOption;
	}

	/**
	 * Setting the parent also sets its id, or clears it when null.
	 */
	protected void setColorOption (ColorOption_POJO aValue) {
		_colorOption = aValue;
		if (aValue == null) {
			_colorOptionId = null;
		} else {
			_colorOptionId = aValue.getId();
		}
	}

	protected void setColorOptionId (ColorOption_POJO_Id anId) {
		_colorOptionId = anId;
	}

	public ColorOption_POJO_Id getColorOptionId() {
		return _colorOptionId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	protected void setSequence (java.math.BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "colorOptionItem";
	}

	public String[] getManyToOneProperties() {
		return new String[]{"colorOptionId"};
	}

	public String[] getSimpleProperties() {
		return new String[]{"sequence"};
	}
}

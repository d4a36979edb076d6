/*
 * Composite key of a color option item: the parent ColorOption's id plus a BigInteger sequence. In
 * maps it is keyed by the column names COLOR_OPT_CD and SEQNO. It can be built from a parent
 * entity, a parent id or such a map, and toMap turns it back into that map. The parent entity is
 * cached in a transient field and loaded from the parent id when first requested.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ColorOptionItem_Id extends EntityCompositeId<ColorOptionItem> {

	/**
	 * Sentinel key built from ColorOption_Id.NULL and a sequence of zero.
	 */
	public static final ColorOptionItem_Id NULL = new ColorOptionItem_Id(ColorOption_Id.NULL, java.math.BigInteger.ZERO);

    /**
     * Column names returned by getConstructorFields, the same keys read by the map constructor and
     * written by toMap.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    static {
        constructorFields.add("COLOR_OPT_CD");
        constructorFields.add("SEQNO");
    }

	/**
	 * Transient, so it is not serialized; getColorOption reloads it from _colorOptionId.
	 */
	private transient ColorOption _colorOption;
	private ColorOption_Id _colorOptionId;
	private java.math.BigInteger _sequence;

	public ColorOptionItem_Id(ColorOption colorOption, java.math.BigInteger sequence) {
		setColorOption(colorOption);
		setSequence(sequence);
	}

	public ColorOptionItem_Id(ColorOption_Id colorOptionId, java.math.BigInteger sequence) {
		setColorOptionId(colorOptionId);
		setSequence(sequence);
	}

	/**
	 * Example: the map {COLOR_OPT_CD: c, SEQNO: 5} yields a parent id built from {COLOR_OPT_CD: c}
	 * and sequence 5. A SEQNO value that is not a BigInteger throws ClassCastException.
	 */
	public ColorOptionItem_Id(Map<String, Object> valueMap) {
		super(valueMap);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("COLOR_OPT_CD", valueMap.get("COLOR_OPT_CD"));
		setColorOptionId(new ColorOption_Id(subMap));
		setSequence((java.math.BigInteger)valueMap.get("SEQNO"));
	}

	private ColorOptionItem_Id() {
	}

	public Map<String,Object> toMap() {
		// A LinkedHashMap keeps COLOR_OPT_CD ahead of SEQNO when iterated.
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		Map<String, Object> subMap;
		// With no parent id, the parent column is taken from the NULL parent id's map.
		if (_colorOptionId != null) {
			subMap = _colorOptionId.toMap();
		} else {
			subMap = ColorOption_Id.NULL.toMap();
		}
		map.put("COLOR_OPT_CD", subMap.get("COLOR_OPT_CD"));
		map.put("SEQNO", _sequence);
		return map;
	}

	public ColorOption getColorOption() {
		// Needs a non-null parent id on first call; later calls reuse the cached entity.
		if (_colorOption == null) {
			_colorOption = _colorOptionId.getEntity();
		}
		return _colorOption;
	}

	//  Marked as private because it is only here for use by the EntityId constructor
	@SuppressWarnings("unused")
	private void setColorOption (ColorOption aValue) {
		_colorOption = aValue;
		// Clearing the entity also clears the parent id, so the two stay consistent.
		if (aValue == null) {
			_colorOptionId = null;
		} else {
			_colorOptionId = aValue.getId();
		}
	}

	// This setter is private because it is used by the constructor but should not be publicly visible
	@SuppressWarnings("unused")
	private void setColorOptionId (ColorOption_Id anId) {
		_colorOptionId = anId;
	}

	public ColorOption_Id getColorOptionId() {
		return _colorOptionId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence (java.math.BigInteger value) {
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

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}
	@SuppressWarnings("unused")
	public List<String> getAllowedNullProperties(){
		List<String> props= new ArrayList<String>();
		return props;
	}
public Class<ColorOptionItem> getEntityInterface() {
	return ColorOptionItem.class;
}

}

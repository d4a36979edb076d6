/*
 * Builds the two-part key of a constraint, either from explicit values or from a map keyed by
 * column name, and gives the same two columns back through toMap. The constraint id is normalized
 * on the way in, upper cased and padded with blanks to twelve characters. The owner part is kept
 * as a lookup, converted from whatever the map held. The static column list tells the base class
 * which map entries the key is built from.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a constraint: columns CONST_ID then OWNER_FLG.
 */
public class Constraint_Id extends EntityCompositeId<Constraint> {

	/**
	 * Width of the CONST_ID column.
	 */
	public static final int FIELD_SIZE = 12;

	/**
	 * Null key: a blank constraint id with a blank owner.
	 */
	public static final Constraint_Id NULL = new Constraint_Id("",
			LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, ""));

	/**
	 * Shared by every instance and filled once by the static block; CONST_ID before OWNER_FLG, the
	 * same order toMap writes.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("CONST_ID");
		constructorFields.add("OWNER_FLG");
	}

	private String _constraintId;
	private CustomizationOwnerLookup _customizationOwner;

	public Constraint_Id(String constraintId, CustomizationOwnerLookup customizationOwner) {
		setConstraintId(constraintId);
		setCustomizationOwner(customizationOwner);
	}

	/**
	 * The map is handed to the base constructor first, then both parts are read again from it by
	 * column name and normalized here.
	 */
	public Constraint_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		setConstraintId((String) valuePairs.get("CONST_ID"));
		Object owner = valuePairs.get("OWNER_FLG");
		// An owner already held as a Lookup is converted to a CustomizationOwnerLookup; any other
		// value goes by its string form, and a missing owner becomes the blank-code lookup.
		setCustomizationOwner(owner instanceof Lookup
				? LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, (Lookup) owner)
				: LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, owner == null ? "" : owner.toString()));
	}

	private Constraint_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps insertion order, so CONST_ID always comes out before OWNER_FLG.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CONST_ID", _constraintId);
		map.put("OWNER_FLG", _customizationOwner);
		return map;
	}

	public String getConstraintId() {
		return _constraintId;
	}

	/**
	 * Constraint ids are stored upper case and padded to the width of the CONST_ID column.
	 */
	private void setConstraintId(String value) {
		// Null counts as blank, and toUpperCase uses the default locale. Only padding is done,
		// never cutting: "pk1" becomes "PK1" followed by nine blanks, while a 15-character id
		// keeps all 15.
		String id = value == null ? "" : value.toUpperCase();
		StringBuilder padded = new StringBuilder(id);
		while (padded.length() < FIELD_SIZE) {
			padded.append(' ');
		}
		_constraintId = padded.toString();
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return _customizationOwner;
	}

	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		_customizationOwner = value;
	}

	@Override
	public String getEntityName() {
		return "constraint";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Neither key part refers to another entity; both are listed as simple properties instead.
		return new String[] {};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"constraintId", "customizationOwner"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list on each call: no key part is listed as allowed to be null.
		return new ArrayList<String>();
	}

	@Override
	public Class<Constraint> getEntityInterface() {
		return Constraint.class;
	}
}

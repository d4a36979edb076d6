package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class TaggedEntity_Impl extends TaggedEntity_Gen {

	/**
	 * Returns the customization owner.
	 *
	 * @return The customization owner.
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		// The owner is read from the id, not from a separate attribute.
		return getId().getCustomizationOwner();
	}

	/**
	 * Returns a list of primary key values of our MO.
	 *
	 * @return A list of primary key values.
	 */
	@Override
	public List<String> getPkValsList() {
		// Always five entries in order 1 to 5, including empty or null values. The list position
		// identifies the key part.
		List<String> pkVals = new ArrayList<>();
		pkVals.add(getPrimaryKeyValue1());
		pkVals.add(getPrimaryKeyValue2());
		pkVals.add(getPrimaryKeyValue3());
		pkVals.add(getPrimaryKeyValue4());
		pkVals.add(getPrimaryKeyValue5());
		return pkVals;
	}
}

package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.lookup.EffectiveStatusLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;

import java.util.HashSet;
import java.util.Set;

/**
 * Business methods of a lookup field: the codes of its values, and the field it describes.
 */
public abstract class LookupField_Impl extends LookupField_Gen implements LookupField {

	/**
	 * The field of the same name as the lookup field; null when there is none.
	 */
	public Field getCorrespondingField() {
		return new Field_Id(getId().getTrimmedValue()).getEntity();
	}

	/**
	 * The trimmed codes of all the values.
	 */
	public Set<String> getRawValues() {
		Set<String> result = new HashSet<String>();
		for (LookupValue each : getLookups()) {
			result.add(each.fetchIdFieldValue().trim());
		}
		return result;
	}

	/**
	 * The trimmed codes of the active values.
	 */
	public Set<String> getActiveRawValues() {
		Set<String> result = new HashSet<String>();
		for (LookupValue each : getLookups()) {
			if (EffectiveStatusLookup.constants.ACTIVE.equals(each.getEffectiveStatus())) {
				result.add(each.fetchIdFieldValue().trim());
			}
		}
		return result;
	}

	/**
	 * The value whose name in code is the given one, compared trimmed; null when there is none.
	 */
	public LookupValue getValueByValueName(String valueName) {
		if (valueName == null) {
			return null;
		}
		String wanted = valueName.trim();
		for (LookupValue each : getLookups()) {
			String name = each.getValueName();
			if (name != null && name.trim().equals(wanted)) {
				return each;
			}
		}
		return null;
	}
}

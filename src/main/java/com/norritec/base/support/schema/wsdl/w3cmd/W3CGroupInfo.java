/*
 * Holds where a field sits in a W3C schema group: the group kind, the group number, the field
 * number and a required flag, parsed from four regex matcher groups. Parsing maps a one-letter
 * code to a SchemaOrder through a table built from the enum's first letters. It defaults both
 * numbers to 1 and rejects any suffix other than "r". Instances compare by content, print
 * compactly as {s2,3r} and sort by group number, then field number.
 */
package com.norritec.base.support.schema.wsdl.w3cmd;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import net.jcip.annotations.Immutable;

/**
 * Group type, group number and field number of a field within a W3C schema group, and whether the field is required.
 */
@Immutable
public class W3CGroupInfo {
	
	private static final Logger logger = LoggerFactory.getLogger(W3CGroupInfo.class);
	/**
	 * Built once from the enum: "a" maps to all, "s" to sequence and "c" to choice; two constants
	 * sharing a first letter would overwrite each other.
	 */
	private static final Map<String, SchemaOrder> ORDER_BY_FIRST_CHAR;
	static {
		Map<String, SchemaOrder> map = new HashMap<String, SchemaOrder>();
		for(SchemaOrder each: SchemaOrder.values()) {
			final char firstChar = each.toString().toLowerCase().charAt(0);
			map.put(firstChar + "", each);
		}
				
		ORDER_BY_FIRST_CHAR = Collections.unmodifiableMap(map);
	}
	
	private final SchemaOrder groupType;
	private final int groupNum;
	private final int fieldNum;
	private final boolean isFieldRequired;
	
	protected W3CGroupInfo(SchemaOrder groupType, int groupNum, int fieldNum, boolean isFieldRequired) {
		super();
		this.groupType = groupType;
		this.groupNum = groupNum;
		this.fieldNum = fieldNum;
		this.isFieldRequired = isFieldRequired;
	}

	@Override
	public boolean equals(Object otherObj) {
		if(otherObj == this) {
			return true;
		}
		if(!(otherObj instanceof W3CGroupInfo)) {
			return false;
		}
		final W3CGroupInfo other = (W3CGroupInfo) otherObj;
		if(other.groupType != groupType) {
			return false;
		}
		if(other.groupNum != groupNum || other.fieldNum != fieldNum) {
			return false;
		}
		return other.isFieldRequired == isFieldRequired;
	}

	@Override
	public int hashCode() {
		// Uses only the two numbers, which equal objects share, so it agrees with equals; group 2,
		// field 3 gives 37.
		return (groupNum * 17) + fieldNum;
	}
			
	@Override
	public String toString() {
		// A null group type prints nothing, so group 2, field 3, required prints {2,3r}, and with
		// sequence it prints {s2,3r}.
		final String groupTypeString = this.groupType != null ? this.groupType.toString().charAt(0) + "" : "";
		return "{" + groupTypeString + groupNum + "," + fieldNum + (isFieldRequired ? "r" : "") + "}";
	}
	
	/**
	 * Builds the group info from matcher groups 4 to 7: the group type letter, the group number, the field number
	 * and an optional "r" suffix marking the field as required. Missing numbers default to 1.
	 */
	protected static W3CGroupInfo parseFromComponentMatcher(final Matcher matcher) {
		final String groupType = matcher.group(4);
		final String groupNumStr = matcher.group(5);
		final String fieldNumStr = matcher.group(6);
		final String fieldSuffix = matcher.group(7);
		// An empty or blank suffix is accepted and means not required; any other text except "r"
		// raises.
		if(StringUtilities.notEmptyOrBlank(fieldSuffix) && !fieldSuffix.equals("r")) {
			throw LoggedException.raised(logger, "Unexpected field suffix '" + fieldSuffix + "', expected 'r'= on " + matcher.group(0));
		}
		
		final boolean fieldIsRequired = "r".equals(fieldSuffix);
		
		int groupNum = 1;
		if(groupNumStr != null) {
			groupNum = Integer.parseInt(groupNumStr);
		}
		int fieldNum = 1;
		if(fieldNumStr != null) {
			fieldNum = Integer.parseInt(fieldNumStr);
		}
		
		SchemaOrder groupOrder = null;
		
		// A missing letter leaves the group type null rather than raising, while an unknown one
		// such as "x" raises and lists the allowed letters.
		if(groupType != null) {
			groupOrder = ORDER_BY_FIRST_CHAR.get(groupType);
			if(groupOrder == null) {
				throw LoggedException.raised(logger, "Encountered unsupported W3C Group type '" + groupType + "', allowed " + 
						ORDER_BY_FIRST_CHAR.keySet());
			}
		}

		return new W3CGroupInfo(groupOrder, groupNum, fieldNum, fieldIsRequired);
	}

	public static Comparator<W3CGroupInfo> createGroupFieldComparator() {
		return new Comparator<W3CGroupInfo>() {			
			@Override
			public int compare(W3CGroupInfo o1, W3CGroupInfo o2) {
				// Orders by group number, then field number; group type and the required flag are
				// ignored, so two unequal infos can compare as 0. Group 1, field 5 sorts before
				// group 2, field 1.
				final int groupDiff = o1.groupNum - o2.groupNum;
				if(groupDiff != 0) {
					return groupDiff;
				}
				return o1.fieldNum - o2.fieldNum;
			}
		};
	}
}

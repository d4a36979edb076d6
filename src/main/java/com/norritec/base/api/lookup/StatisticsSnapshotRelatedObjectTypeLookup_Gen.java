/*
 * Binds the statistics snapshot related-object-type lookup to its padded field name, with no value
 * checks of its own.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StatisticsSnapshotRelatedObjectTypeLookup_Gen
		extends
			AbstractComponentLookup<StatisticsSnapshotRelatedObjectTypeLookup> {
	@Override
	public String fieldName() {
		return "STATS_SNPSHT_REL_OBJ_TYPE_FLG ";
	}
}

/*
 * Binds the statistics related-object-type lookup to its padded field name and adds no value
 * checks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StatisticsRelatedObjectTypeLookup_Gen extends AbstractComponentLookup<StatisticsRelatedObjectTypeLookup> {
	@Override
	public String fieldName() {
		return "STATS_REL_OBJ_TYPE_FLG        ";
	}
}

/*
 * Tests the current lookup value against the shared NO and YES constants and names the flag field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BroadcastNodeLookup_Gen extends
        AbstractComponentLookup<BroadcastNodeLookup> {

	@Override
	public String fieldName() {
		return "BROADCAST_NODE_FLG            ";
	}

	public boolean isNo() {
		// getLookup() is dereferenced here, so it must not return null.
		return getLookup().equals(BroadcastNodeLookup.constants.NO);
	}

	public boolean isYes() {
		return getLookup().equals(BroadcastNodeLookup.constants.YES);
	}

}

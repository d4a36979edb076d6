/*
 * Abstract lookup for the sync request cancel reason field, so only a subclass can be
 * instantiated. It defines no value tests.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class SyncRequestCancelReasonLookup_Gen extends AbstractRootLookup implements SyncRequestCancelReasonLookup {

	@Deprecated
    protected SyncRequestCancelReasonLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_SYNC_REQ_CANCEL_RSN_FLG    ";
	}

}

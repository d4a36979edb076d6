package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the F1_SYNC_REQ_CANCEL_RSN_FLG field (4 characters wide).
 */
public interface SyncRequestCancelReasonLookup extends Lookup {
}

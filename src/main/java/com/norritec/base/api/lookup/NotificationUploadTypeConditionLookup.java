package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the NT_UP_TY_COND_FLG field (4 characters wide).
 */
public interface NotificationUploadTypeConditionLookup extends Lookup {
}

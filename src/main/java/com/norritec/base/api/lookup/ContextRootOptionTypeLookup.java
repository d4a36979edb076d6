package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the F1CR_OPT_TYP_FLG field (4 characters wide).
 */
public interface ContextRootOptionTypeLookup extends Lookup {
}

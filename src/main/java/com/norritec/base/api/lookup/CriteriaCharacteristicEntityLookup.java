package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the SCCRT_CHAR_ENT_FLG field (4 characters wide).
 */
public interface CriteriaCharacteristicEntityLookup extends Lookup {
}

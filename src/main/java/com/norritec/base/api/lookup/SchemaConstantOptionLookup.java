package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the F1CN_OPT_TYP_FLG field (4 characters wide).
 */
public interface SchemaConstantOptionLookup extends Lookup {
}

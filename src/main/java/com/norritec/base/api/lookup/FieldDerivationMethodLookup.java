package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the DERIV_METH_FLG field (4 characters wide).
 */
public interface FieldDerivationMethodLookup extends Lookup {
}

package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the REL_OBJ_TYPE_FLG field (4 characters wide).
 */
public interface RelatedObjectTypeLookup extends Lookup {
}

package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the GEO_TYPE_ENTITY_FLG field (4 characters wide).
 */
public interface GeographicTypeEntityLookup extends Lookup {
}

package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the HOUSE_TYPE field (2 characters wide).
 */
public interface HouseTypeLookup extends Lookup {
}

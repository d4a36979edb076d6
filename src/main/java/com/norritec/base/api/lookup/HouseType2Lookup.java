package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the HOUSE_TYPE2 field (2 characters wide).
 */
public interface HouseType2Lookup extends Lookup {
}

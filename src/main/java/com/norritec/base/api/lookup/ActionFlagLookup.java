package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup over the values of the ACTION_FLG field (1 character wide).
 */
public interface ActionFlagLookup extends Lookup {
}

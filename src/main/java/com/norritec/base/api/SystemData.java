package com.norritec.base.api;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;

/**
 * Configuration data owned by a product or by the customer (CM); the owner decides who may change
 * it.
 */
public interface SystemData {

  CustomizationOwnerLookup getCustomizationOwner();
}

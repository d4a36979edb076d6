package com.norritec.base.api.businessObject;

import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;

import java.util.Set;

/**
 * A state of a business object's life cycle, as seen from the business object.
 */
public interface SimpleBOStateInfo {

  BusinessObjectStatusCode getStatusCode();

  /**
   * @return the option types the business object (or a parent) defines for the state
   */
  Set<BusinessObjectStatusOptionTypeLookup> getAllDefinedOptionsTypes();
}

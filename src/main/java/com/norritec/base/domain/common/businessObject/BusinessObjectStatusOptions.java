/*
 * Typed list of the options owned by one BusinessObjectStatus, narrowing SimpleEntityList's add
 * and remove to BusinessObjectStatusOption children and their ids.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface BusinessObjectStatusOptions extends SimpleEntityList<BusinessObjectStatusOption> {

  public BusinessObjectStatus getOwner();

  public boolean add(BusinessObjectStatusOption child);

  public boolean remove(BusinessObjectStatusOption child);

  public boolean remove(BusinessObjectStatusOption_Id childId);
}

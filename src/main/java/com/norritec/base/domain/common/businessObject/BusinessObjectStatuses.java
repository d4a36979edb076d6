/*
 * Declares a business object's collection of statuses, which can be added or removed by entity or
 * by id, and names its owning business object.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface BusinessObjectStatuses extends SimpleEntityList<BusinessObjectStatus> {

  public BusinessObject getOwner();

  public boolean add(BusinessObjectStatus child);

  public boolean remove(BusinessObjectStatus child);

  public boolean remove(BusinessObjectStatus_Id childId);
}

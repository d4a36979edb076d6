/*
 * A business object's list of algorithms, with its owner and with add and remove by child entity
 * or by child id.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface BusinessObjectAlgorithms extends SimpleEntityList<BusinessObjectAlgorithm> {

  public BusinessObject getOwner();

  public boolean add(BusinessObjectAlgorithm child);

  public boolean remove(BusinessObjectAlgorithm child);

  public boolean remove(BusinessObjectAlgorithm_Id childId);
}

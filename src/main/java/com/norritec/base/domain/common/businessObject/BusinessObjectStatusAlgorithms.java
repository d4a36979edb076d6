/*
 * Typed list of the algorithms owned by one BusinessObjectStatus, narrowing SimpleEntityList's add
 * and remove to BusinessObjectStatusAlgorithm children and their ids.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface BusinessObjectStatusAlgorithms extends SimpleEntityList<BusinessObjectStatusAlgorithm> {

  public BusinessObjectStatus getOwner();

  public boolean add(BusinessObjectStatusAlgorithm child);

  public boolean remove(BusinessObjectStatusAlgorithm child);

  public boolean remove(BusinessObjectStatusAlgorithm_Id childId);
}

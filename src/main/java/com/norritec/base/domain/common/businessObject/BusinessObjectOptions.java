/*
 * Contract for the options list of a business object: its owner, plus adding an option and
 * removing one by entity or by id.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface BusinessObjectOptions extends SimpleEntityList<BusinessObjectOption> {

  public BusinessObject getOwner();

  public boolean add(BusinessObjectOption child);

  public boolean remove(BusinessObjectOption child);

  public boolean remove(BusinessObjectOption_Id childId);
}

/*
 * Typed list of a status's transition rules, with access to the owner and with add and remove by
 * rule; one removal overload takes the rule's id.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface BusinessObjectStatusTransitionRules extends SimpleEntityList<BusinessObjectStatusTransitionRule> {

  public BusinessObjectStatus getOwner();

  public boolean add(BusinessObjectStatusTransitionRule child);

  public boolean remove(BusinessObjectStatusTransitionRule child);

  public boolean remove(BusinessObjectStatusTransitionRule_Id childId);
}

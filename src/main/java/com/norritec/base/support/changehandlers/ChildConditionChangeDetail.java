package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.ConditionChangeDetail;

/**
 * Lets conditions and property getters read the current values of one entity that is not itself
 * the changed one, such as a child of the changed entity. It has no values from before a change.
 */
public class ChildConditionChangeDetail implements ConditionChangeDetail {

  private final BusinessEntity entity;

  public ChildConditionChangeDetail(BusinessEntity entity) {
    this.entity = entity;
  }

  @Override
  public BusinessEntity getBusinessEntity() {
    return entity;
  }

  @Override
  public DataTransferObject getPrechangeDTO() {
    return null;
  }
}

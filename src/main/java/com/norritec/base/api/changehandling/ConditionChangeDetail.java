package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;

/**
 * What a {@link Condition} is evaluated against: the entity, holding the new values, and the DTO
 * holding the values from before the change (null when there is none).
 */
public interface ConditionChangeDetail {

  BusinessEntity getBusinessEntity();

  DataTransferObject getPrechangeDTO();
}

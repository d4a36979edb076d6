package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SimpleBOOptionInfo;
import com.norritec.base.api.businessObject.SimpleBOStateOptionInfo;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

import java.math.BigInteger;

/**
 * One option value of a business object (or of one of its states), with the business object and
 * sequence that define it, and whether a replacement option of the maintenance object disables it.
 */
public class BusinessObjectStateOptionInfo implements SimpleBOStateOptionInfo, SimpleBOOptionInfo {

  private final String value;

  private final BigInteger definingSequence;

  private final BusinessObject_Id definingBusinessObjectId;

  private final boolean replaced;

  public BusinessObjectStateOptionInfo(String value, BigInteger definingSequence,
      BusinessObject_Id definingBusinessObjectId, boolean replaced) {
    this.value = value;
    this.definingSequence = definingSequence;
    this.definingBusinessObjectId = definingBusinessObjectId;
    this.replaced = replaced;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public BigInteger getDefiningSequence() {
    return definingSequence;
  }

  @Override
  public BusinessObject_Id getDefiningBusinessObjectId() {
    return definingBusinessObjectId;
  }

  @Override
  public boolean isReplaced() {
    return replaced;
  }

  @Override
  public String toString() {
    return value;
  }
}

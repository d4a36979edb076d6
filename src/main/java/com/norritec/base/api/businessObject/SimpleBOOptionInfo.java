package com.norritec.base.api.businessObject;

import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

import java.math.BigInteger;

/**
 * An option of a business object: its value, the sequence and business object that define it, and
 * whether a replacement option of the maintenance object disables it.
 */
public interface SimpleBOOptionInfo {

  String getValue();

  BigInteger getDefiningSequence();

  BusinessObject_Id getDefiningBusinessObjectId();

  boolean isReplaced();
}

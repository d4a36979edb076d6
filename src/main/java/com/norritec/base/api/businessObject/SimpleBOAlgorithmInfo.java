package com.norritec.base.api.businessObject;

import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

import java.math.BigInteger;

/**
 * An algorithm of a business object's system event.
 */
public interface SimpleBOAlgorithmInfo {

  Algorithm_Id getAlgorithmId();

  BigInteger getDefiningSequence();

  BusinessObject_Id getDefiningBusinessObjectId();
}

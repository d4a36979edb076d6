package com.norritec.base.api.algorithms;

import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.algorithm.AlgorithmInfo;

/**
 * The implementation of an algorithm for a spot: it knows the algorithm it runs for and takes the
 * values of that algorithm's (soft) parameters.
 */
public interface AlgorithmComponent extends AlgorithmSpot {

  void setAlgorithmId(Algorithm_Id algorithmId);

  Algorithm_Id getAlgorithmId();

  /**
   * Takes the parameter values of the algorithm's version in effect.
   */
  void setParametersFrom(AlgorithmInfo algorithmInfo);

  /**
   * Checks the parameter values of the given version: required values present, values of the
   * right types.
   */
  void validateParametersFor(AlgorithmVersion algorithmVersion);
}

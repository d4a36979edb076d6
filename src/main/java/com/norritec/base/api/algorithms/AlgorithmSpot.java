package com.norritec.base.api.algorithms;

/**
 * The interface of an algorithm spot: a point where a configured algorithm is plugged in. A spot
 * interface declares the inputs its algorithms receive and the outputs read after
 * {@link #invoke}.
 */
public interface AlgorithmSpot {

  /**
   * Runs the algorithm with the inputs set before.
   */
  void invoke();
}

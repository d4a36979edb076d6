package com.norritec.base.api.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;

/**
 * Runs the algorithms of a business object's system event (see
 * {@link BusinessObjectDispatcher#executeBusinessObjectAlgorithms}): each algorithm gets its inputs
 * from {@link #prepareInputs}, is invoked, and hands its outputs to {@link #prepareOutputs}.
 *
 * @param <A> the algorithm spot of the event
 */
public abstract class BusinessObjectEventAlgorithmExecuter<A extends AlgorithmSpot> {

  /**
   * Sets the inputs of an algorithm before it is invoked.
   */
  public abstract void prepareInputs(A algorithmComponent);

  /**
   * Reads the outputs of an algorithm after it was invoked.
   */
  protected abstract void prepareOutputs(A algorithmComponent);

  /**
   * @return whether the algorithms after the current one should still run
   */
  public boolean shouldContinue() {
    return true;
  }

  /**
   * Runs one algorithm.
   */
  public final void execute(A algorithmComponent) {
    prepareInputs(algorithmComponent);
    algorithmComponent.invoke();
    prepareOutputs(algorithmComponent);
  }
}

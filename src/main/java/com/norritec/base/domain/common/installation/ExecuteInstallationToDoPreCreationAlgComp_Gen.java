package com.norritec.base.domain.common.installation;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm spot executes the To Do Entry Pre-Creation algorithms associated to the Installation.
 */
public abstract class ExecuteInstallationToDoPreCreationAlgComp_Gen extends AbstractAlgorithmComponent implements ExecuteInstallationToDoPreCreationAlgComp  {

  /**
   * Double-checks the types of all Parameters passed into the algorithm.
   *
   * A ClassCastException should be thrown if a parameter is wrong.
   */
  @Override
  protected final void validateParameterTypes() {
  }
  
}

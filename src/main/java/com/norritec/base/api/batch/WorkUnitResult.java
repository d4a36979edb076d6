package com.norritec.base.api.batch;

/**
 * The value returned by ThreadWorker.executeWorkUnitDetailedResult.
 *
 */
public class WorkUnitResult {

  private int unitsProcessed = 1;
  private int unitsInError = 0;

  public WorkUnitResult(boolean wasSuccessful) {
    if (!wasSuccessful) {
      // Copies the processed count, which is 1 at this point, so a failed result reads as 1 of 1
      // units in error.
      unitsInError = unitsProcessed;
    }
  }

  /**
   * Get the number of units in error
   */
  public int getUnitsInError() {
    return unitsInError;
  }

  /**
   * Set the number of units in error
   *
   * @param unitsInError
   */
  public void setUnitsInError(int unitsInError) {
    this.unitsInError = unitsInError;
  }

  /**
   * @return the number of units processed
   */
  public int getUnitsProcessed() {
    return unitsProcessed;
  }

  /**
   * Set the number of units processed
   *
   * @param unitsProcessed
   */
  public void setUnitsProcessed(int unitsProcessed) {
    this.unitsProcessed = unitsProcessed;
  }
}

/*
 * Abstract base for the select records algorithm that accepts the run number, batch control,
 * thread count and business date from the framework and discards each of them; parameter type
 * validation is empty as well.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * @see GenericValidationSelectRecAlgComp
 */
public abstract class GenericValidationSelectRecAlgComp_Gen extends AbstractAlgorithmComponent
    implements
      GenericValidationSelectRecAlgComp {

  protected final void validateParameterTypes() {

  }

    
  public void setBatchRunNumber(final BigInteger batchRunNumber) {
    
    
  }
    
  public void setBatchControl(final BatchControl batchControl) {
    
    
  }
    
  public void setNumOfThreads(final BigInteger numOfThreads) {
    
    
  }
    
  public void setBusinessDate(final Date businessDate) {
    
    
  }
  

}

/*
 * Abstract base for the process record algorithm: parameter type validation and the open-file hook
 * are both empty, so the subclass does all the work.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.util.List;

/**
 * @see GenericValidationProcessRecAlgComp
 */
@SuppressWarnings({ "unused", "rawtypes" })
public abstract class GenericValidationProcessRecAlgComp_Gen extends AbstractAlgorithmComponent
    implements
      GenericValidationProcessRecAlgComp {

  protected final void validateParameterTypes() {

  }

  @Override  
  public void setOpenFiles(final List openFiles) {
    

  }  

}

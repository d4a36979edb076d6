package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectExitStatusAlgorithmSpot;

/**
 * This algorithm contains the code that must be executed when the data set exits its comparing status.
 */
public interface MigrationDataSetImportDoneComparingAlg extends BusinessComponent, BusinessObjectExitStatusAlgorithmSpot {
  /**
   * This method is called to provide the business object of the entity for which this algorithm is being performed.
   */
  @Override
  public void setBusinessObject(BusinessObject bo);


  /**
   * This method is called to provide the key of the entity for which this algorithm is being performed.
   */
  @Override
  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest);


  /**
   * This method contains the code to execute the business logic for this algorithm type.
   */
  @Override
  public void invoke();

}

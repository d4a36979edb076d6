package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

/**
 * Process to validate if data set transactions can be re-applied.
 * <p>Specifications for this algorithm type must be of the format defined in the {@link BusinessObjectEnterStatusAlgorithmSpot} interface.
 */
public interface MigrationDataSetCanReApplyTransactions extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot  {
  /**
   * This method is called to provide the business object for which the algorithm is being used.
   */
  @Override
  public void setBusinessObject(BusinessObject bo);


  /**
   * This method is called to provide the key of the instance of entity for which the algorithm is being used.
   */
  @Override
  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest);


  /**
   * This method contains the code to execute the business logic for this algorithm type.
   */
  @Override
  public void invoke();


  /**
   * If this method returns non-null, the business object spot whose algorithm this is will transition to this status after
   * invoking all the algorithms.  This method will not be called unless parameter useDefaultNextStatus returns false.
   */
  @Override
  public BusinessObjectStatusCode getNextStatus();


  /**
   *  Returns whether the default next status of the business object is used.
   */
  @Override
  public boolean getUseDefaultNextStatus();

}

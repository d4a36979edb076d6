/*
 * Contract for an algorithm that runs when a business object enters a status, here for PGP key
 * pair generation. It restates the status algorithm spot's methods. Setters supply the business
 * object and its key, and invoke runs the work. The remaining getters report the next status, its
 * condition and reason, and whether post-processing is forced.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;

public interface CryptographyPGPKeyPairGenAlgComp extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

  @Override
  public void invoke();

  @Override
  public void setBusinessObject(BusinessObject businessObject);

  @Override
  public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

  @Override
  public void setAction(BusinessObjectActionLookup action);

  @Override
  public BusinessObjectStatusCode getNextStatus();

  @Override
  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

  @Override
  public boolean getUseDefaultNextStatus();

  @Override
  public BusinessObjectStatusReason_Id getStatusChangeReasonId();

  @Override
  public boolean getForcePostProcessing();
}

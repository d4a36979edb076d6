/*
 * Declares a business component that also serves as an enter-status algorithm spot: setters take a
 * business object, its instance key and an action, invoke takes no arguments, and getters report a
 * next status, its transition condition, whether to use the default next status, a status-change
 * reason id and a post-processing flag.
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

public interface CryptographyKeyPairGenAlgComp extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {
  public void invoke();

  public void setBusinessObject(BusinessObject businessObject);

  public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

  public void setAction(BusinessObjectActionLookup action);

  public BusinessObjectStatusCode getNextStatus();

  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

  public boolean getUseDefaultNextStatus();

  public BusinessObjectStatusReason_Id getStatusChangeReasonId();

  public boolean getForcePostProcessing();

}

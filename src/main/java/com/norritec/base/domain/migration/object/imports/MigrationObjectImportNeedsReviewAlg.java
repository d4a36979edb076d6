/*
 * Declares the contract for an enter-status algorithm run while migration objects may still await
 * review: callers set the business object and its instance key, then call invoke, and no next
 * status is reported.
 */
package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

/**
 * Migration Object Needs Review
 */
public interface MigrationObjectImportNeedsReviewAlg extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

  public void setBusinessObject(BusinessObject bo);

  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest);

  public void invoke();

}

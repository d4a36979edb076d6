/*
 * Declares the contract for an enter-status algorithm that applies a migration object's changes:
 * callers set the business object and its instance key, call invoke, then read the next status and
 * whether the default next status should still be used.
 */
package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

/**
 * Migration Object Apply Changes
 */
public interface MigrationObjectImportApplyChangesAlg extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

  public void setBusinessObject(BusinessObject bo);

  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest);

  public void invoke();

  public BusinessObjectStatusCode getNextStatus();

  public boolean getUseDefaultNextStatus();

}

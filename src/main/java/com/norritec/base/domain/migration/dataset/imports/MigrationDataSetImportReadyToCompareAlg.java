/*
 * Declares a status-entry algorithm component for migration data set import, restating each method
 * of the status-entry spot it extends: it receives the business object or its key, runs through
 * invoke, and then reports the next status, its transition condition, and whether the default next
 * status is used.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface MigrationDataSetImportReadyToCompareAlg extends BusinessComponent,
        BusinessObjectEnterStatusAlgorithmSpot {

    @Override
    public void setBusinessObject(BusinessObject businessObject);

    @Override
    public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

    @Override
    public void invoke();

    @Override
    public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

    @Override
    public BusinessObjectStatusCode getNextStatus();

    @Override
    public boolean getUseDefaultNextStatus();

}

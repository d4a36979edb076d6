package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

/**
 * The Interface MigrationDataSetReadyToApplyAlg.
 * 
 */
public interface MigrationDataSetReadyToApplyAlg extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

    /**
     * Sets the business object.
     * 
     * @param bo
     *            Business Object
     */
    @Override
    public void setBusinessObject(final BusinessObject bo);

    /**
     * Sets the business object instance key.
     * 
     * @param boRequest
     *            Instance key reference
     */
    @Override
    public void setBusinessObjectKey(final BusinessObjectInstanceKey boRequest);

    /**
     * In the shown implementation, this relies on setBusinessObject and setBusinessObjectKey
     * having been called first, because it reads the values they store.
     */
    @Override
    public void invoke();

}

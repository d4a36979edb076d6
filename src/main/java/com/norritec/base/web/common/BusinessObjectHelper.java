package com.norritec.base.web.common;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

/**
 * Reads business object instances of entities whose key is a single element, and finds the
 * status definition of an instance.
 */
public final class BusinessObjectHelper {

    private BusinessObjectHelper() {
    }

    /**
     * Reads the instance of a business object whose primary key is one element.
     *
     * @param businessObjectId the business object
     * @param pkElementName the element that holds the primary key
     * @param pkValue the key value
     * @return the instance read
     */
    public static BusinessObjectInstance getBOInstanceWithPkElement(BusinessObject_Id businessObjectId,
            String pkElementName, String pkValue) {
        BusinessObjectInstance instance = BusinessObjectInstance.create(businessObjectId);
        instance.set(pkElementName, pkValue);
        return BusinessObjectDispatcher.read(instance);
    }

    /**
     * @return the status definition for a status of the business object; statuses are defined on
     *         its life cycle business object when it has one. Null when the status is not defined.
     */
    public static BusinessObjectStatus getBoStatusEntity(BusinessObject businessObject, String status) {
        BusinessObject_Id lifecycleId = businessObject.getLifecycleBusinessObjectId();
        BusinessObject_Id owner = (lifecycleId == null || lifecycleId.isNull()) ? businessObject.getId() : lifecycleId;
        return new BusinessObjectStatus_Id(owner, status).getEntity();
    }
}

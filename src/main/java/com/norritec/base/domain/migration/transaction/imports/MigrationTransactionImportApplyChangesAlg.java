/*
 * Contract for the enter-status algorithm that applies migration changes. The caller sets the
 * business object and its instance key, calls invoke, and then reads getNextStatus and
 * getUseDefaultNextStatus to choose the status to enter.
 */
package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;

public interface MigrationTransactionImportApplyChangesAlg extends com.norritec.base.api.BusinessComponent, com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot {

    public abstract void setBusinessObject(BusinessObject theBusinessObject);

    public abstract void setBusinessObjectKey(BusinessObjectInstanceKey theBusinessObjectInstanceKey);

    public abstract void invoke();

    public abstract BusinessObjectStatusCode getNextStatus();

    public abstract boolean getUseDefaultNextStatus();
}

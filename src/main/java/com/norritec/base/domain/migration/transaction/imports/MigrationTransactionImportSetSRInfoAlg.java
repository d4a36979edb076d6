/*
 * Contract for the enter-status algorithm that sets SR info. The caller supplies the business
 * object and its instance key before invoke, then asks getUseDefaultNextStatus whether to enter
 * the default next status.
 */
package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.domain.common.businessObject.BusinessObject;

public interface MigrationTransactionImportSetSRInfoAlg extends com.norritec.base.api.BusinessComponent, com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot {

    public abstract void invoke();

    public abstract void setBusinessObject(BusinessObject theBusinessObject);

    public abstract void setBusinessObjectKey(BusinessObjectInstanceKey theBusinessObjectInstanceKey);

    public abstract boolean getUseDefaultNextStatus();
}

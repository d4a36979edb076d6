/*
 * Declares the contract of an enter-status algorithm for a migration data set import. Callers
 * supply the business object and its instance key, call invoke, and then read the next status and
 * whether the default next status applies.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface MigrationDataSetImportApplyChangesAlg extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

	@Override
	public void setBusinessObject(BusinessObject businessObject);

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey key);

	@Override
	public void invoke();

	@Override
	public BusinessObjectStatusCode getNextStatus();

	@Override
	public boolean getUseDefaultNextStatus();

}

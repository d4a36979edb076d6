package com.norritec.base.domain.migration.object;

import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Generated base of the migration object entity. Its accessors all throw; the persistent subclass
 * overrides them.
 */
public abstract class MigrationObject_Gen extends AbstractBusinessEntity<MigrationObject> {

	protected MigrationObject thisEntity() {
		return (MigrationObject) this;
	}

	public MigrationObject_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationObjectActionLookup getObjectAction() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getObjectVersion() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationTransaction getMigrationTransaction() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationDataSet getMigrationDataSet() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BusinessObject getBusinessObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObject getMaintenanceObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationObjectSqls getSqls() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationObjectAlgorithms getAlgorithms() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}

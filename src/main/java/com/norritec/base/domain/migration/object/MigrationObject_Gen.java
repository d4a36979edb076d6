/*
 * Abstract base of the migration object entity. Each property and child-list accessor shown here,
 * and getDTO and setDTO as well, throws UnsupportedOperationException, so an instance works only
 * through a subclass that overrides them. The business operations are declared abstract for the
 * implementation class: building key strings, validating the object and its version, logging
 * messages, running the SQL statements and the algorithms, and picking out algorithms.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.List;

/**
 * Generated base of the migration object entity. Its accessors all throw; the persistent subclass
 * overrides them.
 */
public abstract class MigrationObject_Gen extends AbstractBusinessEntity<MigrationObject> {

	/**
	 * Lets the generic base hand itself out with the entity interface type. The cast succeeds only
	 * when the concrete class implements MigrationObject; otherwise it throws ClassCastException.
	 */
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

	/**
	 * The returned list builds each added statement's key from this object's id and the statement
	 * sequence.
	 */
	public MigrationObjectSqls getSqls() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationObjectAlgorithms getAlgorithms() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationObject_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Setting from a DTO is unavailable here too, until a subclass overrides it.
	 */
	public void setDTO(DataTransferObject<MigrationObject> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The business methods, written in the implementation class.
	 */
	public abstract List<String> getPKValueStrings();

	public abstract void validateObject();

	/**
	 * Takes a server message together with a characteristic type id.
	 */
	public abstract void logMigrationMessage(ServerMessage message, CharacteristicType_Id charTypeId);

	public abstract void logExceptionMessage(ServerMessage exceptionMessage);

	/**
	 * The boolean is passed as skipVersionCheckOnUpdate and changes how the check treats updates.
	 */
	public abstract void validateObjectVersion(boolean skipVersionCheckOnUpdate);

	/**
	 * The boolean checkForOverlaps is decided by the caller.
	 */
	public abstract void executeSQLs(boolean checkForOverlaps);

	public abstract void executeAlgorithms();

	/**
	 * Takes the existing and the imported row data and returns row data.
	 */
	public abstract MOTableRowData executePrecompareAlgorithms(MOTableRowData existingData, MOTableRowData importedData);

	/**
	 * Returns this object's algorithms whose processing type matches the given lookup.
	 */
	public abstract List<MigrationObjectAlgorithm> getAlgorithmsByType(AlgorithmProcessingTypeLookup algType);
}

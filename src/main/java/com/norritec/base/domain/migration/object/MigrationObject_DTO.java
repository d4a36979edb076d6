/*
 * Carries the values of one migration object record between layers: status text, time and reason,
 * five primary-key value strings, a table structure string, an object action lookup, four
 * BigInteger counters, and five foreign references held as ids. Each reference has a getter, a
 * setter and a fetch method that resolves the id to its entity on demand. Only statusReason and
 * the five key values pass through modifyVarCharString with a limit; every other setter stores the
 * value as given. The version field satisfies Versioned, and newEntity hands the DTO to the base
 * class to build a MigrationObject.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class MigrationObject_DTO extends AbstractDataTransferObject<MigrationObject>
	implements Versioned {
	/**
	 * Version number exposed through Versioned; it starts at 0.
	 */
	private long version;

	/**
	 * A fresh DTO has non-null text fields, but statusDateTime starts as null.
	 */
	private String status = "";
	private DateTime statusDateTime = null;
	private String statusReason = "";
	private String primaryKeyValue1 = "";
	private String primaryKeyValue2 = "";
	private String primaryKeyValue3 = "";
	private String primaryKeyValue4 = "";
	private String primaryKeyValue5 = "";
	private String tableStructure = "";
	/**
	 * Starts as whatever LookupHelper returns for the empty code, not as null.
	 */
	private MigrationObjectActionLookup objectAction = LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "");
	/**
	 * Numeric fields start at BigInteger.ZERO rather than null; their setters still accept any
	 * value, null included.
	 */
	private BigInteger objectVersion = BigInteger.ZERO;
	private BigInteger retryIterationNumber = BigInteger.ZERO;
	private BigInteger objectRetryNumber = BigInteger.ZERO;
	private BigInteger includedEntities = BigInteger.ZERO;
	/**
	 * All five references start null, and each fetch method treats null the same as an id whose
	 * isNull() is true.
	 */
	private MigrationTransaction_Id migrationTransactionId;
	private MigrationDataSet_Id migrationDataSetId;
	private BusinessObject_Id businessObjectId;
	/**
	 * Has the same type as businessObjectId but is a separate field with its own fetch method.
	 */
	private BusinessObject_Id objectBoCodeId;
	private MaintenanceObject_Id maintenanceObjectId;

	public String entityName() {
		return "migrationObject";
	}

	public MigrationObject_Id getId() {
		// Casts the id held by the base class, so an id of another type stored there throws
		// ClassCastException.
		return (MigrationObject_Id) getAbstractId();
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String value) {
		// Unlike statusReason, status is stored with no limit call.
		this.status = value;
	}

	public DateTime getStatusDateTime() {
		return this.statusDateTime;
	}

	public void setStatusDateTime(DateTime value) {
		this.statusDateTime = value;
	}

	public String getStatusReason() {
		return this.statusReason;
	}

	public void setStatusReason(String value) {
		// The reason gets a limit of 30, far below the 254 used for the key values.
		this.statusReason = modifyVarCharString("statusReason", value, 30);
	}

	public String getPrimaryKeyValue1() {
		return this.primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 254);
	}

	public String getPrimaryKeyValue2() {
		return this.primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value, 254);
	}

	public String getPrimaryKeyValue3() {
		return this.primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value, 254);
	}

	public String getPrimaryKeyValue4() {
		return this.primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value, 254);
	}

	public String getPrimaryKeyValue5() {
		return this.primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value, 254);
	}

	public String getTableStructure() {
		return this.tableStructure;
	}

	public void setTableStructure(String value) {
		// Stored as given, with no limit call, unlike the key values.
		this.tableStructure = value;
	}

	public MigrationObjectActionLookup getObjectAction() {
		return this.objectAction;
	}

	public void setObjectAction(MigrationObjectActionLookup value) {
		this.objectAction = value;
	}

	public BigInteger getObjectVersion() {
		return this.objectVersion;
	}

	public void setObjectVersion(BigInteger value) {
		// Counters are stored as given, with no sign or range check.
		this.objectVersion = value;
	}

	public BigInteger getRetryIterationNumber() {
		return this.retryIterationNumber;
	}

	public void setRetryIterationNumber(BigInteger value) {
		this.retryIterationNumber = value;
	}

	public BigInteger getObjectRetryNumber() {
		return this.objectRetryNumber;
	}

	public void setObjectRetryNumber(BigInteger value) {
		this.objectRetryNumber = value;
	}

	public BigInteger getIncludedEntities() {
		return this.includedEntities;
	}

	public void setIncludedEntities(BigInteger value) {
		this.includedEntities = value;
	}

	public MigrationTransaction_Id getMigrationTransactionId() {
		return this.migrationTransactionId;
	}

	public void setMigrationTransactionId(MigrationTransaction_Id theValue) {
		this.migrationTransactionId = theValue;
	}

	public MigrationTransaction fetchMigrationTransaction() {
		MigrationTransaction_Id id = this.getMigrationTransactionId();
		// Example: with migrationTransactionId null, or set to an id whose isNull() is true, this
		// returns null; otherwise id.getEntity() provides the transaction.
		if ((id != null) && !id.isNull()) {
			return id.getEntity();
		}
		else {
			return null;
		}
	}

	public MigrationDataSet_Id getMigrationDataSetId() {
		return this.migrationDataSetId;
	}

	public void setMigrationDataSetId(MigrationDataSet_Id theValue) {
		this.migrationDataSetId = theValue;
	}

	public MigrationDataSet fetchMigrationDataSet() {
		MigrationDataSet_Id id = this.getMigrationDataSetId();
		if ((id != null) && !id.isNull()) {
			return id.getEntity();
		}
		else {
			return null;
		}
	}

	public BusinessObject_Id getBusinessObjectId() {
		return this.businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id theValue) {
		this.businessObjectId = theValue;
	}

	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id id = this.getBusinessObjectId();
		if ((id != null) && !id.isNull()) {
			return id.getEntity();
		}
		else {
			return null;
		}
	}

	public BusinessObject_Id getObjectBoCodeId() {
		return this.objectBoCodeId;
	}

	public void setObjectBoCodeId(BusinessObject_Id theValue) {
		this.objectBoCodeId = theValue;
	}

	public BusinessObject fetchObjectBoCode() {
		BusinessObject_Id id = this.getObjectBoCodeId();
		// Resolves objectBoCodeId, not businessObjectId, even though both lead to a
		// BusinessObject.
		if ((id != null) && !id.isNull()) {
			return id.getEntity();
		}
		else {
			return null;
		}
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return this.maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		this.maintenanceObjectId = theValue;
	}

	public MaintenanceObject fetchMaintenanceObject() {
		MaintenanceObject_Id id = this.getMaintenanceObjectId();
		if ((id != null) && !id.isNull()) {
			return id.getEntity();
		}
		else {
			return null;
		}
	}

	public MigrationObject newEntity() {
		// Entity creation is handed to the base class, which is given this DTO.
		return abstractNewEntity();
	}
}

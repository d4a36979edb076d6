package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.migration.request.MigrationRequest_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>Description: Plain persistent representation of a migration data set.
 */

public class MigrationDataSet_POJO {
	
	/**
	 * Key of the data set; toString reads it, so it must be set before an instance is printed.
	 */
	private MigrationDataSet_POJO_Id id;
	
	private String status;
	
	private DateTime statusDateTime;
	
	private String statusReason;
	
	private String externalReferenceId;
	
	private String sourceEnvironmentReference;
	
	private DateTime exportDateTime;
	
	private DateTime compareDateTime;
	
	private String fileName;
	
	private String defaultStatusForAdd;
	
	private String defaultStatusForChange;
	
	private DateTime creationDateTime;
	
	private String user;
	
	private BigInteger transactionRetryNumber;
	
	private BigInteger objectRetryNumber;
	
	private String businessObjectDataArea;
	
	private BigInteger migrationFileVersion;
	
	/**
	 * Stored as a generic HibernatePOJOLookup, whereas MigrationDataSet_Per holds the typed lookup
	 * for the same value. The same applies to redactionOption and insertOnly.
	 */
	private HibernatePOJOLookup bulkImport;
	
	private HibernatePOJOLookup redactionOption;
	
	private HibernatePOJOLookup insertOnly;
	
	/**
	 * The business object is held as an object, while the migration request below is held only by
	 * its id.
	 */
	private BusinessObject_POJO businessObject;
	
	private MigrationRequest_POJO_Id migrationRequestId;
	
	/**
	 * Starts as an empty set, so getAlgorithms returns an empty set rather than null until
	 * setAlgorithms is given null. The same holds for tableStructures and logs.
	 */
	private Set algorithms = new HashSet();
	
	private Set tableStructures = new HashSet();
	
	private Set logs = new HashSet();
	
	/**
	 * Public, and also reachable through getVersion and setVersion; both paths read and write the
	 * same value.
	 */
	public long version;

	/**
	 * @return the id
	 */
	public MigrationDataSet_POJO_Id getId() {
		return id;
	}

	/**
	 * @param newId the id to set
	 */
	public void setId(MigrationDataSet_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param value the status to set
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * @return the statusDateTime
	 */
	public DateTime getStatusDateTime() {
		return statusDateTime;
	}

	/**
	 * @param value the statusDateTime to set
	 */
	public void setStatusDateTime(DateTime value) {
		this.statusDateTime = value;
	}

	/**
	 * @return the statusReason
	 */
	public String getStatusReason() {
		return statusReason;
	}

	/**
	 * @param value the statusReason to set
	 */
	public void setStatusReason(String value) {
		this.statusReason = value;
	}

	/**
	 * @return the externalReferenceId
	 */
	public String getExternalReferenceId() {
		return externalReferenceId;
	}

	/**
	 * @param value the externalReferenceId to set
	 */
	public void setExternalReferenceId(String value) {
		this.externalReferenceId = value;
	}

	/**
	 * @return the sourceEnvironmentReference
	 */
	public String getSourceEnvironmentReference() {
		return sourceEnvironmentReference;
	}

	/**
	 * @param value the sourceEnvironmentReference to set
	 */
	public void setSourceEnvironmentReference(String value) {
		this.sourceEnvironmentReference = value;
	}

	/**
	 * @return the exportDateTime
	 */
	public DateTime getExportDateTime() {
		return exportDateTime;
	}

	/**
	 * @param value the exportDateTime to set
	 */
	public void setExportDateTime(DateTime value) {
		this.exportDateTime = value;
	}

	/**
	 * @return the compareDateTime
	 */
	public DateTime getCompareDateTime() {
		return compareDateTime;
	}

	/**
	 * @param value the compareDateTime to set
	 */
	public void setCompareDateTime(DateTime value) {
		this.compareDateTime = value;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param value the fileName to set
	 */
	public void setFileName(String value) {
		this.fileName = value;
	}

	/**
	 * @return the defaultStatusForAdd
	 */
	public String getDefaultStatusForAdd() {
		return defaultStatusForAdd;
	}

	/**
	 * @param value the defaultStatusForAdd to set
	 */
	public void setDefaultStatusForAdd(String value) {
		this.defaultStatusForAdd = value;
	}

	/**
	 * @return the defaultStatusForChange
	 */
	public String getDefaultStatusForChange() {
		return defaultStatusForChange;
	}

	/**
	 * @param value the defaultStatusForChange to set
	 */
	public void setDefaultStatusForChange(String value) {
		this.defaultStatusForChange = value;
	}

	/**
	 * @return the creationDateTime
	 */
	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	/**
	 * @param value the creationDateTime to set
	 */
	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @param value the user to set
	 */
	public void setUser(String value) {
		this.user = value;
	}

	/**
	 * @return the transactionRetryNumber
	 */
	public BigInteger getTransactionRetryNumber() {
		return transactionRetryNumber;
	}

	/**
	 * @param value the transactionRetryNumber to set
	 */
	public void setTransactionRetryNumber(BigInteger value) {
		this.transactionRetryNumber = value;
	}

	/**
	 * @return the objectRetryNumber
	 */
	public BigInteger getObjectRetryNumber() {
		return objectRetryNumber;
	}

	/**
	 * @param value the objectRetryNumber to set
	 */
	public void setObjectRetryNumber(BigInteger value) {
		this.objectRetryNumber = value;
	}

	/**
	 * @return the businessObjectDataArea
	 */
	public String getBusinessObjectDataArea() {
		return businessObjectDataArea;
	}

	/**
	 * @param value the businessObjectDataArea to set
	 */
	public void setBusinessObjectDataArea(String value) {
		this.businessObjectDataArea = value;
	}

	/**
	 * @return the migrationFileVersion
	 */
	public BigInteger getMigrationFileVersion() {
		return migrationFileVersion;
	}

	/**
	 * @param value the migrationFileVersion to set
	 */
	public void setMigrationFileVersion(BigInteger value) {
		this.migrationFileVersion = value;
	}

	/**
	 * @return the bulkImport
	 */
	public HibernatePOJOLookup getBulkImport() {
		return bulkImport;
	}

	/**
	 * @param value the bulkImport to set
	 */
	public void setBulkImport(HibernatePOJOLookup value) {
		this.bulkImport = value;
	}

	/**
	 * @return the redactionOption
	 */
	public HibernatePOJOLookup getRedactionOption() {
		return redactionOption;
	}

	/**
	 * @param value the redactionOption to set
	 */
	public void setRedactionOption(HibernatePOJOLookup value) {
		this.redactionOption = value;
	}

	/**
	 * @return the insertOnly
	 */
	public HibernatePOJOLookup getInsertOnly() {
		return insertOnly;
	}

	/**
	 * @param value the insertOnly to set
	 */
	public void setInsertOnly(HibernatePOJOLookup value) {
		this.insertOnly = value;
	}

	/**
	 * @return the businessObject
	 */
	public BusinessObject_POJO getBusinessObject() {
		return businessObject;
	}

	/**
	 * @param theValue the businessObject to set
	 */
	public void setBusinessObject(BusinessObject_POJO theValue) {
		this.businessObject = theValue;
	}

	/**
	 * @return the migrationRequestId
	 */
	public MigrationRequest_POJO_Id getMigrationRequestId() {
		return migrationRequestId;
	}

	/**
	 * @param newId the migrationRequestId to set
	 */
	public void setMigrationRequestId(MigrationRequest_POJO_Id newId) {
		this.migrationRequestId = newId;
	}

	/**
	 * @return the algorithms
	 */
	public Set getAlgorithms() {
		// Returns the held set itself, not a copy, so changes the caller makes to it change this
		// object.
		return algorithms;
	}

	/**
	 * @param newSet the algorithms to set
	 */
	public void setAlgorithms(Set newSet) {
		// Keeps the caller's set by reference; later changes to that set show through here.
		this.algorithms = newSet;
	}

	/**
	 * @return the tableStructures
	 */
	public Set getTableStructures() {
		return tableStructures;
	}

	/**
	 * @param newSet the tableStructures to set
	 */
	public void setTableStructures(Set newSet) {
		this.tableStructures = newSet;
	}

	/**
	 * @return the logs
	 */
	public Set getLogs() {
		return logs;
	}

	/**
	 * @param newSet the logs to set
	 */
	public void setLogs(Set newSet) {
		this.logs = newSet;
	}
	
	/**
	 * @return the version
	 */
	public long getVersion() {
		return version;
	}
	
	/**
	 * @param newVersion the version to set
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	public String toString() {
		// Needs a non-null id; with id unset this throws NullPointerException.
		return "Entity: " + id.toString();
	}
}

/*
 * Persistent form of a migration data set: it holds the stored attribute values, checks freshness
 * through verifyFreshState on most reads, and converts to and from MigrationDataSet_DTO.
 * setAbstractDTOValues takes a snapshot with getDTO before a change, runs the inherited middle
 * step, then copies the DTO's values into the fields when the persistence strategy allows it. The
 * business object is held both as an entity and as an id. The migration request is held as an id,
 * with a cached entity that fetchMigrationRequest fills on demand and setMigrationRequestId
 * clears. Each child set is exposed through a wrapper created on first use, and the setRaw methods
 * keep that wrapper pointing at the current set. Inherited business queries are wrapped in
 * interceptor notifications on the current session.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BulkImportLookup;
import com.norritec.base.api.lookup.InsertOnlyLookup;
import com.norritec.base.api.lookup.RedactionOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>Description: Persistent migration data set entity.
 */

public class MigrationDataSet_Per extends MigrationDataSet_Impl implements MigrationDataSet, FrameworkBusinessEntity<MigrationDataSet> {

	/** 
	 * Use to capture the persistent attributes of {@link MigrationDataSet_Impl}.
	 */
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
	
	private BulkImportLookup bulkImport;
	
	private RedactionOptionLookup redactionOption;
	
	private InsertOnlyLookup insertOnly;
	
	/**
	 * Kept in step with businessObject by setBusinessObject; getDTO exports this id, not the
	 * entity. setAbstractDTOValues can leave the id set while the entity is null, when the DTO's
	 * business object is archived.
	 */
	private BusinessObject_Id _id_businessObject;
	
	private BusinessObject businessObject;
	
	/**
	 * Stored key of the migration request. The entity field below is only a cache:
	 * fetchMigrationRequest fills it and setMigrationRequestId resets it.
	 */
	private MigrationRequest_Id migrationRequestId;
	
	private MigrationRequest _opt_migrationRequest;
	
	/**
	 * Raw set behind the algorithms wrapper. The wrapper field below stays null until
	 * getAlgorithms builds it over this set.
	 */
	private Set<MigrationDataSetAlgorithm> algorithms = new HashSet<MigrationDataSetAlgorithm>();
	
	private MigrationDataSetAlgorithms algorithmsList;
	
	/**
	 * Raw set behind the tableStructures wrapper, which is built on first call to
	 * getTableStructures.
	 */
	private Set<MigrationDataSetTable> tableStructures = new HashSet<MigrationDataSetTable>();
	
	private MigrationDataSetTableStructures tableStructuresList;
	
	/**
	 * Raw set behind the logs wrapper, which is built on first call to getLogs.
	 */
	private Set<MigrationDataSetLog> logs = new HashSet<MigrationDataSetLog>();
	
	private MigrationDataSetLogs logsList;
	

	public MigrationDataSet_Per() {
		super();
		// Freshness information is stored at construction, before any getter can call
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * @return the id
	 */
	@Override
	public MigrationDataSet_Id getId() {
		// Unlike the attribute getters, this skips verifyFreshState. The cast requires the private
		// id to be a MigrationDataSet_Id or null.
		return (MigrationDataSet_Id) getPrivateId();
	}
	
	/**
	 * @param newId the id to set
	 */
	public void setId(MigrationDataSet_Id newId) {
		this.setPrivateId(newId);
	}

	/**
	 * @return the status
	 */
	@Override
	public String getStatus() {
		// Each attribute getter checks freshness before returning its field; the setters write the
		// field with no such check.
		verifyFreshState();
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
	@Override
	public DateTime getStatusDateTime() {
		verifyFreshState();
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
	@Override
	public String getStatusReason() {
		verifyFreshState();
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
	@Override
	public String getExternalReferenceId() {
		verifyFreshState();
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
	@Override
	public String getSourceEnvironmentReference() {
		verifyFreshState();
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
	@Override
	public DateTime getExportDateTime() {
		verifyFreshState();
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
	@Override
	public DateTime getCompareDateTime() {
		verifyFreshState();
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
	@Override
	public String getFileName() {
		verifyFreshState();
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
	@Override
	public String getDefaultStatusForAdd() {
		verifyFreshState();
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
	@Override
	public String getDefaultStatusForChange() {
		verifyFreshState();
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
	@Override
	public DateTime getCreationDateTime() {
		verifyFreshState();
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
	@Override
	public String getUser() {
		verifyFreshState();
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
	@Override
	public BigInteger getTransactionRetryNumber() {
		verifyFreshState();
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
	@Override
	public BigInteger getObjectRetryNumber() {
		verifyFreshState();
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
	@Override
	public String getBusinessObjectDataArea() {
		verifyFreshState();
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
	@Override
	public BigInteger getMigrationFileVersion() {
		verifyFreshState();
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
	@Override
	public BulkImportLookup getBulkImport() {
		verifyFreshState();
		return bulkImport;
	}

	/**
	 * @param value the bulkImport to set
	 */
	public void setBulkImport(BulkImportLookup value) {
		this.bulkImport = value;
	}

	/**
	 * @return the redactionOption
	 */
	@Override
	public RedactionOptionLookup getRedactionOption() {
		verifyFreshState();
		return redactionOption;
	}

	/**
	 * @param value the redactionOption to set
	 */
	public void setRedactionOption(RedactionOptionLookup value) {
		this.redactionOption = value;
	}

	/**
	 * @return the insertOnly
	 */
	@Override
	public InsertOnlyLookup getInsertOnly() {
		verifyFreshState();
		return insertOnly;
	}

	/**
	 * @param value the insertOnly to set
	 */
	public void setInsertOnly(InsertOnlyLookup value) {
		this.insertOnly = value;
	}

	/**
	 * @return the businessObject
	 */
	@Override
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}

	/**
	 * @param theValue the businessObject to set
	 */
	public void setBusinessObject(BusinessObject theValue) {
		// The entity and its id are updated together: passing null clears both, and otherwise the
		// id is taken from the entity's getId().
		businessObject = theValue;
		if (theValue == null) {
			_id_businessObject = null;
		}
		else {
			_id_businessObject = theValue.getId();
		}
	}

	/**
	 * @return the migrationRequestId
	 */
	@Override
	public MigrationRequest_Id getMigrationRequestId() {
		verifyFreshState();
		return migrationRequestId;
	}

	/**
	 * @param newId the migrationRequestId to set
	 */
	public void setMigrationRequestId(MigrationRequest_Id newId) {
		// A non-null id that reports isNull() is stored as null. This lets fetchMigrationRequest
		// treat "no request" the same way in both cases and skip the lookup.
		if (null != newId && newId.isNull()) {
			migrationRequestId = null;
		} else {
			migrationRequestId = newId;
		}
		// The cached entity is dropped on every set, even when the id is unchanged, so the next
		// fetch resolves it again from the current id.
		_opt_migrationRequest = null;
	}
	@Override
	public MigrationRequest fetchMigrationRequest() {
		verifyFreshState();
		// The lookup runs only when nothing is cached and an id is present. A null result from
		// getEntity is not cached, so later calls try again.
		if (null == _opt_migrationRequest && null != migrationRequestId) {
			_opt_migrationRequest = migrationRequestId.getEntity();
		}
		return _opt_migrationRequest;
	}
	@Override
	public void setDTO(DataTransferObject<MigrationDataSet> dto) {
		// All the work is done by the inherited setDTOEtc.
		setDTOEtc(dto);
	}

	@Override
	public MigrationDataSet_DTO getDTO() {
		verifyFreshState();
		// The DTO is built from the raw fields, not from the getters, so freshness is checked once
		// here. getMigrationRequestId below checks it again.
		MigrationDataSet_DTO dto = new MigrationDataSet_DTO();
		dto.setId(getId());
		dto.setStatus(status);
		dto.setStatusDateTime(statusDateTime);
		dto.setStatusReason(statusReason);
		dto.setExternalReferenceId(externalReferenceId);
		dto.setSourceEnvironmentReference(sourceEnvironmentReference);
		dto.setExportDateTime(exportDateTime);
		dto.setCompareDateTime(compareDateTime);
		dto.setFileName(fileName);
		dto.setDefaultStatusForAdd(defaultStatusForAdd);
		dto.setDefaultStatusForChange(defaultStatusForChange);
		dto.setCreationDateTime(creationDateTime);
		dto.setUser(user);
		dto.setTransactionRetryNumber(transactionRetryNumber);
		dto.setObjectRetryNumber(objectRetryNumber);
		dto.setBusinessObjectDataArea(businessObjectDataArea);
		dto.setMigrationFileVersion(migrationFileVersion);
		dto.setBulkImport(bulkImport);
		dto.setRedactionOption(redactionOption);
		dto.setInsertOnly(insertOnly);
		dto.setVersion(getVersion());
		// Any id that reported isNull() was already stored as null by setMigrationRequestId, so
		// the DTO receives null for it.
		dto.setMigrationRequestId(getMigrationRequestId());
		// The business object travels as its id only, and the child sets are not copied into the
		// DTO.
		dto.setBusinessObjectId(_id_businessObject);
		return dto;
	}

	@Override
	public String entityName() {
		// This constant name matches the prefix of the interceptor keys used by the business
		// methods below.
		return "migrationDataSet";
	}

	@Override
	public MigrationDataSetAlgorithms getAlgorithms() {
		verifyFreshState();
		// The wrapper is created once over the current raw set and reused on later calls.
		if (null == algorithmsList) {
			algorithmsList = new MigrationDataSetAlgorithms_Gen(this, algorithms);
		}
		return algorithmsList;
	}
	/**
	 * @return the algorithms
	 */
	public Set<MigrationDataSetAlgorithm> getRawAlgorithms() {
		return algorithms;
	}

	/**
	 * @param newSet the algorithms to set
	 */
	public void setRawAlgorithms(Set<MigrationDataSetAlgorithm> newSet) {
		this.algorithms = newSet;
		// If a wrapper already exists it is repointed at the new set, so it does not keep serving
		// the old one. If not, getAlgorithms builds it over the new set later.
		if (null != algorithmsList) {
			((EntityList) algorithmsList).updateRawList(algorithms);
		}
	}

	/**
	 * @return the tableStructures
	 */
	@Override
	public MigrationDataSetTableStructures getTableStructures() {
		verifyFreshState();
		// Built lazily over the current raw set, as for algorithms.
		if (null == tableStructuresList) {
			tableStructuresList = new MigrationDataSetTableStructures_Gen(this, tableStructures);
		}
		return tableStructuresList;
	}

	/**
	 * @return the tableStructures
	 */
	public Set<MigrationDataSetTable> getRawTableStructures() {
		return tableStructures;
	}

	/**
	 * @param newSet the tableStructures to set
	 */
	public void setRawTableStructures(Set<MigrationDataSetTable> newSet) {
		this.tableStructures = newSet;
		// Repoints an existing wrapper so it and the raw field share the same set.
		if (null != tableStructuresList) {
			((EntityList) tableStructuresList).updateRawList(tableStructures);
		}
	}

	/**
	 * @return the logs
	 */
	@Override
	public MigrationDataSetLogs getLogs() {
		verifyFreshState();
		// Built lazily over the current raw set, as for algorithms.
		if (null == logsList) {
			logsList = new MigrationDataSetLogs_Gen(this, logs);
		}
		return logsList;
	}

	/**
	 * @return the logs
	 */
	public Set<MigrationDataSetLog> getRawLogs() {
		return logs;
	}

	/**
	 * @param newSet the logs to set
	 */
	public void setRawLogs(Set<MigrationDataSetLog> newSet) {
		this.logs = newSet;
		// Repoints an existing wrapper so it and the raw field share the same set.
		if (null != logsList) {
			((EntityList) logsList).updateRawList(logs);
		}
	}

	// ****************************************************************************************************
	// * Virtual methods and related support.
	// ****************************************************************************************************


	@Override
	public void delete() {
		// All deletion work is done by the inherited executeDelete.
		executeDelete();
	}

	/** 
	 * @param newDto the DTO to use to set the value of the Business Entity 
	 */
	@Override
	public DataTransferObject<MigrationDataSet> setAbstractDTOValues(
			DataTransferObject<MigrationDataSet> newDto) {
		// Only a MigrationDataSet_DTO is accepted; any other DTO type fails here with
		// ClassCastException.
		MigrationDataSet_DTO dto = (MigrationDataSet_DTO) newDto;

		Id id = getPrivateId();
		// The entity counts as new when it has no id or its id reports isNull(). For example, an
		// entity that has only been constructed is being added, while one with a real id is being
		// changed.
		boolean beingAdded = null == id || id.isNull();
		verifyFreshState();
		
		MigrationDataSet_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken only for a change with change handling enabled, and before any
		// field is overwritten, because getDTO reads the current fields. In all other cases the
		// method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Store the old DTO off if this is a change. 
			oldDTO = getDTO();
		}
		
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// The inherited middle step runs before any field is copied. It receives the NULL id
		// constant of this entity type.
		privateSetAbstractDTOValuesMiddle(beingAdded, MigrationDataSet_Id.NULL,  
			dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// When the strategy declines, no field or id is changed, and only the snapshot (or null)
		// is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A DTO id that is null or reports isNull() is stored as no id at all.
			id = proposedId == null || proposedId.isNull() ? null 
				: proposedId;
			setPrivateId(id);		
			status = dto.getStatus();
			statusDateTime = dto.getStatusDateTime();
			statusReason = dto.getStatusReason();
			externalReferenceId = dto.getExternalReferenceId();
			sourceEnvironmentReference = dto.getSourceEnvironmentReference();
			exportDateTime = dto.getExportDateTime();
			compareDateTime = dto.getCompareDateTime();
			fileName = dto.getFileName();
			defaultStatusForAdd = dto.getDefaultStatusForAdd();
			defaultStatusForChange = dto.getDefaultStatusForChange();
			creationDateTime = dto.getCreationDateTime();
			user = dto.getUser();
			transactionRetryNumber = dto.getTransactionRetryNumber();
			objectRetryNumber = dto.getObjectRetryNumber();
			businessObjectDataArea = dto.getBusinessObjectDataArea();
			migrationFileVersion = dto.getMigrationFileVersion();
			bulkImport = dto.getBulkImport();
			redactionOption = dto.getRedactionOption();
			insertOnly = dto.getInsertOnly();
			// Set through the setter so that an isNull() id becomes null and the cached request
			// entity is cleared.
			setMigrationRequestId(dto.getMigrationRequestId());
			_id_businessObject = dto.getBusinessObjectId();
			// The business object id is checked for existence before the entity is fetched.
			validateForeignKeyExists(_id_businessObject);
			// An archived business object is not kept as an entity: the object becomes null while
			// its id stays set, so getBusinessObject returns null while getDTO still exports the
			// id.
			try {
				businessObject = dto.fetchBusinessObject(); 
			} catch (EntityIsArchivedError error) {
				businessObject = null;
			}
			// The version is applied last, after all attribute values have been copied.
			touchVersion(dto.getVersion());
		}

		// This is the pre-change snapshot, or null when the entity was new or change handling was
		// disabled.
		return oldDTO;
	}
	
	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public boolean hasTransactionsToApply() {
		// The interceptor is looked up by a key made of the entity-name prefix and the method
		// signature. The session is told before the inherited method runs, and the finally block
		// reports the return even when the method throws.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationDataSet_hasTransactionsToApply()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasTransactionsToApply();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	
	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public Query<MigrationTransaction> getTransactionsToApply() {
		// Same notification pattern as hasTransactionsToApply, keyed by this method's signature.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationDataSet_getTransactionsToApply()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getTransactionsToApply();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	
	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public Query<MigrationTransaction> getTransactionsByStatus(String boStatus) {
		// The key includes the parameter type java.lang.String, so it must change if the signature
		// changes.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationDataSet_getTransactionsByStatus(java.lang.String)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getTransactionsByStatus(boStatus);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	
	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public boolean hasObjectsToApply() {
		// Same notification pattern, keyed by this method's signature.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationDataSet_hasObjectsToApply()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasObjectsToApply();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	
	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public boolean hasObjectsUnderReview() {
		// Same notification pattern, keyed by this method's signature.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationDataSet_hasObjectsUnderReview()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasObjectsUnderReview();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	
	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public boolean hasObjectsInStatus(String boStatus) {
		// The key includes the java.lang.String parameter type, as in getTransactionsByStatus.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationDataSet_hasObjectsInStatus(java.lang.String)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasObjectsInStatus(boStatus);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	
	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public Query<MigrationTransaction> getTransactions() {
		// Same notification pattern, keyed by this method's signature.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationDataSet_getTransactions()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getTransactions();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	
	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public boolean hasTransactionsInStatus(String status) {
		// The parameter shadows the status field, so the inherited call receives the argument, not
		// the stored status.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationDataSet_hasTransactionsInStatus(java.lang.String)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasTransactionsInStatus(status);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
}

/*
 * Persistent MigrationTransaction entity that holds the stored values and exchanges them with
 * MigrationTransaction_DTO. Each data set, business object or maintenance object reference is kept
 * both as an id and as a loaded entity, while the plan is kept as an id with a lazily loaded
 * cache. Most getters call verifyFreshState first; the plain setters do not. setAbstractDTOValues
 * takes a snapshot of the old values, then copies a DTO into the fields, checking each foreign key
 * and resolving its entity. Log children sit in a raw set that a list view wraps lazily, and each
 * business method at the end runs the MigrationTransaction_Impl code between interceptor
 * notifications.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.plan.MigrationPlan;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>Description: Persistent migration transaction entity.
 */
public class MigrationTransaction_Per extends MigrationTransaction_Impl implements MigrationTransaction,
		FrameworkBusinessEntity<MigrationTransaction> {

	private String status;

	private DateTime statusDateTime;

	private String statusReason;

	private String primaryKeyValue1;

	private String primaryKeyValue2;

	private String primaryKeyValue3;

	private String primaryKeyValue4;

	private String primaryKeyValue5;

	private BigInteger retryIterationNumber;

	private BigInteger transactionRetryNumber;

	/**
	 * The getters return the loaded entity, and getDTO sends out only the id. The setters keep the
	 * two in step. After setAbstractDTOValues the id can be set while the entity is null, which
	 * happens when the referenced record is archived.
	 */
	private MigrationDataSet_Id _id_migrationDataSet;

	private MigrationDataSet migrationDataSet;

	private BusinessObject_Id _id_businessObject;

	private BusinessObject businessObject;

	private MaintenanceObject_Id _id_maintenanceObject;

	private MaintenanceObject maintenanceObject;

	/**
	 * The plan is stored only as an id. _opt_migrationPlan caches the entity that
	 * fetchMigrationPlan loads, and it is cleared whenever the id changes.
	 */
	private MigrationPlan_Id migrationPlanId;

	private MigrationPlan _opt_migrationPlan;

	/**
	 * Raw set of log children. getLogs wraps it in a list view, and setRawLogs points an existing
	 * view at a replacement set.
	 */
	private Set<MigrationTransactionLog> logs = new HashSet<MigrationTransactionLog>();

	private MigrationTransactionLogs logsList;

	public MigrationTransaction_Per() {
		super();
		// Freshness information is stored when the entity is constructed, before any getter runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MigrationTransaction_Id getId() {
		return (MigrationTransaction_Id) getPrivateId();
	}

	public void setId(MigrationTransaction_Id newId) {
		this.setPrivateId(newId);
	}

	@Override
	public String getStatus() {
		verifyFreshState();
		return status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	@Override
	public DateTime getStatusDateTime() {
		verifyFreshState();
		return statusDateTime;
	}

	public void setStatusDateTime(DateTime value) {
		this.statusDateTime = value;
	}

	@Override
	public String getStatusReason() {
		verifyFreshState();
		return statusReason;
	}

	public void setStatusReason(String value) {
		this.statusReason = value;
	}

	@Override
	public String getPrimaryKeyValue1() {
		verifyFreshState();
		return primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = value;
	}

	@Override
	public String getPrimaryKeyValue2() {
		verifyFreshState();
		return primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = value;
	}

	@Override
	public String getPrimaryKeyValue3() {
		verifyFreshState();
		return primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = value;
	}

	@Override
	public String getPrimaryKeyValue4() {
		verifyFreshState();
		return primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = value;
	}

	@Override
	public String getPrimaryKeyValue5() {
		verifyFreshState();
		return primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = value;
	}

	@Override
	public BigInteger getRetryIterationNumber() {
		verifyFreshState();
		return retryIterationNumber;
	}

	public void setRetryIterationNumber(BigInteger value) {
		this.retryIterationNumber = value;
	}

	@Override
	public BigInteger getTransactionRetryNumber() {
		verifyFreshState();
		return transactionRetryNumber;
	}

	public void setTransactionRetryNumber(BigInteger value) {
		this.transactionRetryNumber = value;
	}

	@Override
	public MigrationDataSet getMigrationDataSet() {
		verifyFreshState();
		return migrationDataSet;
	}

	public void setMigrationDataSet(MigrationDataSet theValue) {
		// Setting the entity also derives its id, so getDTO sends the matching id. Passing null
		// clears both.
		migrationDataSet = theValue;
		if (theValue == null) {
			_id_migrationDataSet = null;
		} else {
			_id_migrationDataSet = theValue.getId();
		}
	}

	@Override
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}

	public void setBusinessObject(BusinessObject theValue) {
		businessObject = theValue;
		if (theValue == null) {
			_id_businessObject = null;
		} else {
			_id_businessObject = theValue.getId();
		}
	}

	@Override
	public MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	public void setMaintenanceObject(MaintenanceObject theValue) {
		maintenanceObject = theValue;
		if (theValue == null) {
			_id_maintenanceObject = null;
		} else {
			_id_maintenanceObject = theValue.getId();
		}
	}

	@Override
	public MigrationPlan_Id getMigrationPlanId() {
		verifyFreshState();
		return migrationPlanId;
	}

	public void setMigrationPlanId(MigrationPlan_Id newId) {
		// An id whose isNull is true is stored as null, so "no plan" has a single form. The cached
		// plan is dropped in every case, so fetchMigrationPlan reloads it for the new id.
		if (null != newId && newId.isNull()) {
			migrationPlanId = null;
		} else {
			migrationPlanId = newId;
		}
		_opt_migrationPlan = null;
	}

	@Override
	public MigrationPlan fetchMigrationPlan() {
		verifyFreshState();
		// Loads the plan at most once per id, and a null id leaves the result null. For example,
		// after setMigrationPlanId(p) the first call resolves p, and later calls return the cached
		// entity until the id is set again.
		if (null == _opt_migrationPlan && null != migrationPlanId) {
			_opt_migrationPlan = migrationPlanId.getEntity();
		}
		return _opt_migrationPlan;
	}

	@Override
	public void setDTO(DataTransferObject<MigrationTransaction> dto) {
		// Both overloads go to the framework's setDTOEtc.
		setDTOEtc(dto);
	}

	@Override
	public void setDTO(MigrationTransaction_DTO dto) {
		setDTOEtc(dto);
	}

	@Override
	public MigrationTransaction_DTO getDTO() {
		verifyFreshState();
		// Builds a new DTO from the fields as they stand. References go out as ids only, so a
		// reference whose entity was nulled because it was archived still sends its id.
		MigrationTransaction_DTO dto = new MigrationTransaction_DTO();
		dto.setId(getId());
		dto.setStatus(status);
		dto.setStatusDateTime(statusDateTime);
		dto.setStatusReason(statusReason);
		dto.setPrimaryKeyValue1(primaryKeyValue1);
		dto.setPrimaryKeyValue2(primaryKeyValue2);
		dto.setPrimaryKeyValue3(primaryKeyValue3);
		dto.setPrimaryKeyValue4(primaryKeyValue4);
		dto.setPrimaryKeyValue5(primaryKeyValue5);
		dto.setRetryIterationNumber(retryIterationNumber);
		dto.setTransactionRetryNumber(transactionRetryNumber);
		// getVersion comes from the base class, so the DTO carries the entity's current version
		// for touchVersion on the way back.
		dto.setVersion(getVersion());
		dto.setMigrationPlanId(getMigrationPlanId());
		dto.setMigrationDataSetId(_id_migrationDataSet);
		dto.setBusinessObjectId(_id_businessObject);
		dto.setMaintenanceObjectId(_id_maintenanceObject);
		return dto;
	}

	@Override
	public String entityName() {
		return "migrationTransaction";
	}

	@Override
	public MigrationTransactionLogs getLogs() {
		verifyFreshState();
		// The view is built on the first call over the current logs set and reused after that.
		if (null == logsList) {
			logsList = new MigrationTransactionLogs_Gen(this, logs);
		}
		return logsList;
	}

	public Set<MigrationTransactionLog> getRawLogs() {
		return logs;
	}

	public void setRawLogs(Set<MigrationTransactionLog> newSet) {
		// Updating an existing view keeps getLogs from serving the old set after a replacement.
		// Before the first getLogs call there is no view to update.
		this.logs = newSet;
		if (null != logsList) {
			((EntityList) logsList).updateRawList(logs);
		}
	}

	// ****************************************************************************************************
	// * Virtual methods and related support.
	// ****************************************************************************************************

	@Override
	public void delete() {
		executeDelete();
	}

	/**
	 * @param newDto the DTO to use to set the value of the Business Entity
	 */
	@Override
	public DataTransferObject<MigrationTransaction> setAbstractDTOValues(
			DataTransferObject<MigrationTransaction> newDto) {
		MigrationTransaction_DTO dto = (MigrationTransaction_DTO) newDto;

		// An entity counts as being added when it has no id or its id isNull. Only an existing
		// entity gets a snapshot of its old values.
		Id id = getPrivateId();
		boolean beingAdded = null == id || id.isNull();
		verifyFreshState();

		MigrationTransaction_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken before any field changes. It is skipped for a new entity or when
		// the session has change handling disabled, and in those cases the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// The framework's middle step runs with the beingAdded flag, this entity's NULL id and the
		// persistence strategy, before any field here is copied.
		privateSetAbstractDTOValuesMiddle(beingAdded, MigrationTransaction_Id.NULL,
			dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// Fields are copied only when the persistence strategy asks for it. Otherwise no field
		// here changes, and only the snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// An absent proposed id, or one whose isNull is true, is stored as null, which matches
			// the beingAdded test above. For example, a DTO with such an id leaves the entity
			// without an id, so a later call treats it as being added again.
			id = proposedId == null || proposedId.isNull() ? null
				: proposedId;
			setPrivateId(id);
			status = dto.getStatus();
			statusDateTime = dto.getStatusDateTime();
			statusReason = dto.getStatusReason();
			primaryKeyValue1 = dto.getPrimaryKeyValue1();
			primaryKeyValue2 = dto.getPrimaryKeyValue2();
			primaryKeyValue3 = dto.getPrimaryKeyValue3();
			primaryKeyValue4 = dto.getPrimaryKeyValue4();
			primaryKeyValue5 = dto.getPrimaryKeyValue5();
			retryIterationNumber = dto.getRetryIterationNumber();
			transactionRetryNumber = dto.getTransactionRetryNumber();
			// The plan id goes through setMigrationPlanId, so an id whose isNull is true becomes
			// null and the cached plan is dropped.
			setMigrationPlanId(dto.getMigrationPlanId());
			_id_migrationDataSet = dto.getMigrationDataSetId();
			// The foreign key is validated before its entity is fetched. If the target is
			// archived, the id is kept and the entity field becomes null. The business object and
			// maintenance object references below follow the same steps.
			validateForeignKeyExists(_id_migrationDataSet);
			try {
				migrationDataSet = dto.fetchMigrationDataSet();
			} catch (EntityIsArchivedError error) {
				migrationDataSet = null;
			}
			_id_businessObject = dto.getBusinessObjectId();
			validateForeignKeyExists(_id_businessObject);
			try {
				businessObject = dto.fetchBusinessObject();
			} catch (EntityIsArchivedError error) {
				businessObject = null;
			}
			_id_maintenanceObject = dto.getMaintenanceObjectId();
			validateForeignKeyExists(_id_maintenanceObject);
			try {
				maintenanceObject = dto.fetchMaintenanceObject();
			} catch (EntityIsArchivedError error) {
				maintenanceObject = null;
			}
			// touchVersion runs last, after every value from the DTO is in place.
			touchVersion(dto.getVersion());
		}

		// This is the snapshot of values from before the call, or null when no snapshot was taken.
		return oldDTO;
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public List<String> getPKValueStrings() {
		// Each wrapper looks up its interceptor under a key of the form entity name, underscore,
		// method signature. It notifies the session, delegates to MigrationTransaction_Impl, and
		// sends the return notice from a finally block, so the notice goes out even when the
		// implementation throws.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_getPKValueStrings()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getPKValueStrings();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public Collection<MigrationObject> getMigrationObjects() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_getMigrationObjects()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getMigrationObjects();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public Query<MigrationObject> getMigrationObjectsToApply() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_getMigrationObjectsToApply()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getMigrationObjectsToApply();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public boolean hasObjectsInStatus(String status) {
		// The parameter status shadows the field of the same name, so the caller's value is what
		// gets passed on.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_hasObjectsInStatus(java.lang.String)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasObjectsInStatus(status);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public boolean hasApplyableObjects() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_hasApplyableObjects()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasApplyableObjects();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public void addLogEntry(ServerMessage message, MigrationObject migrationObject, CharacteristicType characteristicType) {
		// The key spells out fully qualified parameter types, in the same form as the other keys.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_addLogEntry(com.norritec.shared.common.ServerMessage,com.norritec.base.domain.migration.object.MigrationObject,com.norritec.base.domain.common.characteristicType.CharacteristicType)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			super.addLogEntry(message, migrationObject, characteristicType);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public void initializeOverlappingTableSetForApply() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_initializeOverlappingTableSetForApply()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			super.initializeOverlappingTableSetForApply();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public void freeOverlappingTableSetForApply() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_freeOverlappingTableSetForApply()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			super.freeOverlappingTableSetForApply();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Runs the implementation between business method interceptor notifications.
	 */
	@Override
	public boolean shouldExecuteSQLStmt(Table_Id tblId, String sqlStatement) {
		// The implementation's answer for this table id and SQL text is returned unchanged.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransaction_shouldExecuteSQLStmt(com.norritec.base.domain.database.table.Table_Id,java.lang.String)");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.shouldExecuteSQLStmt(tblId, sqlStatement);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
}

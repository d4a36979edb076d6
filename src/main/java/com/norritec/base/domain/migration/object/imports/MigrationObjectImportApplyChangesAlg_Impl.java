package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.Query;
import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObject_DTO;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.md.MigrationMOMetaDataCache;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * This will attempt to apply changes for a migration object.  It is kicked off by the business object status change
 * for a single migration object.
 */

public class MigrationObjectImportApplyChangesAlg_Impl extends MigrationObjectImportApplyChangesAlg_Gen implements
		BusinessObjectStatusAutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(MigrationObjectImportApplyChangesAlg_Impl.class);

	private BusinessObject_Id boId; // business object ID, from the set business object method
	private BusinessObjectInstanceKey boKey; // key to the MigrationObject, from the set business object instance key method
	private MigrationObject migrationObject; // reference to the object, from when the alg, is called
	private boolean skipAutoTrans = false; // should alg. skip auto transitioning
	private boolean flushRequired = false; // was a flush required at any time for this method.
	private String nextStatus = null; // next status upon transitioning, as returned by the get
										// next status method. if null, no status change will occur.
	
	// Use a lower number of retries for master and transaction objects
	private static final int MAX_OBJECT_RETRIES = 10;
	private static final int MAX_MASTER_TRANSACTION_OBJECT_RETRIES = 2;

	private static final int MAX_JUNIT_OBJECT_RETRIES = 5;
	/**
	 * This is static, so turning it on affects every instance in the JVM, and nothing here resets
	 * it.
	 */
	private static boolean isJunit = false;

	private static final String MIGR_STATUS_APPLYOBJECTS = "READY2APPLY";
	private static final String MIG_OBJ_STATUS_CANNOTAPPLY = "CANNOTAPPLY";
	private static final String MIG_OBJ_STATUS_APPLIED = "APPLIED";
	private static final String MIG_OBJ_STATUS_ERRORAPPLYING = "APPLIEDERROR";

	private static final String SAVEPOINT_NAME = "migrObjectImportApplyChanges";

	/** Set the business object for the algorithm */
	public void setBusinessObject(BusinessObject bo) {
		boId = bo.getId();
	}

	/** Set the key to the MigrationObject for the algorithm */
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		boKey = boRequest;
	}

	/**
	 * Order matters: data set status, then version check, then shared-SQL check, then the apply
	 * inside a savepoint. Each early return leaves whatever status was chosen so far in
	 * nextStatus, and null means no transition.
	 */
	public void invoke() {
		// tell the framework to ignore the L2 cache
		SessionHolder.getSession().ignoreL2Cache();
		
		// add a context variable to flag the request as a CMA process
		RequestContext currReqContext = SessionHolder.getSession().getRequestContext();
		currReqContext.setVariable("isCMA", "true");
		
		// Get a reference to our Migration Object
		migrationObject = boKey.getEntity(MigrationObject.class);

		logDebug(logger, "Start invoke algorithm", migrationObject.getId());
		logger.info("Start invoke algorithm for apply ----" + migrationObject.getId());
		// ensure data set in proper status
		if (dataSetStatusNotReady()) {

			return; // do not apply objects if the data set is not in a ready for apply status
		}

		try {
			if (!isMasterOrTransactionObject()) {
				// Determine if object will no longer be processed due to previous apply failure
				// Master and Transaction objects skip this check
				if (objectVersionHasChanged())
					return;
			}
		}

		catch (ApplicationError e) {
			// Check for exceptions that mean this object will never be applied.
			ServerMessage errorMessage = e.getServerMessage();
			// Here the 11001/410 pair is also caught; any other error from the version check
			// propagates.
			if (objectWillNeverBeApplyable(errorMessage))
				return;
			else
				throw e;
		}

		// This is checked before the savepoint, so an object whose SQL duplicates another object's
		// is marked APPLIEDERROR without running any SQL.
		if (shouldApplyInTransactionPhase()) {
			return;
		}

		// Use Savepoint to allow for rollback if error
		SavepointExecutable<Void> spExecutable = new SavepointExecutable<Void>() {
			protected void execute() {
				applyChanges();
			}
		};

		// Execute actual apply process
		SavepointExecutable.SavepointResult<Void> result = spExecutable.doIt(SAVEPOINT_NAME);

		if (result.hasError()) {

			// Caches were flushed inside the savepoint after the SQL ran. Once the savepoint has
			// rolled back, flush again so cached entities do not keep the rolled-back changes.
			if (flushRequired) {
				ContextHolder.getContext().flushAllCaches();
			}

			// Check if this is a permanent failure, and if so, set the status to CANNOTAPPLY
			ServerMessage errorMessage = result.getMessage();
			if (objectWillNeverBeApplyable(errorMessage))
				return;

			// For all other errors, apply again later - up to retry limit
			if (tryAgainLater()) {
				return;
			}

			// Object couldn't be applied by now, set the status to error and stop retrying
			migrationObject.logExceptionMessage(errorMessage);
			nextStatus = MIG_OBJ_STATUS_ERRORAPPLYING;

			logDebug(logger, "End invoke algorithm", migrationObject.getId());
			return;
		} // if result.hasError

		logger.info("Status after apply is successful --------" + nextStatus);
		nextStatus = MIG_OBJ_STATUS_APPLIED;
		logDebug(logger, "End invoke algorithm", migrationObject.getId());
	}

	private void applyChanges() {
		try {
			// Execute SQL
			logDebug(logger, "About to execute SQLs", migrationObject.getId());
			migrationObject.executeSQLs(false);

			// Master and transaction objects are not flushed, so flushRequired stays false for
			// them and they never get the updated-by-migration message.
			if (!isMasterOrTransactionObject()) {
				logDebug(logger, "Flushing started");
				flushRequired = true;
				ContextHolder.getContext().flushAllCaches();
			}

			// Validate object
			logDebug(logger, "Validate the object", migrationObject.getId());
			migrationObject.validateObject();

			// Call audit algorithms
			logDebug(logger, "About to execute audit algorithms", migrationObject.getId());
			// When there is no session, the audits are skipped.
			FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
			if (null != session) {
				session.callMOAudits();
			}
			// if the object was flushed out, then log a message indicating that this object was updated
			// by the CMA process.
			if (flushRequired) {
				logDebug(logger, "Logging the Updated by CMA message.", migrationObject.getId());
				// Only flushed objects get this message, tagged with the F1-MGO characteristic
				// type.
				ServerMessage message = MessageRepository.updatedByMigration(migrationObject.getMigrationDataSet().getId(),
						migrationObject.getMigrationTransaction().getId(), migrationObject.getId());
				migrationObject.logMigrationMessage(message, new CharacteristicType_Id("F1-MGO"));
			}

		}

		catch (ApplicationError e) {
			// Rethrow application errors so savepoint will rollback
			throw e;
		}

		catch (RuntimeException e) {
			// Other runtime failures are logged with their stack trace and reported as the generic
			// apply-changes error.
			logger.error("Could not apply changes for object " + migrationObject.getId(), e);
			addError(MessageRepository.errorApplyingChanges());
		}

	}

	private boolean dataSetStatusNotReady() {
		// Get a reference to the parent MigrationDataSet
		MigrationDataSet mds = migrationObject.getMigrationDataSet();

		// The status is trimmed before comparing, so padded values still match. When the data set
		// is not ready, nextStatus stays null.
		if (!MIGR_STATUS_APPLYOBJECTS.equals(mds.getStatus().trim())) {
			logDebug(logger, "Data set not in Apply Objects state", migrationObject.getId());
			
			skipAutoTrans = true; // skip auto transition to avoid any further invocations
			return true;
		}

		return false;
	}

	private boolean objectVersionHasChanged() {
		try {
			logDebug(logger, "Validating object version hasn't changed", migrationObject.getId());

			migrationObject.validateObjectVersion(true);

			return false;
		}

		catch (ApplicationError e) {

			// Only this category and number mean the object changed, which leads to CANNOTAPPLY.
			// Any other error is rethrown, and invoke tests it again against
			// objectWillNeverBeApplyable.
			if (e.getServerMessage().getCategory().equals(BigInteger.valueOf(11019))) {
				BigInteger msgNum = e.getServerMessage().getNumber();
				if (BigInteger.valueOf(11038).equals(msgNum)) { // objectChanged error message number

					migrationObject.logExceptionMessage(e.getServerMessage());
					nextStatus = MIG_OBJ_STATUS_CANNOTAPPLY;

					return true;
				}
			}

			throw e;
		}
	}

	private boolean shouldApplyInTransactionPhase() {

		if (touchesSharedTable()) {

			migrationObject.logExceptionMessage(MessageRepository.objectSharesRow());
			nextStatus = MIG_OBJ_STATUS_ERRORAPPLYING;

			return true;
		}
		return false;
	}

	private boolean tryAgainLater() {
		MigrationObject_DTO dto = migrationObject.getDTO();

		// The retry count is kept on the object and reset to zero by the approved-status
		// algorithm. For a master or transaction object (limit 2), the first failure raises it
		// from 0 to 1 and is retried. The second failure reaches 2, which is not below the limit,
		// so the object ends in APPLIEDERROR. Other objects get 10 attempts, or 5 under JUnit.
		long retryCount = dto.getRetryIterationNumber().longValue();
		retryCount++;
		// This runs after the savepoint has already rolled back, so the incremented count is kept
		// even though the apply work was undone.
		dto.setRetryIterationNumber(BigInteger.valueOf(retryCount));
		migrationObject.setDTO(dto);

		int maxRetries = isMasterOrTransactionObject() ? MAX_MASTER_TRANSACTION_OBJECT_RETRIES
				: retrieveMaxRetries();
		// The comparison is strict, so the limit counts total failed attempts, not retries after
		// the first.
		if (retryCount < maxRetries) {			

			skipAutoTrans = true; // skip auto transition to avoid any further invocations
			return true;
		}
		return false;
	}

	private boolean objectWillNeverBeApplyable(ServerMessage errorMessage) {
		// Because && binds tighter than ||, this matches either the 11019/11038 pair or the
		// 11001/410 pair. On a match it logs the message and sets CANNOTAPPLY itself, so callers
		// only need to return.
		if ((errorMessage.getCategory().equals(BigInteger.valueOf(11019)) && (errorMessage.getNumber()
				.equals(BigInteger.valueOf(11038)))) // objectChanged error message number
				|| errorMessage.getCategory().equals(BigInteger.valueOf(11001))
				&& (errorMessage.getNumber().equals(BigInteger.valueOf(410))))
		{
			migrationObject.logExceptionMessage(errorMessage);
			nextStatus = MIG_OBJ_STATUS_CANNOTAPPLY;

			return true;
		}
		return false;
	}

	public BusinessObjectStatusCode getNextStatus() {
		// Null means no status change. Otherwise the status code is built against this business
		// object's lifecycle business object.
		if (null == nextStatus) {
			return null;
		} else {
			return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), nextStatus);
		}
	}

	/**
	 * False, so the transition is decided only by getNextStatus.
	 */
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	public void setAction(BusinessObjectActionLookup boAction) {
	}

	/**
	 * 
	 * @return boolean indicating whether auto transitioning should be skipped
	 */
	public boolean getSkipAutoTransitioning() {
		return skipAutoTrans;
	}

	private boolean touchesSharedTable() {
		// The metadata cache check runs first and skips the query for maintenance objects without
		// a shared table.
		return MigrationMOMetaDataCache.hasSharedTable(migrationObject.getMaintenanceObject().getId())
				&& sharesSqlWithOtherMO();
	}

	/**
	 * True when this object has an SQL statement whose text equals one belonging to a different
	 * object in the same data set and migration transaction.
	 */
	private boolean sharesSqlWithOtherMO() {

		StringBuilder qString = new StringBuilder("from MigrationObject migObj1");
		qString.append(" where exists(from MigrationObject migObj2, MigrationObjectSql migSql2, MigrationObjectSql migSql1");
		qString.append(" where migObj1.id = migSql1.id.migrationObject.id");
		qString.append(" and migObj2.id = migSql2.id.migrationObject.id");
		qString.append(" and migObj1.migrationDataSet.id = migObj2.migrationDataSet.id");
		qString.append(" and migObj1.migrationTransaction.id = migObj2.migrationTransaction.id");
		qString.append(" and migObj1.id != migObj2.id");
		qString.append(" and migSql1.sqlStatementText = migSql2.sqlStatementText");
		qString.append(") ");
		qString.append("  and migObj1.id = :migObj");
		Query q = createQuery((qString.toString()), getClass().getSimpleName());
		q.bindEntity("migObj", migrationObject);

		return q.listSize() > 0;
	}

	protected static void turnOnJunit() {

		isJunit = true;
	}
	
	protected static int retrieveMaxRetries() {
		return isJunit ? MAX_JUNIT_OBJECT_RETRIES : MAX_OBJECT_RETRIES;
	}
	
	private boolean isMasterOrTransactionObject() {
		return MaintenanceObjectInfoCache.getMaintenanceObjectInfo(migrationObject.getMaintenanceObject().getId())
				.isMasterOrTransactionTable();
	}

}

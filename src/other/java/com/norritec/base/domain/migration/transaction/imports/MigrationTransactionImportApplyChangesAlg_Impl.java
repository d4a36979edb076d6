/*
 * Enter-status algorithm for a migration transaction that moves its eligible migration objects to
 * the apply status, validates those that got there and logs a migration message on each. invoke
 * resolves the transaction from the values given to setBusinessObject and setBusinessObjectKey,
 * then runs the transition, validation and logging inside one savepoint. Per-object failures
 * collect in exceptionMap, and resolvedObjects tracks objects that left the applied-with-errors
 * status. When the savepoint run ends in error, invoke writes exception log entries and adjusts
 * statuses after it. getNextStatus and getUseDefaultNextStatus then tell the caller which
 * transaction status to enter.
 */
package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObjectLog;
import com.norritec.base.domain.migration.object.MigrationObject_DTO;
import com.norritec.base.domain.migration.object.MigrationObject_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.base.support.schema.rules.BusinessObjectStateTransitioner;
import com.norritec.base.support.schema.rules.BusinessObjectStatusTransitionDetails;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Applies migration changes to the migration transactions. Algorithm Type for
 * this algorithm is Enter Status.
 */

public class MigrationTransactionImportApplyChangesAlg_Impl extends
		MigrationTransactionImportApplyChangesAlg_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot {
	/**
	 * Maintenance object codes passed to MaintenanceObject_Id when writing log entries for the
	 * transaction and for migration objects.
	 */
	private static final String TRANSACTION_MO_NAME = "F1-MIGRTX";
	private static final String MIGRATION_OBJECT_MO_NAME = "F1-MIGROBJ";
	private static final String SAVEPOINT_NAME = "migrTransactionImportApplyChanges";
	/**
	 * Status strings compared against trimmed statuses; both applied-with-errors constants hold
	 * the same value.
	 */
	private static final String MIGOBJ_STATUS_APPROVED = "APPROVED";
	private static final String MIGTX_STATUS_APPLYWITHERRORS = "APPLIEDERROR";
	private static final String MIGOBJ_STATUS_APPLYWITHERRORS = "APPLIEDERROR";
	private static final String MIGOBJ_STATUS_APPLYCHANGES = "APPLY";

	private static final com.norritec.shared.logging.Logger logger = com.norritec.shared.logging.LoggerFactory
			.getLogger(MigrationTransactionImportApplyChangesAlg_Impl.class);

	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;
	/**
	 * Status to enter, or null to leave the choice to the caller's default; each failure path sets
	 * it together with useDefaultNextStatus=false.
	 */
	private String nextStatus;
	private boolean useDefaultNextStatus = true;

	/**
	 * Objects whose transition ended in a status other than applied-with-errors; they are
	 * validated and then given a migration message.
	 */
	private final Set<MigrationObject> objectsToValidate = new HashSet<>();

	/**
	 * One failure per migration object; a later failure for the same id replaces the earlier one
	 * because put overwrites.
	 */
	private final Map<MigrationObject_Id, ApplicationError> exceptionMap = new HashMap<>();

	/**
	 * Objects that were applied-with-errors before this run and transitioned without error; they
	 * are removed again if validation or message logging fails, and set back to approved if the
	 * savepoint run ends in error.
	 */
	private final Set<MigrationObject> resolvedObjects = new HashSet<>();

	@Override
	public void setBusinessObject(BusinessObject bo) {
		boId = bo.getId();
	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		boKey = boRequest;
	}

	@Override
	public void invoke() {
		// setBusinessObject and setBusinessObjectKey must already have been called, because the
		// lookup reads boId and boKey.
		MigrationTransaction transaction = getTheMigrationTransaction();
		logDebug(logger, "Start invoke algorithm", transaction.getId());

		SavepointExecutable spExecutable = new SavepointExecutable<Void>() {

			@Override
			protected void execute() {
				try {
					transitionToApplyingStatus(transaction);
					logDebug(logger, "About to validate objects after applying changes.", transaction.getId());
					// Flushes cached entities after the transitions and before validation reads
					// the migrated objects.
					ContextHolder.getContext().flushAllCaches();
					validateMigratedEntities();
					logMigrationMessages();
					// Any per-object failure is reported as one validation error for the whole
					// run.
					if (!exceptionMap.isEmpty()) {
						addError(MessageRepository.validationErrorOccuredWhileApplyingChanges());
					}
				} catch (ApplicationError appError) {
					// Application errors pass through unchanged; any other exception has its stack
					// trace logged and is replaced by the generic apply-changes error.
					throw appError;
				} catch (Exception e) {
					String message = "Error encountered in invoking Migration Transaction Apply Changes";
					StringWriter stringWriter = new StringWriter();
					PrintWriter printWriter = new PrintWriter(stringWriter);
					e.printStackTrace(printWriter);
					printWriter.flush();
					printWriter.close();
					logger.error(message + "\n" + stringWriter.toString(), e);
					addError(MessageRepository.errorApplyingChanges());
				}
			}
		};

		@SuppressWarnings("rawtypes")
		SavepointExecutable.SavepointResult result = spExecutable.doIt(SAVEPOINT_NAME);

		// This handling runs after the savepoint call. The transaction gets status APPLIEDERROR
		// and an exception log entry carrying the result message. Each failed object gets its own
		// log entry and APPLIEDERROR status, and each resolved object is set back to APPROVED.
		if (result.hasError()) {
			ContextHolder.getContext().flushAllCaches();
			useDefaultNextStatus = false;
			nextStatus = MIGTX_STATUS_APPLYWITHERRORS;
			addLogEntries(transaction, result.getMessage());
			for (Map.Entry<MigrationObject_Id, ApplicationError> each : exceptionMap.entrySet()) {
				MigrationObject_Id migrationObjectId = each.getKey();
				ServerMessage message = each.getValue().getServerMessage();
				addLogEntriesMigrationObject(migrationObjectId.getEntity(), message);
			}
			for (MigrationObject each : resolvedObjects) {
				MigrationObject_DTO migObjDto = each.getDTO();
				migObjDto.setStatus(MIGOBJ_STATUS_APPROVED);
				each.setDTO(migObjDto);
			}
		}

		logDebug(logger, "End invoke algorithm", transaction.getId());
	}

	/**
	 * Transitions each APPROVED or APPLIEDERROR object toward APPLY and sorts it by the status it
	 * ends in. Example: an object starting in APPLIEDERROR that ends elsewhere goes into
	 * objectsToValidate and resolvedObjects; one ending in APPLIEDERROR gets an exceptionMap entry
	 * instead.
	 */
	private void transitionToApplyingStatus(MigrationTransaction transaction) {

		// Taken before any transition, so only exception log entries written during this run are
		// picked up below.
		DateTime startDateTime = getSystemDateTime();

		transaction.initializeOverlappingTableSetForApply();

		Collection<MigrationObject> migrationObjects = transaction.getMigrationObjectsToApply();

		for (MigrationObject each : migrationObjects) {

			String boStatus = each.getStatus().trim();
			// Objects in any other status are skipped and end up in none of the collections.
			if ((!boStatus.equals(MIGOBJ_STATUS_APPROVED)) && (!boStatus.equals(MIGOBJ_STATUS_APPLYWITHERRORS))) {
				continue;
			}

			BusinessObjectStatusTransitionDetails businessObjectStatus = BusinessObjectStateTransitioner
					.transitionToStateOrCondition(each, new MaintenanceObject_Id(MIGRATION_OBJECT_MO_NAME),
							MIGOBJ_STATUS_APPLYCHANGES, null, true);

			String resultingStatus = businessObjectStatus.getFinalStatus().getStatusString();

			if (resultingStatus.trim().equals(MIGTX_STATUS_APPLYWITHERRORS)) {
				useDefaultNextStatus = false;
				nextStatus = MIGOBJ_STATUS_APPLYWITHERRORS;
				MigrationObjectLog migObjLog = null;
				ServerMessage exceptionMessage = MaintenanceObjectLogHelper.getExceptionAfter(
						new MaintenanceObject_Id(MIGRATION_OBJECT_MO_NAME).getEntity(), each, migObjLog,
						startDateTime);
				// Falls back to the generic apply-changes message when no exception was logged for
				// the object after startDateTime.
				if (exceptionMessage == null) {
					exceptionMessage = MessageRepository.errorApplyingChanges();
				}
				exceptionMap.put(each.getId(), new ApplicationError(exceptionMessage));
			} else {
				objectsToValidate.add(each);
				if (boStatus.equals(MIGOBJ_STATUS_APPLYWITHERRORS)) {
					resolvedObjects.add(each);
				}
			}
		}

		transaction.freeOverlappingTableSetForApply();

	}

	private void logMigrationMessages() {
		// Runs over every transitioned object, including those that failed validation; a failure
		// here replaces that object's validation error in exceptionMap.
		for (MigrationObject each : objectsToValidate) {
			try {
				each.logMigrationMessage(MessageRepository.updatedByMigration(each.getMigrationDataSet().getId(),
						each.getMigrationTransaction().getId(), each.getId()), new CharacteristicType_Id("F1-MGO"));
			} catch (ApplicationError e) {
				useDefaultNextStatus = false;
				nextStatus = MIGOBJ_STATUS_APPLYWITHERRORS;
				exceptionMap.put(each.getId(), e);
				resolvedObjects.remove(each);
			} catch (Exception e) {
				useDefaultNextStatus = false;
				nextStatus = MIGOBJ_STATUS_APPLYWITHERRORS;
				exceptionMap.put(each.getId(), new ApplicationError(com.norritec.base.domain.StandardMessages.systemError(e)));
				resolvedObjects.remove(each);
			}
		}
	}

	/**
	 * Any exception marks the next status as APPLIEDERROR, records the error for that object and
	 * drops it from resolvedObjects; the loop then continues with the remaining objects.
	 */
	private void validateMigratedEntities() {
		for (MigrationObject each : objectsToValidate) {
			try {
				each.validateObject();
			} catch (ApplicationError e) {
				useDefaultNextStatus = false;
				nextStatus = MIGOBJ_STATUS_APPLYWITHERRORS;
				exceptionMap.put(each.getId(), e);
				resolvedObjects.remove(each);
			} catch (Exception e) {
				useDefaultNextStatus = false;
				nextStatus = MIGOBJ_STATUS_APPLYWITHERRORS;
				exceptionMap.put(each.getId(), new ApplicationError(com.norritec.base.domain.StandardMessages.systemError(e)));
				resolvedObjects.remove(each);
			}
		}
	}

	/**
	 * Maps the instance key document through the business object's schema to an entity id, and
	 * fails unless that id is a migration transaction id.
	 */
	private MigrationTransaction getTheMigrationTransaction() {

		BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());
		EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), boKey.getDocument(), boInfo);
		if (!(id instanceof MigrationTransaction_Id)) {
			throw LoggedException.raised(logger, "Expected a MigrationTransaction BO");
		}

		MigrationTransaction_Id migrationTransactionId = (MigrationTransaction_Id) id;
		MigrationTransaction transaction = migrationTransactionId.getEntity();

		return transaction;
	}

	private void addLogEntries(final MigrationTransaction transaction, ServerMessage exceptionMessage) {
		MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(TRANSACTION_MO_NAME);
		MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();
		if (maintenanceObject == null) {
			addError(com.norritec.base.domain.StandardMessages.recordNotFoundError(maintenanceObjectId));
		}
		MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper<MigrationTransaction>(maintenanceObject,
				transaction);
		logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION, exceptionMessage, null);
	}

	/**
	 * Writes an exception log entry for the object and sets its status to APPLIEDERROR through its
	 * DTO.
	 */
	private void addLogEntriesMigrationObject(MigrationObject object, ServerMessage exceptionMessage) {
		MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(MIGRATION_OBJECT_MO_NAME);
		MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();
		if (maintenanceObject == null) {
			addError(com.norritec.base.domain.StandardMessages.recordNotFoundError(maintenanceObjectId));
		}
		MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper<MigrationObject>(maintenanceObject,
				object);
		logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION, exceptionMessage, null);

		MigrationObject_DTO migObjDto = object.getDTO();
		migObjDto.setStatus(MIGTX_STATUS_APPLYWITHERRORS);
		object.setDTO(migObjDto);
	}

	@Override
	public BusinessObjectStatusCode getNextStatus() {
		// Null means no object failed and the caller keeps its default. Otherwise the status code
		// is built on the lifecycle business object of the invoking business object, so nextStatus
		// APPLIEDERROR yields that lifecycle's APPLIEDERROR status.
		if (nextStatus == null) {
			return null;
		} else {
			return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), nextStatus, true);
		}
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return useDefaultNextStatus;
	}
}

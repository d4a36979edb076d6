/*
 * When the migration data set enters this status, invoke loads it from the instance key and then
 * runs the main work inside a savepoint. That work stores the composed import file name on the
 * data set, opens the file and runs an import file parser over it. A missing file or a parse
 * failure is reported with addError. If the savepoint result reports an error, the transition
 * condition becomes EXCEPTION and an exception log entry carrying the result message is written on
 * the data set. setBusinessObjectKey must be called before invoke, because invoke reads boKey.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationConfigurationHelper;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_DTO;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.DataSetFileParser;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.FileNotFoundException;
import java.io.IOException;

public class MigrationDataSetImportReadyToCompareAlg_Impl
		extends
			MigrationDataSetImportReadyToCompareAlg_Gen
		implements
			BusinessObjectEnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(MigrationDataSetImportReadyToCompareAlg_Impl.class);

	private static final String MDS_MO_NAME = "F1-MIGRDS";
	/**
	 * Passed to doIt, so the file name update and the parse run under this savepoint name.
	 */
	private static final String SAVEPOINT_NAME = "migrDataSetReadyToCompare";

	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;
	private MigrationDataSet migrationDataSet;
	/**
	 * Stays null unless the savepoint result has an error, and getNextStatusCondition returns it
	 * as it is.
	 */
	private BusinessObjectStatusTransitionConditionLookup boStatusTransConditon;

	public MigrationDataSetImportReadyToCompareAlg_Impl() {
	}

	@Override
	public void setBusinessObject(BusinessObject bo) {
		this.boId = bo.getId();
	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		this.boKey = boRequest;
	}

	@SuppressWarnings("null")
	@Override
	public void invoke() {

		// Bypass the second-level cache while processing the import file.
		SessionHolder.getSession().ignoreL2Cache();

		// The start time returned here is handed to debugTime at the end of invoke, so the elapsed
		// time of the whole algorithm is logged.
		long startTime = logger.debugStart("Starting MDSReadyToCompare");

		migrationDataSet = boKey.getEntity(MigrationDataSet.class);

		logDebug(logger, "Start invoke algorithm",
				migrationDataSet.getId());

		// execute works on the outer migrationDataSet field, so that field must be set before doIt
		// is called.
		SavepointExecutable<Void> spExecutable = new SavepointExecutable<Void>() {

			@SuppressWarnings("resource")
			@Override
			protected void execute() {
				// Runs first so that the getFileName calls below see the composed name and not the
				// previously stored one.
				updateImportFilename();

				FileInstance fileObj;

				try {
					// An IOException while opening the file is wrapped and rethrown as a
					// LoggedException; it is not turned into an addError message as the parse
					// failures are.
					fileObj = FileAccessHelper
							.getFileInstance(migrationDataSet.getFileName());
				} catch (IOException e) {
					throw LoggedException.wrap(logger,
							"Unexpected IOException", e);
				}

				try {
					AbstractAlgorithmComponent.logDebug(logger, "About to try parsing import file "
							+ migrationDataSet.getFileName(),
							migrationDataSet.getId());
					// validate the file by scanning it and creating
					// transactions
					DataSetFileParser parser = new MigrationDataSetImportFileParser(
							migrationDataSet, fileObj);
					parser.parse();
				} catch (FileNotFoundException e) {
					// Both catch paths return after reporting, but the finally block below still
					// runs before execute exits.
					addError(MessageRepository.fileDoesNotExist(
							migrationDataSet.getFileName()));
					return;
				} catch (MigrationParsingException e) {
					logger.error("Error parsing migration data set "
							+ migrationDataSet.getId(), e);
					// add a generic header for all errors
					addError(MessageRepository.errorParsingImportData());
					return;
				} finally {
					// Closes the file on success and after either catch path.
					if (fileObj != null)
						fileObj.close();
				}
			}
		};

		// The result is checked right after doIt, so the log entry below is only written when the
		// savepoint work failed.
		SavepointExecutable.SavepointResult result = spExecutable.doIt(SAVEPOINT_NAME);

		if (result.hasError()) {
			// Sets the EXCEPTION condition only on error; after a successful parse the condition
			// stays null.
			boStatusTransConditon = BusinessObjectStatusTransitionConditionLookup.constants.EXCEPTION;
			addLogEntries(migrationDataSet, result.getMessage());
		}

		logDebug(logger, "End invoke algorithm", migrationDataSet.getId());
		logger.debugTime("Ending MDSReadyToCompare", startTime);
	}

	private void updateImportFilename() {
		String composedImportFilename = MigrationConfigurationHelper
				.getComposedImportFilename(migrationDataSet);

		// The DTO is only rewritten when the names differ. For example, a stored name that already
		// equals the composed one leaves the entity untouched, while any other name is replaced
		// through getDTO, setFileName and setDTO.
		if (!migrationDataSet.getFileName().equals(composedImportFilename)) {
			MigrationDataSet_DTO dto = migrationDataSet.getDTO();
			dto.setFileName(composedImportFilename);
			migrationDataSet.setDTO(dto);
		}
	}

	/**
	 * This method will add a log entry on the given migration data set.
	 */
	private void addLogEntries(MigrationDataSet mds,
			ServerMessage exceptionMessage) {
		// The maintenance object is looked up by the fixed name F1-MIGRDS, and the log entry is
		// tied to it and to the given data set.
		MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(
				MDS_MO_NAME);
		MaintenanceObject maintenanceObject = maintenanceObjectId
				.getEntity();
		if (maintenanceObject == null)
			addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
		MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper<>(
				maintenanceObject, mds);

		// Writes an EXCEPTION-type entry carrying the message from the savepoint result; the third
		// argument is passed as null.
		logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION,
				exceptionMessage, null);

	}

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return boStatusTransConditon;
	}

	/**
	 * Returns null on every path, including success, so any move out of this status depends on the
	 * condition from getNextStatusCondition.
	 */
	@Override
	public BusinessObjectStatusCode getNextStatus() {
		// remain in the same status if exception occurs
		return null;
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	/**
	 * The action is ignored.
	 */
	@Override
	public void setAction(BusinessObjectActionLookup boAction) {
	}
}

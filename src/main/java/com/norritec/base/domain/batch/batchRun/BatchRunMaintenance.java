/*
 * After a batch run is read for display, fills the page's read-only fields. These are the batch
 * control description and last-update time, localized effective start and end times, the localized
 * business date and the formatted run status. When the current user has DOWNLOAD access to a fixed
 * application service and the run has a log file name, it also adds that name. It then adds
 * download labels for the gzipped stdout and stderr files that exist in the configured online log
 * directory.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;
import java.nio.file.Paths;

public class BatchRunMaintenance extends BatchRunMaintenance_Gen {
	/**
	 * Application property naming the online log directory. If it is unset, addDownloadLinks adds
	 * no labels.
	 */
	private static final String FILE_NAME_PARAMETER_NAME = "ouaf.batch.onlineLogDir";
	/**
	 * Application service code whose DOWNLOAD access mode gates the log file name and the download
	 * labels.
	 */
	private static final String BATCH_SERVICE_CODE = "CILTBTRP";

	@Override
	protected void afterReadRoot(DataElement targetElement, BatchRun sourceBatchRun) {
		BatchControl batchControl = sourceBatchRun.fetchIdBatchControl();

		// With no control, DESCR and LAST_UPDATE_DTTM stay unset.
		if (batchControl != null) {
			targetElement.put(STRUCTURE.DESCR, batchControl.fetchLanguageDescription());
			targetElement.put(STRUCTURE.LAST_UPDATE_DTTM, batchControl.getLastUpdateDateTime());
		}

		// Uses the thread-derived effective times, not the run's own start and end columns.
		DateTime startDttm = sourceBatchRun.getEffectiveStartDateTime();
		DateTime endDttm = sourceBatchRun.getEffectiveEndDateTime();

		// Neither time string is written without a start. With a start but no end, END_DTTM_STR
		// becomes a single space rather than staying unset.
		if (startDttm != null) {
			targetElement.put(STRUCTURE.START_DTTM_STR, startDttm.toLocalizedString());

			if (endDttm != null) {
				targetElement.put(STRUCTURE.END_DTTM_STR, endDttm.toLocalizedString());
			} else {
				targetElement.put(STRUCTURE.END_DTTM_STR, " ");
			}
		}

		targetElement.put(STRUCTURE.BATCH_BUS_DT_STR, sourceBatchRun.getBatchBusinessDate().toLocalizedString());
		targetElement.put(STRUCTURE.RUN_STATUS_DESCR, getFormatted(sourceBatchRun.getRunStatus()));

		String fileName = sourceBatchRun.getLogFileName();

		if (userHasAccess() && (fileName != null)) {
			targetElement.put(STRUCTURE.LOG_FILE_NAME_STR, fileName);
			addDownloadLinks(targetElement, fileName);
		}
	}

	private boolean userHasAccess() {
		ApplicationService service = (new ApplicationService_Id(BATCH_SERVICE_CODE)).getEntity();
		// Without an active context user the check fails, and no log details are shown.
		User_Id userId = getActiveContextUser() != null ? getActiveContextUser().getId() : null;

		if ((service != null) && (userId != null)) {
			return service.canBeAccessedByUser(userId.getEntity(), AccessModeLookup.constants.DOWNLOAD);
		}

		return false;
	}

	private void addDownloadLinks(DataElement targetElement, String fileName) {
		String onlineDir = ApplicationProperties.getNullableProperty(FILE_NAME_PARAMETER_NAME);

		if (onlineDir == null) {
			return;
		}

		// Builds onlineDir, separator, fileName and ".stdout.gz". For example, "/logs" and "run1"
		// give "/logs/run1.stdout.gz" where the separator is '/'. normalize collapses "." and ".."
		// segments before the existence check.
		File file = Paths.get(onlineDir + File.separatorChar + fileName + ".stdout" + ".gz").normalize().toFile();

		if (file.exists()) {
			// The label comes from the Field whose id equals the element's name. If the file or
			// that Field is missing, the element stays unset.
			Field_Id fldId = new Field_Id(STRUCTURE.DLOAD_RUN_STDOUT.getName());
			Field fld = fldId.getEntity();

			if (fld != null) {
				targetElement.put(STRUCTURE.DLOAD_RUN_STDOUT, fld.fetchLanguageLongLabel());
			}
		}

		// Same lookup for the stderr archive, independent of whether the stdout file existed.
		file = Paths.get(onlineDir + File.separatorChar + fileName + ".stderr" + ".gz").normalize().toFile();

		if (file.exists()) {
			Field_Id fldId = new Field_Id(STRUCTURE.DLOAD_RUN_STDERR.getName());
			Field fld = fldId.getEntity();

			if (fld != null) {
				targetElement.put(STRUCTURE.DLOAD_RUN_STDERR, fld.fetchLanguageLongLabel());
			}
		}
	}
}

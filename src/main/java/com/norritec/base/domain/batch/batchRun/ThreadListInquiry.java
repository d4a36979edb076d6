/*
 * Fills each row of a batch run's thread list. The list query is bound to the run identified by
 * the list header. After each row is populated, the thread is reloaded from the row's batch code,
 * run number, rerun number and thread number. This adds a status description, a duration message
 * for complete threads and, for users with download access, the log file name and labels for
 * stdout/stderr download links.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Paths;

/*
 * List maintenance method overrides of batch thread
 */
public class ThreadListInquiry extends ThreadListInquiry_Gen {

	/**
	 * To display the status description in the list method & to calculate the
	 * total time taken
	 */
	@Override
	protected void afterPopulateElement_BATCH_THREAD(DataElement targetElement, BusinessEntity sourceEntity) {
		// The row holds only key values, so the run and thread entities are rebuilt from them to
		// reach the thread's status and statistics.
		BatchControl batchControl = new BatchControl_Id(targetElement.get(STRUCTURE.list_BATCH_THREAD.BATCH_CD))
				.getEntity();
		BigInteger batchNumber = targetElement.get(STRUCTURE.list_BATCH_THREAD.BATCH_NBR);
		BigInteger batchRerunNumber = targetElement.get(STRUCTURE.list_BATCH_THREAD.BATCH_RERUN_NBR);
		BatchRun_Id batchRunId = new BatchRun_Id(batchControl, batchNumber, batchRerunNumber);

		BigInteger batchThreadNumber = targetElement.get(STRUCTURE.list_BATCH_THREAD.BATCH_THREAD_NBR);
		BatchThread thread = new BatchThread_Id(batchRunId.getEntity(), batchThreadNumber).getEntity();
		targetElement.put(STRUCTURE.list_BATCH_THREAD.THREAD_DESCR, getFormatted(thread.getThreadStatus()));

		// Only complete threads get statistics and a duration message; other threads get the
		// status description alone.
		if (thread.getThreadStatus().isComplete()) {
			StatisticsHelper stats = thread.computeStatistics();
			ServerMessage message = stats.computeTotalDurationMessage();
			// A null duration message leaves THREAD_INFO unset.
			if (message != null) {
				String messageText = message.getMessageText();
				// When any record is in error, the text is prefixed with "- " and an opening span
				// styled red, so the list shows it highlighted.
				if (stats.hasRecordsInError()) {
					targetElement.put(STRUCTURE.list_BATCH_THREAD.THREAD_INFO,
							"- <span style=\"color:red;\">" + messageText);
				} else {
					targetElement.put(STRUCTURE.list_BATCH_THREAD.THREAD_INFO, messageText);
				}
			}
		}
		String fileName = thread.getLogFileName();
		// The log file name field is only written inside addDownloadLinks, so users without
		// download access see neither the name nor any link.
		if (userHasAccess() && fileName != null) addDownloadLinks(targetElement, fileName);
	}

	/*
	 * Check that user is allowed to download online logs.
	 */
	private boolean userHasAccess() 
	{
		// Access is decided by the application service with id "CILTBTRP" and the DOWNLOAD access
		// mode. A missing service or no active user yields false.
		ApplicationService service = new ApplicationService_Id("CILTBTRP").getEntity();
		
		User_Id userId = this.getActiveContextUser() != null?this.getActiveContextUser().getId() : null;
		
		if (service != null && userId != null) {
			return service.canBeAccessedByUser(userId.getEntity(), AccessModeLookup.constants.DOWNLOAD);
		}

		return false;
	}

	/*
	 * Add links to download the thread's stdout and stderr logs when they exist.
	 */
	private void addDownloadLinks(DataElement targetElement, String fileName) {
		targetElement.put(STRUCTURE.list_BATCH_THREAD.LOG_FILE_NAME, fileName);

		// Without the online log directory property, only the file name is set and no link labels
		// are added.
		String onlineDir = ApplicationProperties.getNullableProperty("ouaf.batch.onlineLogDir");
		if (onlineDir == null) return;

		// Example: directory /logs and file name t1 give /logs/t1.stdout.gz, normalized before the
		// existence check.
		java.io.File nJolFile = Paths.get(onlineDir + File.separatorChar + fileName + ".stdout" + ".gz").normalize()
				.toFile();
		if (nJolFile.exists()) {
			// The link text is the long label of the field named like the list element; if that
			// field is not found, the column stays empty even though the file exists.
			Field_Id fldId = new Field_Id(STRUCTURE.list_BATCH_THREAD.DLOAD_STDOUT.getName());
			Field fld = fldId.getEntity();
			if (fld != null) 
			{
				targetElement.put(STRUCTURE.list_BATCH_THREAD.DLOAD_STDOUT, fld.fetchLanguageLongLabel());
			}
		}

		// Same check for the stderr log, giving for example /logs/t1.stderr.gz.
		nJolFile = Paths.get(onlineDir + File.separatorChar + fileName + ".stderr" + ".gz").normalize().toFile();

		if (nJolFile.exists()) {
			Field_Id fldId = new Field_Id(STRUCTURE.list_BATCH_THREAD.DLOAD_STDERR.getName());
			Field fld = fldId.getEntity();
			if (fld != null) {
				targetElement.put(STRUCTURE.list_BATCH_THREAD.DLOAD_STDERR, fld.fetchLanguageLongLabel());
			}
		}
	}

	@Override
	protected void bindListQuery_BATCH_THREAD(BindableQuery query, BusinessEntity parentEntity) {
		ListHeader header = getHeader();
		// The header's key values identify the batch run whose threads the query returns.
		BatchRun_Id id = new BatchRun_Id(header.asMap());
		query.bindEntity("batchRun", id.getEntity());
	}

}

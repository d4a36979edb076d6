/*
 * Batch job that writes the values of lookup fields as fixed-position flat-file lines, with one
 * work unit per lookup field. getJobWork makes a single unit for the field named in the
 * parameters, or one unit for each lookup field the query finds. Each thread worker opens its data
 * file in initializeThreadWork, appends one line per lookup value in executeWorkUnit, and closes
 * the file in finalizeThreadWork, writing a control file there when the helper asks for one. The
 * writer and counters are worker fields shared by those three calls, so they depend on that order.
 */
package com.norritec.base.domain.syncRequest.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.batch.file.fixedPosition.DocumentToFlatFileVisitor;
import com.norritec.base.api.batch.file.fixedPosition.StandardFixedPositionByteSchemaWriter;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.ChangeTypeLookup;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

public class GenericLookupInitialLoadSyncBatch extends GenericLookupInitialLoadSyncBatch_Gen {

	private static final Logger logger = LoggerFactory.getLogger(GenericLookupInitialLoadSyncBatch.class);
	/**
	 * Each record ends with the platform line separator of the machine running the batch.
	 */
	private static final String LINEEND = System.getProperty("line.separator"); //$NON-NLS-1$
	private static final String LOOKUP_SNAPSHOT_DA = "F1-LookupSnapshot";

	/**
	 * A blank field name selects every lookup field; a non-blank name is wrapped as an id without
	 * any lookup, giving exactly one unit.
	 */
	@Override
	public JobWork getJobWork() {

		// This first unit is used only in the named-field branch; the loop creates a fresh unit
		// per field so each one holds its own id.
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		final List<ThreadWorkUnit> threadWorkUnits = new ArrayList<ThreadWorkUnit>();

		final String lookupFieldName = this.getParameters().getFieldName();
		LookupField_Id fieldId = null;

		if (isBlankOrNull(lookupFieldName)) {
			QueryIterator<LookupField_Id> lookupFieldValueItr = findLookupFields();

			while (notNull(lookupFieldValueItr) && lookupFieldValueItr.hasNext()) {
				final LookupField_Id lookupFieldId = lookupFieldValueItr.next();

				threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(lookupFieldId);
				threadWorkUnits.add(threadWorkUnit);
			}
			lookupFieldValueItr.close();
		} else {
			fieldId = new LookupField_Id(lookupFieldName);
			threadWorkUnit.setPrimaryId(fieldId);
			threadWorkUnits.add(threadWorkUnit);
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnits);
	}

	private QueryIterator<LookupField_Id> findLookupFields() {
		// Selects only lookup field ids, so units follow the order the query returns them in.
		final Query<LookupField_Id> query = SessionHolder.getSession().createQuery("from LookupField lookupField"); //$NON-NLS-1$
		query.addResult("lookupFieldData", "lookupField.id");
		return query.iterate();
	}

	@Override
	public Class<? extends ThreadWorker> getThreadWorkerClass() {
		return GenericLookupInitialLoadSyncBatchWorker.class;
	}

	public static class GenericLookupInitialLoadSyncBatchWorker extends GenericLookupInitialLoadSyncBatchWorker_Gen {

		/**
		 * Worker state: the helper is built once, while the counters and writer are reset for each
		 * thread in initializeThreadWork.
		 */
		private GenericBatchExtractHelper batchHelper;
		private int recordsTotal;
		private int recordsInserted;
		private int recordsDeleted;
		private OutputStreamWriter outputStreamWriter;
		private FileInstance dataOutFile;
		/**
		 * Always true here, so the helper takes the job's non-zero rerun number in place of the
		 * batch number.
		 */
		private boolean supportRerun = true;

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			initializeHelper();
			return new StandardCommitStrategy(this);
		}

		private void initializeHelper() {
			// Both createExecutionStrategy and initializeThreadWork call this method; the null
			// check lets the first call build the helper and later calls reuse it.
			if (batchHelper != null) {
				return;
			}
			// When this returns null, the helper reads the path and encoding from soft parameters.
			final BIExtractFileInfo fileInfo = BIExtractFileInfo.get();
			final JobParameters parameters = getParameters();
			batchHelper = new GenericBatchExtractHelper<JobParameters>(parameters, fileInfo, getBatchNumber(),
					supportRerun);
		}

		@Override
		public void initializeThreadWork(final boolean initializationPreviouslySuccessful)
				throws ThreadAbortedException, RunAbortedException {
			initializeHelper();
			// Counters restart at zero on each thread initialization, so a control record reports
			// one thread's output only.
			recordsTotal = 0;
			recordsInserted = 0;
			recordsDeleted = 0;

			// The data file is requested with this thread's number, and the writer encodes with
			// the helper's encoding.
			dataOutFile = batchHelper.createDataOutputFileInstance(getBatchThreadNumber());
			try {
				outputStreamWriter = new OutputStreamWriter(dataOutFile.openStreamForWrite(),
						batchHelper.getCharEncoding());
			} catch (final IOException e) {
				throw new ThreadAbortedException(BatchMessages.cannotCreateOutputWriter(), e);
			}
			super.initializeThreadWork(initializationPreviouslySuccessful);
		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			// The data file is flushed and closed before the control file is created, so the
			// counts describe a completed file.
			try {
				outputStreamWriter.flush();
				outputStreamWriter.close();
				if (dataOutFile != null) {
					dataOutFile.close();
				}
			} catch (final IOException e) {
				throw new ThreadAbortedException(BatchMessages.unableToCloseOutput(outputStreamWriter.toString()), e);
			}
			// Control record info
			if (batchHelper.isControlNeeded()) {
				// The batch control's language description becomes the optional control-record
				// description.
				final String description = getBatchControlId().getEntity().fetchLanguageDescription();
				batchHelper.createControlOutputFile(getBatchThreadNumber(), recordsTotal, recordsInserted,
						recordsDeleted, description);
			}
			super.finalizeThreadWork();
		}

		/**
		 * For each value of the unit's field, fetches its effective description, renders one
		 * record, and writes it followed by a line end. The iterator is closed in finally even
		 * when a write aborts the thread. Always returns true.
		 */
		@Override
		public boolean executeWorkUnit(final ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			final LookupField_Id lookupFieldId = (LookupField_Id) unit.getPrimaryId();
			final QueryIterator<String> lookupFieldDataItr = getLookupFeildData(lookupFieldId);

			String extractData = null;
			try {
			while (lookupFieldDataItr.hasNext()) {
				final String lookupValue = lookupFieldDataItr.next();
				final String lookupDesc = new LookupValue_Id(lookupFieldId, lookupValue).getEntity()
						.getEffectiveDescription();
				// Each record's update time is the process date-time in this pattern; the format
				// object is rebuilt for every value.
				final DateFormat dateFormat = new DateFormat("yyyyMMddHHmmss000000"); //$NON-NLS-1$
				final String updateDateTime = getProcessDateTime().toString(dateFormat);

				final BigInteger dataSourceInd = InstallationHelper.getEnvironmentId();
				extractData = createLookupDataRecord(updateDateTime, lookupValue, lookupDesc, dataSourceInd,
						batchHelper.getCharEncoding());
				// Every record is written as update-or-insert, so only recordsInserted grows when
				// a control record is needed. recordsDeleted is never incremented and stays zero,
				// while recordsTotal counts each successful write.
				if (batchHelper.isControlNeeded()) {
					recordsInserted++;
				}

				try {
					outputStreamWriter.write(extractData);
					outputStreamWriter.write(LINEEND);
					recordsTotal++;
				} catch (final IOException e) {
					throw new ThreadAbortedException(BatchMessages.cannotWriteRecord(), e);
				}
			}
			} finally {
				lookupFieldDataItr.close();
			}
			return true;
		}

		/**
		 * Uses the same rendering as the helper's control record, but with the lookup snapshot
		 * data area and a fixed update-or-insert change type. The result has no line end; the
		 * caller adds one.
		 */
		private String createLookupDataRecord(final String updateDateTime, final String lookupValue,
				final String lookupValueDescription, final BigInteger dataSourceId, final String charEncoding) {
			String controlRecord = null;
			final DataAreaInstance daInstance = DataAreaInstance.create(LOOKUP_SNAPSHOT_DA);
			Document daDoc = daInstance.getDocument();
			Element rootElement = daDoc.getRootElement();
			rootElement.addElement("updateDateTime").setText(updateDateTime);
			rootElement.addElement("changeType").setText(ChangeTypeLookup.constants.UPDATE_OR_INSERT.trimmedValue());
			rootElement.addElement("lookupValue").setText(lookupValue);
			rootElement.addElement("lookupValueDescription").setText(lookupValueDescription);
			rootElement.addElement("dataSourceIndicator").setText(dataSourceId.toString());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				DocumentToFlatFileVisitor.write(daInstance.getSchemaInfo().getSchemaMD().getSchemaId(), rootElement,
						new StandardFixedPositionByteSchemaWriter(charEncoding, false), out);
				controlRecord = out.toString(charEncoding);
				return controlRecord;
			} catch (final UnsupportedEncodingException e) {
				throw LoggedException.wrap(logger, "Unsupported encoding exception " + charEncoding
						+ " while converting Fixed Position bytes to String", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		private QueryIterator<String> getLookupFeildData(final LookupField_Id lookupFieldId) {

			// Returns only the field values for the bound field id; descriptions are fetched one
			// by one in executeWorkUnit.
			final Query<String> query = SessionHolder.getSession().createQuery(
					"from LookupValue lookupValue where lookupValue.id.fieldName = :lookupFieldName ", //$NON-NLS-1$
					this.getClass().getSimpleName());
			query.bindId("lookupFieldName", lookupFieldId);
			query.addResult("lookupFieldValue", "lookupValue.id.fieldValue");
			return query.iterate();
		}

		@Override
		public ToDoProperties createToDoProperties(final ThreadWorkUnit unit) {
			// The to-do properties carry the unit's lookup field id, with its plain id value set
			// separately.
			final LookupField_Id lookupFieldId = (LookupField_Id) unit.getPrimaryId();
			final ToDoProperties toDoProperties = new ToDoProperties(lookupFieldId);
			toDoProperties.setLookupFieldId(lookupFieldId.getIdValue());
			return toDoProperties;
		}
	}
}

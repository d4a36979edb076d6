/*
 * Gathers the settings for one batch extract run once, in the constructor: batch code, output file
 * name and folder, character encoding, data source id, run number, and the optional control-record
 * settings. The job's soft parameters supply the file name and both flags. The folder and encoding
 * come from the supplied file info when there is one, and from soft parameters otherwise. Threads
 * then use the stored values to name their data files. When a control record is wanted,
 * createControlOutputFile renders the counts a thread passes in as a fixed-position record and
 * writes it to a separate control file.
 */
package com.norritec.base.domain.syncRequest.batch;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.batch.BatchExtractHelper;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.file.fixedPosition.DocumentToFlatFileVisitor;
import com.norritec.base.api.batch.file.fixedPosition.StandardFixedPositionByteSchemaWriter;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.BiSystemConfigurationOptionTypeLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.support.util.SoftParameterUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import net.jcip.annotations.Immutable;

import org.dom4j.Document;
import org.dom4j.Element;

@Immutable
public final class GenericBatchExtractHelper<P extends StandardJobParameters> extends GenericBusinessObject {
	private static final Logger logger = LoggerFactory.getLogger(GenericBatchExtractHelper.class);
	/**
	 * Data area whose schema sets the fixed positions of the control record.
	 */
	private static final String CONTROL_RECORD_DA = "F1-ExtractControlRecordForBI";

	/**
	 * Soft parameter names read in the constructor; the path and encoding names are read only when
	 * no file info is supplied.
	 */
	private static final String FILE_NAME = "flatFileName";
	private static final String IS_CONTROL_NEEDED = "isControlRecordNeeded";
	private static final String FILE_PATH = "filePath";
	private static final String CHAR_ENCODING = "charEncoding";

	private static final String INCLUDE_RUN_DTTM = "includeRunDateTimeFlatFileName";

	private final String batchControl;
	private final BigInteger batchNumber;
	private final String fileName;
	private final boolean isControlNeeded;
	private final String filePath;
	private final String charEncoding;
	private final BigInteger dataSourceId;
	private final boolean isIncludeRunDateTime;
	/**
	 * These indicators stay empty unless a control record is needed and the configuration holds a
	 * non-blank value. They are the only non-final fields and are set only while the constructor
	 * runs.
	 */
	private String externalDataSourceIndicator1 = "";
	private String externalDataSourceIndicator2 = "";
	
	/**
	 * Resolves every setting up front, so the file methods below only combine stored values. With
	 * supportRerun set, a non-zero rerun number replaces batchNumber: batch 42 with rerun 3 stores
	 * 3, and batch 42 with rerun 0 stores 42.
	 */
	public GenericBatchExtractHelper(final P jobParameters, final BIExtractFileInfo fileInfo,
			final BigInteger batchNumber, final boolean supportRerun) {
		this.batchControl = jobParameters.getBatchControlId().getTrimmedValue();

		this.fileName = jobParameters.getRawSoftParameterValue(FILE_NAME);
		final String isControlRecNeeded = jobParameters.getRawSoftParameterValue(IS_CONTROL_NEEDED);
		// A missing soft parameter means no control record; any value that is present goes through
		// the boolean cast tied to this batch control.
		if (isControlRecNeeded == null) {
			isControlNeeded = false;
		} else {
			isControlNeeded = SoftParameterUtils
					.castBooleanSoftParameter(isControlRecNeeded, jobParameters.getBatchControlId()).asJavaBoolean();
		}

		// Include Run Date Time to the output file name if this value is set to "Y"
		final String isIncludeRunDateTimeFileName = jobParameters.getRawSoftParameterValue(INCLUDE_RUN_DTTM);
		if (isIncludeRunDateTimeFileName == null) {
			this.isIncludeRunDateTime = false;
		} else {
			this.isIncludeRunDateTime = SoftParameterUtils
					.castBooleanSoftParameter(isIncludeRunDateTimeFileName, jobParameters.getBatchControlId())
					.asJavaBoolean();
		}

		String filePathParm;
		// Path and encoding always come from the same source: both from soft parameters when
		// fileInfo is null, otherwise both from fileInfo.
		if (fileInfo == null) {
			filePathParm = jobParameters.getRawSoftParameterValue(FILE_PATH);
			this.charEncoding = jobParameters.getRawSoftParameterValue(CHAR_ENCODING);
		} else {
			filePathParm = fileInfo.getFilePath();
			this.charEncoding = fileInfo.getCharEncoding();
		}
		String replacedFilePath = null;
		try {
			// The path is expanded and validated before it is stored; an invalid value stops
			// construction with an ApplicationError that carries the raw value and the reason.
			replacedFilePath = URIHelper.getExpandedAndValidatedValue(filePathParm);
		} catch (final URIHelper.URIHelperException e) {
			throw new ApplicationError(CommonMessages.uriValueIsNotValid(filePathParm, e.getMessage()));
		}
		this.filePath = replacedFilePath;

		// The environment id serves as the data source id in file names and in the control record.
		this.dataSourceId = InstallationHelper.getEnvironmentId();
		
		if(isControlNeeded) {
			//Fetch Data Source Indicator
			FeatureConfigurationInfo configInfo = FeatureConfigurationOptionsCache.
					getFeatureConfigurationFor(ExternalSystemTypeLookup.constants.BI_CONFIGURATION);
			// When no configuration exists, an error is added and both indicators keep their empty
			// defaults.
			if(isNull(configInfo)){
				addError(MessageRepository.dataSourceIndicatorUnavailable()) ;
			}else{
				// Only the highest-sequence option is read for each indicator, and a blank value
				// leaves the default in place.
				FeatureConfigurationOptionInfo optionValue1 = configInfo.getHighestSequenceOptionFor(BiSystemConfigurationOptionTypeLookup.constants.EXTERNAL_DATA_SOURCE_INDICATOR_1);
				if(notNull(optionValue1) && !isBlankOrNull(optionValue1.getValue())){
					externalDataSourceIndicator1 = optionValue1.getValue();
				}
				FeatureConfigurationOptionInfo optionValue2 = configInfo.getHighestSequenceOptionFor(BiSystemConfigurationOptionTypeLookup.constants.EXTERNAL_DATA_SOURCE_INDICATOR_2);
				if(notNull(optionValue2) && !isBlankOrNull(optionValue2.getValue())){
					externalDataSourceIndicator2 = optionValue2.getValue();
				}
			}
		}

		if (supportRerun) {
			final BigInteger batchRerun = jobParameters.getBatchRerunNumber();
			this.batchNumber = batchRerun.equals(BigInteger.ZERO) ? batchNumber : batchRerun;
		} else {
			this.batchNumber = batchNumber;
		}
	}

	/**
	 * Create a data output file using the batch number and <code>threadNumber</code>.
	 * 
	 * @param threadNumber The thread number that is creating the file.
	 * @return Returns a new file.
	 */
	public File createDataOutputFile(final BigInteger threadNumber) {
		// Passes the stored path, name, data source id and run number along with the caller's
		// thread number and the run date-time flag.
		final File dataFile = BatchExtractHelper.createDataOutputFile(filePath, fileName, dataSourceId, batchNumber,
				threadNumber, isIncludeRunDateTime);
		return dataFile;
	}

	/**
	 * Create a file instance using the batch number and <code>threadNumber</code>.
	 * 
	 * @param threadNumber The thread number that is creating the file instance.
	 * @return Returns a new file instance.
	 */
	public FileInstance createDataOutputFileInstance(final BigInteger threadNumber) {
		final FileInstance dataFile = BatchExtractHelper.createDataOutputFileInstance(filePath, fileName, dataSourceId,
				batchNumber, threadNumber, isIncludeRunDateTime);
		return dataFile;
	}

	/**
	 * Create a fixed length control record using <code>threadNumber</code> and the record counts.
	 * 
	 * @param threadNumber     The thread number that is creating the record.
	 * @param recordCount      Number of records in the file.
	 * @param insertedRecCount Number of inserted records.
	 * @param deletedRecCount  Number of deleted records.
	 * @param description      Optional description.
	 * @return Returns the control record.
	 */
	private String createControlFixedLengthRecord(final BigInteger threadNumber, final int recordCount,
			final int insertedRecCount, final int deletedRecCount, final String description) {
		// Fills the control data area one element at a time, renders it through its schema into
		// fixed-position bytes, and decodes those bytes with the same encoding. An unknown
		// encoding is logged and rethrown wrapped.
		String controlRecord = null;
		final DataAreaInstance daInstance = com.norritec.base.api.businessObject.DataAreaInstance.create(CONTROL_RECORD_DA);
		Document daDoc = daInstance.getDocument();
		Element rootElement = daDoc.getRootElement();
		rootElement.addElement("batchCode").setText(batchControl);
		rootElement.addElement("dataSource").setText(dataSourceId.toString());
		rootElement.addElement("batchNumber").setText(batchNumber.toString());
		rootElement.addElement("threadNumber").setText(threadNumber.toString());
		rootElement.addElement("recordCount").setText(String.valueOf(recordCount));
		rootElement.addElement("insertedRecordCount").setText(String.valueOf(insertedRecCount));
		rootElement.addElement("deletedRecordCount").setText(String.valueOf(deletedRecCount));
		rootElement.addElement("externalDataSourceIndicator1").setText(externalDataSourceIndicator1);
		rootElement.addElement("externalDataSourceIndicator2").setText(externalDataSourceIndicator2);
		// Only the description is optional; the other nine elements are always added.
		if (description != null)
			rootElement.addElement("description").setText(description);
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			DocumentToFlatFileVisitor.write(daInstance.getSchemaInfo().getSchemaMD().getSchemaId(), rootElement,
					new StandardFixedPositionByteSchemaWriter(charEncoding, false), out);
			// Decoding with the writer's own encoding keeps the string faithful; it is encoded
			// again with charEncoding when written out.
			controlRecord = out.toString(charEncoding);
			return controlRecord;
		} catch (final UnsupportedEncodingException e) {
			throw LoggedException.wrap(logger, "Unsupported encoding exception " + charEncoding
					+ " while converting Fixed Position bytes to String", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Creates a control output file and writes the control record to it.
	 * 
	 * @param threadNumber     The thread number that is creating the file.
	 * @param recordCount      Number of records in the file.
	 * @param insertedRecCount Number of inserted records.
	 * @param deletedRecCount  Number of deleted records.
	 * @param description      Optional description.
	 */
	public void createControlOutputFile(final BigInteger threadNumber, final int recordCount,
			final int insertedRecCount, final int deletedRecCount, final String description) {

		// The record is built before the file is opened, so a rendering failure never creates a
		// control file.
		final String controlRecord = createControlFixedLengthRecord(threadNumber, recordCount, insertedRecCount,
				deletedRecCount, description);
		// The control file gets the same path, name, data source and run number as the data file,
		// but no run date-time flag.
		final FileInstance controlFile = BatchExtractHelper.createControlOutputFileInstance(filePath, fileName,
				dataSourceId, batchNumber, threadNumber);
		OutputStreamWriter outputStreamWriter = null;
		try {
			outputStreamWriter = new OutputStreamWriter(controlFile.openStreamForWrite(), charEncoding);
		} catch (final IOException e) {
			// If the writer cannot be opened, the file instance is closed before the thread is
			// aborted.
			controlFile.close();
			throw new ThreadAbortedException(BatchMessages.cannotCreateOutputWriter(), e);
		}
		try {
			try {
				outputStreamWriter.write(controlRecord);
			} catch (final IOException e) {
				throw new ThreadAbortedException(BatchMessages.cannotWriteRecord(), e);
			}
		} finally {
			// Flushing and closing run even when the write fails. A close failure throws its own
			// ThreadAbortedException, which takes the place of any write exception already in
			// flight.
			try {
				outputStreamWriter.flush();
				outputStreamWriter.close();
				controlFile.close();
			} catch (final IOException e) {
				throw new ThreadAbortedException(BatchMessages.unableToCloseOutput(fileName), e);
			}
		}
	}

	public String getBatchControl() {
		return batchControl;
	}

	public BigInteger getBatchNumber() {
		return batchNumber;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * True only when the soft parameter was present and cast to true; the worker checks it both
	 * when counting and before writing the control file.
	 */
	public boolean isControlNeeded() {
		return isControlNeeded;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getCharEncoding() {
		return charEncoding;
	}
}

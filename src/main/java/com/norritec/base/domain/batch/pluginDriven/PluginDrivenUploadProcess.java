/*
 * Batch job that makes one work unit for each file in a directory that is not yet processed;
 * worker threads then feed each file to an upload algorithm and rename it once the upload
 * finishes. getJobWork runs the soft-parameter validators first. They also fill the instance
 * fields (extension, file name, path, character set, no-files flag) that the file listing then
 * reads, so validation must come before getUnitsOfWork. Each work unit carries the file's storage
 * URL, character set and raw processed-file extension as supplemental data. The worker evaluates
 * runtime variables in the extension, checks the file and its rename target, uploads through the
 * algorithm spot, closes the reader and only then renames the file.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.DynamicSoftParameterJob;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.file.reader.GenericFileReader;
import com.norritec.base.api.file.reader.GenericFileReaderHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.dataExport.FileEncryptionHelper;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.nio.charset.Charset;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PluginDrivenUploadProcess extends PluginDrivenUploadProcess_Gen implements DynamicSoftParameterJob{
	
	/**
	 * Keys of the supplemental data attached to each work unit; the worker reads back the same
	 * three keys, and FILE_PATH and CHARACTER_SET also serve as parameter names in error messages.
	 */
	private static final String PROCESSED_FILE_EXTENSION = "processedFileExtension" ;
	private static final String CHARACTER_SET = "characterSet" ;
	private static final String FILE_PATH = "filePath" ;
	/**
	 * END_BRACE_PATTERN finds a {...} token at the very end of the extension; BRACE_PATTERN is
	 * lazy, so "{A}x{B}" yields two separate matches rather than one spanning both.
	 */
	private static final Pattern END_BRACE_PATTERN = Pattern.compile("\\{.*?\\}$");
	private static final Pattern BRACE_PATTERN = Pattern.compile("\\{.*?\\}");
	
	//Placeholder thread id, used only to check runtime variables during validation.
	private static final BatchThread_Id DUMMY_ID_FOR_VALIDATION = new BatchThread_Id(new BatchRun_Id(new BatchControl_Id("DUMMY"),BigInteger.ZERO, BigInteger.ZERO), BigInteger.ZERO);
	
	private static final Logger logger = LoggerFactory.getLogger(PluginDrivenUploadProcess.class);
	
	/**
	 * Filled by the validators in getJobWork and read afterwards by getListOfFiles, getUnitsOfWork
	 * and fileNameSaysProcessed; they hold nothing until validation has run.
	 */
	private String charSet ;
	private String processedFileExtension;
	private String filePath;
	private String fileName ;
	/**
	 * Stays true unless the errorOnNoFilesFound parameter is given and false; decides whether a
	 * directory with no matching or no unprocessed files fails the run or yields no work.
	 */
	private boolean errorOnNoFiles = true;

	@Override
	public JobWork getJobWork() {
		// Validation goes first: besides rejecting bad parameters it stores the trimmed path,
		// defaulted character set and extension that the file listing below depends on.
		validateSoftParams();
		validateAlgorithm();
		
		long startTime = logger.infoStart("Getting job work");
		List<ThreadWorkUnit> threadWorkUnitList = getUnitsOfWork();
		logger.infoTime("Got job work", startTime);
		
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}
	
	/* 
	 * Creates one work unit per unprocessed file.
	 * The upload itself is done by the worker threads.
	 */
	private List<ThreadWorkUnit> getUnitsOfWork() {
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		List<FileInstance> files = getListOfFiles();
		
		// null covers both an empty match and a match where every file already ends with the
		// processed extension, so errorOnNoFiles governs both cases.
		if(null == files) {
			if(errorOnNoFiles) {
				JobParameters threadParams = getParameters();
				throw new ApplicationError(com.norritec.base.api.file.reader.MessageRepository.noFilesMatchPattern(threadParams.getFilePath(), threadParams.getFileName()));
			} else{
				//threadList is already empty here. It will stay empty.
				return threadWorkUnitList;
			}
		}
		
		// One unit per file; every unit gets the same character set and the unevaluated extension,
		// because runtime variables are resolved per thread by the worker.
		for (FileInstance file : files) {
			ThreadWorkUnit workUnit = new ThreadWorkUnit();
			workUnit.addSupplementalData(FILE_PATH, file.getFileStorageURL());
			workUnit.addSupplementalData(CHARACTER_SET, charSet);
			workUnit.addSupplementalData(PROCESSED_FILE_EXTENSION, processedFileExtension);
			
			threadWorkUnitList.add(workUnit);
		}

		return threadWorkUnitList;
	}

	private List<FileInstance> getListOfFiles() {
		List<FileInstance> unprocessedFileList = new ArrayList<>();
		List<FileInstance> files ;
		try {
			// A PatternSyntaxException from this call means the file name could not be compiled as
			// a pattern and is reported as an invalid name; other I/O failures are wrapped and
			// rethrown.
			files = FileAccessHelper.getFileInstanceList(filePath, fileName);
		} catch (PatternSyntaxException e) {
			throw new ApplicationError(com.norritec.base.api.file.reader.MessageRepository.directoryOrFilenameInvalid(fileName));
		} catch (IOException e) {
			throw LoggedException.wrap("Some issue while fetching files",e);
		}
		if(files == null || files.isEmpty()) {
			/*
			 * null tells the caller that no files were found.
			 */
			return null;
		} else {
			for (FileInstance fileInstance : files) {
				// Drops files already renamed by a worker, e.g. with extension "PROCESSED" the
				// file data.csv.PROCESSED ends with that text and is skipped while data.csv is
				// kept.
				if (!fileNameSaysProcessed(fileInstance.getFileName())) {
					unprocessedFileList.add(fileInstance);
				}
			}
			if (unprocessedFileList.isEmpty()) {
				/*
				 * null tells the caller that no unprocessed files were found.
				 */
				return null;
			}
			return unprocessedFileList;
		}
	}
		
	@Override
	public Class<PluginDrivenUploadProcessWorker> getThreadWorkerClass() {
		return PluginDrivenUploadProcessWorker.class;
	}

	/* ====================================================================================================
	 * Validation methods, including helper methods.
	 */
	
	private void validateAlgorithm(){
		// The returned id is discarded; the call is made only for its checking effect on this
		// batch control before any work unit is built.
		PluginDrivenAlgorithmSpotHelper.getUploadFileAlgorithmId(getBatchControlId().getEntity());
	}
	
	private void validateSoftParams() throws RunAbortedException {
		JobParameters threadParams = getParameters();
		// The processed file extension must be populated before the file name is validated.
		validateProcessedFileExtension(threadParams);
		// Also stores fileName for getListOfFiles and rejects a name that itself ends with the
		// processed extension, since such a name could only match files already handled.
		validateFileName(threadParams);
		validateFilePath(threadParams);
		validateCharacterSet(threadParams);
		validateErrorOnNoFiles(threadParams);
		// Reads the file name again from the parameters rather than the field; the decrypt keys
		// are checked only when that name has a PGP extension.
		validateFileDecryptionParams();
	}
	
	private void validateFileDecryptionParams() {
		String fileName = getParameters().getFileName().trim();
		
		if(FileEncryptionHelper.isFileNamePGPExtension(fileName)) {
			FileEncryptionHelper.validateFileDecryptParams(getParameters().getDecryptInternalKey(), getParameters().getDecryptSignatureKey());
		}
	}

	private void validateFileName(JobParameters threadParams) {
		fileName = threadParams.getFileName();
		if(StringUtilities.isBlankOrNull(fileName)) {
			throw new ApplicationError(StandardMessages.batchSoftParmRequired("fileName"));
		}
		// Guard for the call order in validateSoftParams: fileNameSaysProcessed below reads
		// processedFileExtension.
		if (null == processedFileExtension){
			throw LoggedException.raised(logger,"Code out of order - processed file extension must be populated first.");
		}
		if (fileNameSaysProcessed(fileName)){
			throw new ApplicationError(com.norritec.base.api.file.reader.MessageRepository.directoryOrFilenameInvalid(threadParams.getFileName()));
		}
	}
	
	private void validateErrorOnNoFiles(JobParameters threadParams) {
		Bool noFilesError = threadParams.getErrorOnNoFilesFound();

		// Defaulting to TRUE if ERROR_ON_NO_FILES parameter is null.
		this.errorOnNoFiles =  (null == noFilesError) ? true : noFilesError.isTrue() ;
	}
	
	private void validateFilePath(JobParameters threadParams) {
		// The trimmed value is the one stored and used for listing; the error messages below quote
		// the untrimmed parameter.
		this.filePath = threadParams.getFilePath().trim();
		if(StringUtilities.isBlankOrNull(this.filePath)) {
			throw new ApplicationError(StandardMessages.batchSoftParmRequired(FILE_PATH));
		}
		
		FileInstance directory = null;
		
		try {
			directory = FileAccessHelper.getFileInstance(this.filePath);
		
			// The ApplicationError thrown here is not an IOException, so it passes the catch below
			// unchanged.
			if(!directory.exists()){
				throw new ApplicationError(com.norritec.base.api.file.reader.MessageRepository.directoryOrFilenameInvalid(threadParams.getFilePath()));
			}
		} catch(IOException e) {
			// MalformedURLException is an IOException subtype, so a malformed location is reported
			// as an invalid URI instead of being wrapped as an unexpected I/O failure.
			if (e instanceof MalformedURLException) {
				throw new ApplicationError(CommonMessages.uriValueIsNotValid(this.filePath, e.getMessage()));
			}
			throw LoggedException.wrap(logger, "Unexpected IOException", e);
		} 
	}
	
	private void validateProcessedFileExtension(JobParameters threadParams){
		processedFileExtension = threadParams.getProcessedFileExtension();
		if (StringUtilities.isBlankOrNull(processedFileExtension)){
			// A blank extension falls back to PROCESSED and returns before the runtime-variable
			// checks.
			processedFileExtension = "PROCESSED";
			return;
		}
		
		//ensure runtime variable usage is valid
		BatchRuntimeVariables vars = new BatchRuntimeVariables(DUMMY_ID_FOR_VALIDATION, new User_Id("TEST"));
		if(!vars.evaluate(processedFileExtension)){
			String varName = vars.getInvalidVarName();
			throw new ApplicationError(MessageRepository.invalidRuntimeVariable(varName, processedFileExtension));
		}
		
		//disallow an extension that ends with a variable
		Matcher matcher = END_BRACE_PATTERN.matcher(processedFileExtension);
		if(matcher.find()){
			throw new ApplicationError(MessageRepository.invalidProcessedFileExtension());
		}
	}
	
	private void validateCharacterSet(JobParameters threadParams) {
		// Blank or absent falls back to UTF-8; the trimmed name must be one the running JVM
		// supports, and that trimmed name is what each work unit carries.
		charSet = threadParams.getCharEncoding();
		
		if(StringUtilities.isBlankOrNull(charSet)) {
			charSet = "UTF-8";
		}
		
		charSet = charSet.trim();
		
		if(!Charset.isSupported(charSet)){
			throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(CHARACTER_SET, charSet));
		}
	}
	
	// Compares the name with the literal text after the last runtime variable of the extension.
	private boolean fileNameSaysProcessed(String name){
		int lastIndex = -1;
		Matcher matcher = BRACE_PATTERN.matcher(processedFileExtension);
		
		// Keeps only the end offset of the last token, e.g. "{A}.DONE{B}.OK" gives lastIndex 11
		// and ext ".OK".
		while(matcher.find()){
			lastIndex = matcher.end();
		}
		
		String ext = processedFileExtension;
		// With no token the whole extension is compared, so "PROCESSED" matches
		// data.csv.PROCESSED.
		if(lastIndex != -1){
			ext = processedFileExtension.substring(lastIndex);
		}
		
		return name.endsWith(ext);
	}
	
	/* ====================================================================================================
	 * Everything from this point on is for static inner class, PluginDrivenUploadProcessWorker	
	 */
	public static class PluginDrivenUploadProcessWorker extends PluginDrivenUploadProcess_Gen.PluginDrivenUploadProcessWorker_Gen {
		/**
		 * Per-thread copies of the submission settings, filled by initJobParms before any unit
		 * runs; uploadFromReader uses batchControlId to find the algorithm and hands jobParms and
		 * batchParms to it.
		 */
		private BatchControl_Id batchControlId;
		private JobParms jobParms;
		private List<BatchParm> batchParms;
		private Date processingDate;

		@Override
		public void initializeThreadWork(boolean initializationPreviouslySuccessful) throws ThreadAbortedException, RunAbortedException {
			// Rebuilds the parameter holders on every initialization, whether or not an earlier
			// one succeeded.
			initJobParms();
		}
		
		private void initJobParms() {
			SubmissionParameters submissionParms = getSubmissionParameters();
			jobParms = new JobParms();
			batchParms = new ArrayList<BatchParm>();
						
			batchControlId = submissionParms.getBatchControlId();
			processingDate = submissionParms.getProcessDate();
			
			// Fills jobParms and batchParms from the submission parameters and batch number; both
			// are created empty just above, so repeated initialization does not accumulate
			// entries.
			PluginDrivenThreadHelper.populateJobParameters(jobParms, batchParms, submissionParms, getBatchNumber());
		}

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// The unit holds only the storage URL recorded by getUnitsOfWork, so the FileInstance
			// is obtained again here on the thread.
			String filePath = (String) unit.getSupplementallData(FILE_PATH);
			FileInstance fileInstance;
			try {
				fileInstance = FileAccessHelper.getFileInstance(filePath);
			} catch (IOException e) {
				throw LoggedException.wrap(logger, "Unexpected IOException in executeWorkUnitDetailedResult of PluginDrivenUploadProcessWorker", e);
			}
			String fileToUpload = fileInstance.getFileStorageURL();
			String charSet = (String) unit.getSupplementallData(CHARACTER_SET);
			String processedFileExtension = (String) unit.getSupplementallData(PROCESSED_FILE_EXTENSION);
			
			// Order matters: the extension is evaluated before the rename-target check, the checks
			// come before the reader is opened, and the rename comes only after uploadFromReader
			// returns, so a failed upload leaves the file under its old name for a later run.
			processedFileExtension = getVariablesEvaluatedProcessedFileExtension(processedFileExtension);
			expandAndValidateFileInstancePath(fileInstance, processedFileExtension); 
			GenericFileReader reader = getGenericReader(fileToUpload, charSet);
			WorkUnitResult result = uploadFromReader(reader, fileToUpload);
			
			renameProcessedFileInstance(fileInstance, processedFileExtension);
			return result;
		}
		
		private String getVariablesEvaluatedProcessedFileExtension(String processedFileExtension) {
			BatchThread_Id batchThreadId = getBatchThreadInstance_Id().getBatchThreadId();
			BatchRuntimeVariables vars = new BatchRuntimeVariables(batchThreadId, getSubmissionParameters().getSubmissionUserId());
			if (!vars.evaluate(processedFileExtension)) {
				String varName = vars.getInvalidVarName();
				throw new ApplicationError(MessageRepository.invalidRuntimeVariable(varName, processedFileExtension));
			}
			// The evaluated text is what gets appended on rename; the raw form with {...} tokens
			// is what the job side compares names against.
			return vars.getEvaluatedString();
		}
		
		private void expandAndValidateFileInstancePath(FileInstance fileInstance, String processedFileExtension) {
			String fileFullPath = fileInstance.getFileURL();
			
			try {
				if(!fileInstance.exists()) {
					throw new ApplicationError(MessageRepository.fileNotFound(fileFullPath));
				}
			} catch (IOException e) {
				throw LoggedException.wrap(logger, "Unexpected IOException", e);
			}
			
			validateFileInstanceNotProcessed(fileInstance.getFileStorageURL(), processedFileExtension);
		}
		
		private void validateFileInstanceNotProcessed(String filePath, String processedFileExtension) {
			// Builds the name the rename would produce, e.g. data.csv with extension PROCESSED
			// gives data.csv.PROCESSED; if that already exists the unit fails instead of renaming
			// onto it.
			String renamedFilePath = filePath + "." + processedFileExtension;
			
			try {
				if(FileAccessHelper.getFileInstance(renamedFilePath).exists()){
					throw new ApplicationError(MessageRepository.fileAlreadyProcessed(filePath, renamedFilePath));
				}
			} catch (IOException e) {
				throw LoggedException.wrap(logger, "Unexpected IOException while "
						+ "validating that processed-file doesn't exist", e);
			}

		}

		private GenericFileReader getGenericReader(String fileToUpload, String charSet){
			GenericFileReader reader;
			try {
				reader = GenericFileReaderHelper.openFileReader(fileToUpload, charSet);
			} catch (NoSuchFileException e){
				throw new ApplicationError(MessageRepository.fileNotFound(fileToUpload));
			} catch (IOException e){
				//log and rethrow as an application error.
				logger.error("Unexpected IOException when opening the file." ,e);
				throw new ApplicationError(MessageRepository.fileCouldNotBeOpened(fileToUpload));
			}
			return reader;
		}
		
		private WorkUnitResult uploadFromReader(GenericFileReader reader, String fileToUpload) {
			BatchUploadFileAlgorithmSpot uploadFileSpot = PluginDrivenAlgorithmSpotHelper.getUploadFileAlgorithmSpot(PluginDrivenAlgorithmSpotHelper.getUploadFileAlgorithmId(batchControlId.getEntity()));
			uploadFileSpot.setGenericFileReader(reader);

			
			PluginDrivenThreadHelper.populateProcessInputs(uploadFileSpot, jobParms, batchParms);
			
			// Records whether the try block already failed, so the finally block knows whether a
			// close failure should be raised or only logged.
			RuntimeException exception = null;
			try{
				uploadFileSpot.invoke();
			} catch(ApplicationError e){
				exception = e;
				throw exception;
			} catch (RuntimeException e) {
				exception = new ApplicationError(com.norritec.base.api.file.reader.MessageRepository.runtimeExceptionOccurred(fileToUpload, e));
				throw exception;
			} finally{
				try{
					GenericFileReaderHelper.closeFileReader(reader);
				} catch (IOException e) {
					// Raising only when nothing failed earlier keeps the upload error from being
					// replaced by the close error.
					if(null == exception){
						exception = new ApplicationError(com.norritec.base.api.file.reader.MessageRepository.ioErrorInReader(getClass(), "uploadFromReader", fileToUpload));
						throw exception;
					} else {
						logger.error("Unexpected IOException occurred when closing the file." ,e);
					}
				} catch (RuntimeException e) {
					if(null == exception){
						exception = new ApplicationError(com.norritec.base.api.file.reader.MessageRepository.runtimeExceptionOccurred(fileToUpload, e));
						throw exception;
					} else {
						logger.error("Unexpected RuntimeException occurred when closing the file." ,e);
					}
				}
			}

			// Reached only when both the upload and the close succeeded; the result is read from
			// the spot after invoke.
			return PluginDrivenThreadHelper.getWorkUnitResult(uploadFileSpot);
		}
		
		private void renameProcessedFileInstance(FileInstance fileInstance, String processedFileExtension) {
			String fileFullPath = fileInstance.getFileURL();
			// renameTo takes only the new file name; the full path is built just for the error
			// message, e.g. data.csv becomes data.csv.PROCESSED.
			String renamedFilePath = fileFullPath + "." + processedFileExtension ;
			String newFileName = fileInstance.getFileName() + "." + processedFileExtension ;
			
			try {
				fileInstance.renameTo(newFileName);
			} catch (IOException e) {
				//log and rethrow as an application error.
				logger.error("Unexpected IOException when renaming the file." ,e); 
				throw new ApplicationError(MessageRepository.fileCouldNotBeRenamed(fileFullPath, renamedFilePath));
			}
		}
	}
}

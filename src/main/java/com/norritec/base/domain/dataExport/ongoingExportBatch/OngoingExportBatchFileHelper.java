/*
 * Writes exported maintenance-object records to a file as one JSON object per line, and starts a
 * new numbered file when a per-file record limit is passed. The constructor resolves the output
 * directory from the worker's filePath parameter, creating it on a native file system, and opens
 * the stream. It also reads the redaction flag and the records-per-file limit. executeWorkForList
 * then exports each batch of keys and appends the results. It shares the stream, the file instance
 * and the counters with the rollover method. closeStream must be called when the worker finishes.
 */
package com.norritec.base.domain.dataExport.ongoingExportBatch;

import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.domain.batch.pluginDriven.BatchExtractFileHelper;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.dataExport.MaintenanceObjectExportHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jettison.json.JSONObject;

/**
 * Helper to write to file system. Handles determining file path to write and file naming convention
 */

public class OngoingExportBatchFileHelper {

	private final static Logger logger = LoggerFactory.getLogger(OngoingExportBatchFileHelper.class);

	// for correct line separation
    private final static String LINEEND = System.getProperty("line.separator");

    /** FileInstance used for opening default output stream */
    private FileInstance fileInstance = null;

    /** Used for writing to the file */
    private OutputStream out = null;

    /** Used for tracking fully resolved full path for file.  */
    private String fullPath;

    // Used for splitting files
    private int recordsProcessedInFile = 0;
    /**
     * Starts at 1 so that the first rollover produces the suffix _2.
     */
    private int numberOfFiles          = 1;
    /**
     * Means no splitting until the constructor reads the worker's limit.
     */
    private int maxRecordsPerFile      = Integer.MAX_VALUE;
    
    // Property used to track whether redaction rules should be applied or not
    private String doNotApplyRedactRules;
    
	/**
	 * Uses the OngoingExportBatchProcessWorker parameters to determine/create the file path and file name. 
	 */
	public OngoingExportBatchFileHelper(OngoingExportBatchProcess.OngoingExportBatchProcessWorker worker) {
        // get the default file path and set it, create directories as necessary
        String filePath = touchAndGetFilePath(worker.getParameters().getFilePath()) + "/";
        // The file name comes from the worker and is appended to the resolved directory.
        String fileName = worker.fileName;
        
        this.fullPath = filePath + fileName;

        // May be null when the extra property is absent; it is passed through unchanged to every
        // export call.
        this.doNotApplyRedactRules = worker.getSubmissionParameters().getExtraParameters().getProperty("doNotApplyRedactRules");
        try {
            // If opening fails, the file instance is closed and the thread is aborted with an
            // error that names the full path.
            fileInstance = FileAccessHelper.getFileInstance(fullPath, true);
            out = fileInstance.openStreamForWrite();
            
            // zero records per file means no splitting
            maxRecordsPerFile = (worker.numberOfRecordsPerFile.intValue() == 0 ? Integer.MAX_VALUE : worker.numberOfRecordsPerFile.intValue());
        } 
        catch (IOException e) {
            if (fileInstance != null) {
                fileInstance.close();
            }
            throw new ThreadAbortedException(com.norritec.base.domain.batch.pluginDriven.MessageRepository.unableToCreateFileOrPath(fullPath, e), e);
        }
	}
	
	/**
	 * Executes work for list from the worker thread and writes to the file
     * @param moCd
     * @param pks
     * @return int
	 */
	public int executeWorkForList(String moCd, List<List<String>> pks) {
    	// A new export helper is created on each call, so no helper state carries over between
    	// lists.
    	MaintenanceObjectExportHelper exportHelper = new MaintenanceObjectExportHelper(false);

    	List<JSONObject> exportedOutput = exportHelper.export(moCd, pks, doNotApplyRedactRules);
    	
    	// The count returned is the number of exported JSON objects, which may differ from the
    	// number of key lists passed in.
    	int records = exportedOutput.size();
    	Iterator<JSONObject> iter = exportedOutput.iterator();
    	logger.debug("executeWorkForList: records: " + records);
    	JSONObject obj = null;
        try {
        	while (iter.hasNext()){
        		// The counter is raised before the check. For example, with a limit of 3, records
        		// 1 to 3 go to the first file. The fourth record makes the counter 4, which
        		// exceeds 3, so it triggers a rollover and is written to the second file.
        		recordsProcessedInFile++;
        		if (recordsProcessedInFile > maxRecordsPerFile){
        			closeOldFileAndOpenNewFileWithSequence();
        		}
        		
        		obj = iter.next();
        			
            	// The platform default charset encodes the JSON text, and the system line
            	// separator is written after each object.
            	out.write(obj.toString().getBytes());
            	out.write(LINEEND.getBytes());
        	}
        	
        	return records;
        } 
        catch (IOException e) {
            logger.error("Unable to write to " + fullPath, e);
            // Any write failure, including one during rollover, aborts the thread with the path of
            // the first file.
            throw new ThreadAbortedException(com.norritec.base.domain.batch.pluginDriven.MessageRepository.unableToWriteFile(fullPath, e), e);
        }		
	}
	
	/** 
	 * Closes the stream. Should be called when work is done on the worker thread
	 */
	public void closeStream() {        
        try {
            // The stream is closed before its file instance, and any close failure aborts the
            // thread before the instance is closed.
            if (out != null) {
            	out.close();
            }
        } 
        catch (IOException e) {
            logger.error("Unable to close " + fullPath, e);
            throw new ThreadAbortedException(com.norritec.base.domain.batch.pluginDriven.MessageRepository.unableToCloseFile(fullPath, e), e);
        }
        
        if (fileInstance != null) {
            fileInstance.close();
        }
	}
	
    private void closeOldFileAndOpenNewFileWithSequence() throws IOException {
        // The current file is closed first. The next name replaces ".json.gz" in the base path
        // with a sequence number, so export.json.gz becomes export_2.json.gz and then
        // export_3.json.gz.
        closeStream();        
       
        numberOfFiles++;
        fileInstance = FileAccessHelper.getFileInstance(fullPath.replace(".json.gz", "_" + numberOfFiles + ".json.gz"), true);
        out = fileInstance.openStreamForWrite();
        
        // Reset to 1, not 0, because the record that triggered the rollover is counted in the new
        // file.
        recordsProcessedInFile = 1;
    }
    
    /**
     * A blank path resolves to the default output directory. A native-file-system path has its
     * directories created. Any other path is returned as given.
     */
    private static String touchAndGetFilePath(String pathName) {
        String resultFilePath = "";
    	
        try {
            if (StringUtilities.isBlankOrNull(pathName)) {
                return touchAndGetNativeFilePath(pathName);
            }

        	FileInstance dirInstance = FileAccessHelper.getFileInstance(pathName + '/');
        	// Only native paths go through directory creation. The unresolved URL is passed on so
        	// that '@' substitutions can be expanded there.
        	if (dirInstance.getFileAdapterFlag().isNativeFileSystem()) {
        		resultFilePath = touchAndGetNativeFilePath(dirInstance.getUnresolvedFileURL());
			} else {
        		// non-native file system path is used as given
        		resultFilePath = pathName;
			}
   
        	return resultFilePath;
	    } 
        catch (IOException e) {
	        throw new ThreadAbortedException(
	            com.norritec.base.domain.batch.pluginDriven.MessageRepository.unexpectedFileSystemException(pathName, e), e);
	    }
    }
    
    private static String touchAndGetNativeFilePath(String pathName) {
        Path path = getFilePath(pathName);
        
        try {
            // createDirectories also succeeds when the directories already exist, and returns the
            // path as resolved.
            return Files.createDirectories(path).toString();
        } catch (IOException e) {
            throw new ThreadAbortedException(com.norritec.base.domain.batch.pluginDriven.MessageRepository.unableToCreateFileOrPath(
                path.toString(), e), e);
        }
    }
    
    private static Path getFilePath(String input) {
        String replacedFilePath = null;

        // An input containing '@' is expanded. The expanded value is used only when expansion
        // changed it; otherwise the input falls through to default resolution.
        if (StringUtilities.notEmptyOrBlank(input) && (input.contains("@"))) {    		
            try {
                replacedFilePath = URIHelper.getExpandedAndValidatedValue(input);
            } catch (URIHelper.URIHelperException e) {
                throw new ApplicationError(CommonMessages.uriValueIsNotValid(input, e.getMessage()));
            }

            if (replacedFilePath != null && input.compareTo(replacedFilePath) != 0) {
                return Paths.get(replacedFilePath);
            }
        }

        return getDefaultFilePath(input);
    }
    
    private static Path getDefaultFilePath(String input) {
        // A relative input is resolved under the default output directory. By Path.resolve rules,
        // an absolute input replaces that directory entirely.
        Path soPath = Paths.get(BatchExtractFileHelper.getSplOutput());
        if (StringUtilities.notEmptyOrBlank(input)) {
        	Path path = soPath.resolve(input);
            return path;
        }

        return soPath;
    }

}

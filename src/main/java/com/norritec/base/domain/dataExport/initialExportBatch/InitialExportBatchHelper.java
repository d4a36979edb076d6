package com.norritec.base.domain.dataExport.initialExportBatch;

import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.domain.batch.pluginDriven.BatchExtractFileHelper;
import com.norritec.base.domain.batch.pluginDriven.MessageRepository;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.dataExport.MaintenanceObjectExportHelper;
import com.norritec.base.domain.dataExport.RestrictByDate;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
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

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * This class provides helper methods for the InitialExportBatch algorithms.
 *
 */
public class InitialExportBatchHelper {
  
  private static final Logger logger = LoggerFactory.getLogger(InitialExportBatchHelper.class);
  
  private static final String LINEEND = System.getProperty("line.separator");
  
  private FileInstance fileInstance = null;
  
  private OutputStream out = null;
  
  private MaintenanceObject mo = null;
  
  private String nextLowId;

  /**
   * The default chunk size of 1000 is passed to the export as its record limit.
   */
  private int maxRecordsToProcess = 1000;
  
  private String fullPath;
  
  private int recordsProcessedInFile = 0;
  
  private int numberOfFiles = 1;
  
  private int maxRecordsPerFile = Integer.MAX_VALUE;
  
  private String doNotApplyRedactRules;

  /**
   * Creates a new InitialExportBatchHelper.
   * 
   */
  public InitialExportBatchHelper(InitialExportBatchProcess.InitialExportBatchProcessWorker worker) {
    mo = worker.getParameters().getMaintenanceObject();
    String filePath = touchAndGetFilePath(worker.getParameters().getFilePath()) + "/";
    String fileName = worker.fileName;
    fullPath = filePath + fileName;
    doNotApplyRedactRules = worker.getSubmissionParameters().getExtraParameters().getProperty("doNotApplyRedactRules");
    try {
      fileInstance = FileAccessHelper.getFileInstance(fullPath, true);
      out = fileInstance.openStreamForWrite();
      // A value of zero records per file means no limit, so every record stays in the one file.
      maxRecordsPerFile = worker.numberOfRecordsPerFile.intValue() == 0 ? Integer.MAX_VALUE : worker.numberOfRecordsPerFile.intValue();
    } catch (IOException e) {
      // Only the file instance can be open here, since a failure either creates no instance or
      // fails to open the stream.
      if (fileInstance != null) {
        fileInstance.close();
      } 
      throw new ThreadAbortedException(MessageRepository.unableToCreateFileOrPath(fullPath, e), e);
    }
  }
  
  /**
   * Sets the max number to records which needs to be exported in one chunck.
   * 
   * @param recordCount - number of records to be exported in one chunk
   */
  public void setMaxRecordsToProcess(int recordCount) {
    maxRecordsToProcess = recordCount;
  }
  
  /**
   * Get the max records limit.
   
   * @return - int the max number of records that can be exported in one chunk.
   */
  public int getMaxRecordsToProcess() {
    return maxRecordsToProcess;
  }
  
  /**
   * Execute the work in the range 
   * @param lowId - the low id to start from
   * @param highId - the high id to end at
   * @return - int the count of records processed
   */
  public int executeWorkForRange(String lowId, String highId) {
    return executeWorkForRange(lowId, highId, null);
  }
  
  /**
   * Execute the work in the range 
   * @param lowId - the low id to start from
   * @param highId - the high id to end at
   * @return - int the count of records processed
   */
  public int executeWorkForRange(String lowId, String highId, RestrictByDate restrictByDate) {    
    MaintenanceObjectExportHelper exportHelper = new MaintenanceObjectExportHelper(true);
    List<JSONObject> exportedOutput = exportHelper.export(mo.getId().getTrimmedValue(), lowId, highId, 
        maxRecordsToProcess, restrictByDate, doNotApplyRedactRules);
    int records = exportedOutput.size();
    // An empty export returns before any write, so nextLowId keeps its previous value and no file
    // rollover happens.
    if (records == 0) {
      return 0;
    }
    Iterator<JSONObject> iter = exportedOutput.iterator();
    JSONObject obj = null;
    int count = 0;
    try {
      while (iter.hasNext()) {
    	count ++;
        recordsProcessedInFile++;
        // The counter is raised before this check, so the record that would exceed the limit
        // starts the next file. For example, with 100 per file, record 101 becomes the first
        // record of the _2 file.
        if(recordsProcessedInFile > maxRecordsPerFile){
          closeOldFileAndOpenNewFileWithSequence();
        }
        obj = iter.next();
        out.write(obj.toString().getBytes());
        // One JSON object is written per line, using the platform line separator.
        out.write(LINEEND.getBytes());
        // Only the last exported record's PK1 is kept, and the next range call starts from that
        // value.
        if (count == records) {
          nextLowId = obj.getString("PK1");
        }
      }
    } catch (IOException e) {
      logger.error("Unable to write to " + fullPath, e);
      throw new ThreadAbortedException(MessageRepository.unableToWriteFile(fullPath, e), e);
    } catch (JSONException e) {
      // A JSONException can only come from reading PK1 of the last record.
      throw new ThreadAbortedException(MessageRepository.unableToWriteFile(fullPath, e),
          LoggedException.wrap(logger, "Unexpected JSONException", e));
    }
    
    // This is the number of records exported in this call, even when they were spread across
    // several files.
    return records;
  }

  /**
   * Export the records with the given primary keys
   * @param pks - the primary keys of the records to export
   * @return - int the count of records processed
   */
  public int executeWorkForList(List<List<String>> pks) {    
    MaintenanceObjectExportHelper exportHelper = new MaintenanceObjectExportHelper(true);
    List<JSONObject> exportedOutput = exportHelper.export(mo.getId().getTrimmedValue(), pks, doNotApplyRedactRules);
    int records = exportedOutput.size();
    Iterator<JSONObject> iter = exportedOutput.iterator();
    JSONObject obj = null;
    try {
      while (iter.hasNext()) {
        recordsProcessedInFile++;
        if(recordsProcessedInFile > maxRecordsPerFile){
          closeOldFileAndOpenNewFileWithSequence();
        }
        obj = iter.next();
        
        out.write(obj.toString().getBytes());
        out.write(LINEEND.getBytes());
        
      }
    } catch (IOException e) {
      logger.error("Unable to write to " + fullPath, e);
      throw new ThreadAbortedException(MessageRepository.unableToWriteFile(fullPath, e), e);
    }
    return records;
  }
  
  public void closeStream() {
    try {
      if (out != null) {
        out.close();
      } 
    } catch (IOException e) {
      logger.error("Unable to close " + fullPath, e);
      throw new ThreadAbortedException(MessageRepository.unableToCloseFile(fullPath, e), e);
    }
    if (fileInstance != null) {
      fileInstance.close();
    }
  }
  
  /**
   * Get the next low id
   * @return - String 
   */
  public String getNextLowId() {
    return nextLowId;
  }

  /**
   * Close the current file and continue in a new file whose name carries the file sequence number.
   */
  private void closeOldFileAndOpenNewFileWithSequence()
      throws IOException {
    // closeStream closes both the output stream and the file instance before the next file is
    // opened.
    closeStream();
    numberOfFiles++;
    // The sequence number goes before the extension: out.json.gz becomes out_2.json.gz, then
    // out_3.json.gz. numberOfFiles starts at 1 for the unsuffixed first file.
    fileInstance = FileAccessHelper.getFileInstance(fullPath.replace(".json.gz", "_"+numberOfFiles+".json.gz"), true);
    out = fileInstance.openStreamForWrite();
    // The counter is set to 1 rather than 0 because the record that triggered the rollover is
    // written to the new file.
    recordsProcessedInFile = 1;
  }
  
  private static String touchAndGetFilePath(String pathName) {
    String resultFilePath = "";
    try {
      // A blank path falls back to the default output directory, which is created if needed.
      if(StringUtilities.isBlankOrNull(pathName))
        return  touchAndGetNativeFilePath(pathName);
      else {
        FileInstance dirInstance = FileAccessHelper.getFileInstance(pathName + "/");
        // Directories are created only on the native file system. For other adapters, the path is
        // used as given.
        if (dirInstance.getFileAdapterFlag().isNativeFileSystem()) {
          resultFilePath = touchAndGetNativeFilePath(dirInstance.getUnresolvedFileURL());
        } else {
          resultFilePath = pathName;
        }
        return resultFilePath;
      }
    } catch (IOException e) {
      throw new ThreadAbortedException(MessageRepository.unexpectedFileSystemException(pathName,e), e);
    }
  }

  /**
   * Touch the directory, creating it if necessary.
   * 
   * @param pathName
   *          - directory path name
   * @return - the path name
   */
  private static String touchAndGetNativeFilePath(String pathName) {
    Path path = getFilePath(pathName);
    try {
      return Files.createDirectories(path).toString();
    } catch (IOException e) {
      throw new ThreadAbortedException(MessageRepository.unableToCreateFileOrPath(path.toString(), e), e);
    }
  }

  /**
   * Evaluate the URI value to return the file path
   * 
   * @param input
   *          - input URI
   * @return Path - file path
   */
  private static Path getFilePath(String input) {
    String replacedFilePath = null;
    // Only values containing "@" are expanded through URIHelper. If expansion leaves the value
    // unchanged, it is resolved like any other path.
    if (StringUtilities.notEmptyOrBlank(input) && (input.contains("@"))) {
      try {
        replacedFilePath = URIHelper.getExpandedAndValidatedValue(input);
      } catch (URIHelper.URIHelperException e) {
        throw new ApplicationError(CommonMessages.uriValueIsNotValid(input, e.getMessage()));
      }
      if (replacedFilePath != null && input.compareTo(replacedFilePath) != 0)
        return Paths.get(replacedFilePath);
    }
    return getDefaultFilePath(input);
  }

  /**
   * Get the default file path
   * 
   * @param input
   *          - input URI
   * @return Path - file path
   */
  private static Path getDefaultFilePath(String input) {

    Path soPath = Paths.get(BatchExtractFileHelper.getSplOutput());
    if (StringUtilities.notEmptyOrBlank(input)) {
      // A relative input is resolved under the output directory. An absolute input replaces that
      // directory entirely.
      Path path = soPath.resolve(input);
      return path;
            
    }
    return soPath;
  }
}

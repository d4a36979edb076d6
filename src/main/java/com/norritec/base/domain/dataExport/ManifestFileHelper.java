/*
 * Builds the JSON manifest that lists the files a batch run exported, and keeps the per-thread
 * file details that feed it. getFileDetails grows a JSON string of file entries for one thread;
 * while the manifest itself is being written, it instead adds that file's name and hash to the top
 * of the string. createAndStoreManifestFile later reads the last instance of each thread and
 * merges their entries under a header with totals and the previous completed run. It then writes
 * the result into the folder of the exported files. The thread-local "isManifestFile" flag links
 * the write step to getFileDetails.
 */
package com.norritec.base.domain.dataExport;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.file.adapter.FileAdapterMetadataListener;
import com.norritec.base.support.file.adapter.FileAdapterThreadLocalStorage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * 
 *         This class help to assist the manifest file creation
 */
public class ManifestFileHelper {

    /**
     * Public node names used in each file entry; getManifestFileInfo also reads them back from the
     * top level of thread 1's details.
     */
    public static final String  HASH_ALGORITHM_NODE       = "hashAlgorithm";
    public static final String  HASH_VALUE_NODE           = "hashValue";
    public static final String  FILE_NAME_NODE            = "fileName";
    public static final String  MANIFEST_OPTION           = "manifestOption";

    private static final Logger logger                    = LoggerFactory.getLogger(ManifestFileHelper.class);

    /**
     * Written as the manifest's version value.
     */
    private static final int    MANIFEST_VERSION          = 1;

    /**
     * Kept on each file entry and on the manifest only until writing.
     * appendJsonArrayAndGetFilePath strips it from entries, and removeDummyHeadersFromManifest
     * strips it from the manifest once it has supplied the folder for the manifest URL.
     */
    private static final String FILE_PATH_NODE            = "filePath";
    private static final String CONCAT_FILES_NODE         = "concatFiles";
    private static final String VERSION_NODE              = "version";
    private static final String FILE_SIZE_NODE            = "fileSize";
    private static final String RECORDS_PROCESSED_NODE    = "recordsProcessed";
    private static final String FILE_DETAILS_NODE         = "fileDetails";

    private static final String BATCH_CODE_NODE           = "batchCode";
    private static final String BATCH_RUN_NUMBER_NODE     = "batchRunNumber";
    private static final String BATCH_RERUN_NUMBER_NODE   = "batchRerunNumber";
    private static final String TOTAL_FILES_NODE          = "totalFiles";
    private static final String TIMESTAMP_NODE            = "timeStamp";

    /**
     * Both are filled from the latest COMPLETE run of the same batch code, or set to empty strings
     * when there is none.
     */
    private static final String PREVIOUS_BATCH_RUN_NO     = "previousBatchRunNumber";
    private static final String PREVIOUS_MANIFEST_FILE_NAME = "previousManifestFileName";

    /**
     * Added after batch code, run number and rerun number by createManifestFileName.
     */
    public static final String  MANIFEST_SUFFIX_FILE_NAME = "_manifest.json";

    /**
     * Returns the updated details string for one thread, given its previous details (null or blank
     * allowed) and the file just written. With concatFiles the array is replaced each time, so it
     * holds one entry for the latest file. Otherwise entries accumulate: a first call with blank
     * details gives one entry, and passing that result back in gives two.
     */
    public static String getFileDetails(FileAdapterMetadataListener.FileInfoBean fib, boolean concatFiles, String prevDetails) {
        JSONObject fileDetails = null;
        try {
            Object isManifestFile = FileAdapterThreadLocalStorage.get("isManifestFile");
            // Manifest branch: keeps the earlier entries and adds the manifest's hash algorithm,
            // hash and name as top-level keys, which getManifestFileInfo and the previous-run
            // lookup read later.
            if (null != isManifestFile && (Boolean)isManifestFile) {
                //gets here only when Manifest file is being written
                fileDetails = StringUtilities.notEmptyOrBlank(prevDetails)
                        ? new JSONObject(prevDetails) : new JSONObject().put(FILE_DETAILS_NODE, new JSONArray());

                fileDetails.put(HASH_ALGORITHM_NODE, fib.getHashAlgo());
                fileDetails.put(HASH_VALUE_NODE, fib.getHashValue());
                fileDetails.put(FILE_NAME_NODE, fib.getFileName());
            }
            else {
                //gets here always other than manifest 
                fileDetails = (!concatFiles && StringUtilities.notEmptyOrBlank(prevDetails))
                        ? new JSONObject(prevDetails) : new JSONObject().put(FILE_DETAILS_NODE, new JSONArray());
                // The concatFiles marker makes getManifestFile take only thread 1's details for
                // the whole run.
                if (concatFiles) {
                    fileDetails.remove(FILE_DETAILS_NODE);
                    fileDetails.put(CONCAT_FILES_NODE, true);
                    fileDetails.put(FILE_DETAILS_NODE, new JSONArray());
                }

                // If prevDetails parses but has no fileDetails array, getJSONArray throws and the
                // JSONException is wrapped below.
                fileDetails.getJSONArray(FILE_DETAILS_NODE).put(createFileDetailJson(fib));
            }

        }
        catch (JSONException e) {
            throw LoggedException.wrap(logger, "Unexpected JSON Exception", e);
        }

        return fileDetails.toString();
    }

    /**
     * Reads the manifest's own name, hash algorithm and hash from thread 1's last instance.
     * Returns null when that instance has no details; a missing top-level key makes getString
     * throw, and the exception is wrapped and logged.
     */
    public static Map<String, String> getManifestFileInfo(BatchRun_Id batchRunId) {
        Map<String, String> manifestFileInfo = new HashMap<String, String>();

        try {

            JSONObject firstThreadDetails = getFirstThreadFileDetails(batchRunId);
            if (null == firstThreadDetails
                    || StringUtilities.isBlankOrNull(firstThreadDetails.toString())) {
                return null;
            }

            manifestFileInfo.put("fileName", getManifestFileName(firstThreadDetails));
            manifestFileInfo.put("hashAlgorithm", getManifestFileHashAlogorithm(firstThreadDetails));
            manifestFileInfo.put("hashValue", getManifestFileHash(firstThreadDetails));
        }
        catch (JSONException e) {
            throw LoggedException.wrap(logger, "Unexpected JSON Exception", e);
        }
        return manifestFileInfo;
    }

    /**
     * Writes the manifest for a run, or only logs when no thread recorded a file.
     */
    public static void createAndStoreManifestFile(BatchRun_Id batchRunId) {

        JSONObject manifestFile = getManifestFile(batchRunId);

        if (null == manifestFile) {
            logger.info("No Manifest file created for batch control : "
                    + batchRunId.getBatchControlId().getTrimmedValue()
                    + " with run number  : " + batchRunId.getBatchNumber().intValue()
                    + " and batch rerun number " + batchRunId.getBatchRerunNumber().intValue());
            return;
        }

        FileInstance fileInstance = null;
        OutputStream manifestFileWriterStream = null;

        try {

            // Must run before removeDummyHeadersFromManifest, because the URL's folder comes from
            // the filePath node that that call deletes.
            String manifestFileURL = getManifestFileURL(batchRunId, manifestFile);

            //Original manifestFile will be written.
            removeDummyHeadersFromManifest(manifestFile);

            // This flag needs to be set to true to indicate that manifest file is being
            // persisted
            FileAdapterThreadLocalStorage.set("isManifestFile", true);
            // The flag set above is read by getFileDetails, so details recorded while this file is
            // written take its manifest branch.
            fileInstance = FileAccessHelper.getFileInstance(manifestFileURL);
            manifestFileWriterStream = fileInstance.openStreamForWrite();
            // The no-argument getBytes encodes the JSON text in the platform default charset.
            manifestFileWriterStream.write(manifestFile.toString().getBytes());
        }
        catch (IOException e) {
            throw LoggedException.wrap("Error occured while writing Manifest File", e);
        }
        catch (JSONException e) {
            throw LoggedException.wrap("Unexpected JSON Exception", e);
        }
        finally {
            // Closing the file instance runs after both success and failure.
            if (fileInstance != null) {
                fileInstance.close();
            }
        }
    }

    /**
     * Gathers entries and totals over the run's threads, and returns null when totalFiles stays 0.
     * Any error, JSON or other, is wrapped and logged.
     */
    private static JSONObject getManifestFile(BatchRun_Id batchRunId) {

        JSONObject manifestFile = null;

        int totalFiles = 0;
        int recordsProcessed = 0;

        JSONArray fileDetailsArray = new JSONArray();

        String filePath = null;

        try {
            JSONObject firstThreadDetails = getFirstThreadFileDetails(batchRunId);

            // Concatenated output: thread 1 holds the single combined entry, so it counts as one
            // file, while recordsProcessed sums the last instance of every thread.
            if (null != firstThreadDetails && firstThreadDetails.has(CONCAT_FILES_NODE)) {
                filePath = appendJsonArrayAndGetFilePath(fileDetailsArray, firstThreadDetails.getJSONArray(FILE_DETAILS_NODE));
                totalFiles++;
                // The following logic will iterate through each thread and include the records processed in case of concatenated files
                Iterator<BatchThread> threadIter = batchRunId.getEntity().getThreads().iterator();
                while (threadIter.hasNext()) {
                    recordsProcessed += threadIter.next().getLastInstance().getRecordsProcessed().intValue();
                }
            }
            else {
                // Each thread with non-blank details adds all its entries and its record count.
                // For example, threads with 2 and 3 entries and 100 and 50 records give totalFiles
                // 5 and recordsProcessed 150.
                Iterator<BatchThread> threadIter = batchRunId.getEntity().getThreads().iterator();
                while (threadIter.hasNext()) {

                    BatchThreadInstance threadInstance = threadIter.next().getLastInstance();
                    String threadDetails = threadInstance.getFileDetails();

                    if (StringUtilities.notEmptyOrBlank(threadDetails)) {

                        JSONArray threadDetailsArray = new JSONObject(threadDetails).getJSONArray(FILE_DETAILS_NODE);
                        // filePath ends as the path of the last entry of the last thread that has
                        // details, and the manifest is written into that folder.
                        filePath = appendJsonArrayAndGetFilePath(fileDetailsArray, threadDetailsArray);
                        totalFiles += threadDetailsArray.length();
                        recordsProcessed += threadInstance.getRecordsProcessed().intValue();
                    }
                }

            }

            if (totalFiles > 0) {
                manifestFile = new JSONObject();
                // The header comes first, then the temporary filePath, the previous-run fields and
                // the merged entries.
                manifestFile = createManifestFileHeader(batchRunId, totalFiles, recordsProcessed);
                manifestFile.put(FILE_PATH_NODE, filePath);
                addPreviousSuccessfulRunDetails(manifestFile, batchRunId);
                manifestFile.put(FILE_DETAILS_NODE, fileDetailsArray);
            }
        }
        catch (JSONException e) {
            throw LoggedException.wrap(logger, "Unexpected JSON Exception", e);
        }
        catch (Exception e) {
            throw LoggedException.wrap(logger, "Unexpected error while creating Manifest File",
                    e);
        }

        return manifestFile;
    }

    /**
     * Moves each entry into sourceArray after deleting its filePath node, which also changes the
     * entry objects still in arrayToAppend. Returns the last entry's path, or null for an empty
     * array; an entry without filePath makes getString throw.
     */
    private static String appendJsonArrayAndGetFilePath(JSONArray sourceArray, JSONArray arrayToAppend) throws JSONException {
        JSONObject tempObj = new JSONObject();
        int arrayLength = arrayToAppend.length();
        String filePath = null;
        for (int i = 0; i < arrayLength; i++) {
            tempObj = arrayToAppend.getJSONObject(i);
            filePath = tempObj.getString(FILE_PATH_NODE);
            tempObj.remove(FILE_PATH_NODE);
            sourceArray.put(tempObj);
        }
        return filePath;
    }

    private static String getManifestFileURL(BatchRun_Id batchRunId, JSONObject manifestFile) throws JSONException {
        return getManifestFilepath(manifestFile) + "/" + createManifestFileName(batchRunId);
    }

    private static String getManifestFilepath(JSONObject manifestFile) throws JSONException {
        return manifestFile.getString(FILE_PATH_NODE);
    }

    private static void removeDummyHeadersFromManifest(JSONObject manifestFile) {
        manifestFile.remove(FILE_PATH_NODE);

    }

    private static String getManifestFileHash(JSONObject firstThreadDetails) throws JSONException {
        return firstThreadDetails.getString(HASH_VALUE_NODE);
    }

    private static String getManifestFileHashAlogorithm(JSONObject firstThreadDetails) throws JSONException {
        return firstThreadDetails.getString(HASH_ALGORITHM_NODE);
    }

    private static String getManifestFileName(JSONObject firstThreadDetails) throws JSONException {
        return firstThreadDetails.getString(FILE_NAME_NODE);
    }

    /**
     * Joins batch code, run number and rerun number with underscores and adds the suffix: code
     * EXP, run 12, rerun 0 gives "EXP_12_0_manifest.json". ".pgp" is appended when the
     * thread-local "fileEncryptionMetadataKey" is set.
     */
    private static String createManifestFileName(BatchRun_Id batchRunId) {
        String manifestFileName = batchRunId.getBatchControl().getId().getTrimmedValue() + "_"
                + batchRunId.getBatchNumber().intValue() + "_" + batchRunId.getBatchRerunNumber().intValue()
                + MANIFEST_SUFFIX_FILE_NAME;
        if (FileAdapterThreadLocalStorage.get("fileEncryptionMetadataKey") != null) {
            manifestFileName = manifestFileName.concat(".pgp");
        }

        return manifestFileName;
    }

    private static JSONObject getFirstThreadFileDetails(BatchRun_Id batchRunId) throws JSONException {

        return getFirstThreadFileDetails(getFirstThreadInstance(batchRunId));

    }

    /**
     * Returns null only for null or empty details; any other text, including blank text, is parsed
     * and may throw.
     */
    private static JSONObject getFirstThreadFileDetails(BatchThreadInstance firstThreadInstance) throws JSONException {
        String fileDetails = firstThreadInstance.getFileDetails();
        JSONObject jsonObject = null;
        if (!StringUtilities.isEmptyOrNull(fileDetails)) {
            jsonObject = new JSONObject(fileDetails);
        }
        return jsonObject;
    }

    /**
     * Puts in version, batch code, run and rerun numbers, the two totals and a UTC timestamp.
     */
    private static JSONObject createManifestFileHeader(BatchRun_Id batchRunId, int totalFiles, int recordsProcessed) throws JSONException {

        JSONObject manifestHeader = new JSONObject();

        manifestHeader.put(VERSION_NODE, MANIFEST_VERSION);
        manifestHeader.put(BATCH_CODE_NODE, batchRunId.getBatchControlId().getTrimmedValue());
        manifestHeader.put(BATCH_RUN_NUMBER_NODE, batchRunId.getBatchNumber().intValue());
        manifestHeader.put(BATCH_RERUN_NUMBER_NODE, batchRunId.getBatchRerunNumber().intValue());
        manifestHeader.put(TOTAL_FILES_NODE, totalFiles);
        manifestHeader.put(RECORDS_PROCESSED_NODE, recordsProcessed);
        manifestHeader.put(TIMESTAMP_NODE, getCurrentTimestamp());

        return manifestHeader;
    }

    private static String getCurrentTimestamp() {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSX");
        // With the zone set to UTC, the X pattern prints "Z".
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date());
    }

    /**
     * Uses thread number 1 of the run, and reads from its last instance.
     */
    private static BatchThreadInstance getFirstThreadInstance(BatchRun_Id batchRunId) {
        return new BatchThread_Id(batchRunId.getEntity(), BigInteger.ONE).getEntity()
                .getLastInstance();
    }

    private static JSONObject createFileDetailJson(FileAdapterMetadataListener.FileInfoBean fib)
            throws JSONException {
        String sChecksum = fib.getHashValue();

        JSONObject json = new JSONObject();
        json.put(FILE_NAME_NODE, fib.getFileName());
        json.put(FILE_PATH_NODE, fib.getFilePath());
        json.put(FILE_SIZE_NODE, fib.getFileSize());
        json.put(HASH_ALGORITHM_NODE, fib.getHashAlgo());
        // A null hash is stored as an empty string; the other values go in as the bean returns
        // them.
        json.put(HASH_VALUE_NODE, (null == sChecksum ? "" : sChecksum));

        return json;
    }

    /**
     * Runs inside a new session opened by doInNewSession. The query picks this batch code's
     * COMPLETE run with the highest run number, then the highest rerun number, and takes thread
     * 1's details from that run's instance with the latest start time.
     */
    private static void addPreviousSuccessfulRunDetails(JSONObject manifestFile, BatchRun_Id batchRunId) {
        new SessionExecutable<Void>() {
            @Override
            public Void execute() throws Exception {
                FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
                String sql =
                        "SELECT Q.BATCH_NBR, (SELECT Z.FILE_DETAILS FROM CI_BATCH_INST Z WHERE "
                                + "Z.BATCH_CD = Q.BATCH_CD AND Z.BATCH_NBR = Q.BATCH_NBR AND Z.BATCH_RERUN_NBR = Q.BATCH_RERUN_NBR AND "
                                + "Z.BATCH_THREAD_NBR = 1 AND START_DTTM IS NOT NULL ORDER BY START_DTTM DESC FETCH FIRST 1 ROW ONLY) FILE_DETAILS "
                                + "FROM (SELECT Z.BATCH_CD, Z.BATCH_NBR, Z.BATCH_RERUN_NBR FROM CI_BATCH_RUN Z WHERE Z.BATCH_CD=:batchCd AND "
                                + "Z.RUN_STATUS = :runStatus ORDER BY Z.BATCH_CD, Z.BATCH_NBR DESC,"
                                + " Z.BATCH_RERUN_NBR DESC FETCH FIRST 1 ROW ONLY) Q";

                PreparedStatement preparedStatement = null;
                try {
                    preparedStatement = session.createPreparedStatement(sql, getClass().getName());
                    preparedStatement.bindId("batchCd", batchRunId.getBatchControlId());
                    preparedStatement.bindLookup("runStatus", RunStatusLookup.constants.COMPLETE);
                    SQLResultRow firstRow = preparedStatement.firstRow();
                    // When there is no completed run, both previous-run fields are set to empty
                    // strings rather than left out.
                    if (firstRow == null) {
                        manifestFile.put(PREVIOUS_BATCH_RUN_NO, "");
                        manifestFile.put(PREVIOUS_MANIFEST_FILE_NAME, "");
                        return null;
                    }
                    String fileDetails = firstRow.getString("FILE_DETAILS");
                    BigDecimal prevBatchRunNo = firstRow.getBigDecimal("BATCH_NBR");
                    String fileName = "";
                    // The previous manifest name is the top-level fileName that getFileDetails
                    // stored while that run's manifest was written; if the details or the key are
                    // missing, it stays empty.
                    if (StringUtilities.notEmptyOrBlank(fileDetails)) {
                        JSONObject json = new JSONObject(fileDetails);
                        if (json.has(FILE_NAME_NODE)) {
                            fileName = json.getString(FILE_NAME_NODE);
                        }
                    }
                    manifestFile.put(PREVIOUS_BATCH_RUN_NO, prevBatchRunNo.toString());
                    manifestFile.put(PREVIOUS_MANIFEST_FILE_NAME, fileName);
                } finally {
                    // Closes the statement whether the query returned or threw.
                    if (preparedStatement != null) {
                        preparedStatement.close();
                    }
                }

                return null;

            }
        }.doInNewSession("ManifestFileHelper.addPreviousSuccessfulRunDetails");
    }

}

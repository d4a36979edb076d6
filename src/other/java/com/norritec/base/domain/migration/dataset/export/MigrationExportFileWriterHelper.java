/*
 * Writes a migration data set's export file as a sequence of size-prefixed text fields, mostly
 * through TableBluePrintConstants helpers, over a UTF-8 BufferedWriter. updateExportFilename
 * resolves the target path from the master configuration BO and stores it in the data set DTO, and
 * updateExportDateTime stamps the DTO with the current time. openFile then opens that stored path.
 * The write methods append fields one after another to the shared writer field `out`, so the order
 * in which they are called decides the file layout. closeFile flushes and releases the writer.
 */
package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSFieldDataAndMD;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_DTO;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.DataCollector;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.base.support.migration.TableBluePrintConstants;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Helper to write data to the export file.
 */
public class MigrationExportFileWriterHelper extends GenericBusinessComponent {

    private static final Logger logger = LoggerFactory.getLogger(MigrationExportFileWriterHelper.class);

    /**
     * Written into every file by writeOutConfigurationInfo, just after the character set name.
     */
    private static final int EXPORT_FILE_VERSION = 2;

    /**
     * Shared by every write method; it is null until openFile runs and is closed by closeFile.
     */
    private BufferedWriter out;

    /**
     * Kept so that open and close errors can report the absolute path.
     */
    private File file;

    private MigrationDataSet migrationDataSet;

    /**
     * Only stores the data set; no file is touched until openFile.
     */
    public MigrationExportFileWriterHelper(MigrationDataSet migrationDataSet) {
        super();
        this.migrationDataSet = migrationDataSet;
    }

    /**
     * Uses the data set's current file name, so the directory and extension from
     * updateExportFilename apply only if that method ran first. FileOutputStream truncates an
     * existing file, and an unsupported encoding is an IOException, so it reaches the same
     * handler.
     */
    protected void openFile() {

        String filename = migrationDataSet.getFileName();
        file = new File(filename);
        OutputStreamWriter writer;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error while opening file " + file.getAbsolutePath() + " for output", e);
        }
        // Output is buffered, so the written data is only certain to be in the file after
        // closeFile.
        out = new BufferedWriter(writer);
    }

    protected DateTime updateExportDateTime() {
        logDebug("Updating file export date/time");
        // The DTO is read, changed and written back with setDTO; the returned time lets
        // writeOutHeaderInformation write the same value that is stored.
        MigrationDataSet_DTO dto = migrationDataSet.getDTO();
        DateTime exportDateTime = getSystemDateTime();
        dto.setExportDateTime(exportDateTime);
        migrationDataSet.setDTO(dto);
        logDebug("file export date/time updated");
        return exportDateTime;
    }

    protected void updateExportFilename() {

        // set output file path.
        BusinessObjectInstance request = BusinessObjectInstance.create("F1-MigrationAssistantConfig"); //$NON-NLS-1$
        request.set("bo", "F1-MigrationAssistantConfig"); //$NON-NLS-1$ //$NON-NLS-2$

        try {
            logDebug("Reading Migration Master Configuration BO");
            BusinessObjectInstance result = BusinessObjectDispatcher.read(request);
            logDebug("Object retrieved.");
            COTSFieldDataAndMD<String> nodeAndMD = result.getFieldAndMDForPath("configuration/exportDirectory"); //$NON-NLS-1$
            // The export directory is read as a string field at the path
            // configuration/exportDirectory of the configuration BO.
            String filePath = nodeAndMD.getValue();

            // A blank directory gives an empty prefix, so the file name is used as is; otherwise
            // it is trimmed and gets a trailing separator, for example " /exports " becomes
            // "/exports/" on Unix.
            if (StringUtilities.isBlankOrNull(filePath)) {
                filePath = ""; //$NON-NLS-1$
            }
            else {
                filePath = filePath.trim();
                if (!filePath.endsWith(File.separator)) {
                    filePath = filePath + File.separator;
                }
            }

            MigrationDataSet_DTO dto = migrationDataSet.getDTO();
            String fileName = migrationDataSet.getFileName();

            // The extension is added only when the name has no dot anywhere. For example, "ds1"
            // with configured "txt" becomes "ds1.txt", while "ds1.v2" stays unchanged; a blank
            // extension adds nothing.
            if (!fileName.contains(".")) {
                nodeAndMD = result.getFieldAndMDForPath("configuration/fileExtension"); //$NON-NLS-1$
                String fileExtension = nodeAndMD.getValue();
                // check if the file extension starts with a dot, if not prepend a dot to the file extension.
                if (!StringUtilities.isBlankOrNull(fileExtension)) {
                    if (!fileExtension.startsWith(".")) { //$NON-NLS-1$
                        fileExtension = "." + fileExtension; //$NON-NLS-1$
                    }
                    fileName = fileName + fileExtension;
                }

            }

            // The containment check runs only when a directory is configured, and it rejects names
            // such as "../x" that resolve outside it.
            if (filePath.length() > 0 && !isInsideDirectory(filePath, fileName)) {
                throw new IllegalArgumentException("File name " + fileName + " is not within export directory "
                        + filePath);
            }

            // The full path stored here is the one that openFile later opens.
            dto.setFileName(filePath + fileName);
            logDebug("Setting file name to " + dto.getFileName());
            migrationDataSet.setDTO(dto);

        } catch (ApplicationError e) {
            // if Migration master configuration BO is not found, use defaults.
            if (!e.getServerMessage().getNumber().equals(BigInteger.valueOf(401))) {
                throw LoggedException.wrap("Problem accessing Migration Assistant Master Configuration BO", e); //$NON-NLS-1$
            }
            logDebug("Migration Master Configuration BO not found - using defaults."); //$NON-NLS-1$
        }

    }

    /**
     * Both paths are canonicalized, which resolves ".." and symbolic links. The base gets a
     * trailing separator so that "/exp" does not match "/exports/x". Example: directory
     * "/data/exp/" with name "../etc/x" gives target "/data/etc/x", which does not start with
     * "/data/exp/", so the result is false.
     */
    private static boolean isInsideDirectory(String directory, String fileName) {

        try {
            String base = new File(directory).getCanonicalPath();
            String target = new File(directory + fileName).getCanonicalPath();
            String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(basePrefix);
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error resolving file " + fileName + " in directory " + directory, e);
        }
    }

    protected void writeOutConfigurationInfo() {

        // This name matches the encoding that openFile gives the writer.
        String charSet = "UTF-8";

        TableBluePrintConstants.writeSizePrefixedString(out, charSet, 2, "character set info");
        TableBluePrintConstants.writeSizePrefixedNumber(out, EXPORT_FILE_VERSION, 2, "file version");
    }

    protected void writeOutHeaderInformation(DateTime exportDateTime) {

        // The request id is null when the data set has no migration request; that case is logged
        // as a warning and still written.
        MigrationRequest migRequest = migrationDataSet.fetchMigrationRequest();
        String migRequestIdString = (migRequest == null ? null : migRequest.getId().getTrimmedValue());

        if (migRequestIdString == null) {
            logger.warn("Exporting a dataset " + migrationDataSet.getId() + " with no migration request?");
        }

        TableBluePrintConstants.writeSizePrefixedString(out, migRequestIdString, 2, "migration request for "
                + migrationDataSet);
        TableBluePrintConstants.writeSizePrefixedString(out, migrationDataSet.getExternalReferenceId(), 2,
                "external reference for " + migrationDataSet);
        // Unlike the fields before it, this reference is written with 3 as the size argument.
        TableBluePrintConstants.writeSizePrefixedString(out, migrationDataSet.getSourceEnvironmentReference(), 3,
                "source environment reference for " + migrationDataSet);

        try {
            // The date time is appended as raw text with no size prefix, so its length is whatever
            // DateTime.toString produces.
            out.append(exportDateTime.toString());
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error writing export date time", e);
        }
    }

    protected void writeOutAlgorithms(Set<Algorithm_Id> algorithms) {

        // The count comes first, then each code in the set's iteration order.
        TableBluePrintConstants.writeSizePrefixedNumber(out, algorithms.size(), 2, "number of algorithms for "
                + migrationDataSet.getId());
        for (Algorithm_Id each : algorithms) {
            TableBluePrintConstants.writeSizePrefixedString(out, each.getTrimmedValue(), 2, "algorithm code for " + each);
        }
    }

    protected void writeOutTableMetaData(Set<Table_Id> tableIds) {

        TableBluePrintConstants.writeSizePrefixedNumber(out, tableIds.size(), 2, "number of tables in " + migrationDataSet);
        // For each table the name is written, then its cached metadata blueprint as a nested
        // size-of-size prefixed string.
        for (Table_Id each : tableIds) {
            TableBluePrintConstants.writeSizePrefixedString(out, each.getTrimmedValue(), 2, "table name");
            TableMetaData tableMD = TableMetaDataCache.getTableMD(each);
            String data = tableMD.toBluePrintString();
            TableBluePrintConstants.writeSizeOfSizePrefixedString(out, data, 2, "table data for " + each + ", " + each);
        }
    }

    protected void writeOutTransactionCount(int count) {

        // The count is written as given; it is not checked against the writeOutTransaction calls
        // that follow.
        TableBluePrintConstants.writeSizePrefixedNumber(out, count, 2, "number of transactions for " + migrationDataSet);
    }

    protected void writeOutTransaction(Set<MigrationPlanExportHelper.MigrationObjectInfo> migObjs) {

        // The set must not be empty, because next() on an empty iterator throws
        // NoSuchElementException. The transaction header (plan, maintenance object, PK values) is
        // taken from whichever element the set iterates first.
        MigrationPlanExportHelper.MigrationObjectInfo randomFirstElement = migObjs.iterator().next();
        MigrationPlan_Id planId = randomFirstElement.getMigrPlanId();

        // A missing plan id is passed on as null rather than skipped.
        TableBluePrintConstants.writeSizePrefixedString(out, (planId != null ? planId.getTrimmedValue() : null), 2,
                "migration plan for " + randomFirstElement);
        TableBluePrintConstants.writeSizePrefixedString(out, randomFirstElement.getKey().getMaintObjId().getTrimmedValue(),
                2, "maintenance object for " + randomFirstElement);

        List<String> pkValueStrings = randomFirstElement.getKey().getPkVals();
        writePKValues(pkValueStrings, "pk string  for " + randomFirstElement);
        TableBluePrintConstants.writeSizePrefixedNumber(out, migObjs.size(), 2, "Number of migration objects  for "
                + randomFirstElement);

        // write out the migr objects
        for (MigrationPlanExportHelper.MigrationObjectInfo each : migObjs) {
            // Every object gets that first element as its transaction argument, which is used only
            // in the context messages.
            writeOutMigrationObject(each, randomFirstElement);
        }
    }

    protected void writeOutMigrationObject(MigrationPlanExportHelper.MigrationObjectInfo each,
            MigrationPlanExportHelper.MigrationObjectInfo transaction) {

        // Per object: maintenance object, PK values, BO code, algorithms, then the row data
        // structure.
        TableBluePrintConstants.writeSizePrefixedString(out, each.getKey().getMaintObjId().getTrimmedValue(), 2,
                "maintenance Object for " + each.getKey() + " on " + transaction);

        List<String> pkValueStrings = each.getKey().getPkVals();
        writePKValues(pkValueStrings, "PK value for " + each.getKey() + " on " + transaction);

        TableBluePrintConstants.writeSizePrefixedString(out, each.getBoId().getTrimmedValue(), 2,
                "object BO code for " + each.getKey() + " on " + transaction);

        writeOutObjectAlgorithms(each, transaction);

        // The row data is fetched by maintenance object and PK values at write time, so it
        // reflects the current database contents.
        MOTableRowData moTableData = DataCollector.getMOTableData(each.getKey().getMaintObjId(), each.getKey()
                .getPkVals());
        // Pad the actual DataStructure with size preceded by number of digits in characters.
        String tableStructure = moTableData.buildTableDataStructure("migration object " + each.getKey());
        TableBluePrintConstants.writeSizeOfSizePrefixedString(out, tableStructure, 2, "data structure for " + each.getKey()
                + " on " + transaction);
    }

    protected void writeOutObjectAlgorithms(MigrationPlanExportHelper.MigrationObjectInfo each,
            MigrationPlanExportHelper.MigrationObjectInfo transaction) {

        List<Algorithm_Id> algorithms = each.getAlgIds();
        // The count comes first, then each algorithm preceded by its 1-based processing sequence.
        TableBluePrintConstants.writeSizePrefixedNumber(out, algorithms.size(), 2, "number of algorithms for "
                + each.getKey());

        // Each sequence is written as its digit count via writePaddedNumber, then the digits as
        // raw text; for the 12th algorithm that is 2, then "12".
        int i = 0;
        for (Algorithm_Id alg : each.getAlgIds()) {
            i++;
            BigInteger val = BigInteger.valueOf(i);
            String valString = (val == null ? "" : val.toString());
            int valStringLength = valString.length();

            TableBluePrintConstants.writePaddedNumber(out, valStringLength, 2, "Algorithm processing sequence for "
                    + each.getKey() + " on " + transaction);
            try {
                out.append(valString);
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Error writing algorithm sequence number", e);
            }
            TableBluePrintConstants.writeSizePrefixedString(out, alg.getTrimmedValue(), 2, "algorithm code for "
                    + each.getKey());
        }

    }

    /**
     * Writes the PK values, leaving out blank values at the end of the list.
     */
    private void writePKValues(List<String> pkValueStrings, String context) {

        // copy the data as we will edit it
        List<String> truncatedPKValues = new ArrayList<String>(pkValueStrings);
        // remove the values that are padded at the end
        ListIterator<String> iter = truncatedPKValues.listIterator(truncatedPKValues.size());
        // Only trailing blank or null values are dropped, working backwards until the first
        // non-blank one. For example, ["A", "", " "] becomes ["A"], ["", "B"] is kept whole, and
        // an all-blank list writes a count of 0. The copy leaves the caller's list unchanged.
        while (iter.hasPrevious()) {
            String value = iter.previous();
            if (!StringUtilities.isBlankOrNull(value)) {
                break;
            }
            iter.remove();
        }
        // write out the number of pk string elements
        TableBluePrintConstants.writePaddedNumber(out, truncatedPKValues.size(), 2, "number of PK values for " + context);

        // write out each individual pk string value
        for (String eachPK : truncatedPKValues) {
            // Each PK value is written with 3 as the size argument.
            TableBluePrintConstants.writeSizePrefixedString(out, eachPK, 3, context);
        }
    }

    protected void closeFile() {

        try {
            // Closing the BufferedWriter flushes the remaining buffered output before releasing
            // the stream.
            out.close();
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error closing file " + file.getAbsolutePath(), e);
        }
    }

    private static boolean shouldDebug() {

        // The session is cast to FrameworkSession, and the trace flag is read again on each call.
        return ((FrameworkSession) SessionHolder.getSession()).getRequestContext().traceStandardOut();
    }

    private static void logDebug(String message) {

        // Debug messages are logged at info level, and only when the request traces to standard
        // out.
        if (!shouldDebug()) {
            return;
        }

        logger.info(message);
    }
}

/*
 * Reads a migration data set from a character stream in one fixed sequence: configuration, header,
 * algorithm list, table metadata, transactions with their migration objects, and an end-of-input
 * check. Each section is decoded through TableBluePrintConstants and handed to a protected visit
 * hook, so a subclass gets the decoded data by overriding hooks rather than by touching the
 * stream. The file version read first is kept in a field and decides whether each migration object
 * carries its own import algorithm list. The stream is strictly sequential, so each read depends
 * on every earlier one having consumed exactly its field.
 */
package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

/**
 * <p>
 * Parser for a migration data set file. Implemented using Template Method
 * pattern. So any variations on the DataSet file should subclass this class and
 * override the appropriate protected methods.
 */
public abstract class DataSetFileParser {

    /**
     * Highest version visitConfiguration accepts; versions 1 and 2 pass and 3 raises an error.
     */
    public static final int CURRENT_SUPPORTED_FILE_VERSION = 2;

    private static final Logger logger = LoggerFactory.getLogger(DataSetFileParser.class);

    private final Reader reader;
    /**
     * Set by readConfiguration before any later section is read; readObject needs it, so parse
     * must run readConfiguration first.
     */
    private int fileVersionNumber;

    protected DataSetFileParser(Reader reader) {
        this.reader = reader;
    }

    protected DataSetFileParser(File file) throws FileNotFoundException {
        try {
            // The file is always decoded as UTF-8, whatever character set info the data set itself
            // declares.
            this.reader = new InputStreamReader(
                    new FileInputStream(file), "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw MigrationParsingException.wrap(logger, "UTF-8 character encoding not supported?!", e);
        }
    }

    /**
     * Step order mirrors the file layout; swapping any two calls would make later reads consume
     * the wrong characters.
     */
    public final void parse() throws MigrationParsingException {

        readConfiguration();
        readHeader();
        readAlgorithms();
        readTableMDStructures();
        readTransactions();
        visitEnd();
    }

    /**
     * visitConfiguration is called only after both fields are consumed, so a version rejected
     * there has already been read from the stream.
     */
    private void readConfiguration() {

        String charSetInfo = TableBluePrintConstants.readSizePrefixedString(
                reader, 2, "character set info");

        this.fileVersionNumber = TableBluePrintConstants.readSizePrefixedNumber(
                reader, 2, "file version");

        visitConfiguration(charSetInfo, this.fileVersionNumber);
    }

    private void readHeader() throws MigrationParsingException {

        String migrationRequestIdString = TableBluePrintConstants.readSizePrefixedString(
                reader, 2, "migration request");

        String externalRefString = TableBluePrintConstants.readSizePrefixedString(
                reader, 2, "external reference");

        // The source environment reference is read with prefix width 3, unlike the width 2 used by
        // the other header fields.
        String sourceEnvString = TableBluePrintConstants.readSizePrefixedString(
                reader, 3, "source environment reference");

        DateTime exportDateTime = readDateTime();
        
        visitHeader(new MigrationRequest_Id(migrationRequestIdString), externalRefString,
                sourceEnvString, exportDateTime);
    }

    /**
     * Reads exactly 19 characters as an ISO date-time; a shorter read or unparseable text is
     * raised as a MigrationParsingException.
     */
    private DateTime readDateTime() throws MigrationParsingException {

        // the export date time is a fixed-size ISO string
        char[] dateStr = new char[19];
        int bytesRead;

        try {
            bytesRead = reader.read(dateStr, 0, 19);
        } catch (IOException e) {
            throw MigrationParsingException.wrap(logger, "Error while reading date time", e);
        }

        // A single read call returning fewer than 19 characters counts as a failure, even if more
        // input would follow.
        if (bytesRead != 19) {
            throw MigrationParsingException.raised(logger,
                    "Buffer underflow- couldn't read the export date time from the reader");
        }

        String dateString = new String(dateStr);
        DateTime exportDateTime;
        try {
            exportDateTime = DateTime.parseIso(dateString);

        } catch (DateFormatParseException e) {
            // The parse exception is not passed on; only the offending string appears in the
            // message.
            throw MigrationParsingException.raised(logger, "Unparseable date string "
                    + dateString);
        }

        return exportDateTime;

    }

    private void readAlgorithms() {
        int numAlgs = TableBluePrintConstants.readSizePrefixedNumber(
                reader, 2, "number of algorithms ");

        // A count of zero yields an empty list that is still passed to visitAlgorithms.
        List<Algorithm_Id> algs = new ArrayList<Algorithm_Id>(numAlgs);

        for (int i = 0; i < numAlgs; i++) {
            String algIdString = TableBluePrintConstants.readSizePrefixedString(reader,
                    2, "algorithm id, zero-based index=" + i);
            Algorithm_Id algId = new Algorithm_Id(algIdString);
            algs.add(algId);
        }

        visitAlgorithms(algs);
    }

    private void readTableMDStructures() {

        int numTableMDs = TableBluePrintConstants.readSizePrefixedNumber(
                reader, 2, "number of tables");

        // HashMap keeps no file order, so visitTableMDs sees the tables in hash order.
        Map<Table_Id, TableMetaData> tableMDs = new HashMap<Table_Id, TableMetaData>(numTableMDs);

        for (int i = 0; i < numTableMDs; i++) {

            String tableName = TableBluePrintConstants.readSizePrefixedString(reader,
                    2, "table name, zero-based index=" + i);

            String tableStructure = TableBluePrintConstants.readSizeOfSizePrefixedString(reader,
                    2, "table data for " + tableName);

            // A null structure is logged and the table is skipped, so the map can hold fewer
            // entries than the count read; for example, a count of 3 with one null yields 2
            // entries.
            if (tableStructure != null) {
                Table_Id tableId = new Table_Id(tableName);
                TableMetaData tableMD = TableMetaData.parseFromBluePrint(
                        new StringReader(tableStructure), tableId);
                tableMDs.put(tableId, tableMD);
            } else {
                logger.warn("Read a null tableStructure for " + tableName);
            }

        }

        visitTableMDs(tableMDs);
    }

    /**
     * Each transaction is read and visited completely before the next begins, so hooks fire in the
     * order start, objects, end for each one.
     */
    private void readTransactions() {
        int numTransactions = TableBluePrintConstants.readSizePrefixedNumber(
                reader, 2, "number of transactions");
        for (int i = 0; i < numTransactions; i++) {
            readTransaction(i);
        }
    }

    private void readTransaction(int index) {
        String migrationPlanString = TableBluePrintConstants.readSizePrefixedString(reader,
                2, "transaction " + index
                        + "'s migration plan");
        String moIdString = TableBluePrintConstants.readSizePrefixedString(reader,
                2, "transaction " + index
                        + "'s maintenance object");
        // The primary key values follow the transaction's maintenance object, before
        // visitStartTransaction is called.
        List<String> pkValues = readPKValues("transaction " + index + "'s maintenance object");

        visitStartTransaction(new MigrationPlan_Id(migrationPlanString), new MaintenanceObject_Id(
                moIdString), pkValues);

        // Now read the objects of the transaction.
        int numObjects = TableBluePrintConstants.readSizePrefixedNumber(reader,
                2, "transaction " + index
                        + "'s number of migration objects");

        // The object count is read only after visitStartTransaction has run, so that hook sees the
        // transaction before any of its objects.
        for (int j = 0; j < numObjects; j++) {
            readObject();
        }

        visitEndTransaction();
    }

    /**
     * Field order per object is maintenance object, PK values, business object, the algorithm list
     * in version 2 or later, and then the row data string.
     */
    private void readObject() {

        String moIdString = TableBluePrintConstants.readSizePrefixedString(reader,
                2, "maintenance Object for migration object");

        List<String> pkValues = readPKValues("maintenance Object for migration object");

        String boIdString = TableBluePrintConstants.readSizePrefixedString(reader,
                2, "object's BO code ");

        // LinkedHashSet keeps the algorithms in file order; the reference class defines no equals,
        // so every entry read is kept.
        Set<MigrationImportAlgorithmReference> algs = new LinkedHashSet<MigrationImportAlgorithmReference>();

        // Version 1 files have no per-object algorithm list, so their objects get an empty set;
        // version 2 reads a count followed by that many sequence and id pairs.
        if (fileVersionNumber >= 2) {
            int numAlgs = TableBluePrintConstants.readSizePrefixedNumber(reader,
                    2, "number of algorithms ");

            for (int i = 0; i < numAlgs; i++) {

                int algSeq = TableBluePrintConstants.readSizePrefixedNumber(reader,
                        2,
                        "Import algorithm processing sequence, zero-based index=" + i);

                String algIdString = TableBluePrintConstants.readSizePrefixedString(
                        reader, 2,
                        "algorithm id, zero-based index=" + i);

                MigrationImportAlgorithmReference newAlgRef = new MigrationImportAlgorithmReference(algSeq,
                        algIdString);
                algs.add(newAlgRef);
            }
        }

        String tableRowDataString = TableBluePrintConstants.readSizeOfSizePrefixedString(
                reader, 2, "data structure with MO "
                        + moIdString + " and PKs " + pkValues);

        // A null row data string is logged but still passed to visitMigrationObject, so overriding
        // hooks must accept null.
        if (tableRowDataString == null) {
            logger.warn("Read a null/zero length table row data string for " + moIdString
                    + " and PKs " + pkValues);
        }

        visitMigrationObject(new MaintenanceObject_Id(moIdString), new BusinessObject_Id(
                boIdString), pkValues, tableRowDataString, algs);
    }

    private List<String> readPKValues(String context) {

        List<String> pkValues = new ArrayList<String>();

        // The PK count is read with readPaddedNumber, unlike the size-prefixed counts elsewhere;
        // each value then uses prefix width 3.
        int numPKs = TableBluePrintConstants.readPaddedNumber(reader,
                2, "number of PK values for " + context);

        for (int j = 0; j < numPKs; j++) {
            pkValues.add(TableBluePrintConstants.readSizePrefixedString(reader,
                    3, "PK value, zero-based index=" + j
                            + ", for " + context));
        }

        return pkValues;
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the parser that created it.
     * The int sequence is widened to BigInteger and the code wrapped in an Algorithm_Id.
     */
    @Immutable
    public class MigrationImportAlgorithmReference {

        private final BigInteger processingSequence;
        private final Algorithm_Id algorithmId;

        public MigrationImportAlgorithmReference(int procSeq, String algCd) {
            this.processingSequence = BigInteger.valueOf(procSeq);
            this.algorithmId = new Algorithm_Id(algCd);
        }

        public BigInteger getProcessingSequence() {
            return processingSequence;
        }

        public Algorithm_Id getAlgorithmId() {
            return algorithmId;
        }
    }

    /**
     * Gives subclasses the same stream the parser reads; reading from it inside a hook shifts
     * every later field.
     */
    protected final Reader getReader() {
        return reader;
    }

    /**
     * The base implementation only enforces the version limit; an override that skips calling it
     * also drops that check.
     */
    protected void visitConfiguration(String charSetInfo, int version) {

        if (version > CURRENT_SUPPORTED_FILE_VERSION) {
            throw new ApplicationError(MessageRepository
                    .unsupportedFileFormat(version));
        }
    }

    /**
     * Hooks with empty bodies let a subclass override only the sections it needs.
     */
    protected void visitHeader(MigrationRequest_Id migrationRequestId,
            String externalRefString, String sourceEnvString, DateTime exportDateTime) {

    }

    protected void visitAlgorithms(List<Algorithm_Id> algs) {

    }

    protected void visitTableMDs(Map<Table_Id, TableMetaData> tableMDs) {

    }

    protected void visitStartTransaction(MigrationPlan_Id migrationPlanId,
            MaintenanceObject_Id maintenanceObjectId, List<String> pkValues) {

    }

    protected void visitMigrationObject(MaintenanceObject_Id maintenanceObjectId,
            BusinessObject_Id businessObjectId, List<String> pkValues,
            String tableRowDataString, Set<MigrationImportAlgorithmReference> algorithms) {

    }

   protected void visitEndTransaction() {

    }

    /**
     * Runs last; one extra character read here means data follows the last transaction, which is
     * raised as an error.
     */
    protected void visitEnd() {

        try {
            // read returns -1 only at end of stream, so any remaining character, even trailing
            // whitespace, fails the parse.
            if (reader.read() != -1) {
                throw MigrationParsingException.raised(logger,
                        "End of dataset reached but end of file not reached");
            }
        } catch (IOException e) {
            throw MigrationParsingException.wrap(logger, "Error while checking for end of file", e);
        }
    }

}

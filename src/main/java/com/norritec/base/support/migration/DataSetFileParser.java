package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.shared.common.LoggedException;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parent abstract class for parsing/importing datasets. The actions taken upon parsing a certain record/header/footer is
 * defined in the visitX sections of this class. This is essentially the "Visitor" design pattern.
 */
public abstract class DataSetFileParser {
	private static final Logger logger = LoggerFactory.getLogger(DataSetFileParser.class);

	private final Reader reader;
	private int fileVersionNumber;
	private TableBluePrintConfig tableBluePrintConfig;
	private int transactionsCounter;
	private int objectCounter;
	private boolean lastTransaction;

	/**
	 * @param reader
	 *            a reader over the contents being de-serialized/parsed.
	 */
	protected DataSetFileParser(Reader reader) {
		this.reader = reader;
	}

	/**
	 * The file is always decoded as UTF-8.
	 */
	protected DataSetFileParser(File file) throws FileNotFoundException {
		try {
			this.reader = new InputStreamReader(new FileInputStream(file), "utf-8");
		} catch (UnsupportedEncodingException e) {
			// Should never get here?!!
			throw MigrationParsingException.wrap(logger, "UTF-8 character encoding not supported?!", e);
		}
	}

	protected DataSetFileParser(FileInstance fileObj) throws FileNotFoundException {
		try {
			this.reader = new InputStreamReader(fileObj.openStreamForRead(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			// Should never get here?!!
			fileObj.close();
			throw MigrationParsingException.wrap(logger, "UTF-8 character encoding not supported?!", e);
		} catch (IOException e) {
			// A missing file keeps its own type to match the declared exception; any other I/O
			// failure is wrapped.
			if (e instanceof FileNotFoundException) {
				throw (FileNotFoundException) e;
			}
			throw LoggedException.wrap(logger, "Unexpected IOException", e);
		}
	}

	/**
	 * The entry point for parsing the records.
	 * 
	 * @throws MigrationParsingException
	 *             in case a semantic problem or parsing issue is encountered in the dataset.
	 */
	public final void parse() throws MigrationParsingException {
		// The reader is consumed strictly in sequence, so these steps must run in file order.
		// Every count and string width read below must match the layout the dataset was written
		// with, or every later read goes out of step.
		readConfiguration();
		readHeader();
		readAlgorithms();
		readTableMDStructures();
		readTransactions();
		visitEnd();
	}

	/**
	 * Read the configuration part of the dataset.
	 */
	private void readConfiguration() {
		String charSetInfo = TableBluePrintConstants.readSizePrefixedString(reader,
				2, "character set info");
		// Kept in a field because readObject uses it to decide which per-object fields are
		// present.
		fileVersionNumber = TableBluePrintConstants.readSizePrefixedNumber(reader,
				2, "file version");
		visitConfiguration(charSetInfo, fileVersionNumber);
	}

	/**
	 * Read the header part of the dataset.
	 * 
	 * @throws MigrationParsingException
	 *             in case a semantic problem or parsing issue is encountered in the dataset.
	 */
	private void readHeader() throws MigrationParsingException {
		String migrationRequestIdString = TableBluePrintConstants.readSizePrefixedString(reader,
				2, "migration request");
		String externalRefString = TableBluePrintConstants.readSizePrefixedString(reader,
				2, "external reference");
		String sourceEnvString = TableBluePrintConstants.readSizePrefixedString(reader,
				3, "source environment reference");
		DateTime exportDateTime = readDateTime();
		visitHeader(new MigrationRequest_Id(migrationRequestIdString), externalRefString, sourceEnvString,
				exportDateTime);
	}

	private DateTime readDateTime() throws MigrationParsingException {
		char[] dateStr = new char[19];
		int bytesRead;
		try {
			// The date-time is a fixed 19-character field. A short read is treated as a truncated
			// file, not retried.
			bytesRead = reader.read(dateStr, 0, 19);
		} catch (IOException e) {
			throw MigrationParsingException.wrap(logger, "Error while reading date time", e);
		}
		if (bytesRead != 19) {
			throw MigrationParsingException
					.raised(logger, "Buffer underflow- couldn't read the export date time from the reader");
		}
		String dateString = new String(dateStr);
		try {
			return DateTime.parseIso(dateString);
		} catch (DateFormatParseException e) {
			throw MigrationParsingException.raised(logger, "Unparseable date string " + dateString);
		}
	}

	/**
	 * Read the algorithm part of the dataset.
	 * 
	 * @throws MigrationParsingException
	 *             in case a semantic problem or parsing issue is encountered in the dataset.
	 */
	private void readAlgorithms() {
		int numAlgs = TableBluePrintConstants.readSizePrefixedNumber(reader, 2,
				"number of algorithms ");
		List<Algorithm_Id> algs = new ArrayList<Algorithm_Id>(numAlgs);
		for (int i = 0; i < numAlgs; i++) {
			String algIdString = TableBluePrintConstants.readSizePrefixedString(reader,
					2, "algorithm id, zero-based index=" + i);
			Algorithm_Id algId = new Algorithm_Id(algIdString);

			algs.add(algId);
		}
		visitAlgorithms(algs);
	}

	/**
	 * Read the table metadata structures separately.
	 * 
	 * @throws MigrationParsingException
	 *             in case a semantic problem or parsing issue is encountered in the dataset.
	 */
	protected void readTableMDStructures() {
		int numTableMDs = TableBluePrintConstants.readSizePrefixedNumber(reader, 2,
				"number of tables");
		// A table whose structure reads as null is skipped with a warning, so the map can hold
		// fewer entries than the count read. A repeated table name keeps only the last structure.
		Map<Table_Id, TableMetaData> tableMDs = new HashMap<Table_Id, TableMetaData>(numTableMDs);
		for (int i = 0; i < numTableMDs; i++) {
			String tableName = TableBluePrintConstants.readSizePrefixedString(reader,
					2, "table name, zero-based index=" + i);
			String tableStructure = TableBluePrintConstants.readSizeOfSizePrefixedString(reader,
					2, "table data for " + tableName);
			if (tableStructure != null) {
				Table_Id tableId = new Table_Id(tableName);
				TableMetaData tableMD = TableMetaData.parseFromBluePrint(new StringReader(tableStructure), tableId);
				tableMDs.put(tableId, tableMD);
			} else {
				logger.warn("Read a null tableStructure for " + tableName);
			}
		}
		visitTableMDs(tableMDs);
	}

	/**
	 * Processes all the transactions in the dataset.
	 * 
	 * @throws MigrationParsingException
	 *             in case a semantic problem or parsing issue is encountered in the dataset.
	 */
	private void readTransactions() {
		int numTransactions = TableBluePrintConstants.readSizePrefixedNumber(reader,
				2, "number of transactions");
		// Counts down the transactions still to read, including the current one. This lets
		// readObject recognise the final transaction.
		transactionsCounter = numTransactions;
		for (int i = 0; i < numTransactions; i++) {
			readTransaction(i);
			transactionsCounter--;
		}
	}

	/**
	 * Process a single transaction from the dataset.
	 * 
	 * @param index
	 *            the transaction number (in the batch).
	 * @throws MigrationParsingException
	 *             in case a semantic problem or parsing issue is encountered in the dataset.
	 */
	private void readTransaction(int index) {
		String migrationPlanString = TableBluePrintConstants.readSizePrefixedString(reader,
				2, "transaction " + index + "'s migration plan");
		String moIdString = TableBluePrintConstants.readSizePrefixedString(reader, 2,
				"transaction " + index + "'s maintenance object");
		List<String> pkValues = readPKValues("transaction " + index + "'s maintenance object");
		// Number of objects in the transaction
		int numObjects = TableBluePrintConstants.readSizePrefixedNumber(reader, 2,
				"transaction " + index + "'s number of migration objects");
		visitStartTransaction(new MigrationPlan_Id(migrationPlanString), new MaintenanceObject_Id(moIdString),
				pkValues, numObjects);
		objectCounter = numObjects;
		for (int j = 0; j < numObjects; j++) {
			readObject();
			objectCounter--;
		}
		visitEndTransaction();
	}

	/**
	 * Process a single object within a transaction.
	 * 
	 * @throws MigrationParsingException
	 *             in case a semantic problem or parsing issue is encountered in the dataset.
	 */
	private void readObject() {
		String moIdString = TableBluePrintConstants.readSizePrefixedString(reader, 2,
				"maintenance Object for migration object");
		List<String> pkValues = readPKValues("maintenance Object for migration object");
		String boIdString = TableBluePrintConstants.readSizePrefixedString(reader, 2,
				"object's BO code ");

		// Insertion order follows the file, and a reference equal to one already added is dropped.
		Set<MigrationAlgorithmReference> algs = new LinkedHashSet<MigrationAlgorithmReference>();
		// Version 1 files have no per-object algorithms, so an empty set is passed. Version 2
		// files store algorithms without a type, which defaults to IMPORT. Version 3 and later
		// store the type as well.
		if (fileVersionNumber >= 2) { // files since version 2 have algorithm information
			int numAlgs = TableBluePrintConstants.readSizePrefixedNumber(reader, 2,
					"number of algorithms ");
			for (int i = 0; i < numAlgs; i++) {
				int algSeq = TableBluePrintConstants.readSizePrefixedNumber(reader, 2,
						"Import algorithm processing sequence, zero-based index=" + i);
				final String algType;
				if (fileVersionNumber >= 3) {
					// as of version 3, the algorithm processing type is stored in the file.
					algType = TableBluePrintConstants.readString(reader, 4,
							"Import algorithm type, zero-based index=" + i, false);
				} else {
					// older files only know the "IMPORT" algorithm processing type.
					algType = AlgorithmProcessingTypeLookup.constants.IMPORT.trimmedValue();
				}
				String algIdString = TableBluePrintConstants.readSizePrefixedString(reader,
						2, "algorithm id, zero-based index=" + i);
				MigrationAlgorithmReference newAlgRef = new MigrationAlgorithmReference(algSeq, algIdString, algType);
				algs.add(newAlgRef);
			}
		}
		String tableRowDataString = TableBluePrintConstants.readSizeOfSizePrefixedString(reader,
				2, "data structure with MO " + moIdString + " and PKs " + pkValues);
		// A null row string is only logged and is still passed to visitMigrationObject, so
		// implementations must accept null.
		if (tableRowDataString == null) {
			logger.warn("Read a null/zero length table row data string for " + moIdString + " and PKs " + pkValues);
		}
		// True only for the last object of the last transaction. For example, with 3 transactions
		// and 2 objects in the third, both counters are 1 only for that second object. If the last
		// transaction has no objects, the flag is never set.
		if (transactionsCounter == 1 && objectCounter == 1) {
			lastTransaction = true;
		}
		visitMigrationObject(new MaintenanceObject_Id(moIdString), new BusinessObject_Id(boIdString), pkValues,
				tableRowDataString, algs, lastTransaction);
	}

	/**
	 * Read PK values. The context in which the read was called is mentioned for debugging purposes.
	 * 
	 * @param context
	 *            the context in which this read is happening.
	 * @return list of PK values from the table structure
	 */
	private List<String> readPKValues(String context) {
		List<String> pkValues = new ArrayList<String>();
		// The PK count is read as a padded number, not a size-prefixed one like the other counts.
		int numPKs = TableBluePrintConstants.readPaddedNumber(reader, 2,
				"number of PK values for " + context);
		for (int j = 0; j < numPKs; j++) {
			pkValues.add(TableBluePrintConstants.readSizePrefixedString(reader,
					3, "PK value, zero-based index=" + j + ", for " + context));
		}
		return pkValues;
	}

	/**
	 * @return the reader (over the contents being parsed).
	 */
	protected final Reader getReader() {
		return reader;
	}

	protected void visitConfiguration(String charSetInfo, int version) {
		// Subclasses overriding this must still set the config, or getTableBluePrintConfig returns
		// null.
		tableBluePrintConfig = TableBluePrintConfigHelper.getTableBluePrintConfigFromVersion(version);
	}

	protected void visitHeader(MigrationRequest_Id migrationRequestId, String externalRefString,
			String sourceEnvString, DateTime exportDateTime) {
		return;
	}

	protected void visitAlgorithms(List<Algorithm_Id> algs) {
		return;
	}

	protected void visitTableMDs(Map<Table_Id, TableMetaData> tableMDs) {
		return;
	}

	protected void visitStartTransaction(MigrationPlan_Id migrationPlanId, MaintenanceObject_Id maintenanceObjectId,
			List<String> pkValues, int numObjects) {
		return;
	}

	protected void visitMigrationObject(MaintenanceObject_Id maintenanceObjectId, BusinessObject_Id businessObjectId,
			List<String> pkValues, String tableRowDataString, Set<MigrationAlgorithmReference> algorithms,
			boolean lastTransaction) {
		return;
	}

	protected void visitEndTransaction() {
		return;
	}

	/**
	 * @throws MigrationParsingException
	 *             in case a semantic problem or parsing issue is encountered in the dataset.
	 */
	protected void visitEnd() {
		try {
			// Any character left after the dataset fails the parse. Overrides should keep this
			// check.
			if (reader.read() != -1) {
				throw MigrationParsingException.raised(logger, "End of dataset reached but end of file not reached");
			}
		} catch (IOException e) {
			throw MigrationParsingException.wrap(logger, "Error while checking for end of file", e);
		}

	}

	protected TableBluePrintConfig getTableBluePrintConfig() {
		return tableBluePrintConfig;
	}

	protected int getFileVersionNumber() {
		return fileVersionNumber;
	}

}

/*
 * Applies translations from a language pack to database tables: the pack path is opened as an
 * archive file system, each product folder under the target language is scanned for XLIFF files,
 * and each file's translation units become UPDATE statements run through the current session.
 * execute validates the path and then calls applyTranslation, which sets the shared fields
 * xlfFilePath, xlfFileName and tableName before each parseAndApplyXLIFF call. That method reads
 * the units, fills bindDataTypes from the data dictionary and then has
 * parseXliffForCurrentSelection build and run the statements, so the steps depend on this call
 * order and on instance state that holds one file at a time.
 */
package com.norritec.base.domain.common.language.applyNewLanguage;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.NotDirectoryException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplyNewLanguage {
	public static final Logger logger = LoggerFactory.getLogger(ApplyNewLanguage.class);

	private static final String LANGUAGE_FIELD_ID = "LANGUAGE_CD";
	/**
	 * Matches bind markers such as %language_cd: a percent sign followed by lowercase letters,
	 * digits, underscore, $ or #; markers are built from lowercased column names, so they fit this
	 * pattern.
	 */
	private static final Pattern PLACEHOLDER = Pattern.compile("%[a-z0-9_$#]+");
	private String languagePackLocation = null;
	private String xlfFileName = null;
	private String language = null;
	private String tables = null;
	/**
	 * Set first to each listed table name for file matching, then overwritten in
	 * parseAndApplyXLIFF with the table taken from the first unit's ID, which is the name the SQL
	 * uses.
	 */
	private String tableName = null;
	private InputStream xlfFileStream = null;

	private Path xlfFilePath = null;

	private Path languagePackPath = null;

	/**
	 * Maps each column of the current table to its dictionary type; rebuilt for every file and
	 * read both by checkColumn and by the quoting rule.
	 */
	private HashMap<String, String> bindDataTypes = new HashMap<>();
	private ArrayList<XLIFFTranslationUnit> transUnitList = null;

	public String getLanguage() {
		// Throws NullPointerException if the instance was built with a null language.
		return language.toString();
	}

	public String getLanguagePackLocation() {
		return languagePackLocation;
	}

	public String getTables() {
		return tables;
	}

	/**
	 * Constructor
	 *
	 * @param tables
	 *            A comma separated list of the tables to translate
	 * @param languagePackLocation
	 *            The location where the translation packages reside
	 * @param language
	 *            The target language to translate into.
	 */
	public ApplyNewLanguage(String tables, String languagePackLocation, String language) {
		this.languagePackLocation = languagePackLocation;
		this.language = language;

		// A null, empty or whitespace-only list leaves tables null, which makes applyTranslation
		// apply every file of every product.
		if ((tables != null) && (!tables.trim().equals(""))) {
			this.tables = tables;
		}

	}

	/**
	 * Validates the language pack location and applies its translations.
	 */
	public void execute() {
		logger.info("Into Execute");

		// Path problems end execute quietly without an exception, while failures during applying
		// are logged and rethrown.
		try {
			validateXLFFileLocation();
		} catch (ApplicationError ex) {
			// validateXLFFileLocation already logs the problem
			return;
		}

		try {
			applyTranslation();
		} catch (ApplicationError er) {
			logger.error(er);
			throw er;
		}

		logger.info("Execution completed.");
	}

	/*
	 * Check that the language pack location is a valid path that exists.
	 */

	protected void validateXLFFileLocation() {
		logger.info("Into validateXLFFileLocation");

		try {
			// Malformed path strings make Paths.get throw InvalidPathException, reported as
			// message 5209.
			languagePackPath = Paths.get(languagePackLocation);
		} catch (InvalidPathException pathError) {
			logger.warn("Invalid path passed : " + languagePackLocation);
			throw new ApplicationError(MessageRepository.directoryOrFilenameInvalid(
					"Invalid path passed: " + languagePackLocation));
		}

		if (!Files.exists(languagePackPath)) {
			logger.warn("File doesn't exist: " + languagePackLocation);
			throw new ApplicationError(MessageRepository.directoryOrFilenameInvalid(
					"File doesn't exist: " + languagePackLocation));

		}

		logger.info("Language pack location: " + languagePackLocation);
	}

	/**
	 * Load all the translations in the language pack for the target language/table(s).
	 */
	protected void applyTranslation() {
		logger.info("Into Apply Translation method");

		// Everything is read inside this block because paths from the archive file system stop
		// working once try-with-resources closes it.
		try (FileSystem jarFileSystem = FileSystems.newFileSystem(languagePackPath, (ClassLoader) null)) {

			// A NotDirectoryException from here is caught below and only logged; other I/O errors
			// become message 5200.
			DirectoryStream<Path> langDirectoryStream = Files
					.newDirectoryStream(jarFileSystem.getPath(File.separator + language));
			List<String> foundTables = new ArrayList<>();
			for (Path product : langDirectoryStream) {
				logger.info("Found product: " + product.getFileName());

				if (tables != null) {
					// Names are used exactly as split, so spaces after commas become part of the
					// name searched for.
					String[] tableList = tables.split(",");

					// Only the first file of each listed table is applied.
					for (String tblName : tableList) {
						tableName = tblName;

						try {

							// Prefix match on the file name: table ACCT would also match a file
							// named ACCT_TYPE.xlf, and the listing order decides which match is
							// first.
							Optional<Path> filterList = Files
									.list(jarFileSystem.getPath(File.separator + product))
									.filter(candidate -> candidate.getFileName().toString().startsWith(tableName)).findFirst();

							if (!filterList.isPresent()) {
								logger.info("No translation file for " + tableName + " in product "
										+ product.getFileName());
								continue;
							}
							// Records tables matched in any product, so the check after the loop
							// fails only for a table found in no product.
							foundTables.add(tblName);
							xlfFilePath = filterList.get();
							xlfFileName = xlfFilePath.getFileName().toString();
							logger.info("Found xlf file for " + tableName + ":" + xlfFilePath.getFileName());

						} catch (IOException ioe) {
							throw new ApplicationError(MessageRepository.ioErrorInReader(this.getClass(),
									"validateXLFFileLocation()", languagePackLocation));
						}

						// Reads the xlfFilePath and xlfFileName just set above.
						parseAndApplyXLIFF();
					}
				} else {

					DirectoryStream<Path> prodDirectoryStream = Files
							.newDirectoryStream(jarFileSystem.getPath(File.separator + product));

					// Every entry of the product folder is parsed, whatever its name.
					for (Path xlif : prodDirectoryStream) {
						xlfFilePath = xlif;
						xlfFileName = xlfFilePath.getFileName().toString();
						logger.info("Parsing: " + xlfFilePath.getFileName().toString());

						parseAndApplyXLIFF();
					}
				}
			}

			// Runs after all products are processed, so with tables "A,B" and only A present, A's
			// updates are already executed before message 5210 for B is thrown.
			if (tables != null) {
				for (String tblName : tables.split(",")) {
					if (!foundTables.contains(tblName)) {
						logger.error("Couldn't find translation files for " + tblName
								+ " in given directory!");
						throw new ApplicationError(MessageRepository.noFilesMatchPattern(
								languagePackLocation,
								languagePackLocation + "/" + language + "/" + tblName));
					}
				}
			}

		} catch (NotDirectoryException nde) {
			logger.warn("Target language [ " + language + "] package is not present in the translation jar.");
		} catch (IOException ioException) {
			throw new ApplicationError(
					MessageRepository.ioErrorInReader(this.getClass(), "applyTranslation()", languagePackLocation));

		}

	}

	/**
	 * Reads the current XLIFF file and applies its translation units.
	 */
	protected void parseAndApplyXLIFF() {

		logger.info("Parsing file: " + xlfFileName);

		try {
			xlfFileStream = Files.newInputStream(xlfFilePath, StandardOpenOption.READ);
		} catch (IOException e) {
			throw new ApplicationError(MessageRepository.directoryOrFilenameInvalid(xlfFileName, e));
		}

		try {
			// Any exception from the reader becomes message 5202 carrying the exception's message.
			transUnitList = XLIFFDOMReader.ParseXLIFF(xlfFileStream);
		} catch (Exception e) {
			throw new ApplicationError(MessageRepository.fileContentError(xlfFileName, e.getMessage()));
		}

		if ((transUnitList == null) || (transUnitList.size() == 0)) {
			logger.warn("No translation content found in " + xlfFilePath);
		} else {

			// Extract table Name to determine the field datatypes.
			// peek at first trans. unit to determine column type
			XLIFFTranslationUnit tableUnit = transUnitList.get(0);
			// An ID of ACCT.ACCT_ID.42...DESCR gives table ACCT; all units of the file are taken
			// to belong to this table.
			tableName = tableUnit.getID().split("\\.")[0]; // Extract table name

			// Get data types and store in map for binding.
			setBindDataTypesForTable();

			parseXliffForCurrentSelection();
		}

	}

	/**
	 * One dictionary query lists the columns, then one query per column fetches its type; if no
	 * columns come back, the empty list splits into a single empty name whose type query finds no
	 * row and get(0) throws.
	 */
	protected void setBindDataTypesForTable() {
		// Reset the datatype map
		bindDataTypes = new HashMap<>();

		//Get the column names for the given table.
		String colNames = getColumnNamesFor(tableName);	
		
		for (String colName : colNames.split(",")) {
			String colType = "";
			
			colType = getColumnType(tableName, colName);
			bindDataTypes.put(colName, colType);
		}

	}

	/**
	 * Example: ID ACCT.ACCT_ID.42...DESCR with target Konto and language DE becomes UPDATE ACCT
	 * SET DESCR = %descr WHERE ACCT_ID = %acct_id AND LANGUAGE_CD = %language_cd, with
	 * descr=Konto, acct_id=42, language_cd=DE substituted later.
	 */
	protected void parseXliffForCurrentSelection() {

		// New data structure for holding update statements and their bind
		// values
		HashMap<String, ArrayList<HashMap<String, String>>> updateStmtMap = new HashMap<>();

		logger.info("Found " + transUnitList.size() + " units in XLIFF file");

		for (XLIFFTranslationUnit transUnit : transUnitList) {

			// Key columns, their values and the target column come from the
			// ID string, which has structure: TABLE.FIELD1 name.FIELD1
			// value.....FIELD N name.FIELD N value...Target column name
			String[] IDString = transUnit.getID().split("\\.\\.\\.");

			// Key names and values are separated by dots, so a key value containing a dot would
			// shift the name/value pairs.
			String[] pid = IDString[0].split("\\.");
			String translationColumn = IDString[1];
			// Rejects a unit naming a column not in the table, before any statement of this file
			// runs.
			checkColumn(translationColumn);

			String updateStatement = "UPDATE " + tableName + " SET " + translationColumn + " = %"
					+ translationColumn.toLowerCase() + " WHERE ";

			// Assemble the bind values.. note that multiple trans. units with
			// the same statement are merged
			ArrayList<HashMap<String, String>> stmtBindValues = new ArrayList<>();
			HashMap<String, String> columns = new HashMap<>();

			columns.put(translationColumn, transUnit.getTarget());

			// Pairs are read from index 1 in steps of two; an odd number of entries after the
			// table name makes pid[i + 1] go out of bounds.
			for (int i = 1; i < pid.length; i = i + 2) {
				String columnName = pid[i];
				String columnValue = pid[i + 1];
				checkColumn(columnName);
				columns.put(columnName, columnValue);

				if (i > 1) {
					updateStatement += " AND ";
				}
				updateStatement += columnName + " = %" + (columnName.toLowerCase());
			}

			updateStatement += " AND " + LANGUAGE_FIELD_ID + " = %" + (LANGUAGE_FIELD_ID.toLowerCase());
			columns.put(LANGUAGE_FIELD_ID, language);

			stmtBindValues.add(columns);
			ArrayList<HashMap<String, String>> existingList = stmtBindValues;

			// Units producing the same statement text share one list, with the newest unit placed
			// before earlier ones, so they run in reverse file order.
			if (updateStmtMap.containsKey(updateStatement)) {
				existingList.addAll(updateStmtMap.get(updateStatement));
			}
			updateStmtMap.put(updateStatement, existingList);
		}

		// Now run each update statement in updateStmtMap..
		for (String updateStmt : updateStmtMap.keySet()) {
			ArrayList<HashMap<String, String>> stmtBindValues = updateStmtMap.get(updateStmt);
			logger.debug("Running update for " + stmtBindValues.size() + " values");

			for (HashMap<String, String> unitValues : stmtBindValues) {

				String runstmt = updateStmt;
				HashMap<String, String> literals = new HashMap<>();
				for (String name : unitValues.keySet()) {
					String value = unitValues.get(name);
					String replaceColName = "%" + name.toLowerCase();
					String replaceValue = value;
					logger.info(name + " : " + replaceValue);

					// Quote non-numeric values, doubling single quotes;
					// numeric values must be valid numbers
					if (!bindDataTypes.get(name).equalsIgnoreCase("NUMBER")) {
						// Example: O'Brien becomes 'O''Brien'.
						replaceValue = "'" + replaceValue.replace("'", "''") + "'";
					} else {
						// Example: " 1.50 " becomes 1.50 and 1E3 becomes 1000.
						replaceValue = toNumberLiteral(name, replaceValue);
					}

					literals.put(replaceColName, replaceValue);

				}
				// Markers are replaced in one pass over the statement, so text like %descr inside
				// a substituted value is not replaced again.
				runstmt = replacePlaceholders(runstmt, literals);
				// We're done melding statement and bind values

				logger.info(runstmt);
				executeUpdateStatement(runstmt);
			}

		}
	}

	private void checkColumn(String columnName) {
		// Lookup is exact and case-sensitive against the names the dictionary returned.
		if (!bindDataTypes.containsKey(columnName)) {
			throw new ApplicationError(MessageRepository.fileContentError(xlfFileName,
					"Column " + columnName + " not found in table " + tableName));
		}
	}

	private String toNumberLiteral(String columnName, String value) {
		try {
			return new BigDecimal(value.trim()).toPlainString();
		} catch (NumberFormatException e) {
			throw new ApplicationError(MessageRepository.fileContentError(xlfFileName,
					"Invalid number for " + columnName + ": " + value));
		}
	}

	private String replacePlaceholders(String statement, Map<String, String> literals) {
		Matcher matcher = PLACEHOLDER.matcher(statement);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			String literal = literals.get(matcher.group());
			// Unknown markers are kept as they are; quoteReplacement stops $ and \ in values from
			// being read as group references.
			matcher.appendReplacement(result, Matcher.quoteReplacement(literal != null ? literal : matcher.group()));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	protected String getColumnNamesFor(String table) {
		// retrieve the column names in a comma separated list
		String columnNames = "";

		// Queries Oracle's ALL_TAB_COLS by table name only, so same-named tables in other visible
		// schemas also add their columns.
		StringBuilder sqlString = new StringBuilder(
				"SELECT COLUMN_NAME FROM ALL_TAB_COLS WHERE TABLE_NAME ='"
						+ table.replace("'", "''") + "'");
		PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement(sqlString.toString(),
				this.getClass().getName());
		List<SQLResultRow> results = stmt.list();
		for (SQLResultRow row : results) {
			// Rows A and B build A,B, and the trailing comma is removed below.
			columnNames = columnNames + row.getString("COLUMN_NAME").trim() + ",";
		}

		//string should be 'foo,fee,fill,'. 
		//Replace trailing comma..
		return columnNames.replaceAll(",$", "");
	}

	protected String getColumnType(String table, String columnName) {
		StringBuilder queryString = new StringBuilder("SELECT DATA_TYPE FROM ALL_TAB_COLS WHERE TABLE_NAME = '"
				+ table.replace("'", "''") + "' AND COLUMN_NAME = '" + columnName.replace("'", "''") + "'");

		PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement(queryString.toString(),
				this.getClass().getName());

		// Only the first row's DATA_TYPE is used.
		return ((SQLResultRow) stmt.list().get(0)).get("DATA_TYPE").toString().trim();
	}

	/**
	 * Run the tableUpdateStatement Update against the application DB.
	 */
	protected int executeUpdateStatement(String tableUpdateStatement) {

		PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement(tableUpdateStatement,
				this.getClass().getName());

		// Returns the affected row count, which parseXliffForCurrentSelection ignores, so an
		// update matching no rows passes without notice.
		return stmt.executeUpdate();
	}

}

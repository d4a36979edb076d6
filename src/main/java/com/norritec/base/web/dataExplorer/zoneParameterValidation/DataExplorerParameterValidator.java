package com.norritec.base.web.dataExplorer.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler_Id;
import com.norritec.base.web.common.zoneParameterValidation.CurrencyValidator;
import com.norritec.base.web.common.zoneParameterValidation.FieldValidator;
import com.norritec.base.web.common.zoneParameterValidation.MessageRepository;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;
import com.norritec.base.web.common.zoneParameterValidation.UIMapValidator;
import com.norritec.base.web.dataExplorer.common.Constants;
import com.norritec.base.web.dataExplorer.helper.DataExplorerHelper;
import com.norritec.base.web.dataExplorer.parameter.AllowRowSSParameter;
import com.norritec.base.web.dataExplorer.parameter.PostProcessingColumnParameter;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

/** Validates the parameters of a data explorer zone.
 *
 */
public class DataExplorerParameterValidator extends CommonDataExplorerValidator {

	private static final int					MAX_DISPLAY_ROWS	= 10000;
	private static final int					MAX_REPORT_HT		= 100;
	private static final int					MAX_SQL_STATEMENTS	= 10;
	private static final int					MAX_VISUAL_OPTIONS	= 5;
	private static final int					MAX_CHART_SERIES	= 5;
	/**
	 * The array length is tied to MAX_SQL_STATEMENTS and the static block fills only indices 0 to
	 * 9. If the constant is raised without extending the block, the extra slots stay null, and
	 * "null" + "SQL" would become the lookup key nullSQL.
	 */
	private static final String[]				SQL_LABELS			= new String[MAX_SQL_STATEMENTS];
	private Map<String, Map<String, String>>	parmMnemonicMap;
	private DataExplorerValidationHelper		validationHelper;
	private AbstractDataExplorerValidator		deValidator;

	static {
		// hard-coded SQL labels
		SQL_LABELS[0] = "A";
		SQL_LABELS[1] = "B";
		SQL_LABELS[2] = "C";
		SQL_LABELS[3] = "D";
		SQL_LABELS[4] = "E";
		SQL_LABELS[5] = "F";
		SQL_LABELS[6] = "G";
		SQL_LABELS[7] = "H";
		SQL_LABELS[8] = "I";
		SQL_LABELS[9] = "J";
	}

	/**
	 * The helper is built on the same mnemonic map that the validations read, so both see the same
	 * parameters.
	 */
	public DataExplorerParameterValidator(AbstractDataExplorerValidator inputDEValidator) {
		super(inputDEValidator);
		deValidator = inputDEValidator;
		parmMnemonicMap = deValidator.getParameterMnemonicMap();
		validationHelper = new DataExplorerValidationHelper(parmMnemonicMap);
	}

	/** Pre process server script
	 *
	 */
	public void validatePreProcessSS() {

		Map<String, String> mnemonicMap;
		String parmName = "PRE_PROCESS_SS";

		mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}
		checkMnemonicName(parmName, mnemonicMap);
		validateServerScript(parmName, mnemonicMap.get("ss"));
		validateInput(parmName, "input", mnemonicMap.get("input"));
	}

	/** User filter
	 *
	 */
	public void validateUserFilter() {
		Map<String, Map<String, String>> filterMap = validationHelper.getUserFilterMap();
		if ((filterMap == null) || (filterMap.size() == 0)) {
			return;
		}

		Iterator<String> keyIterator = validationHelper.getSortedKeys(filterMap);
		Map<String, String> mnemonicMap = null;
		String key = "";
		while (keyIterator.hasNext()) {
			key = keyIterator.next();
			mnemonicMap = parmMnemonicMap.get(key);
			checkMnemonicName(key, mnemonicMap);
			validateType(key, mnemonicMap.get("type"), mnemonicMap);
			validateLabel(key, "label", mnemonicMap.get("label"));
			checkPredefinedMnemonicValue(key, "likeable", mnemonicMap.get("likeable"));
			checkPredefinedMnemonicValue(key, "divide", mnemonicMap.get("divide"));
			validateCurrency(key, mnemonicMap.get("cur"));
			validateDecimal(key, mnemonicMap.get("decimal"));
			validateLookup(key, mnemonicMap.get("lookup"));
			validateTable(key, mnemonicMap.get("table"));
			validateCharType(key, mnemonicMap.get("chartype"));
			validateEncryptionMnemonicValue(key, mnemonicMap);
			checkPredefinedMnemonicValue(key, "datasource", mnemonicMap.get("datasource"));
		}
	}

	/** Hidden filter
	 *
	 */
	public void validateHiddenFilter() {

		Map<String, Map<String, String>> hFilterMap = validationHelper.getHiddenFilterMap();

		if ((hFilterMap == null) || (hFilterMap.size() == 0)) {
			return;
		}

		Iterator<String> keyItr = validationHelper.getSortedKeys(hFilterMap);
		String parmName = "";
		Map<String, String> mnemonicMap = null;
		while (keyItr.hasNext()) {
			parmName = keyItr.next();
			mnemonicMap = parmMnemonicMap.get(parmName);
			checkMnemonicName(parmName, mnemonicMap);
			validateLabel(parmName, "label", mnemonicMap.get("label"));

			if ((mnemonicMap.get("type") != null)
					&& !ValidationConstants.isValidMnemonicValue("hidden_filter_type", mnemonicMap.get("type").toUpperCase())) {
				// The type is upper-cased before the hidden_filter_type lookup, so its case does
				// not matter here.
				addInvalidMnemonicValueError(parmName, "type");
			}
			validateType(parmName, mnemonicMap.get("type"), mnemonicMap);
			validateCurrency(parmName, mnemonicMap.get("cur"));
			validateDecimal(parmName, mnemonicMap.get("decimal"));
			validateLookup(parmName, mnemonicMap.get("lookup"));
			validateTable(parmName, mnemonicMap.get("table"));
			validateCharType(parmName, mnemonicMap.get("chartype"));

			checkPredefinedMnemonicValue(parmName, "datasource", mnemonicMap.get("datasource"));
			checkPredefinedMnemonicValue(parmName, "poprule", mnemonicMap.get("poprule"));
		}
	}

	/** column for SQL
	 *
	 */
	public void validateColumnForSQL() {
		privateValidateColumn("COL");
	}

	/**
	 * @param columnType
	 */
	private void privateValidateColumn(String columnType) {
		Map<String, Map<String, String>> colMap = null;
		if ("COL".equalsIgnoreCase(columnType)) {
			colMap = validationHelper.getSqlColMap();
		} else if ("PPCOL".equalsIgnoreCase(columnType)) {
			colMap = validationHelper.getPostProcessMap();
		}
		if ((colMap == null) || (colMap.size() == 0)) {
			return;
		}
		Iterator<String> keyItr = validationHelper.getSortedKeys(colMap);
		String key = "";
		Map<String, String> mnemonicMap = null;
		while (keyItr.hasNext()) {
			key = keyItr.next();
			mnemonicMap = parmMnemonicMap.get(key);

			checkMnemonicName(key, mnemonicMap);

			executeColumnValidations(key, mnemonicMap);

		}
	}

	/**
	 *
	 * Executes the different validations for a specified column.
	 *
	 *
	 * @param key The key in the parameter mnemonic map that identifies the column.
	 * @param mnemonicMap The mnemonic map containing the mnemonic values for the specified column.
	 */
	private void executeColumnValidations(String key, Map<String, String> mnemonicMap) {

		// run the validation methods
		validateSource(key, mnemonicMap.get("source"), mnemonicMap);
		validateFkRef(key, mnemonicMap.get("fkref"));
		validateNavOpt(key, mnemonicMap.get("navopt"));
		validateInput(key, "context", mnemonicMap.get("context"));
		validateLabel(key, "label", mnemonicMap.get("label"));
		checkPredefinedMnemonicValue(key, "order", mnemonicMap.get("order"));

		validateType(key, mnemonicMap.get("type"), mnemonicMap);

		validateLookup(key, mnemonicMap.get("lookup"));
		validateInput(key, "input", mnemonicMap.get("input"));
		validateOutput(key, mnemonicMap.get("output"), mnemonicMap);

		// The business object, server script and business service are validated only when the
		// helper reports that they start with a colon.
		String bo = mnemonicMap.get("bo");
		if (validationHelper.ifStartsWithColon(bo)) {
			validateBusinessObject(key, bo);
		}

		// If a server script is given, input and output are required
		String ss = mnemonicMap.get("ss");
		// Input and output are required whenever a server script is given, even if it is not
		// colon-prefixed.
		if (!StringUtilities.isEmptyOrNull(ss)) {
			if (StringUtilities.isEmptyOrNull(mnemonicMap.get("input"))) {
				addMissingMnemonicError(key, "input");
			}
			if (StringUtilities.isEmptyOrNull(mnemonicMap.get("output"))) {
				addMissingMnemonicError(key, "output");
			}
		}
		if (validationHelper.ifStartsWithColon(ss)) {
			validateServerScript(key, ss);
		}

		String bs = mnemonicMap.get("bs");
		if (validationHelper.ifStartsWithColon(bs)) {
			validateBusinessService(key, bs);
		}

		validateBPAScript(key, mnemonicMap.get("bpa"));
		validateLabel(key, "tempstorage", mnemonicMap.get("tempstorage"));
		validateMessage(key, "msg", mnemonicMap.get("msg"));
		validateDecimal(key, mnemonicMap.get("dec"));
		validateCurrencyMnemonic(key, mnemonicMap.get("cur"));
		validateMessage(key, "icon", mnemonicMap.get("icon"));
		validateBoolean(key, "suppress", mnemonicMap.get("suppress"));
		validateBoolean(key, "suppressexport", mnemonicMap.get("suppressexport"));
		validateBoolean(key, "suppresssearch", mnemonicMap.get("suppresssearch"));
		validateBoolean(key, "list", mnemonicMap.get("list"));
		validateBoolean(key, "rowheader", mnemonicMap.get("rowheader"));
		validateBoolean(key, "listbroadcast", mnemonicMap.get("listbroadcast"));
		validateLabel(key, "listdesc", mnemonicMap.get("listdesc"));
		// Width is checked on every column, whether or not it is set.
		if (!isNumber(mnemonicMap.get("width"))) {
			addInvalidMnemonicValueError(key, "width");
		}
		validatePaginationKey(key, "pagingkey", mnemonicMap.get("pagingkey"));
	}

	/**
	 *
	 * Initial Display Columns. When more than one query is defined, the initial display columns must be defined
	 * identically by every query, and no query may define columns that the first query does not define.
	 */
	public void validateInitialDisplayColumnsForAllQueriesWhenConfigAreaDisplaySpecifiesDragDropArea() {

		// No validation if $initialdisplay is not populated
		String initialDisplayParameterValue = getParmMap().get("INITIALDISPLAY");
		if (StringUtilities.isBlankOrNull(initialDisplayParameterValue)) {
			return;
		}

		// Get the SQL queries that have been populated.  If less than 2 sql queries defined nothing to validate so return
		List<String> sqlsDefined = new ArrayList<>();
		// Only statements with a non-blank SQL value count as defined, and their labels are kept
		// in A-to-J order. The first defined label, not necessarily A, serves as the reference
		// query.
		for (int i = 0; i < MAX_SQL_STATEMENTS; i++) {
			String asql = deValidator.getParameterMap().get(SQL_LABELS[i] + "SQL");
			if (StringUtilities.notEmptyOrBlank(asql)) {
				sqlsDefined.add(SQL_LABELS[i]);
			}
		}
		// With fewer than two queries there is nothing to compare.
		if (sqlsDefined.size() < 2) {
			return;
		}

		// Get the columns defined for all of the SQL queries so far
		Map<String, Map<String, String>> sqlColumnMap = validationHelper.getSqlColMap();

		// Define a set of the columns defined by the first query.  This will be used to validate the mnemonic values of
		// columns defined by subsequent queries
		Set<String> columnsDefinedByFirstQuery = new HashSet<>();
		for (String sqlColumn : sqlColumnMap.keySet()) {
			// The first query's label is one letter, and substring(1) strips it. For example,
			// ACOL01 is stored as COL01 so that it can be compared with other queries' columns.
			if (sqlColumn.startsWith(sqlsDefined.get(0))) {
				// Strip the query designator from the front of the column name as the existing query designators won't match
				columnsDefinedByFirstQuery.add(sqlColumn.substring(1));
			}
		}

		// Lookup the zone parameter description dynamically
		String initialDisplayColumnsDescription = getZoneParameterDescription("INITIALDISPLAY");

		Map<String, Set<String>> missingColumnsMap = new HashMap<>();
		Map<String, Set<String>> mismatchedColumnsMap = new HashMap<>();
		// Execute for each defined query after the first one
		for (int i = 1; i < sqlsDefined.size(); i++) {
			String sqlLabel = sqlsDefined.get(i);
			StringTokenizer st = new StringTokenizer(initialDisplayParameterValue, " ");
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				// isColumnReference
				if (DataExplorerHelper.isColumnReference(token)) {
					// Convert the column to be for the current sql query that meets standards such as ACOL01, BCOL01 etc which is the
					// format of the column values in sqlColumnMap.
					String columnReferenceSuffix = "COL" + token.substring(1);
					// Worked derivation: token "C01" gives suffix "COL01", so with queries A and B
					// the keys compared are ACOL01 and BCOL01.
					String firstQueryColumnReference = sqlsDefined.get(0) + columnReferenceSuffix;
					String currentQueryColumnReference = sqlLabel + columnReferenceSuffix;
					// Attempt to find the mnemonic values for the respective columns
					Map<String, String> firstQueryColumnDefinition = sqlColumnMap.get(firstQueryColumnReference);
					Map<String, String> currentQueryColumnDefinition = sqlColumnMap.get(currentQueryColumnReference);

					// If the column is missing generate an error
					if (null == firstQueryColumnDefinition) {
						addInitialDisplayColumnValidationError(missingColumnsMap, token, sqlsDefined.get(0));
					}
					if (null == currentQueryColumnDefinition) {
						addInitialDisplayColumnValidationError(missingColumnsMap, token, sqlLabel);
					}
					// The mnemonic maps are compared only when both columns exist. A missing
					// column is reported as missing, not as mismatched.
					if ((null != firstQueryColumnDefinition) && (null != currentQueryColumnDefinition)) {
						// Check that the mnemonic values match.  If not generate an error
						if (!firstQueryColumnDefinition.equals(currentQueryColumnDefinition)) {
							addInitialDisplayColumnValidationError(mismatchedColumnsMap, token, sqlLabel);
						}
					}
				}
			}

			// Now check if the current query contains any columns that were not defined by the first query
			Set<String> columnsDefinedByThisQuery = new HashSet<>();
			for (String sqlColumn : sqlColumnMap.keySet()) {
				if (sqlColumn.startsWith(sqlLabel)) {
					// Strip the query designator from the front of the column name as the existing query designators won't match
					columnsDefinedByThisQuery.add(sqlColumn.substring(1));
				}
			}
			// What remains are the columns this query defines that the first query does not.
			columnsDefinedByThisQuery.removeAll(columnsDefinedByFirstQuery);
			// If any columns exist that were not defined by the first query report an error
			for (String extraColumn : columnsDefinedByThisQuery) {
				String columnDescription = getColumnDescription(extraColumn, sqlLabel);
				String dragDropAreaMnemonicValue = deValidator.getMnemonicValueWithDefaulting("CONFIGAREADISPLAY",
						"dragdroparea");
				deValidator.addServerMessage(MessageRepository.initialDisplayColumnsExtraColumn(
						getZoneParameterDescription("CONFIGAREADISPLAY"), columnDescription,
						"dragdroparea", dragDropAreaMnemonicValue));
			}

		}

		// Generate error messages for missing columns
		for (String missingColumn : missingColumnsMap.keySet()) {
			// Errors are collected in the loop above and emitted here, after all queries. Because
			// the labels are a set, a column missing from the first query is reported once even
			// though every later query finds it.
			for (String sqlLabel : missingColumnsMap.get(missingColumn)) {
				String columnDescription = getColumnDescription(missingColumn, sqlLabel);
				deValidator.addServerMessage(
						MessageRepository.initialDisplayColumnsMissingColumn(initialDisplayColumnsDescription, columnDescription));
			}
		}

		// Generate error messages for mismatched columns
		for (String mismatchedColumn : mismatchedColumnsMap.keySet()) {
			for (String sqlLabel : mismatchedColumnsMap.get(mismatchedColumn)) {
				String firstQuerysColumnDescription = getColumnDescription(mismatchedColumn, sqlsDefined.get(0));
				String mismatchedColumnDescription = getColumnDescription(mismatchedColumn, sqlLabel);
				deValidator.addServerMessage(MessageRepository.initialDisplayColumnsMismatchedColumn(
						initialDisplayColumnsDescription, firstQuerysColumnDescription, mismatchedColumnDescription));
			}
		}
	}

	/**
	 * Returns the description for the specified column using the sql label to prepend the label to the column.
	 *
	 * @param column The column (ACOL01, C01, COL01, etc.).
	 * @param sqlLabel The sql label (A, B, C, etc.)
	 * @return The description for the specified column
	 */
	private String getColumnDescription(String column, String sqlLabel) {
		String columnReference = null;
		// This accepts both a short reference such as "C01" and the stripped form such as "COL01"
		// built for extra columns. It returns null for anything else.
		if (DataExplorerHelper.isColumnReference(column)) {
			String columnReferenceSuffix = "COL" + column.substring(1);
			columnReference = sqlLabel + columnReferenceSuffix;
		} else if (column.startsWith("COL") && (column.length() > 3) && DataExplorerHelper.isNumeric(column.substring(3))) {
			columnReference = sqlLabel + column;
		}
		if (null != columnReference) {
			return getZoneParameterDescription(columnReference);
		} else {
			return null;
		}

	}

	/**
	 * Adds the column validation error to the specified map associating the column with the specified sql label
	 *
	 * @param columnValidationErrorsMap The map in which to add the specified error
	 * @param column The column (ACOL01, C01, COL01, etc.) which has the error
	 * @param sqlLabel The sql label (A, B, C, etc.) for the sql query which is associated with the column error
	 */
	private void addInitialDisplayColumnValidationError(Map<String, Set<String>> columnValidationErrorsMap, String column,
			String sqlLabel) {
		// The label set for a column is created the first time that column gets an error.
		if (!columnValidationErrorsMap.containsKey(column)) {
			columnValidationErrorsMap.put(column, new HashSet<>());
		}
		columnValidationErrorsMap.get(column).add(sqlLabel);
	}

	/** column for post process
	 *
	 */
	public void validatePostProcessingColumn() {
		privateValidateColumn("PPCOL");
	}

	/** Filter test
	 *
	 */
	public void validateFilterTest() {

		String parmName = "FILTERTEST";
		Map<String, String> mnemonicMap;

		mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}
		checkMnemonicName(parmName, mnemonicMap);
		validateServerScript(parmName, mnemonicMap.get("ss"));
		validateInput(parmName, "input", mnemonicMap.get("input"));
	}

	/** hidden empty
	 *
	 */
	public void validateHiddenEmpty() {

		String parmName = "HIDDENEMPTY";
		Map<String, String> mnemonicMap;

		mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}
		checkMnemonicName(parmName, mnemonicMap);
		checkPredefinedMnemonicValue(parmName, "emptystate", mnemonicMap.get("emptystate"));
		if (!StringUtilities.isBlankOrNull(mnemonicMap.get("emptystate")) && (mnemonicMap.get("emptystate").equalsIgnoreCase("msg"))) {
			// When emptystate is msg, compared case-insensitively, only an absent msg mnemonic is
			// reported. A present but blank msg passes this check.
			if (mnemonicMap.get("msg") == null) {
				addMissingMnemonicValue(parmName, "msg");
			}
		}
		validateMessage(parmName, "msg", mnemonicMap.get("msg"));
	}

	/** no SQL execution
	 *
	 */
	public void validateNoSqlExecute() {

		String parmName = "NOSQLEXECUTE";
		Map<String, String> mnemonicMap;

		mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}
		checkMnemonicName(parmName, mnemonicMap);
		checkPredefinedMnemonicValue(parmName, "nosql", mnemonicMap.get("nosql"));
		if (!StringUtilities.isBlankOrNull(mnemonicMap.get("nosql")) && (mnemonicMap.get("nosql").equalsIgnoreCase("msg"))) {
			if (mnemonicMap.get("msg") == null) {
				addMissingMnemonicValue(parmName, "msg");
			}
		}
		validateMessage(parmName, "msg", mnemonicMap.get("msg"));
	}

	/** initial display
	 *
	 */
	public void validateInitialDisplay() {

		Iterator<String> keyItr = getParmMap().keySet().iterator();
		String key = "";
		String parmValue = "";
		while (keyItr.hasNext()) {
			key = keyItr.next();
			// Any parameter name ending in DISPLAYCOLS is checked the same way as INITIALDISPLAY.
			// The error is reported under that parameter's own name.
			if (key.endsWith("DISPLAYCOLS")) {
				parmValue = getParmMap().get(key);
				if (!checkInitialDisplayColumns(key, parmValue)) {
					addInvalidParmValueError(key);
				}
			}
			if (key.equalsIgnoreCase("INITIALDISPLAY")) {
				parmValue = getParmMap().get(key);
				if (!checkInitialDisplayColumns(key, parmValue)) {
					addInvalidParmValueError("INITIALDISPLAY");
				}
			}
		}
	}

	/**
	 * Checks that every column referenced by a visual option is present in the initial display.
	 *
	 * @param visualOptName
	 * @param chartColumnRefs
	 */
	private void validateInitDispColumnForVisualOption(String visualOptName, List<String> chartColumnRefs) {

		// Get the $InitialDisplay Param Value
		String parmValue = getParmMap().get("INITIALDISPLAY");
		// Lookup the zone parameter description dynamically
		String initialDisplayColumnsDescription = getZoneParameterDescription("INITIALDISPLAY");
		String visualOptionDescription = getZoneParameterDescription(visualOptName);

		// The set removes duplicate column references, so each missing column is reported once.
		Set<String> chartColumnRefsSet = Collections.synchronizedSet(new HashSet<>(chartColumnRefs));

		// custom message required if mismatched columns exists
		for (String chartColumnRef : chartColumnRefsSet) {
			// check if chart column is present in $InitialDisplay Param Value
			if (!isColumnValueInInitDisplay(parmValue, chartColumnRef)) {
				deValidator.addServerMessage(
						MessageRepository.initialDisplayColumnsMismatchedColumn(visualOptionDescription,
								initialDisplayColumnsDescription, chartColumnRef)
				);
			}
		}
	}

	/**
	 * 
	 * @param parmValue
	 * @param colValue
	 * @return
	 */
	private boolean isColumnValueInInitDisplay(String parmValue, String colValue) {

		// Return false, if $InitialDisplay Param Value is blank or null
		if (StringUtilities.isBlankOrNull(parmValue)) {
			return false;
		}

		// Parse through $InitialDisplay Param Value
		StringTokenizer st = new StringTokenizer(parmValue, " ");
		while (st.hasMoreTokens()) {
			// Tokens must match exactly, including case.
			if (colValue.equals(st.nextToken())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks the initial display parameter against the <dragdroparea> mnemonic of the configuration area display.
	 */
	public void validateInitialDisplayDependingOnConfigAreaDisplayDragDropAreaValue() {
		// Get the zone parameter <config_area_display>
		Map<String, String> mnemonicMap = parmMnemonicMap.get("CONFIGAREADISPLAY");
		// Get <initial_display> parameter value
		String initialDisplayParameterValue = getParmMap().get("INITIALDISPLAY");
		// The method returns early only when both parameters are absent. The defaulting lookup
		// below can still supply a dragdroparea value when CONFIGAREADISPLAY is not set.
		String dragDropAreaMnemonicValue = null;
		// If the <config_area_display> and <initial_display> parameters have not been populated there is nothing to validate
		if ((null == mnemonicMap) && StringUtilities.isBlankOrNull(initialDisplayParameterValue)) {
			return;
		}
		// Get the mnemonic value for <dragdroparea>.
		dragDropAreaMnemonicValue = deValidator
				.getMnemonicValueWithDefaulting("CONFIGAREADISPLAY", "dragdroparea");
		// If the <dragdroparea> mnemonic is OPEN or CLOSED
		if ("CLOSED".equals(dragDropAreaMnemonicValue)
				|| "OPEN".equals(dragDropAreaMnemonicValue)) {
			// initial display parameter value must be populated
			if (StringUtilities.isBlankOrNull(initialDisplayParameterValue)) {
				deValidator.addServerMessage(
						MessageRepository.initialDisplayColumnsIsRequiredIfConfigurationAreaDisplayOptionsDragDropAreaIsOpenOrClosed(
								getZoneParameterDescription("INITIALDISPLAY"),
								getZoneParameterDescription("CONFIGAREADISPLAY"),
								"dragdroparea", dragDropAreaMnemonicValue));
			}
		} else if (!StringUtilities.isBlankOrNull(initialDisplayParameterValue)) {
			// This will be the case if the <dragdroparea> mnemonic is neither OPEN nor CLOSED
			// and the initial display parameter value is populated

			deValidator.addServerMessage(
					MessageRepository.initialDisplayColumnsShouldNotBePopulatedIfConfigurationAreaDisplayOptionsDragDropAreaIsNever(
							getZoneParameterDescription("INITIALDISPLAY"),
							getZoneParameterDescription("CONFIGAREADISPLAY"),
							"dragdroparea", dragDropAreaMnemonicValue));
		}
	}

	/**
	 * Visual options do not allow a drag and drop area.
	 */
	public void validateDragDropForVisualOption() {
		// Get the zone parameter <config_area_display>
		Map<String, String> mnemonicMap = parmMnemonicMap.get("CONFIGAREADISPLAY");
		// Unlike the initial display check, this lookup does not apply defaults, so an absent
		// dragdroparea raises no error.
		String dragDropAreaMnemonicValue = null;
		// If <config_area_display> has not been populated there is nothing to validate
		if (null == mnemonicMap) {
			return;
		}

		// Get the mnemonic value for <dragdroparea>.
		dragDropAreaMnemonicValue = deValidator.getMnemonicValue("CONFIGAREADISPLAY",
				"dragdroparea");

		// If the <dragdroparea> mnemonic is OPEN or CLOSED, an error is issued
		if ("CLOSED".equals(dragDropAreaMnemonicValue)
				|| "OPEN".equals(dragDropAreaMnemonicValue)) {
			deValidator.addServerMessage(MessageRepository.invalidDragDropForVisualOption(
					getZoneParameterDescription("dragdroparea"), "dragdroparea",
					dragDropAreaMnemonicValue));
		}
	}

	/**
	 * Visual options do not allow pagination.
	 */
	public void validatePaginationForVisualOption() {

		// Get the zone parameter <paging>
		Map<String, String> mnemonicMap = parmMnemonicMap.get("PAGING");
		// If <paging> has not been populated there is nothing to validate
		if (null == mnemonicMap) {
			return;
		}

		deValidator.addServerMessage(
				MessageRepository.invalidPaginationForVisualOption(getZoneParameterDescription("PAGING"))
		);
	}

	/** paging
	 *
	 */
	public void validatePaging() {

		Map<String, String> mnemonicMap;
		String parmName = "PAGING";

		mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}

		checkMnemonicName(parmName, mnemonicMap);
		validatePagingType(parmName, "type", mnemonicMap.get("type"));
		validatePagingAlign(parmName, "align", mnemonicMap.get("align"));
		validatePagingLocation(parmName, "location", mnemonicMap.get("location"));
		validatePagingDisplay(parmName, "display", mnemonicMap.get("display"));
	}

	/**
	 * @param parm
	 * @param mnemonicName
	 * @param mnemonicValue
	 */
	private void validatePagingType(String parm, String mnemonicName, String mnemonicValue) {
		// Paging type is mandatory and must be exactly "page" or "append", case-sensitive. Align,
		// location and display are optional.
		if (StringUtilities.isBlankOrNull(mnemonicValue)) {
			addInvalidMnemonicValueError(parm, mnemonicName);
			return;
		} else {
			if (!(mnemonicValue.equals("page") || mnemonicValue.equals("append"))) {
				addInvalidMnemonicValueError(parm, mnemonicName);
			}
		}
	}

	/**
	 * @param parm
	 * @param mnemonicName
	 * @param mnemonicValue
	 */
	private void validatePagingAlign(String parm, String mnemonicName, String mnemonicValue) {
		if (StringUtilities.isBlankOrNull(mnemonicValue)) {
			return;
		} else {
			if (!(mnemonicValue.equals("right") || mnemonicValue.equals("left"))) {
				addInvalidMnemonicValueError(parm, mnemonicName);
			}
		}
	}

	/**
	 * @param parm
	 * @param mnemonicName
	 * @param mnemonicValue
	 */
	private void validatePagingLocation(String parm, String mnemonicName, String mnemonicValue) {
		if (StringUtilities.isBlankOrNull(mnemonicValue)) {
			return;
		} else {
			if (!(mnemonicValue.equals("top") || mnemonicValue.equals("bottom"))) {
				addInvalidMnemonicValueError(parm, mnemonicName);
			}
		}
	}

	/**
	 * @param parm
	 * @param mnemonicName
	 * @param mnemonicValue
	 */
	private void validatePagingDisplay(String parm, String mnemonicName, String mnemonicValue) {
		if (StringUtilities.isBlankOrNull(mnemonicValue)) {
			return;
		} else {
			if (!(mnemonicValue.equals("button") || mnemonicValue.equals("link") || mnemonicValue.equals("icon"))) {
				addInvalidMnemonicValueError(parm, mnemonicName);
			}
		}
	}

	/**
	 * @param paramName
	 * @param parmValue
	 * @return
	 */
	private boolean checkInitialDisplayColumns(String paramName, String parmValue) {
		// parmValue must not be null, because the tokenizer constructor throws on null. An empty
		// or all-space value has no tokens and passes.
		StringTokenizer st = new StringTokenizer(parmValue, " ");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (!DataExplorerHelper.isColumnReference(token) && !DataExplorerHelper.isPostProcessingColumnReference(token)) {
				return false;
			} else {
				if (!validateColumnDisplayReference(paramName, token)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @param paramName
	 * @param parmValue
	 * @return
	 */
	private boolean checkSQLConditionColumns(String paramName, String parmValue) {
		StringTokenizer st = new StringTokenizer(parmValue, " ");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (!DataExplorerHelper.isFilterColumnReference(token) && !DataExplorerHelper.isHiddenColumnReference(token)) {
				return false;
			} else {
				if (!validateColumnDisplayReference(paramName, token)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @param parameterName
	 * @param displayCol
	 *
	 */
	private boolean validateColumnDisplayReference(String parameterName, String displayCol) {
		// Filter and hidden references are not rewritten, so they must already be keys of the
		// mnemonic map.
		if (parmMnemonicMap.containsKey(displayCol)) {
			return true;
		}

		String localDispCol = displayCol;
		if (DataExplorerHelper.isColumnReference(displayCol)) {
			// Worked derivation: in BDISPLAYCOLS, token "C01" becomes BCOL01, taking the first
			// letter of the parameter name. INITIALDISPLAY always resolves against the first query
			// as ACOL01.
			localDispCol = parameterName.substring(0, 1) + "COL" + displayCol.substring(1);
			if ("INITIALDISPLAY".equalsIgnoreCase(parameterName)) {
				localDispCol = "ACOL" + displayCol.substring(1);
			}
		} else if (DataExplorerHelper.isPostProcessingColumnReference(displayCol)) {
			// A post-processing reference keeps everything after its first character, appended to
			// PPCOL.
			localDispCol = "PPCOL" + displayCol.substring(1);
		}
		return parmMnemonicMap.containsKey(localDispCol);
	}

	/** number of rows
	 *
	 */
	public void validateNumOfRows() {
		String numOfRows = getNoMnemonicParmValue("NBROFROWS");
		if (StringUtilities.isBlankOrNull(numOfRows)) {
			return;
		}
		if (isNumber(numOfRows)) {
			Integer intValue = new Integer(numOfRows);
			int number = intValue.intValue();
			// The accepted range is 1 to MAX_DISPLAY_ROWS inclusive; zero is rejected.
			if (number < 1 || number > MAX_DISPLAY_ROWS) {
				addInvalidParmValueError("NBROFROWS");
			}
		} else {
			addInvalidParmValueError("NBROFROWS");
		}
	}

	/** number of rows to retrieve for each SQL
	 *
	 */
	public void validateNumOfRowToRetrieve() {
		for (int i = 0; i < MAX_SQL_STATEMENTS; i++) {
			// This indexes Constants.SQL_LABELS, not the local SQL_LABELS, so that array must hold
			// at least MAX_SQL_STATEMENTS entries.
			String parmName = Constants.SQL_LABELS[i] + "SQLROWNUM";
			String numOfRows = getNoMnemonicParmValue(parmName);
			if (!StringUtilities.isBlankOrNull(numOfRows)) {
				if (isNumber(numOfRows)) {
					// BigInteger.intValue keeps only the low 32 bits, so the sign check sees the
					// narrowed value. For example, "2147483648" narrows to -2147483648 and is
					// reported.
					BigInteger intValue = new BigInteger(numOfRows);
					int number = intValue.intValue();
					if (number < 0) {
						addInvalidParmValueError(parmName);
					}
				} else {
					addInvalidParmValueError(parmName);
				}
			}
		}
	}

	/**
	 * Validates the parameter used to basically determine the number of Excel rows.
	 * Adds an error if the value is not a non-negative number.
	 */
	public void validateExcelRows() {
		Integer num;
		String exportRows = getNoMnemonicParmValue("ROWSTOEXPORT");
		if (StringUtilities.isBlankOrNull(exportRows)) {
			return;
		}
		if (!isNumber(exportRows)) {
			addInvalidParmValueError("ROWSTOEXPORT");
		} else {
			num = new Integer(exportRows);
			// Zero is allowed; only negative values are rejected.
			if (num.intValue() < 0) {
				addInvalidParmValueError("ROWSTOEXPORT");
			}
		}
	}

	/** SQL condition
	 *
	 */
	public void validateSQLCondition() {

		Map<String, String> parmMap = getParmMap();
		String key = "";
		String value = "";
		Map<String, String> mnemonicMap = null;
		Iterator<Map.Entry<String, String>> iterator = parmMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> each = iterator.next();
			key = each.getKey();
			value = each.getValue();
			// A blank value for any parameter skips only that entry. The entries after it in map
			// iteration order are still checked.
			if (StringUtilities.isBlankOrNull(value)) {
				continue;
			}
			if (key.endsWith("SQLCOND")) {
				// A value starting with F or H is treated as a space-separated list of filter or
				// hidden column references. Any other value is validated through its mnemonics.
				if (value.startsWith("F") || value.startsWith("H")) {
					if (!checkSQLConditionColumns(key, value)) {
						addInvalidParmValueError(key);
					}
				} else {
					mnemonicMap = parmMnemonicMap.get(key);
					checkMnemonicName(key, mnemonicMap);
					privateSQLValidation(mnemonicMap, key, value);
				}
			}
		}
	}

	/**
	 * @param mnemonicMap
	 * @param parmName
	 * @param sqlCond
	 */
	private void privateSQLValidation(Map<String, String> mnemonicMap, String parmName, String sqlCond) {

		if ((mnemonicMap == null) || (mnemonicMap.size() <= 0)) {
			return;
		}
		validateServerScript(parmName, mnemonicMap.get("ss"));
		validateInput(parmName, "input", mnemonicMap.get("input"));
		validateOutput(parmName, mnemonicMap.get("output"), mnemonicMap);
	}

	/** broadcast information
	 *
	 */
	public void validateBroadcastInfo() {

		Iterator keyItr = getMnemonicIterator();
		Iterator<String> mnemonicKeys = null;
		String key = "";
		Map<String, String> mnemonicMap = null;
		while (keyItr.hasNext()) {
			key = (String) keyItr.next();
			if (key.endsWith("SQLBDC")) {
				mnemonicMap = parmMnemonicMap.get(key);
				mnemonicKeys = mnemonicMap.keySet().iterator();
				while (mnemonicKeys.hasNext()) {
					validateElementReference(key, mnemonicMap.get(mnemonicKeys.next()));
				}
			}
		}
	}

	/** search result information
	 *
	 */
	public void validateSearchResultInfo() {
		Iterator keyItr = getMnemonicIterator();
		Iterator<String> mnemonicKeys = null;
		String key = "";
		Map<String, String> mnemonicMap = null;
		while (keyItr.hasNext()) {
			key = (String) keyItr.next();
			if (key.endsWith("SQLSRI")) {
				mnemonicMap = parmMnemonicMap.get(key);
				mnemonicKeys = mnemonicMap.keySet().iterator();
				while (mnemonicKeys.hasNext()) {
					validateElementReference(key, mnemonicMap.get(mnemonicKeys.next()));
				}
			}
		}
	}

	/** element reference
	 *
	 * @param key
	 */
	private void validateElementReference(String key, String elementRef) {
		// elementRef must be non-empty, because charAt(0) throws on an empty string. A value
		// wrapped in single quotes is a literal and needs no further check; a lone "'" also
		// satisfies both tests.
		if ((elementRef.charAt(0) == '\'') && (elementRef.charAt(elementRef.length() - 1) == '\'')) {
			return;
		} else if (DataExplorerHelper.isPostProcessingColumnReference(elementRef)
				|| DataExplorerHelper.isColumnReference(elementRef)) {
			if (!validateReference(key, elementRef)) {
				addInvalidParmValueError(key);
			}
		} else if (!FieldValidator.validate(elementRef)) {
			addInvalidParmValueError(key);
		}
	}

	/**
	 *
	 * validate report height: adds an error if the value is not a number between 1 and the maximum report height
	 */
	public void validateReportHeight() {
		String reportHt = getNoMnemonicParmValue("REPORTHEIGHT");
		if (StringUtilities.isBlankOrNull(reportHt)) {
			return;
		}
		if (!isNumber(reportHt)) {
			addInvalidParmValueError("REPORTHEIGHT");
		} else {
			Integer intValue = new Integer(reportHt);
			int number = intValue.intValue();
			// The accepted range is 1 to MAX_REPORT_HT inclusive.
			if (number < 1 || number > MAX_REPORT_HT) {
				addInvalidParmValueError("REPORTHEIGHT");
			}
		}
	}

	/**
	 * Validates the visual options. If any chart or map option exists, exactly one grid option is required.
	 */
	public void validateVisualOptions() {

		String key = "";
		List<String> gridOptions = new ArrayList<>();
		List<String> nonGridOptions = new ArrayList<>();

		for (int i = 1; i <= MAX_VISUAL_OPTIONS; i++) {
			// validate all visual option[1-5]
			key = "VISUAL_OPTION_" + i;
			validateVisualOption(key, gridOptions, nonGridOptions);
		}

		// Grid rules apply only when a chart or map option exists. A lone grid, or no option at
		// all, needs nothing.
		if (nonGridOptions.size() >= 1) {
			if (gridOptions.isEmpty()) {
				// custom message required if grid options is missing
				deValidator.addServerMessage(
						MessageRepository.gridVisualOptionIsMissing(getZoneParameterDescription("VISUAL_OPTION"),
								"optiontype", "GRID")
				);
			} else if (gridOptions.size() > 1) {
				// custom message required if more than one grid option exists
				deValidator.addServerMessage(MessageRepository.onlyOneGridVisualOptionIsAllowed(
						getZoneParameterDescription("VISUAL_OPTION"), "optiontype",
						"GRID")
				);
			} else {
				// Drag-and-drop and paging restrictions are checked only when exactly one grid
				// accompanies the charts or maps.
				validateDragDropForVisualOption();
				validatePaginationForVisualOption();
			}
		}
	}

	/**
	 * 
	 * @param key
	 * @param gridOptions
	 * @param nonGridOptions
	 */
	private void validateVisualOption(String key, List<String> gridOptions, List<String> nonGridOptions) {

		// get mnemonics list
		Map<String, String> mnemonicMap = parmMnemonicMap.get(key);

		// return if no mnemonic exist
		if (mnemonicMap == null) {
			return;
		}
		// mnemonic is not defined but param value exists.
		if (mnemonicMap.isEmpty() && StringUtilities.notEmptyOrBlank(getParmMap().get(key))) {
			// A mnemonic map that is present but empty while the raw value is non-blank means the
			// value yielded no mnemonics.
			addInvalidParmValueError(key);
		}

		// return if no mnemonic exists
		if (mnemonicMap.isEmpty()) {
			return;
		}

		String type = mnemonicMap.get("optiontype");
		// add custom error message, If mandatory mnemonic optiontype is not defined
		if (StringUtilities.isBlankOrNull(type)) {
			addMissingMnemonicValue(key, "optiontype");
			return;
		}
		// Quotes are stripped and the value upper-cased, so 'chart' matches CHART. An unknown type
		// may be reported both by the predefined-value check and by the default branch.
		type = StringUtilities.stripQuotes(type).toUpperCase();
		// optionType should not be null and should be valid mnemonic value.
		checkPredefinedMnemonicValue(key, "optiontype", type);

		// add one by one mnemonic to list which size decides grid is allowed
		switch (type) {
			case "GRID":
				gridOptions.add("grid");
				break;
			case "CHART":
				nonGridOptions.add("chart");
				checkParmTypeMnemonicName(key, "VISUAL_OPTION_CHART", mnemonicMap);
				validateChartMnemonicValues(key, mnemonicMap);
				break;
			case "MAP":
				nonGridOptions.add("map");
				checkParmTypeMnemonicName(key, "VISUAL_OPTION_MAP", mnemonicMap);
				validateMapMnemonicValues(key, mnemonicMap);
				break;
			default:
				// mnemonic value not among valid mnemonic value list
				addInvalidMnemonicValueError(key, "optiontype");
				break;
		}
	}

	/**
	 * Validates a chart visual option: the <orachart> type, the <orachartseries> mnemonics and the
	 * <orachartbroadcast> mnemonic.
	 *
	 * @param key
	 * @param mnemonicMap
	 */
	private void validateChartMnemonicValues(String key, Map<String, String> mnemonicMap) {

		/************* Start : Validating mnemonic type **************/

		String chartType = mnemonicMap.get("orachart");
		if (StringUtilities.isBlankOrNull(chartType)) {
			addMissingMnemonicValue(key, "orachart");
		}

		// Validating TYPE Argument
		if (!StringUtilities.isBlankOrNull(chartType)) {
			// Remove quotes in case they exist
			chartType = StringUtilities.stripQuotes(chartType);
			Map<String, String> args = StringUtilities.createArgumentMap(chartType);

			String typeValue = args.get("type");
			if (!Constants.CHART_TYPE_VAL.contains(typeValue)) {
				// Mnemonic <type> value does not match enumeration values
				addInvalidMultiMnemonicValueError(key, "orachart", "type");
			}
		}
		/************** End : Validating mnemonic type  **************/

		/************ Start : Validating Series entry  ***************/
		String chartSeries = mnemonicMap.get("orachartseries" + "1");
		// Series 1 is mandatory. Without it the other series, the broadcast and the initial
		// display cross-check are all skipped.
		if (StringUtilities.isBlankOrNull(chartSeries)) {
			addMissingMnemonicValue(key, "orachartseries" + "1");
			return;
		}

		List<String> chartColumnRefs = Collections.synchronizedList(new ArrayList<String>());
		// validate all series [1-5]
		for (int i = 1; i <= MAX_CHART_SERIES; i++) {
			// Series keys run from orachartseries1 to orachartseries5, and blank ones are ignored.
			String chartSeriesKey = "orachartseries" + i;
			validateChartSeriesMetadata(chartSeriesKey, mnemonicMap, chartColumnRefs);
		}

		// validate orachartbroadcast mnemonic
		validateChartBroadcastMetadata(key, mnemonicMap, chartColumnRefs);

		// The initial display cross-check runs only when at least one column was referenced.
		if (!chartColumnRefs.isEmpty()) {
			validateInitDispColumnForVisualOption(key, chartColumnRefs);
		}

		/**************** End : Validating Series entry  *****************/

	}

	/**
	 * 
	 * @param key
	 * @param mnemonicMap
	 * @param chartColumnRefs
	 */
	private void validateChartBroadcastMetadata(String key, Map<String, String> mnemonicMap, List<String> chartColumnRefs) {

		String chartBroadcast = mnemonicMap.get("orachartbroadcast");
		if (!StringUtilities.isBlankOrNull(chartBroadcast)) {
			// Strip of any quotes if present
			chartBroadcast = StringUtilities.stripQuotes(chartBroadcast);

			// Create argument map and perform validation
			Map<String, String> args = StringUtilities.createArgumentMap(chartBroadcast);
			// Validation stops at the first invalid field name or blank column. An invalid column
			// reference is reported and the loop continues.
			for (Map.Entry<String, String> entry : args.entrySet()) {
				String fieldName = entry.getKey();
				// Field Name must belongs to Data Element type
				if (!FieldValidator.validate(fieldName)) {
					addInvalidMultiMnemonicValueError(key, "orachartbroadcast", fieldName);
					return;
				}

				String fieldColumn = entry.getValue();
				// validating value of broadcast column
				if (StringUtilities.isBlankOrNull(fieldColumn)) {
					addMissingMultiMnemonicValue(key, "orachartbroadcast", fieldName);
					return;
				} else if (!isValidColumnRef(fieldColumn)) {
					addInvalidMultiMnemonicValueError(key, "orachartbroadcast", fieldColumn);
				} else {
					chartColumnRefs.add(fieldColumn);
				}
			}
		}
	}

	/**
	 * 
	 * @param key
	 * @param mnemonicMap
	 * @param chartColumnRefs
	 */
	private void validateChartSeriesMetadata(String key, Map<String, String> mnemonicMap, List<String> chartColumnRefs) {

		String chartSeries = mnemonicMap.get(key);

		if (!StringUtilities.isBlankOrNull(chartSeries)) {
			// Strip of any quotes if present
			chartSeries = StringUtilities.stripQuotes(chartSeries);

			// Create argument map
			Map<String, String> args = StringUtilities.createArgumentMap(chartSeries);

			// validating value of amount key
			String columnRef = args.get("amount");
			// Only valid column references are collected. Other values raise no error here.
			if (isValidColumnRef(columnRef)) {
				chartColumnRefs.add(columnRef);
			}

			// validating value of xaxis key
			columnRef = args.get("xaxis");
			if (isValidColumnRef(columnRef)) {
				chartColumnRefs.add(columnRef);
			}

			// validating value of label path key
			columnRef = args.get("labelPath");
			if (isValidColumnRef(columnRef)) {
				chartColumnRefs.add(columnRef);
			}

			// validating value of currency path key
			columnRef = args.get("currencyPath");
			if (isValidColumnRef(columnRef)) {
				chartColumnRefs.add(columnRef);
			}

			// validating value of hover text path key
			columnRef = args.get("hoverTextPath");
			if (isValidColumnRef(columnRef)) {
				chartColumnRefs.add(columnRef);
			}

			// validating value of navopt path key
			columnRef = args.get("navOptPath");
			if (isValidColumnRef(columnRef)) {
				chartColumnRefs.add(columnRef);
			}

			// validating value of key
			columnRef = args.get("key");
			if (isValidColumnRef(columnRef)) {
				chartColumnRefs.add(columnRef);
			}
		}
	}

	/**
	 * 
	 * @param columnRef
	 * @return
	 */
	private boolean isValidColumnRef(String columnRef) {
		// Post-processing references count as valid column references too.
		if (StringUtilities.isEmptyOrNull(columnRef)
				|| (!DataExplorerHelper.isColumnReference(columnRef) && !DataExplorerHelper.isPostProcessingColumnReference(columnRef))) {
			return false;
		}
		return true;
	}

	/**
	 * Validates a map visual option: a valid <map> mnemonic and a <schemapath> mnemonic are required.
	 *
	 * @param key
	 * @param mnemonicMap
	 */
	private void validateMapMnemonicValues(String key, Map<String, String> mnemonicMap) {

		/*
		 * validating valid <map> mnemonic. Error if mandatory <map> argument is not set.
		 */
		String mapName = mnemonicMap.get("map");
		// The UI map validator below is still called when the name is blank.
		if (StringUtilities.isBlankOrNull(mapName)) {
			addMissingMnemonicValue(key, "map");
		}
		// Error if UIMap is not valid
		if (!UIMapValidator.validate(mapName)) {
			addInvalidMultiMnemonicValueError(key, "map", mapName);
		}

		/*
		 * validating <schemapath>. Missing mnemonic error.
		 */

		String mapPath = mnemonicMap.get("schemapath");
		if (StringUtilities.isBlankOrNull(mapPath)) {
			addMissingMnemonicValue(key, "schemapath");
		}
	}

	/** configuration area display
	 *
	 */
	public void validateConfigAreaDisplay() {

		String parmName = "CONFIGAREADISPLAY";
		Map<String, String> mnemonicMap;

		mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}
		checkMnemonicName(parmName, mnemonicMap);
		checkPredefinedMnemonicValue(parmName, "dragdroparea", mnemonicMap.get("dragdroparea"));
		checkPredefinedMnemonicValue(parmName, "filterarea", mnemonicMap.get("filterarea"));
	}

	/** Makes sure that only the "<dragdroparea>" mnemonic name is entered.
	 *
	 */
	public void validateConfigAreaDisplayCanOnlyHaveDragDropAreaMnemonic() {

		String parmName = "CONFIGAREADISPLAY";

		Map<String, String> mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}
		Iterator<String> mnemonicNames = mnemonicMap.keySet().iterator();
		String mnemonicName = "";
		while (mnemonicNames.hasNext()) {
			mnemonicName = mnemonicNames.next();
			// Names are compared trimmed and case-insensitively, and the original untrimmed name
			// is reported.
			if (!("dragdroparea".equalsIgnoreCase(mnemonicName.trim()))) {
				addInvalidMnemonicNameError(parmName, mnemonicName);
			}
		}
	}

	/** Filter area placement.
	 * If the parameter has a value, it must be one of the predefined values.
	 */
	public void validateFilterLocation() {
		String filterLocation = getNoMnemonicParmValue("FILTERAREAPLACEMENT");
		if (StringUtilities.isBlankOrNull(filterLocation)) {
			return;
		} else {
			checkPredefinedMnemonicValue("FILTERAREAPLACEMENT", filterLocation);
		}
	}

	/** Validates whether this is a data query or not
	 *
	 */
	public void validateIsDataQuery() {
		String dataQuery = getNoMnemonicParmValue("ISDATAQUERY");
		if (StringUtilities.isBlankOrNull(dataQuery)) {
			return;
		} else {
			checkPredefinedMnemonicValue("ISDATAQUERY", dataQuery);
		}
	}

	/** Validates whether this is multi-query or not
	 *
	 */
	public void validateIsMultiQuery() {
		String dataQuery = getNoMnemonicParmValue("ISMULTIQUERY");
		if (StringUtilities.isBlankOrNull(dataQuery)) {
			return;
		} else {
			checkPredefinedMnemonicValue("ISMULTIQUERY", dataQuery);
		}
	}

	/**
	 * validate display description: adds an error if the value is not a boolean
	 */
	public void validateDisplayDescr() {
		String areaDisplay = getNoMnemonicParmValue("DESCRAREADISPLAY");
		if (StringUtilities.isBlankOrNull(areaDisplay)) {
			return;
		}
		if (!isBoolean(areaDisplay)) {
			addInvalidParmValueError("DESCRAREADISPLAY");
		}
	}

	/**
	 * Record Count Display: if parameter value is not empty, then for supported mnemonics, validate mnemonic value.
	 */
	public void validateRecordCountDisplay() {
		Map<String, String> mnemonicMap;
		String parmName = "RECORDCOUNTDISPLAY";

		mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}

		checkMnemonicName(parmName, mnemonicMap);
		validateShowMnemonic(parmName, "show", mnemonicMap.get("show"));
	}

	/**
	 * @param parm
	 * @param mnemonicName
	 * @param mnemonicValue
	 */
	private void validateShowMnemonic(String parm, String mnemonicName, String mnemonicValue) {
		if (StringUtilities.isBlankOrNull(mnemonicValue)) {
			return;
		} else {
			if (!(mnemonicValue.equals("false") || mnemonicValue.equals("true") || mnemonicValue.equals("msg")
					|| mnemonicValue.equals("spec"))) {
				// The allowed show values are compared case-sensitively.
				addInvalidMnemonicValueError(parm, mnemonicName);
			}
		}
	}

	/** Validates whether the row number column to be displayed or not
	 *
	 */
	public void validateRowNumColumnDisplay() {
		String rowNumColDisplay = getNoMnemonicParmValue("ROWNUMCOLDISPLAY");
		if (StringUtilities.isBlankOrNull(rowNumColDisplay)) {
			return;
		}
		if (!isBoolean(rowNumColDisplay)) {
			addInvalidParmValueError("ROWNUMCOLDISPLAY");
		}
	}

	/**
	 * validate Allow Col Sort
	 */
	public void validateAllowColSort() {
		String areaDisplay = getNoMnemonicParmValue("ALLOWCOLSORT");
		if (StringUtilities.isBlankOrNull(areaDisplay)) {
			return;
		}
		if (!isBoolean(areaDisplay)) {
			addInvalidParmValueError("ALLOWCOLSORT");
		}
	}

	/**
	 * Validation for <classname> and checking whether the class is Existing.
	 */
	public void validateJavaClass() {
		String fileName = getNoMnemonicParmValue("CLASSNAME");
		validateClass("CLASSNAME", fileName);
	}

	/** Validation for <ouputclassname>.
	 *
	 */
	public void validateDataExportClass() {
		String fileName = getNoMnemonicParmValue("OUTPUTCLASSNAME");
		validateClass("OUTPUTCLASSNAME", fileName);
	}

	/**
	 * Validation for all zone code parameters of a multi-query zone
	 *
	 */
	public void validateMultiQueryZone() {
		Map<String, String> parmMap = deValidator.getParameterMap();
		SortedSet<String> sortSet = new TreeSet<String>();
		sortSet.addAll(parmMap.keySet());
		Iterator<String> keyIterator = sortSet.iterator();
		String zoneCode = "";
		String key = "";
		while (keyIterator.hasNext()) {
			key = keyIterator.next();
			// The test uses the trimmed key, but the value is read with the untrimmed key.
			if (!DataExplorerHelper.isZoneCodeParameter(key.trim())) {
				continue;
			}
			zoneCode = parmMap.get(key);
			if (StringUtilities.isBlankOrNull(zoneCode)) {
				continue;
			}
			// An unknown zone code reports the error and stops checking the remaining zone code
			// parameters. The TreeSet above makes that order alphabetical by key.
			ContentZone zone = new ContentZone_Id(zoneCode).getEntity();
			if (zone == null) {
				addInvalidParmValueError(key);
				return;
			}
			// A referenced zone must use the F1-DE-QUERY zone handler.
			if (!zone.getZoneHandler().getId().equals(new ZoneHandler_Id("F1-DE-QUERY"))) {
				addInvalidParmValueError(key);
			}
		}
	}

	/** Validation for <filteruimap> parameter
	 *
	 */
	public void validateFilterAreaUIMap() {
		validateNonMnemonicUIMap("FILTERUIMAP");
	}

	/**
	 * @param paramName
	 */
	private void validateNonMnemonicUIMap(String paramName) {
		String mapName = getNoMnemonicParmValue(paramName);
		if (StringUtilities.isBlankOrNull(mapName)) {
			return;
		}
		if (!UIMapValidator.validate(mapName)) {
			addInvalidParmValueError(paramName);
		}
	}

	/** Validation for audit server script
	 *
	 */
	public void validateAuditServiceScript() {

		String parmName = "AUDITSS";
		Map<String, String> mnemonicMap;

		mnemonicMap = parmMnemonicMap.get(parmName);
		if (mnemonicMap == null) {
			return;
		}
		checkMnemonicName(parmName, mnemonicMap);
		// With exactly one mnemonic, one of ss and input must be absent, and the one reported
		// depends on which is present. An empty map reports nothing here.
		if (mnemonicMap.size() == 1) {
			if (mnemonicMap.get("ss") == null) {
				addMissingMnemonicError(parmName, "ss");
			} else {
				addMissingMnemonicError(parmName, "input");
			}
		}
		validateServerScript(parmName, mnemonicMap.get("ss"));
		validateInput(parmName, "input", mnemonicMap.get("input"));
	}

	/**
	 * Validation for the parameters MULTI_SEL_ACTION* and MULTI_SELECT.
	 *
	 * MULTI_SELECT: <available> and <position> must be predefined values.
	 *
	 * MULTI_SEL_ACTION: <type> and <refresh> must be predefined values; <script>, <list> and <context> are required;
	 * a non-literal <label> must be a valid field; <icon> is required for type ICON and invalid for other types.
	 */

	public void validateMultiSelectActions() {
		Iterator<String> keyItr = getMnemonicIterator();
		String key = "";
		Map<String, String> mnemonicMap = null;
		while (keyItr.hasNext()) {
			key = keyItr.next();
			// handle multi_select parm
			if (key.equals("MULTI_SELECT")) {
				mnemonicMap = parmMnemonicMap.get(key);
				// An empty mnemonic map returns from the whole method, so the remaining keys are
				// not checked.
				if (mnemonicMap.size() <= 0) {
					return;
				}
				checkMnemonicName(key, mnemonicMap);
				checkPredefinedMnemonicValue(key, "available", mnemonicMap.get("available"));
				checkPredefinedMnemonicValue(key, "position", mnemonicMap.get("position"));
			} // handle multi_sel_action parm
			if (key.startsWith("MULTI_SEL_ACTION")) {
				mnemonicMap = parmMnemonicMap.get(key);
				if (mnemonicMap.size() <= 0) {
					return;
				}
				checkMnemonicName(key, mnemonicMap);
				checkPredefinedMnemonicValue(key, "type", mnemonicMap.get("type"));
				checkPredefinedMnemonicValue(key, "refresh", mnemonicMap.get("refresh"));
				if (StringUtilities.isBlankOrNull(mnemonicMap.get("script"))) {
					addMissingMnemonicValue(key, "script");
				} else {
					validateBPAOrSSScript(key, "script", mnemonicMap.get("script"));
				}
				if (StringUtilities.isBlankOrNull(mnemonicMap.get("list"))) {
					addMissingMnemonicValue(key, "list");
				}
				if (StringUtilities.isBlankOrNull(mnemonicMap.get("context"))) {
					addMissingMnemonicValue(key, "context");
				}
				// Validate Label: if Literal then only check whether blank, otherwise validate it as a field
				String label = mnemonicMap.get("label");
				if (!StringUtilities.isBlankOrNull(label)) {
					// A label starting with a double or single quote is a literal, and only its
					// emptiness after stripping quotes is checked. Any other label must be a
					// metadata field.
					if ((label.charAt(0) == '"') || (label.charAt(0) == '\'')) {
						if (StringUtilities.stripQuotes(label).length() == 0) {
							addMissingMnemonicValue(key, "label");
						}
					} else {
						validateMDField(key, "label", label);
					}
				}
				String type = mnemonicMap.get("type");
				String icon = mnemonicMap.get("icon");
				// The ICON type is compared case-insensitively and then requires icon. For every
				// other type, or no type at all, a non-blank icon is invalid.
				if (StringUtilities.notEmptyOrBlank(type) && "ICON".equalsIgnoreCase(type)) {
					// if the <type> mnemonic is icon, then <icon> is mandatory
					if (StringUtilities.isEmptyOrNull(icon)) {
						addMissingMnemonicValue(key, "icon");
					}
				} else if (StringUtilities.notEmptyOrBlank(icon)) {
					addInvalidMnemonicValueError(key, "icon");
				}
			}
		}
	}

	/** Validation for allow row service scripts.
	 *
	 */
	public void validateAllowRowServiceServiceScript() {

		Iterator keyItr = getMnemonicIterator();
		String key = "";
		Map<String, String> mnemonicMap = null;
		while (keyItr.hasNext()) {
			key = (String) keyItr.next();
			if (key.startsWith("ALLOW_ROW_SS")) {
				// The prefix test runs on the untrimmed key, so a key with leading spaces is never
				// matched. The trimmed key is used for the lookup and for messages.
				key = key.trim();
				mnemonicMap = parmMnemonicMap.get(key);
				if (mnemonicMap.size() <= 0) {
					return;
				}
				checkMnemonicName(key, mnemonicMap);
				if (StringUtilities.isEmptyOrNull(mnemonicMap.get("ss"))) {
					addMissingMnemonicError(key, "ss");
				}
				validateServerScript(key, mnemonicMap.get("ss"));
				if (StringUtilities.isEmptyOrNull(mnemonicMap.get("input"))) {
					addMissingMnemonicError(key, "input");
				} else {
					// The index is parsed from the key text after the prefix plus one more
					// character. For a key made of the prefix, one separator and "3", this gives
					// index 3, which selects Constants.SQL_LABELS[2]. A non-numeric suffix, or an
					// index outside 1 to the array length, throws.
					int index = Integer.valueOf(key.substring("ALLOW_ROW_SS".length() + 1)).intValue();
					String sqlId = Constants.SQL_LABELS[index - 1];
					AllowRowSSParameter allowRowSSObject = new AllowRowSSParameter(getNoMnemonicParmValue(key));
					// true means the input refers to a value that is not allowed, so it is
					// reported as invalid.
					if (checkReference(allowRowSSObject.getInputElementReferenceMap(), sqlId)) {
						addInvalidValueForAllowRowSS(key, "input");
					}
				}
				if (StringUtilities.isEmptyOrNull(mnemonicMap.get("output"))) {
					addMissingMnemonicError(key, "output");
				}
				validateAllowRowSSOutput(key, mnemonicMap.get("output"), mnemonicMap);
			}
		}
	}

	/**
	 * @param contextMap
	 * @param sqlId
	 * @return
	 */
	private boolean checkReference(Map<String, String> contextMap, String sqlId) {

		List<String> allowedValues = new ArrayList<>(5);
		allowedValues.add("userid");
		allowedValues.add("language");

		// The result is decided by the first entry that is blank, a filter or hidden reference, or
		// any other non-column value. Only column and post-processing references without a
		// dependency let the loop go on to the next entry.
		for (Map.Entry<String, String> entry : contextMap.entrySet()) {
			String value = entry.getValue();
			if (StringUtilities.notEmptyOrBlank(value)) {
				value = value.trim();
				if (DataExplorerHelper.isColumnReference(value)) {
					// Worked derivation: value "C03" checked for query B looks up BCOL03.
					if (checkDependencyForColumnValues(sqlId + "COL" + value.substring(1))) {
						return true;
					}
				} else if (DataExplorerHelper.isPostProcessingColumnReference(value)) {
					if (checkDependencyForPostProcessingColumnValues("PPCOL" + value.substring(1), sqlId)) {
						return true;
					}
				} else if (!DataExplorerHelper.isFilterColumnReference(value) && !DataExplorerHelper.isHiddenColumnReference(value)) {
					// Apart from references, only the words userid and language are allowed,
					// compared case-insensitively.
					if (allowedValues.contains(value.toLowerCase())) {
						return false;
					} else {
						return true;
					}
				} else {
					// A filter or hidden column reference is accepted, and it ends the scan of the
					// remaining entries.
					return false;
				}
			} else {
				// A blank input value counts as an invalid reference.
				return true;
			}
		}
		return false;
	}

	/**
	 * @param columnName
	 * @return
	 */
	private boolean checkDependencyForColumnValues(String columnName) {
		Map<String, Map<String, String>> colMap = validationHelper.getSqlColMap();
		Map<String, String> mnemonicValues = colMap.get(columnName);
		// A column missing from the SQL column map counts as an invalid reference. A column with
		// a setfunc mnemonic counts as dependent.
		if (mnemonicValues == null) {
			return true;
		}
		if (StringUtilities.notEmptyOrBlank(mnemonicValues.get("setfunc"))) {
			return true;
		}
		return false;
	}

	/**
	 * @param columnName
	 * @return
	 */
	private boolean checkDependencyForPostProcessingColumnValues(String columnName, String sqlId) {
		// The recursion follows post-processing references through the formula, spec and msg
		// variables and keeps no record of visited columns. Referenced post-processing columns
		// must therefore not refer back to each other in a cycle. The first dependent column found
		// returns true.
		Map<String, Map<String, String>> colMap = validationHelper.getPostProcessMap();
		Map<String, String> mnemonicValues = colMap.get(columnName);
		if (mnemonicValues == null) {
			return true;
		}
		if (StringUtilities.notEmptyOrBlank(mnemonicValues.get("setfunc"))) {
			return true;
		}

		if (StringUtilities.notEmptyOrBlank(mnemonicValues.get("formula"))) {
			PostProcessingColumnParameter cp = new PostProcessingColumnParameter(getNoMnemonicParmValue(columnName));
			Map<String, String> args = cp.getVariables();
			for (String each : args.keySet()) {
				String col = each.trim();
				if (DataExplorerHelper.isColumnReference(col)) {
					if (checkDependencyForColumnValues(sqlId + "COL" + col.substring(1))) {
						return true;
					}
				}
				if (DataExplorerHelper.isPostProcessingColumnReference(col)) {
					if (checkDependencyForPostProcessingColumnValues("PPCOL" + col.substring(1), sqlId)) {
						return true;
					}
				}
			}
		}
		if (StringUtilities.notEmptyOrBlank(mnemonicValues.get("spec"))) {
			PostProcessingColumnParameter cp = new PostProcessingColumnParameter(getNoMnemonicParmValue(columnName));
			for (String each : cp.getVariables().keySet()) {
				String col = each.trim();
				if (DataExplorerHelper.isColumnReference(col)) {
					if (checkDependencyForColumnValues(sqlId + "COL" + col.substring(1))) {
						return true;
					}
				}
				if (DataExplorerHelper.isPostProcessingColumnReference(col)) {
					if (checkDependencyForPostProcessingColumnValues("PPCOL" + col.substring(1), sqlId)) {
						return true;
					}
				}
			}
		}

		if (StringUtilities.notEmptyOrBlank(mnemonicValues.get("msg"))) {
			PostProcessingColumnParameter cp = new PostProcessingColumnParameter(getNoMnemonicParmValue(columnName));
			for (String each : cp.getMessageParm().getVariables().keySet()) {
				String col = each.trim();
				if (DataExplorerHelper.isColumnReference(col)) {
					if (checkDependencyForColumnValues(sqlId + "COL" + col.substring(1))) {
						return true;
					}
				}
				if (DataExplorerHelper.isPostProcessingColumnReference(col)) {
					if (checkDependencyForPostProcessingColumnValues("PPCOL" + col.substring(1), sqlId)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Currency
	 *
	 */
	private void validateCurrencyMnemonic(String parm, String input) {
		if (StringUtilities.isBlankOrNull(input)) {
			return;
		}
		String parmValue = input.trim();
		// The literal test uses the untrimmed input, while the other tests use the trimmed value.
		// Order matters: a literal is checked as a currency code, then a column reference, then a
		// sqlcol name of the same query; anything else is again checked as a currency code.
		if (ParameterValidationHelper.isLiteral(input)) {
			if (!CurrencyValidator.validate(parmValue)) {
				addInvalidMnemonicValueError(parm, "cur");
			}
		} else if (DataExplorerHelper.isColumnReference(parmValue)) {
			if (!validateReference(parm, parmValue)) {
				addInvalidMnemonicValueError(parm, "cur");
			}
		} else if (isSqlColumn(parm, parmValue)) {
			if (!FieldValidator.validate(parmValue)) {
				addInvalidMnemonicValueError(parm, "cur");
			}
		} else {
			if (!CurrencyValidator.validate(parmValue)) {
				addInvalidMnemonicValueError(parm, "cur");
			}
		}
	}

	/**
	 * @param param
	 * @param parmValue
	 * @return true: if a column of the same query has a sqlcol mnemonic value equal to the parameter value. false: otherwise.
	 */
	private boolean isSqlColumn(String param, String parmValue) {
		Map<String, Map<String, String>> colMap = validationHelper.getSqlColMap();
		if ((colMap == null) || (colMap.size() == 0)) {
			return false;
		}
		Iterator<String> keyItr = validationHelper.getSortedKeys(colMap);
		String key = "";
		Map<String, String> mnemonicMap = null;
		// The query is identified by the first character of the parameter name. For example,
		// parameter "BCOL02" is compared only against columns whose keys start with "B".
		String pramStartChar = param.substring(0, 1);
		while (keyItr.hasNext()) {
			key = keyItr.next();
			String firstKeyChar = key.substring(0, 1);
			if (!pramStartChar.equals(firstKeyChar)) {
				continue;
			}
			mnemonicMap = parmMnemonicMap.get(key);
			// The match is an exact, case-sensitive comparison with the sqlcol mnemonic.
			if (parmValue.equals(mnemonicMap.get("sqlcol"))) {
				return true;
			}
		}
		return false;
	}

	public void validatePaginationSql() {
		Map<String, String> pagingMap = parmMnemonicMap.get("PAGING");
		if (pagingMap == null) {
			return;
		}
		// Pagination is not supported for more than one query in the data explorer zone handler
		SimpleKeyedBusinessEntity businessEntity = deValidator.getBusinessEntity();
		ZoneHandler zoneHandler = null;
		// The entity may be a content zone or a zone handler. For any other entity name
		// zoneHandler stays null, and the single-query rule is not applied.
		String entityName = businessEntity.entityName();
		if (entityName.equalsIgnoreCase("contentZone")) {
			ContentZone contZn = (ContentZone) businessEntity;
			zoneHandler = contZn.getZoneHandler();
		} else if (entityName.equalsIgnoreCase("zoneHandler")) {
			zoneHandler = (ZoneHandler) businessEntity;
		}
		if ((zoneHandler != null) && zoneHandler.getId().getTrimmedValue().equals("F1-DE")) {
			int sqlQueryCount = 0;
			for (int i = 0; i < MAX_SQL_STATEMENTS; i++) {
				String asql = deValidator.getParameterMap().get(SQL_LABELS[i] + "SQL");
				if (StringUtilities.notEmptyOrBlank(asql)) {
					sqlQueryCount++;
				}
				// The count is checked inside the loop, so the error is raised as soon as a second
				// statement is found. The return also skips the bind-variable check below.
				if (sqlQueryCount > 1) {
					addPaginationNotSupportedError(zoneHandler.getId());
					return;
				}
			}
		}

		// Every defined statement is scanned for PAGENEXT/PAGEPREV bind variables, each with its
		// own label.
		for (int i = 0; i < MAX_SQL_STATEMENTS; i++) {
			String asql = deValidator.getParameterMap().get(SQL_LABELS[i] + "SQL");
			if (StringUtilities.isBlankOrNull(asql)) {
				continue;
			}
			processSQLStatement(asql, SQL_LABELS[i]);
		}

	}

	private void processSQLStatement(String sqlStr, String sqlId) {
		// These characters split the statement into tokens, and each one is also returned as a
		// token.
		String DELIMITERS = " (),\t\n=<>[]";

		// Replace any carriage returns, form feeds and new lines with spaces
		String wsqlStr = sqlStr.replaceAll("[\\r\\f\\n]", " ");
		// The final true returns each delimiter as its own token, which is how a lone "[" can be
		// recognised. Carriage returns, form feeds and new lines were turned into spaces above,
		// while tabs remain delimiters.
		StringTokenizer st = new StringTokenizer(wsqlStr, DELIMITERS, true);
		while (st.hasMoreTokens()) {
			String wVar = st.nextToken();
			// an opening bracket starts a conditional line
			if (StringUtilities.notEmptyOrBlank(wVar) && !wVar.substring(0, 1).equals(" ") && wVar.equalsIgnoreCase("[")) {
				// Only the bare "[" token starts the conditional-line scan. Tokens that merely
				// contain a bracket cannot occur, because "[" is a delimiter.
				processConditionalLine(st, sqlId);
			}
		}
	}

	private void processConditionalLine(StringTokenizer st, String sqlId) {
		String wVar = "";
		// This loop reads the shared tokenizer to its end. So once the first "[" is seen, every
		// later PAGENEXT or PAGEPREV token in the statement is handled in this one call, and
		// processSQLStatement then finds no tokens left.
		while (st.hasMoreTokens()) {
			wVar = st.nextToken();
			if (wVar.startsWith("PAGENEXT") || wVar.startsWith("PAGEPREV")) {
				List<String> list = getPaginationBindVariables(st);
				for (String bindVariable : list) {
					// Worked derivation: a bind token ":C01" reaches here as "C01" once the colon
					// is stripped. Dropping its first character gives "01", so in query A the
					// column key is ACOL01.
					String col = sqlId + "COL" + bindVariable.substring(1);
					Map<String, String> mnemonicMap = parmMnemonicMap.get(col);
					if (mnemonicMap == null) {
						addMissingMnemonicError(col, "pagingkey");
						return;
					}
					String pagingKey = mnemonicMap.get("pagingkey");
					if (StringUtilities.isBlankOrNull(pagingKey)) {
						addMissingMnemonicError(col, "pagingkey");
						return;
					}
					char theChar = pagingKey.charAt(0);
					// Only a pagingkey starting with Y, y, N or n is accepted. Any other value is
					// reported as a missing pagingkey, and the first failing bind variable ends
					// the scan.
					if ((theChar != 'Y') && (theChar != 'y') && (theChar != 'N') && (theChar != 'n')) {
						addMissingMnemonicError(col, "pagingkey");
						return;
					}
				}
			}
		}
	}

	private List<String> getPaginationBindVariables(StringTokenizer st) {
		String wVar = "";
		List<String> list = new ArrayList<String>();
		while (st.hasMoreTokens()) {
			wVar = st.nextToken();
			// Skips to the first ")" after the PAGENEXT/PAGEPREV token. Only tokens after it, up
			// to the closing "]", are searched for bind variables.
			if (wVar.equalsIgnoreCase(")")) {
				break;
			}
		}

		while (st.hasMoreTokens()) {
			wVar = st.nextToken();
			if (!wVar.equalsIgnoreCase("]")) {
				if (wVar.startsWith(":")) {
					String value = wVar.substring(1);
					list.add(value);
				}
			}
			if (wVar.equalsIgnoreCase("]")) {
				break;
			}
		}
		return list;
	}
}

/*
 * Loads the redaction rules configured for a maintenance object from the database and applies them
 * to field values. getMORedactionFields turns each query row into a RedactionField, merging
 * XML-storage rows for the same table and field into one entry that holds several rules.
 * redactEntityValues then redacts each entry through redactAValue: plain columns are masked by
 * data type and function type, and XML content is parsed and redacted node by node with XPath.
 * Function definitions are read from extended lookup values of the "F1-RedactionFunction" business
 * object and cached in static state, which clearRedactionFunctionData resets. Field values and
 * prime key values must be set on the entries between the two public calls.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.FieldSourceTypeLookup;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ConnectionWork;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class RedactionAPI extends GenericBusinessObject {

	/**
	 * Loaded lazily by getRedactionFunctionData and reset by clearRedactionFunctionData; both are
	 * static synchronized, so every access holds the class lock.
	 */
	private static SimpleBOInfo boInfo;

	/**
	 * Keyed by a rule's redaction function value and holding parsed RedactionFunctionData; a
	 * function type outside the four handled ones makes the mapping function return null, which
	 * computeIfAbsent does not store, so that key is parsed again on each call.
	 */
	private static final Map<String, RedactionFunctionData> xmlDocCache = new HashMap<>();
	private static final String DOT_CHAR = ".";
	private static final String EMPTY = "";
	/**
	 * As a DateTimeFormatter pattern it has no letters, so the error fallbacks that format with it
	 * produce this fixed text for any input date.
	 */
	private static final String DEFAULT_DATE_MASK = "1901-01-01";
	/**
	 * convertDateToString compares the end of a masked DateTime's text with this to decide whether
	 * to return only the date part.
	 */
	private static final String ZERO_TIME_PART = "00.00.00";
	/**
	 * Serves as the parse format for plain date-time strings and as the format masked DateTime
	 * text is read back with; its part after the space is appended to masks that lack a time.
	 */
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Detects a mask ending in a literal time such as "00:00:00", which already supplies a time
	 * part and so gets none appended.
	 */
	private static final Pattern TIME_FORMAT_REGEX = Pattern.compile("(\\d{2}):(\\d{2}):(\\d{2})$");
	
	private final static Logger logger = LoggerFactory.getLogger(RedactionAPI.class);

	/**
	 * This business API will take maintenance object id as input and will return
	 * list of each fields to redact in MO with redaction rule information.
	 * 
	 * @param moId - Maintenance Object Id
	 * @return List of Fields to redact
	 */
	public static List<RedactionField> getMORedactionFields(MaintenanceObject_Id moId) {
		// A new list is built on each call, so callers may add to it freely, as redactEntityValues
		// does.
		List<RedactionField> redactionFields = new ArrayList<>();
		fetchFieldsToRedactFromDB(moId.getIdValue(), redactionFields);
		return redactionFields;
	}

	/**
	 * This method will get the redaction data from the database for particular MO ID
	 * and add it to the given list.
	 * 
	 * @param moId
	 * @param redactionFields
	 */
	private static void fetchFieldsToRedactFromDB(String moId, List<RedactionField> redactionFields) {

		// doWork hands the session's JDBC connection to the callback; the list is filled in place
		// because the anonymous class can only use effectively final captured variables.
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.doWork(new ConnectionWork() {

			@Override
			public void execute(Connection connection) throws SQLException {
				PreparedStatement stmt = null;
				ResultSet resultSet = null;
				try {
					// The helper's query takes the MO id as its single parameter; each result row
					// describes one rule for one table field.
					stmt = connection.prepareStatement(RedactionAPIHelper.getQuery());
					stmt.setString(1, moId);
					resultSet = stmt.executeQuery();
					while (resultSet.next()) {
						populateRedactionRuleData(resultSet, redactionFields);
					}
				} catch (SQLException e) {
					// Failures are logged and rethrown wrapped, so the caller never sees a raw
					// SQLException.
					throw LoggedException.wrap(logger, "Unexpected SQLException", e);
				} finally {
					// Closing in finally releases the result set and statement even when a row
					// fails to populate.
					RedactionAPIHelper.closeResultSet(resultSet);
					RedactionAPIHelper.closeStatement(stmt);
				}
			}
		});
	}

	/**
	 * This method will take each row from database and will add record into the
	 * list.
	 * 
	 * @param resultSet
	 * @param redactionFields
	 * @throws SQLException
	 */
	private static void populateRedactionRuleData(ResultSet resultSet, List<RedactionField> redactionFields)
			throws SQLException {

		// The source type flag decides both whether rows are merged here and which redaction path
		// redactAValue takes later.
		FieldSourceTypeLookup lookupValue = LookupHelper.getLookupInstance(FieldSourceTypeLookup.class,
				RedactionAPIHelper.trim(resultSet.getString("REDACT_SRC_TYPE_FLG")));

		String tblName = RedactionAPIHelper.trim(resultSet.getString("TBL_NAME"));
		String fldName = RedactionAPIHelper.trim(resultSet.getString("FLD_NAME"));
		String redactRuleCd = RedactionAPIHelper.trim(resultSet.getString("REDACT_RULE_CD"));
		String redactFunction = RedactionAPIHelper.trim(resultSet.getString("REDACT_FUNC_XFLG"));
		String xPathExp = RedactionAPIHelper.trim(resultSet.getString("REDACT_XPATH_EXP"));
		String filterExp = RedactionAPIHelper.trim(resultSet.getString("REDACT_FILTER_EXP"));
		String charType = RedactionAPIHelper.trim(resultSet.getString("CHAR_TYPE_CD"));

		// Only XML-storage rows are merged, because one XML column can carry several XPath rules;
		// a non-XML row always adds a new entry, even for a table and field already listed.
		if (lookupValue.isXmlStorage()) {
			Optional<RedactionField> first = redactionFields.stream()
					.filter(field -> field.getTableId().getTrimmedValue().contentEquals(tblName)
							&& field.getFieldId().getTrimmedValue().contentEquals(fldName))
					.findFirst();

			if (first.isPresent()) {
				RedactionField field = first.get();
				// Merged rules are applied in list order by getRedactedXmlValue, whereas non-XML
				// redaction uses only the first rule.
				field.getRedactionRules()
						.add(createRedactionRule(redactRuleCd, redactFunction, xPathExp, filterExp, lookupValue));
				return;
			}
		}

		// A non-blank characteristic type later makes redactAValue treat the value as a string and
		// makes redactEntityValues add a SRCH_CHAR_VAL copy.
		RedactionField redactionField = createRedactionField(tblName, fldName, charType,
				createRedactionRule(redactRuleCd, redactFunction, xPathExp, filterExp, lookupValue));
		redactionFields.add(redactionField);
	}

	/**
	 * The rule list is mutable so that later XML rows for the same field can add to it.
	 */
	private static RedactionField createRedactionField(String tblName, String fldName, String charType,
			RedactRule redactionRule) {
		RedactionField field = new RedactionField();
		field.setTableId(new Table_Id(tblName));
		field.setFieldId(new Field_Id(fldName));
		field.setCharatersticType(charType);
		List<RedactRule> redactionRuleList = new ArrayList<>();
		redactionRuleList.add(redactionRule);
		field.setRedactionRules(redactionRuleList);
		return field;
	}

	/**
	 * The function value is kept as the raw lookup value; it is resolved to function data only at
	 * redaction time through the cache.
	 */
	private static RedactRule createRedactionRule(String redactRuleCd, String redactFunction, String xPathExp,
			String filterExp, FieldSourceTypeLookup fieldSourceType) {
		RedactRule redactionRule = new RedactRule();
		redactionRule.setRedactRuleCd(redactRuleCd);
		redactionRule.setRedactionFunction(redactFunction);
		redactionRule.setXpathExpression(xPathExp);
		redactionRule.setFilterExpression(filterExp);
		redactionRule.setFieldSourceType(fieldSourceType);
		return redactionRule;
	}

	/**
	 * This method will perform redaction on each field present in the list.
	 * 
	 * @param moId                 - Maintenance Object Id (MO Id)
	 * @param pkValue1             - Prime Key Value 1
	 * @param pkValue2             - Prime Key Value 2
	 * @param pkValue3             - Prime Key Value 3
	 * @param pkValue4             - Prime Key Value 4
	 * @param pkValue5             - Prime Key Value 5
	 * @param redactionFields      - List of records get redacted
	 * @param isDefaultMaskInError - flag to indicate if default mask should be
	 *                             applied in case of error.
	 */
	public static void redactEntityValues(MaintenanceObject_Id moId, String pkValue1, String pkValue2, String pkValue3,
			String pkValue4, String pkValue5, List<RedactionField> redactionFields, boolean isDefaultMaskInError) {

		// An empty list is returned untouched and gets no SRCH_CHAR_VAL copies.
		if (redactionFields.isEmpty()) {
			return;
		}

		try {
			// Copies are gathered in a separate list and appended after the loop, since adding
			// them inside forEach would change the list while it is being iterated.
			List<RedactionField> searchCharValList = new ArrayList<>();
			redactionFields.forEach(redactionField -> {
				// The redacted value is stored before the copy is made, so the copy carries the
				// same redacted value.
				redactionField.setRedactedValue(redactAValue(redactionField, isDefaultMaskInError));
				if (!StringUtilities.isBlankOrNull(redactionField.getCharatersticType())) {
					searchCharValList.add(addSearchCharValFieldToRedactionFields(redactionField));
				}
			});
			// The appended copies are not redacted again.
			redactionFields.addAll(searchCharValList);
		} catch (RuntimeException ex) {
			// The prime key arguments serve only this message; nulls are dropped, so ("A1", null,
			// null, null, null) shows as "A1".
			String primeKeys = Arrays.asList(pkValue1, pkValue2, pkValue3, pkValue4, pkValue5).stream()
					.filter(Objects::nonNull).collect(Collectors.joining(", "));
			throw LoggedException.wrap(logger,
					"Error occurred while masking for MO " + moId + " and prime key(s) " + primeKeys, ex);
		}
	}

	/**
	 * Builds a query that selects the field from its table where the rule's filter holds and every
	 * prime key column equals the field's own key values; for key columns ID1, ID2 it reads
	 * "SELECT FLD FROM T WHERE <filter> AND ID1 = :pkValue1 AND ID2 = :pkValue2". The filter text
	 * is inserted verbatim.
	 */
	private static boolean isFilterExpressionReturnAValue(RedactionField redactionField, RedactRule redactionRule) {

		String filterExpression = redactionRule.getFilterExpression();
		Table_Id tableId = redactionField.getTableId();
		String tableName = tableId.getTrimmedValue();

		List<String> fieldNames = new ArrayList<>();
		// The order of columns in the prime key constraint fixes which pkValueN binds to which
		// column.
		for (ConstraintField field : tableId.getEntity().fetchPrimeKeyConstraint().getFields()) {
			fieldNames.add(field.fetchField().getId().getTrimmedValue());
		}
		String fieldName = redactionField.getFieldId().getTrimmedValue();

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ").append(fieldName).append(" FROM ").append(tableName).append(" WHERE ")
				.append(filterExpression).append(" AND ");
		for (int i = 0; i < fieldNames.size(); i++) {
			String pkField = fieldNames.get(i);
			sb.append(pkField).append(" = :pkValue").append(i + 1);
			if (i < fieldNames.size() - 1) {
				sb.append(" AND ");
			}
		}

		// Position i of this list pairs with the i-th key column, so a one-column key uses only
		// getPkValue1.
		List<String> pkValueList = Arrays.asList(redactionField.getPkValue1(), redactionField.getPkValue2(),
				redactionField.getPkValue3(), redactionField.getPkValue4(), redactionField.getPkValue5());
		com.norritec.base.api.sql.PreparedStatement ps = SessionHolder.getSession()
				.createPreparedStatement(sb.toString(), "get filtered records");

		for (int i = 0; i < fieldNames.size(); i++) {
			ps.bindString("pkValue" + (i + 1), pkValueList.get(i), fieldNames.get(i));
		}

		SQLResultRow firstRow = ps.firstRow();
		// A row comes back only when the filter matches the record identified by the key, which is
		// when the rule applies.
		return firstRow != null && !firstRow.keySet().isEmpty();
	}

	private static RedactionField addSearchCharValFieldToRedactionFields(RedactionField redactionField) {
		// The copy keeps table, prime keys, original and redacted values, and changes only the
		// field id; rules and characteristic type are not copied.
		RedactionField radField = new RedactionField();
		radField.setTableId(redactionField.getTableId());
		radField.setFieldId(new Field_Id("SRCH_CHAR_VAL"));
		radField.setFieldValue(redactionField.getFieldValue());
		radField.setRedactedValue(redactionField.getRedactedValue());
		radField.setPrimeKeys(redactionField.getPrimeKeys());

		return radField;
	}

	/**
	 * This method will redact the value from source like DB or XML and will return
	 * the redacted value
	 * 
	 * @param redactionField
	 * @param isDefaultMaskInError - flag to indicate if default mask should be
	 *                             applied in case of error.
	 * @return redacted value.
	 */
	public static Object redactAValue(RedactionField redactionField, boolean isDefaultMaskInError) {

		// Only the first rule decides the source type; for non-XML fields it is also the only rule
		// applied, while XML fields apply all rules.
		RedactRule redactionRule = redactionField.getRedactionRules().get(0);
		FieldSourceTypeLookup fieldSourceType = redactionRule.getFieldSourceType();
		if (fieldSourceType.isXmlStorage()) {
			return redactXmlValue(redactionField, isDefaultMaskInError);
		} else {
			Object fieldValue = redactionField.getFieldValue();
			// The value is returned unchanged when it is null or when a filter is set but matches
			// no row; a blank filter means always redact.
			if (fieldValue == null || !(StringUtilities.isBlankOrNull(redactionRule.getFilterExpression())
					|| isFilterExpressionReturnAValue(redactionField, redactionRule))) {
				return fieldValue;
			}

			DataTypeLookup dataType = getFieldDataType(redactionField);
			String value = fieldValue.toString();
			// Whitespace-only values are returned as they are, with no function lookup.
			if (value.trim().isEmpty()) {
				return value;
			}
			RedactionFunctionData redactionFunction = getRedactionFunctionData(redactionRule.getRedactionFunction());

			// Characteristic values are redacted by function type alone, as strings, whatever the
			// column's data type.
			if (!StringUtilities.isBlankOrNull(redactionField.getCharatersticType())) {
				return redactSingleField(value, redactionFunction, isDefaultMaskInError);
			} else {
				return redactSingleField(fieldValue, dataType, redactionFunction, isDefaultMaskInError);
			}

		}
	}

	/**
	 * Requires data type and function type to agree: character types take MASK or REGX, numbers
	 * MSKN, dates and date-times MSDT; any other pairing, such as MASK on a number column, returns
	 * the value unchanged.
	 */
	private static Object redactSingleField(Object fieldValue, DataTypeLookup dataType,
			RedactionFunctionData redactionFunction, boolean isDefaultMaskInError) {
		String value = fieldValue.toString();
		String functionType = redactionFunction.getFunctionType();

		if (dataType.isCharacter() || dataType.isVarchar2() || dataType.isClob()) {
			if ("MASK".contentEquals(functionType)) {
				return redactStringValue(value, redactionFunction);
			} else if ("REGX".contentEquals(functionType)) {
				return redactStringWithRegex(value, redactionFunction);
			}
		} else if (dataType.isNumber() && "MSKN".contentEquals(functionType)) {
			return redactNumberValue(value, redactionFunction);
		} else if ((dataType.isDateTime() || dataType.isDate()) && "MSDT".contentEquals(functionType)) {
			return handleDateRedaction(fieldValue, redactionFunction, isDefaultMaskInError);
		}
		return fieldValue;
	}

	/**
	 * Dispatches on the value's runtime class; values of any other type are returned unchanged.
	 */
	private static Object handleDateRedaction(Object fieldValue, RedactionFunctionData redactionFunction,
			boolean isDefaultMaskInError) {
		if (fieldValue instanceof DateTime) {
			return redactDateTimeField((DateTime) fieldValue, redactionFunction, isDefaultMaskInError);
		} else if (fieldValue instanceof Date) {
			return redactDateField((Date) fieldValue, redactionFunction, isDefaultMaskInError);
		} else if (fieldValue instanceof String) {
			return redactStringDateTime(fieldValue.toString(), redactionFunction, isDefaultMaskInError);
		}
		return fieldValue;
	}

	/**
	 * A mask with a colon is cut at its first space to keep only the date part; with mask
	 * "yyyy-01-01 00:00:00" the pattern becomes "yyyy-01-01", and 2023-07-15 becomes 2023-01-01.
	 */
	private static Date redactDateField(Date fieldValue, RedactionFunctionData redactionFunction,
			boolean isDefaultMaskInError) {
		String dateMask = RedactionAPIHelper.dateMask(redactionFunction.getDateMask());
		if (StringUtilities.isEmptyOrNull(dateMask)) {
			return fieldValue;
		}
		DateTimeFormatter formatter;
		if (dateMask.contains(":")) {
			formatter = new DateTimeFormatterBuilder().appendPattern(dateMask.split(" ")[0]).toFormatter();
		} else {
			formatter = new DateTimeFormatterBuilder().appendPattern(dateMask).toFormatter();
		}
		try {
			// The date's text is parsed as an ISO local date and the formatted result is read back
			// with Date.fromIso, so the mask must produce ISO date text.
			String stringDate = LocalDate.parse(fieldValue.toString()).format(formatter);
			return Date.fromIso(stringDate);
		} catch (DateTimeException e) {
			// With the flag set, any format or parse failure falls back to the fixed default date;
			// if that also fails, or the flag is off, the error is logged and rethrown.
			if (isDefaultMaskInError) {
				try {
					formatter = new DateTimeFormatterBuilder().appendPattern(DEFAULT_DATE_MASK).toFormatter();
					String stringDate = LocalDate.parse(fieldValue.toString()).format(formatter);
					return Date.fromIso(stringDate);
				} catch (DateTimeException e1) {
					throw LoggedException.wrap(logger,
							"Error while masking date " + fieldValue + " with mask " + dateMask, e1);
				}
			} else {
				throw LoggedException.wrap(logger, "Error while masking date " + fieldValue + " with mask " + dateMask,
						e);
			}
		}
	}

	/**
	 * This method will parse the xml and apply redaction function on specified
	 * field.
	 * 
	 * @param redactionField
	 * @param isDefaultMaskInError - flag to indicate if default mask should be
	 *                             applied in case of error.
	 * @return redacted value
	 */
	private static Object redactXmlValue(RedactionField redactionField, boolean isDefaultMaskInError) {
		Object fieldValue = redactionField.getFieldValue();
		if (fieldValue == null) {
			return fieldValue;
		}

		DataTypeLookup dataType = getFieldDataType(redactionField);
		String xmlValue = fieldValue.toString();
		if (xmlValue.trim().isEmpty()) {
			return xmlValue;
		}
		// CLOB content is wrapped in a synthetic xml root so a fragment with several top-level
		// elements parses as one document; redactXmlField prefixes XPath with "/xml" to match.
		boolean isClob = dataType.isClob();
		if (isClob) {
			xmlValue = "<xml>" + xmlValue + "</xml>";
		}

		xmlValue = getRedactedXmlValue(xmlValue, redactionField, isClob, isDefaultMaskInError);

		if (isClob) {
			// Removes the 5-character "<xml>" and the 6-character "</xml>" again, so
			// "<xml><a>1</a></xml>" returns "<a>1</a>".
			xmlValue = xmlValue.substring(5, xmlValue.length() - 6);
		}
		return xmlValue;
	}

	/**
	 * Keeps the first startOffset and the last endOffset characters of the trimmed value and masks
	 * the rest with the first character of the replacement; "123456789" with offsets 2 and 3 and
	 * "*" becomes "12****789".
	 */
	private static String redactStringValue(String fieldValue, RedactionFunctionData redactionFunction) {
		int startOffset = redactionFunction.getStartOffset();
		int endOffset = redactionFunction.getEndOffset();
		String replacementCharacter = redactionFunction.getReplacementCharacter();
		boolean isDigitOnly = redactionFunction.isDigitOnly();
		fieldValue = fieldValue.trim();

		if (fieldValue.isEmpty()) {
			return fieldValue;
		}

		// When the offsets would cover the whole value, both drop to zero and the whole value is
		// masked; "12345" with offsets 2 and 3 becomes "*****".
		if (fieldValue.length() <= startOffset + endOffset) {
			startOffset = 0;
			endOffset = 0;
		}

		// The digit-only mode replaces digits between the offsets and keeps every other character.
		if (isDigitOnly) {
			return replaceDigitsInString(fieldValue, startOffset, endOffset, replacementCharacter);
		}

		char[] charArray = fieldValue.toCharArray();
		Arrays.fill(charArray, startOffset, charArray.length - endOffset, replacementCharacter.charAt(0));
		return new String(charArray);
	}

	/**
	 * With offsets 0 and 0 and "#", "AB-12-34" becomes "AB-##-##"; replaceAll reads the
	 * replacement as a regex replacement string, so "$" and "\" in it have special meaning.
	 */
	private static String replaceDigitsInString(String fieldValue, int startOffset, int endOffset,
			String replacementCharacter) {

		String pre = fieldValue.substring(0, startOffset);
		String strToRedact = fieldValue.substring(startOffset, fieldValue.length() - endOffset);
		String post = fieldValue.substring(fieldValue.length() - endOffset);
		strToRedact = strToRedact.replaceAll("\\d", replacementCharacter);
		return new StringBuilder(pre).append(strToRedact).append(post).toString();
	}

	/**
	 * Every match of the configured regex is replaced, and the replacement may refer to groups
	 * such as $1.
	 */
	private static String redactStringWithRegex(String fieldValue, RedactionFunctionData redactionFunction) {
		String regex = redactionFunction.getRegex();
		String regexReplace = redactionFunction.getRegexReplace();

		return fieldValue.replaceAll(regex, regexReplace);
	}

	/**
	 * Masks digit positions with the dot removed and puts the dot back at its original index;
	 * "12345.67" with offsets 1 and 2 and digit 9 gives digits "1999967", then BigDecimal
	 * 19999.67, while a value without a dot becomes a BigInteger.
	 */
	private static Object redactNumberValue(String value, RedactionFunctionData redactionFunction) {
		int startOffset = redactionFunction.getStartOffset();
		int endOffset = redactionFunction.getEndOffset();
		int replacementDigit = redactionFunction.getReplacementDigit();
		int dotIndex = value.indexOf(DOT_CHAR);

		String digitString = value.replace(DOT_CHAR, EMPTY);
		if (digitString.length() <= startOffset + endOffset) {
			startOffset = 0;
			endOffset = 0;
		}
		char[] charArray = digitString.toCharArray();
		Arrays.fill(charArray, startOffset, charArray.length - endOffset,
				Character.forDigit(replacementDigit, BigInteger.TEN.intValue()));
		String maskedValue = new String(charArray);
		if (dotIndex != -1) {
			maskedValue = maskedValue.substring(0, dotIndex) + DOT_CHAR + maskedValue.substring(dotIndex);
			return new BigDecimal(maskedValue);
		}

		return new BigInteger(maskedValue);
	}

	/**
	 * If the mask neither ends in a literal time nor has a time part by DateFormat, " HH:mm:ss" is
	 * appended so the value's own time is kept. The masked text is read back with
	 * DATE_TIME_FORMAT, so the mask's output must fit "yyyy-MM-dd HH:mm:ss". The fallback formats
	 * with the default date mask plus the time.
	 */
	private static DateTime redactDateTimeField(DateTime fieldValue, RedactionFunctionData redactionFunction,
			boolean isDefaultMaskInError) {
		String dateMask = RedactionAPIHelper.dateMask(redactionFunction.getDateMask());
		if (StringUtilities.isEmptyOrNull(dateMask)) {
			return fieldValue;
		}
		DateFormat format = new DateFormat(dateMask);
		String finalFormat = DATE_TIME_FORMAT;
		try {
			if (!TIME_FORMAT_REGEX.matcher(dateMask).find()) {
				if (!format.includesTimeFormat()) {
					format = new DateFormat(dateMask + " " + finalFormat.split(" ")[1]);
				}
			}

			String maskedDate = fieldValue.toString(format);
			return DateTime.fromString(maskedDate, new DateFormat(finalFormat));
		} catch (DateFormatParseException e) {
			if (isDefaultMaskInError) {
				try {
					String maskedDate = fieldValue
							.toString(new DateFormat(DEFAULT_DATE_MASK + " " + finalFormat.split(" ")[1]));
					return DateTime.fromString(maskedDate, new DateFormat(finalFormat));
				} catch (DateFormatParseException e1) {
					throw LoggedException.wrap(logger,
							"Error while masking date " + fieldValue + " with mask " + dateMask, e1);
				}
			} else {
				throw LoggedException.wrap(logger, "Error while masking date " + fieldValue + " with mask " + dateMask,
						e);
			}
		}
	}

	/**
	 * Works on ISO zoned text such as "2023-07-15T10:20:30Z"; with mask "yyyy-01-01" the pattern
	 * becomes "yyyy-01-01'T'HH:mm:ss'Z'", giving "2023-01-01T10:20:30Z". A mask with a colon has
	 * its space turned into 'T', so "yyyy-01-01 00:00:00" gives "2023-01-01T00:00:00Z". The
	 * trailing Z is literal text, not the value's offset.
	 */
	private static String redactDateTimeField(String fieldValue, RedactionFunctionData redactionFunction,
			boolean isDefaultMaskInError) {
		String dateMask = RedactionAPIHelper.dateMask(redactionFunction.getDateMask());
		if (StringUtilities.isEmptyOrNull(dateMask)) {
			return fieldValue;
		}

		DateTimeFormatter formatter;
		if (dateMask.contains(":")) {
			formatter = new DateTimeFormatterBuilder().appendPattern(dateMask.replace(" ", "'T'").concat("'Z'"))
					.toFormatter();
		} else {
			formatter = new DateTimeFormatterBuilder().appendPattern(dateMask + "'T'HH:mm:ss'Z'").toFormatter();
		}
		try {
			return ZonedDateTime.parse(fieldValue).format(formatter);
		} catch (DateTimeException e) {
			if (isDefaultMaskInError) {
				try {
					formatter = new DateTimeFormatterBuilder().appendPattern(DEFAULT_DATE_MASK + "'T'HH:mm:ss'Z'")
							.toFormatter();
					return ZonedDateTime.parse(fieldValue).format(formatter);
				} catch (DateTimeException e1) {
					throw LoggedException.wrap(logger,
							"Error while masking date " + fieldValue + " with mask " + dateMask, e1);
				}
			} else {
				throw LoggedException.wrap(logger, "Error while masking date " + fieldValue + " with mask " + dateMask,
						e);
			}
		}
	}

	/**
	 * Uses the mask as stored, which maskDate already passed through RedactionAPIHelper.dateMask
	 * when the function data was cached.
	 */
	private static String redactDateField(String fieldValue, RedactionFunctionData redactionFunction,
			boolean isDefaultMaskInError) {
		String dateMask = redactionFunction.getDateMask();
		if (StringUtilities.isEmptyOrNull(dateMask)) {
			return fieldValue;
		}

		DateTimeFormatter formatter;
		if (dateMask.contains(":")) {
			formatter = new DateTimeFormatterBuilder().appendPattern(dateMask.split(" ")[0]).toFormatter();
		} else {
			formatter = new DateTimeFormatterBuilder().appendPattern(dateMask).toFormatter();
		}
		try {
			return LocalDate.parse(fieldValue).format(formatter);
		} catch (DateTimeException e) {
			if (isDefaultMaskInError) {
				try {
					formatter = new DateTimeFormatterBuilder().appendPattern(DEFAULT_DATE_MASK).toFormatter();
					return LocalDate.parse(fieldValue).format(formatter);
				} catch (DateTimeException e1) {
					throw LoggedException.wrap(logger,
							"Error while masking date " + fieldValue + " with mask " + dateMask, e1);
				}
			} else {
				throw LoggedException.wrap(logger, "Error while masking date " + fieldValue + " with mask " + dateMask,
						e);
			}
		}
	}

	/**
	 * Parses once, then applies every rule whose filter is blank or matches, in list order, so a
	 * later rule sees the edits of an earlier one on shared nodes; the XML declaration is stripped
	 * from the serialized result before trimming.
	 */
	private static String getRedactedXmlValue(String xmlValue, RedactionField redactionField, boolean isClob,
			boolean isDefaultMaskInError) {

		Document document;
		try {
			document = readXmlDocument(xmlValue);
		} catch (SAXException | DocumentException e) {
			throw LoggedException.wrap(logger, "Exception while reading xml data", e);
		}

		for (RedactRule redactionRule : redactionField.getRedactionRules()) {
			if (StringUtilities.isBlankOrNull(redactionRule.getFilterExpression())
					|| isFilterExpressionReturnAValue(redactionField, redactionRule)) {
				redactXmlField(document, redactionRule, isClob, isDefaultMaskInError);
			}
		}

		return document.asXML().replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", EMPTY).trim();
	}

	/**
	 * This method will read the xml string and convert it into
	 * org.dom4j.Document object.
	 * 
	 * @param xmlValue
	 * @return parsed document
	 * 
	 * @throws SAXException
	 * @throws DocumentException
	 */
	private static Document readXmlDocument(String xmlValue) throws SAXException, DocumentException {
		SAXReader reader = XMLParserHelper.getSAXReader();
		// With this feature on, any input carrying a DOCTYPE fails to parse and reaches the caller
		// as a wrapped exception.
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return reader.read(new ByteArrayInputStream(xmlValue.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * This method will take fields path from redaction rule and fetched the XML
	 * node value present in that path. It parses the XML and perform XPath
	 * operation on find the XML node.
	 * 
	 * @param document     - XML content
	 * @param redactionRule
	 * @param isClob - clob type is checked
	 * @param isDefaultMaskInError
	 */
	private static void redactXmlField(Document document, RedactRule redactionRule, boolean isClob,
			boolean isDefaultMaskInError) {
		// The function is resolved for each rule; for CLOBs an absolute path like "/root/acct"
		// becomes "/xml/root/acct", and "//acct" becomes "/xml//acct".
		RedactionFunctionData redactionFunction = getRedactionFunctionData(redactionRule.getRedactionFunction());
		String xPathExp = redactionRule.getXpathExpression();
		if (isClob) {
			xPathExp = "/xml" + xPathExp;
		}
		List<Node> nodes = document.selectNodes(xPathExp);
		// Each matched node is redacted on its own string value and its text is replaced with the
		// result.
		for (Node node : nodes) {
			String strValue = node.getStringValue();
			strValue = redactSingleField(strValue, redactionFunction, isDefaultMaskInError);
			node.setText(strValue);
		}
	}

	/**
	 * Chooses by function type only, with no data type check; MSKN goes through BigInteger or
	 * BigDecimal, so non-numeric text throws and leading zeros are lost, e.g. "0123" with offsets
	 * 1 and 1 and digit 5 gives "553".
	 */
	private static String redactSingleField(String fieldValue, RedactionFunctionData redactionFunction,
			boolean isDefaultMaskInError) {
		String functionType = redactionFunction.getFunctionType();
		if ("MASK".contentEquals(functionType)) {
			return redactStringValue(fieldValue, redactionFunction);
		} else if ("REGX".contentEquals(functionType)) {
			return redactStringWithRegex(fieldValue, redactionFunction);
		} else if ("MSKN".contentEquals(functionType)) {
			return redactNumberValue(fieldValue, redactionFunction).toString();
		} else if ("MSDT".contentEquals(functionType)) {
			return redactStringDateTime(fieldValue, redactionFunction, isDefaultMaskInError);
		}
		return fieldValue;
	}

	/**
	 * Formats are tried in order: zoned ISO, local date, "yyyy-MM-dd HH:mm:ss", then framework ISO
	 * date-time; the first that matches decides the path, and text matching none raises an error.
	 */
	private static String redactStringDateTime(String fieldValue, RedactionFunctionData redactionFunction,
			boolean isDefaultMaskInError) {
		if (RedactionAPIHelper.isZonedDateTime(fieldValue)) {
			return redactDateTimeField(fieldValue, redactionFunction, isDefaultMaskInError);
		} else if (RedactionAPIHelper.isLocalDate(fieldValue)) {
			return redactDateField(fieldValue, redactionFunction, isDefaultMaskInError);
		} else if (DateTime.isValidDateTimeString(fieldValue, new DateFormat(DATE_TIME_FORMAT))) {
			try {
				DateTime dateTime = DateTime.fromString(fieldValue, new DateFormat(DATE_TIME_FORMAT));
				return convertDateToString(dateTime, redactionFunction, isDefaultMaskInError);
			} catch (DateFormatParseException e) {
				throw LoggedException.wrap(logger, "Not a valid date format for date: " + fieldValue, e);
			}
		} else if (DateTime.isValidISODateTimeString(fieldValue)) {
			DateTime dateTime = DateTime.fromIso(fieldValue);
			return convertDateToString(dateTime, redactionFunction, isDefaultMaskInError);
		} else {
			throw LoggedException.raised(logger, "Not a valid date format for date: " + fieldValue);
		}
	}

	private static String convertDateToString(DateTime dateTime, RedactionFunctionData redactionFunction,
			boolean isDefaultMaskInError) {
		DateTime redactedDateTime = redactDateTimeField(dateTime, redactionFunction, isDefaultMaskInError);
		String maskedStr = redactedDateTime.toString();
		// When the masked text ends with the zero time part, only the date is returned, so
		// date-only input does not gain a midnight time.
		return maskedStr.endsWith(ZERO_TIME_PART) ? redactedDateTime.getDate().toString() : maskedStr;
	}

	private static DataTypeLookup getFieldDataType(RedactionField redactionField) {
		Field_Id fieldId = redactionField.getFieldId();
		Field field = fieldId.getEntity();
		DataTypeLookup dataType = field.getDataType();
		// A field with a blank data type takes the type of its base field when it has one.
		if (dataType.isBlankLookupValue() && field.fetchBaseField() != null) {
			dataType = field.fetchBaseField().getDataType();
		}
		return dataType;
	}

	/**
	 * Both the BO info and the cache are guarded by the class lock; each function value is parsed
	 * once until clearRedactionFunctionData runs, and an unknown lookup value raises an error.
	 */
	private static synchronized RedactionFunctionData getRedactionFunctionData(String extendedLookupValue) {
		if (boInfo == null) {
			boInfo = BusinessObjectDispatcher.getBOInfo("F1-RedactionFunction");
		}

		return xmlDocCache.computeIfAbsent(extendedLookupValue, lookup -> {
			SimpleExtendedLookupValueInfo lookupValInfo = boInfo.getExtendedLookupValue(lookup);
			if (lookupValInfo == null) {
				throw LoggedException.raised(logger, "Redaction function " + lookup + " not found.");
			}

			Document document = lookupValInfo.getXMLRepresentation();
			// The first functionType element anywhere in the definition selects which parser reads
			// the rest.
			Node functionNode = document.selectSingleNode("//functionType");
			String functionType = functionNode.getStringValue();
			RedactionFunctionData redactionFunctionData = null;
			if ("MASK".contentEquals(functionType)) {
				redactionFunctionData = maskString(functionType, document);
			} else if ("MSKN".contentEquals(functionType)) {
				redactionFunctionData = maskNumber(functionType, document);
			} else if ("MSDT".contentEquals(functionType)) {
				redactionFunctionData = maskDate(functionType, document);
			} else if ("REGX".contentEquals(functionType)) {
				redactionFunctionData = maskRegex(functionType, document);
			}
			return redactionFunctionData;
		});
	}

	/**
	 * Offsets default to 0 when absent; replacementCharacter and isDigitsOnly are read without a
	 * null check, so the definition must contain them.
	 */
	private static RedactionFunctionData maskString(String functionType, Document document) {
		Node startOffsetNode = document.selectSingleNode("//startOffset");
		int startOffset = startOffsetNode == null ? 0 : Integer.parseInt(startOffsetNode.getStringValue());
		Node endOffsetNode = document.selectSingleNode("//endOffset");
		int endOffset = endOffsetNode == null ? 0 : Integer.parseInt(endOffsetNode.getStringValue());
		Node replacementCharacterNode = document.selectSingleNode("//replacementCharacter");
		String replacementCharacter = replacementCharacterNode.getStringValue();
		Node isDigitOnlyNode = document.selectSingleNode("//isDigitsOnly");
		boolean isDigitOnly = Boolean.parseBoolean(isDigitOnlyNode.getStringValue());

		RedactionFunctionData redactionFunctionData = new RedactionFunctionData();
		redactionFunctionData.setFunctionType(functionType);
		redactionFunctionData.setStartOffset(startOffset);
		redactionFunctionData.setEndOffset(endOffset);
		redactionFunctionData.setReplacementCharacter(replacementCharacter);
		redactionFunctionData.setDigitOnly(isDigitOnly);
		return redactionFunctionData;
	}

	private static RedactionFunctionData maskNumber(String functionType, Document document) {
		Node startOffsetNode = document.selectSingleNode("//startOffset");
		int startOffset = startOffsetNode == null ? 0 : Integer.parseInt(startOffsetNode.getStringValue());
		Node endOffsetNode = document.selectSingleNode("//endOffset");
		int endOffset = endOffsetNode == null ? 0 : Integer.parseInt(endOffsetNode.getStringValue());
		Node replacementDigitNode = document.selectSingleNode("//replacementDigit");
		// replacementDigit has no default and must be present; only startOffset and endOffset are
		// optional.
		int replacementDigit = Integer.parseInt(replacementDigitNode.getStringValue());

		RedactionFunctionData redactionFunctionData = new RedactionFunctionData();
		redactionFunctionData.setFunctionType(functionType);
		redactionFunctionData.setStartOffset(startOffset);
		redactionFunctionData.setEndOffset(endOffset);
		redactionFunctionData.setReplacementDigit(replacementDigit);
		return redactionFunctionData;
	}

	/**
	 * Both regex and regexReplace are read without a null check and must be present in the
	 * definition.
	 */
	private static RedactionFunctionData maskRegex(String functionType, Document document) {
		Node regexNode = document.selectSingleNode("//regex");
		String regex = regexNode.getStringValue();
		Node regexReplaceNode = document.selectSingleNode("//regexReplace");
		String regexReplace = regexReplaceNode.getStringValue();

		RedactionFunctionData redactionFunctionData = new RedactionFunctionData();
		redactionFunctionData.setFunctionType(functionType);
		redactionFunctionData.setRegex(regex);
		redactionFunctionData.setRegexReplace(regexReplace);
		return redactionFunctionData;
	}

	private static RedactionFunctionData maskDate(String functionType, Document document) {
		Node dateMaskNode = document.selectSingleNode("//dateMask");
		// The mask is normalized once here, before caching.
		String dateMask = RedactionAPIHelper.dateMask(dateMaskNode.getStringValue());
		RedactionFunctionData redactionFunctionData = new RedactionFunctionData();
		redactionFunctionData.setFunctionType(functionType);
		redactionFunctionData.setDateMask(dateMask);
		return redactionFunctionData;
	}

	/**
	 * Clearing the cache for redaction function
	 */
	public static synchronized void clearRedactionFunctionData() {
		// Clearing both makes the next lookup reload the BO info and parse every function
		// definition again.
		xmlDocCache.clear();
		boInfo = null;
	}

}

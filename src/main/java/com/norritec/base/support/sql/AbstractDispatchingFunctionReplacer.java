/*
 * Implements the database function replacer by forwarding almost every call unchanged to one
 * DatabaseHelper, so a subclass picks the database dialect by supplying that helper or swapping it
 * later. The exceptions are the two date conversions that take a format: they first validate and
 * trim the format in getValidDateFormat and pass the trimmed value on. Preprocessing a query
 * together with its bind helpers is left abstract for subclasses, while linguistic preprocessing
 * is forwarded like the rest.
 */
package com.norritec.base.support.sql;

import com.norritec.base.api.sql.DatabaseFunctionReplacer;
import com.norritec.base.support.sql.type.BindHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

/**
 * Super class for a function replacer that dispatches function call replacement to an
 * underlying DatabaseHelper.
 */
public abstract class AbstractDispatchingFunctionReplacer implements DatabaseFunctionReplacer {

  private static final Logger logger = LoggerFactory.getLogger(AbstractDispatchingFunctionReplacer.class);

  /**
   * Every forwarding method uses this field and none checks it for null, so a null helper fails
   * with a NullPointerException on the first forwarded call rather than at construction.
   */
  private DatabaseHelper helper;
  
  AbstractDispatchingFunctionReplacer(DatabaseHelper helper) {
    this.helper = helper;
  }
  
  /**
   * Every forwarding method reads the field at call time, so a swap takes effect on the next call;
   * SQL text already returned by the old helper is unaffected.
   */
  protected void setHelper(DatabaseHelper helper) {
    this.helper = helper;
  }
  
  protected DatabaseHelper getHelper() {
    return helper;
  }

  public String toCharacter(String argument) {
    return helper.toCharacter(argument);
  }

  public String dateToCharacter(String argument, String format) {
    // The format is checked before the helper sees it, so a missing or unsupported format fails
    // here with a logged exception and no SQL fragment is built.
    String trimmedFormat = getValidDateFormat(format);
    return helper.dateToCharacter(argument, trimmedFormat);
  }

  /**
   * Get a valid, trimmed date format for date conversion functions
   */
  private String getValidDateFormat(String format) {
    // Null is tested first so stripQuotes never receives it; a format that is blank once its
    // quotes are removed also counts as missing.
    if (format == null || StringUtilities.isBlankOrNull(StringUtilities.stripQuotes(format))) {
      throw LoggedException.raised(logger, "Date format is missing");
    }
    // The list lookup uses the trimmed value with any quotes still in place and matches exactly by
    // equals, so a format of two spaces, then 'X', then a space is looked up as 'X', quotes
    // included.
    String trimmedFormat = format.trim();
    if (!FunctionReplacerHelper.SUPPORTED_DATE_FORMAT_LIST.contains(trimmedFormat)) {
      throw LoggedException.raised(logger, "Date format not supported: " + format + "\n Only these date formats are supported " + FunctionReplacerHelper.getSupportedDateFormatsString());
    }
    return trimmedFormat;
  }

  public String toDate(String argument) {
    return helper.toDate(argument);
  }

  public String characterToDate(String argument, String format) {
    String trimmedFormat = getValidDateFormat(format);
    return helper.characterToDate(argument, trimmedFormat);
  }

  public String toNumber(String arument) {
    return helper.toNumber(arument);
  }

  public String lowValues() {
    return helper.lowValues();
  }

  public String highValues() {
    return helper.highValues();
  }

  /**
   * Unlike dateToCharacter and characterToDate, this method passes the format to the helper
   * without validating or trimming it.
   */
  public String roundDate(String date, String format) {
    return helper.roundDate(date, format);
  }

  public String currentDate() {
    return helper.currentDate();
  }

  public String currentTimestamp() {
    return helper.currentTimestamp();
  }

  public String systemTimestampTz() {
    return helper.systemTimestampTz();
  }

  public String sessionTimestampTz() {
    return helper.sessionTimestampTz();
  }

  public String castAsVarChar(String arg, String size) {
    return helper.castAsVarChar(arg, size);
  }

  public String concat() {
    return helper.concat();
  }

  public String length(String arg) {
    return helper.length(arg);
  }

  public String mod(String arg1, String arg2) {
    return helper.mod(arg1, arg2);
  }
  
  public String substr(String string, String start, String end) {
    return helper.substr(string, start, end);
  }
  
  public String substr(String string, String start) {
    return helper.substr(string, start);
  }

  public String trim(String argument) {
    return helper.trim(argument);
  }

  public String bindStringIsBlank(String bindVariable) {
    return helper.bindStringIsBlank(bindVariable);
  }

  public String valueOrIfNull (String value, String ifNull) {
    return helper.valueOrIfNull(value, ifNull);
  }
  
  public String oraRowNumLessThan(String value) {
    return helper.oraRowNumLessThan(value);
  }

  public String fuzzy(String string) {
    return helper.fuzzy(string);
  }

  public String fuzzy(String string, String score) {
    return helper.fuzzy(string, score);
  }

  public String fuzzy(String string, String score, String numResult) {
    return helper.fuzzy(string, score, numResult);
  }

  public String fuzzy(String string, String score, String numResult, String weight) {
    return helper.fuzzy(string, score, numResult, weight);
  }

  /**
   * This is the only replacer operation here that is not forwarded to the helper, so each subclass
   * decides how the query text and the bind helpers, keyed by name, are rewritten.
   */
  public abstract String preprocessQueryAndParamTypes(String query, Map<String, BindHelper> bindHelpers);

  public String preProcessLinguisticDBFunctions(String sql) {
    return helper.preProcessLinguisticDBFunctions(sql);
  }
  
  @Override
  public String upper(String argument) {
    return helper.upper(argument);
  }

  @Override
  public String lower(String argument) {
    return helper.lower(argument);
  }

  @Override
  public String upperWithTrim(String argument) {
    return helper.upperWithTrim(argument);
  }

  @Override
  public String lowerWithTrim(String argument) {
    return helper.lowerWithTrim(argument);
  }
}

package com.norritec.base.api.sql;

import com.norritec.base.support.sql.type.BindHelper;

import java.util.Map;

/**
 * Turns the portable functions that framework SQL writes as "@name(arguments)" into the SQL of the
 * database in use. Each method takes the argument texts as written and returns the SQL text that
 * replaces the call.
 */
public interface DatabaseFunctionReplacer {

  String toCharacter(String argument);

  /**
   * The format must be one of the supported date formats, quoted.
   */
  String dateToCharacter(String argument, String format);

  String toDate(String argument);

  /**
   * The format must be one of the supported date formats, quoted.
   */
  String characterToDate(String argument, String format);

  String toNumber(String argument);

  String lowValues();

  String highValues();

  String roundDate(String date, String format);

  String currentDate();

  String currentTimestamp();

  String systemTimestampTz();

  String sessionTimestampTz();

  String castAsVarChar(String argument, String size);

  /**
   * The string concatenation operator.
   */
  String concat();

  String length(String argument);

  String mod(String argument1, String argument2);

  String substr(String string, String start, String length);

  String substr(String string, String start);

  String trim(String argument);

  String bindStringIsBlank(String bindVariable);

  String valueOrIfNull(String value, String ifNull);

  String oraRowNumLessThan(String value);

  String fuzzy(String string);

  String fuzzy(String string, String score);

  String fuzzy(String string, String score, String numResult);

  String fuzzy(String string, String score, String numResult, String weight);

  String upper(String argument);

  String lower(String argument);

  String upperWithTrim(String argument);

  String lowerWithTrim(String argument);

  /**
   * The name of a table with exactly one row.
   */
  String sqlDummyTable();

  /**
   * Rewrites the upper and lower case functions where the request's language needs linguistic
   * rules.
   */
  String preProcessLinguisticDBFunctions(String sql);

  /**
   * Last step on a query whose functions are replaced: adapts the query to its kind (SQL or HQL),
   * for example the syntax of its bound parameters.
   *
   * @param query the query
   * @param bindHelpers the bindings of the query's named parameters, by name without colon
   */
  String preprocessQueryAndParamTypes(String query, Map<String, BindHelper> bindHelpers);
}

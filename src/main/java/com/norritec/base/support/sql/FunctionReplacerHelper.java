/*
 * Scans framework SQL one character at a time. String literals and both kinds of comment are
 * copied unchanged, while each "@name(" starts a portable function. The function's arguments are
 * found by balancing parentheses outside literals and splitting on top-level commas. Each argument
 * is replaced recursively before call maps the name and argument count onto the replacer's method.
 * replaceDBSpecificFunctions then passes the result to the replacer's own query preprocessing. A
 * malformed literal, parenthesis, name or argument count raises a logged exception that quotes the
 * whole SQL.
 */
package com.norritec.base.support.sql;

import com.norritec.base.api.sql.DatabaseFunctionReplacer;
import com.norritec.base.support.sql.type.BindHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Replaces the portable functions of framework SQL with the SQL of the database in use. A portable
 * function is written "@name(arguments)", such as "@trim(ACCT_ID)" or "from @dummyTable()", and
 * is replaced by what the replacer's method of that name returns for the arguments. Arguments may
 * hold portable functions themselves; text inside string literals and comments is left alone.
 */
public final class FunctionReplacerHelper {

  private static final Logger logger = LoggerFactory.getLogger(FunctionReplacerHelper.class);

  /**
   * The date formats the date conversion functions accept, quoted as they are written in the SQL.
   */
  public static final List<String> SUPPORTED_DATE_FORMAT_LIST = Collections.unmodifiableList(Arrays.asList(
      "'YYYY-MM-DD'", "'YYYY-MM-DD-HH24.MI.SS'", "'YYYY-MM-DD HH24:MI:SS'", "'YYYYMMDD'", "'HH24:MI:SS'",
      "'HH24.MI.SS'"));

  /**
   * Only static methods; not to be instantiated.
   */
  private FunctionReplacerHelper() {
  }

  /**
   * The supported date formats, comma separated, for messages.
   */
  public static String getSupportedDateFormatsString() {
    StringBuilder builder = new StringBuilder();
    for (String each : SUPPORTED_DATE_FORMAT_LIST) {
      // Puts a separator before every item except the first, giving "'YYYY-MM-DD',
      // 'YYYY-MM-DD-HH24.MI.SS', ...".
      if (builder.length() > 0) {
        builder.append(", ");
      }
      builder.append(each);
    }
    return builder.toString();
  }

  /**
   * Replaces every portable function of the SQL, then lets the replacer adapt the query to its
   * kind with the bindings of its parameters.
   *
   * @param sql the SQL as written
   * @param replacer the replacer of the database in use
   * @param bindHelpers the bindings by parameter name (without colon)
   * @return the SQL for the database
   */
  public static String replaceDBSpecificFunctions(String sql, DatabaseFunctionReplacer replacer,
      Map<String, BindHelper> bindHelpers) {
    // Functions are replaced first, so the preprocessing (for prepared SQL, the named parameter
    // casts) works on the final SQL text.
    String replaced = replaceFunctions(sql, replacer);
    return replacer.preprocessQueryAndParamTypes(replaced, bindHelpers);
  }

  /**
   * Replaces the portable functions only.
   */
  static String replaceFunctions(String sql, DatabaseFunctionReplacer replacer) {
    // Without any '@' there can be no function, and the same string is returned as it is.
    if (sql.indexOf('@') < 0) {
      return sql;
    }
    StringBuilder result = new StringBuilder(sql.length());
    int length = sql.length();
    int i = 0;
    while (i < length) {
      char ch = sql.charAt(i);
      // A literal is copied whole, so "'a@b(c)'" keeps its '@' and is never taken for a function.
      if (ch == '\'') {
        int end = endOfLiteral(sql, i);
        result.append(sql, i, end);
        i = end;
        continue;
      }
      if (ch == '/' && i + 1 < length && sql.charAt(i + 1) == '*') {
        int end = sql.indexOf("*/", i + 2);
        // An unterminated block comment runs to the end of the SQL.
        end = (end < 0) ? length : end + 2;
        result.append(sql, i, end);
        i = end;
        continue;
      }
      if (ch == '-' && i + 1 < length && sql.charAt(i + 1) == '-') {
        int end = sql.indexOf('\n', i);
        // The newline itself is not part of the comment; the next pass copies it.
        end = (end < 0) ? length : end;
        result.append(sql, i, end);
        i = end;
        continue;
      }
      // A '@' counts as a function only when a non-empty identifier follows and is directly
      // followed by '('; "@ x" and "@name (" are copied as written.
      if (ch == '@') {
        int nameEnd = i + 1;
        while (nameEnd < length && Character.isJavaIdentifierPart(sql.charAt(nameEnd))) {
          nameEnd++;
        }
        if (nameEnd > i + 1 && nameEnd < length && sql.charAt(nameEnd) == '(') {
          // For "@trim(ACCT_ID)" nameEnd is the index of '(', close that of ')', the name is
          // "trim" and the only argument is "ACCT_ID".
          int close = matchingParenthesis(sql, nameEnd);
          String name = sql.substring(i + 1, nameEnd);
          List<String> arguments = splitArguments(sql.substring(nameEnd + 1, close));
          List<String> replacedArguments = new ArrayList<String>(arguments.size());
          for (String each : arguments) {
            // Arguments are split before they are replaced, so commas produced by a replacement
            // cannot change the argument count; "@upper(@trim(X))" becomes "UPPER(TRIM(X))" with
            // the default helper.
            replacedArguments.add(replaceFunctions(each, replacer));
          }
          result.append(call(replacer, name, replacedArguments, sql));
          // Scanning resumes after the closing parenthesis, so the function's original text is not
          // copied again.
          i = close + 1;
          continue;
        }
      }
      result.append(ch);
      i++;
    }
    return result.toString();
  }

  /**
   * The index after the literal starting at start; a doubled quote stays inside the literal.
   */
  private static int endOfLiteral(String sql, int start) {
    // start is the index of the opening quote.
    int i = start + 1;
    while (i < sql.length()) {
      if (sql.charAt(i) == '\'') {
        if (i + 1 < sql.length() && sql.charAt(i + 1) == '\'') {
          // A doubled quote is an escaped quote: in "'it''s'" the pair is skipped and the literal
          // ends at the final quote.
          i += 2;
          continue;
        }
        // Returns the index after the closing quote, so callers copy the quote with the literal.
        return i + 1;
      }
      i++;
    }
    throw LoggedException.raised(logger, "Unterminated string literal in SQL " + sql);
  }

  private static int matchingParenthesis(String sql, int open) {
    // The first character is the '(' at open, which raises depth to 1; the match is the ')' that
    // brings it back to 0.
    int depth = 0;
    int i = open;
    while (i < sql.length()) {
      char ch = sql.charAt(i);
      // Parentheses inside literals are not counted.
      if (ch == '\'') {
        i = endOfLiteral(sql, i);
        continue;
      }
      if (ch == '(') {
        depth++;
      } else if (ch == ')') {
        depth--;
        if (depth == 0) {
          return i;
        }
      }
      i++;
    }
    throw LoggedException.raised(logger, "Unbalanced parentheses after position " + open + " in SQL " + sql);
  }

  /**
   * Splits at the commas that are neither nested in parentheses nor in literals, and trims each
   * argument. No text gives no argument.
   */
  private static List<String> splitArguments(String text) {
    List<String> arguments = new ArrayList<String>();
    // Blank text gives no arguments, so "@currentDate()" and "@currentDate( )" both pass a count
    // of 0.
    if (text.trim().isEmpty()) {
      return arguments;
    }
    int depth = 0;
    int start = 0;
    int i = 0;
    while (i < text.length()) {
      char ch = text.charAt(i);
      if (ch == '\'') {
        i = endOfLiteral(text, i);
        continue;
      }
      if (ch == '(') {
        depth++;
      } else if (ch == ')') {
        depth--;
      } else if (ch == ',' && depth == 0) {
        arguments.add(text.substring(start, i).trim());
        start = i + 1;
      }
      i++;
    }
    // The text after the last comma is always added, so a trailing comma yields an empty last
    // argument that is counted.
    arguments.add(text.substring(start).trim());
    return arguments;
  }

  private static String call(DatabaseFunctionReplacer replacer, String name, List<String> args, String sql) {
    int count = args.size();
    // Names are matched case-sensitively; all match a replacer method except dummyTable, which
    // maps to sqlDummyTable.
    switch (name) {
      case "toCharacter":
        checkCount(name, count, 1, sql);
        return replacer.toCharacter(args.get(0));
      case "dateToCharacter":
        checkCount(name, count, 2, sql);
        return replacer.dateToCharacter(args.get(0), args.get(1));
      case "toDate":
        checkCount(name, count, 1, sql);
        return replacer.toDate(args.get(0));
      case "characterToDate":
        checkCount(name, count, 2, sql);
        return replacer.characterToDate(args.get(0), args.get(1));
      case "toNumber":
        checkCount(name, count, 1, sql);
        return replacer.toNumber(args.get(0));
      case "lowValues":
        checkCount(name, count, 0, sql);
        return replacer.lowValues();
      case "highValues":
        checkCount(name, count, 0, sql);
        return replacer.highValues();
      case "roundDate":
        checkCount(name, count, 2, sql);
        return replacer.roundDate(args.get(0), args.get(1));
      case "currentDate":
        checkCount(name, count, 0, sql);
        return replacer.currentDate();
      case "currentTimestamp":
        checkCount(name, count, 0, sql);
        return replacer.currentTimestamp();
      case "systemTimestampTz":
        checkCount(name, count, 0, sql);
        return replacer.systemTimestampTz();
      case "sessionTimestampTz":
        checkCount(name, count, 0, sql);
        return replacer.sessionTimestampTz();
      case "castAsVarChar":
        checkCount(name, count, 2, sql);
        return replacer.castAsVarChar(args.get(0), args.get(1));
      case "concat":
        // concat takes no arguments and stands for the operator alone: "A @concat() B" becomes "A
        // || B" by default.
        checkCount(name, count, 0, sql);
        return replacer.concat();
      case "length":
        checkCount(name, count, 1, sql);
        return replacer.length(args.get(0));
      case "mod":
        checkCount(name, count, 2, sql);
        return replacer.mod(args.get(0), args.get(1));
      case "substr":
        // substr accepts 2 or 3 arguments; for any other count the error reports 3 as the expected
        // count.
        if (count == 2) {
          return replacer.substr(args.get(0), args.get(1));
        }
        checkCount(name, count, 3, sql);
        return replacer.substr(args.get(0), args.get(1), args.get(2));
      case "trim":
        checkCount(name, count, 1, sql);
        return replacer.trim(args.get(0));
      case "bindStringIsBlank":
        checkCount(name, count, 1, sql);
        return replacer.bindStringIsBlank(args.get(0));
      case "valueOrIfNull":
        checkCount(name, count, 2, sql);
        return replacer.valueOrIfNull(args.get(0), args.get(1));
      case "oraRowNumLessThan":
        checkCount(name, count, 1, sql);
        return replacer.oraRowNumLessThan(args.get(0));
      case "fuzzy":
        // fuzzy accepts 1 to 4 arguments; any other count is reported against 4.
        switch (count) {
          case 1:
            return replacer.fuzzy(args.get(0));
          case 2:
            return replacer.fuzzy(args.get(0), args.get(1));
          case 3:
            return replacer.fuzzy(args.get(0), args.get(1), args.get(2));
          default:
            checkCount(name, count, 4, sql);
            return replacer.fuzzy(args.get(0), args.get(1), args.get(2), args.get(3));
        }
      case "upper":
        checkCount(name, count, 1, sql);
        return replacer.upper(args.get(0));
      case "lower":
        checkCount(name, count, 1, sql);
        return replacer.lower(args.get(0));
      case "upperWithTrim":
        checkCount(name, count, 1, sql);
        return replacer.upperWithTrim(args.get(0));
      case "lowerWithTrim":
        checkCount(name, count, 1, sql);
        return replacer.lowerWithTrim(args.get(0));
      case "dummyTable":
        checkCount(name, count, 0, sql);
        return replacer.sqlDummyTable();
      default:
        // An unknown name fails the whole statement instead of being left in the SQL.
        throw LoggedException.raised(logger, "Unknown SQL function @" + name + " in SQL " + sql);
    }
  }

  private static void checkCount(String name, int count, int expected, String sql) {
    // The message gives the function, the expected and actual counts, and the full SQL.
    if (count != expected) {
      throw LoggedException.raised(logger, "SQL function @" + name + " takes " + expected + " argument(s), not "
          + count + ", in SQL " + sql);
    }
  }
}

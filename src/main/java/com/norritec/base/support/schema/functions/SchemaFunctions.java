package com.norritec.base.support.schema.functions;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;

/**
 * The functions a schema may use in place of a value (a default, or the value a row criterion
 * asks for), written with a leading "%": "%CurrentDate", "%CurrentDateTime", "%CurrentTime",
 * "%CurrentUser", "%CurrentLanguage", and "%Context(NAME)", the value of the variable NAME of the
 * request's global context.
 * <p>
 * The methods that test a function take its name without the "%".
 */
public final class SchemaFunctions {

  public static final String CURRENT_DATE = "CurrentDate";

  public static final String CURRENT_DATE_TIME = "CurrentDateTime";

  public static final String CURRENT_TIME = "CurrentTime";

  public static final String CURRENT_USER = "CurrentUser";

  public static final String CURRENT_LANGUAGE = "CurrentLanguage";

  public static final String CONTEXT = "Context";

  private SchemaFunctions() {
  }

  /**
   * @return whether the name (without "%") is a context function, such as "Context(ACCT_ID)"
   */
  public static boolean isContextFunction(String name) {
    return contextVariableName(name) != null;
  }

  private static String contextVariableName(String name) {
    if (name == null) {
      return null;
    }
    String trimmed = name.trim();
    if (!trimmed.startsWith(CONTEXT + "(") || !trimmed.endsWith(")")) {
      return null;
    }
    String variable = trimmed.substring(CONTEXT.length() + 1, trimmed.length() - 1).trim();
    return variable.length() == 0 ? null : variable;
  }

  /**
   * @return whether the name (without "%") is a function that any field may default to
   */
  public static boolean isAnyDefaultFunction(String name) {
    if (name == null) {
      return false;
    }
    String trimmed = name.trim();
    return CURRENT_DATE.equals(trimmed) || CURRENT_DATE_TIME.equals(trimmed) || CURRENT_TIME.equals(trimmed)
        || CURRENT_USER.equals(trimmed) || CURRENT_LANGUAGE.equals(trimmed) || isContextFunction(trimmed);
  }

  /**
   * @return whether a field of the data type may default to the function: the date and time
   *         functions give values of their own type, the context function any value
   */
  public static boolean isDefaultFunctionFor(String name, SchemaDataType dataType) {
    if (name == null) {
      return false;
    }
    String trimmed = name.trim();
    if (isContextFunction(trimmed)) {
      return true;
    }
    if (dataType == null || dataType.isStringBased()) {
      return isAnyDefaultFunction(trimmed);
    }
    switch (dataType) {
    case DATE:
      return CURRENT_DATE.equals(trimmed);
    case DATE_TIME:
      return CURRENT_DATE_TIME.equals(trimmed);
    case TIME:
      return CURRENT_TIME.equals(trimmed);
    default:
      return false;
    }
  }

  /**
   * @return the value of a default: the result of the function it calls when it starts with "%",
   *         else the value itself
   */
  public static String defaultValue(String value) {
    if (value == null || !value.startsWith("%")) {
      return value;
    }
    return evaluate(value.substring(1));
  }

  /**
   * @return the value a criterion asks for: the result of the function it calls when it starts
   *         with "%", else the value itself
   */
  public static String criteriaValue(String value) {
    return defaultValue(value);
  }

  /**
   * @return the result of the function (named without "%") as XML text; null for an unknown
   *         function or an unset context variable
   */
  public static String evaluate(String function) {
    String name = function.trim();
    String variable = contextVariableName(name);
    if (variable != null) {
      RequestContext context = requestContext();
      return context == null ? null : context.getVariable(variable);
    }
    if (CURRENT_USER.equals(name)) {
      RequestContext context = requestContext();
      return context == null ? null : context.getUserId();
    }
    if (CURRENT_LANGUAGE.equals(name)) {
      RequestContext context = requestContext();
      return context == null ? null : context.getLanguageCode();
    }
    if (CURRENT_DATE.equals(name) || CURRENT_DATE_TIME.equals(name) || CURRENT_TIME.equals(name)) {
      DateTime now = currentDateTime();
      if (CURRENT_DATE.equals(name)) {
        return now.getDate().toString();
      }
      if (CURRENT_TIME.equals(name)) {
        return now.getTime().toString();
      }
      return now.toString();
    }
    return null;
  }

  private static DateTime currentDateTime() {
    Session session = SessionHolder.getSession();
    if (session != null && session.getProcessDateTime() != null) {
      return session.getProcessDateTime();
    }
    return DateTime.getSystemDateTime();
  }

  private static RequestContext requestContext() {
    Session session = SessionHolder.getSession();
    return session == null ? null : session.getRequestContext();
  }
}

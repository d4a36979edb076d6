/*
 * Holds the tag and attribute names of the service metainfo XML as string constants. FieldFactory
 * compares element names with the type tags to pick a field class, and some of these names are
 * read as attributes instead.
 */
package com.norritec.base.support.service.metainfo;

/**
 * Abstract, with only a private constructor, so it is neither instantiated nor subclassed from
 * outside.
 */
public abstract class Constants {

  /**
   * Prevent objects. All members are <code>public static final</code>.
   */
  private Constants() {}

  // -----------------------------------------
  //  Tags
  // -----------------------------------------

  public static final String ACTION_FLAG       = "actionFlag";
  public static final String BIG_DECIMAL       = "bigDecimal";
  public static final String BIG_INTEGER       = "bigInteger";
  public static final String TIME_INTERVAL     = "timeInterval";
  public static final String BOOLEAN           = "boolean";
  public static final String CHILD_TABLES      = "childTables";
  public static final String COBOL_ARRAY_BREAK = "cobolArrayBreak";
  public static final String COBOL_NAME        = "cobolName";
  public static final String CRITERIA_GROUP    = "criteriaGroup";
  public static final String CURRENCY          = "currency";
  public static final String DATE              = "date";
  public static final String DATE_TIME         = "dateTime";
  public static final String DAY_IN_MONTH      = "dayInMonth";
  /**
   * The value "isPK" differs from the constant's name, so the XML must use this value and not a
   * camel-cased form of the name.
   */
  public static final String IS_PRIME_KEY      = "isPK";
  public static final String IS_RETURN         = "isReturn";
  public static final String IS_CRITERIA_EXTRACT         = "isCriteriaExtract";
  /**
   * FieldFactory builds a ListField for this tag.
   */
  public static final String LIST              = "list";
  public static final String LIST_BODY         = "listBody";
  public static final String LIST_HEADER       = "listHeader";
  public static final String LOOKUP            = "lookup";
  public static final String LOOKUP_FIELD_NAME = "lookupFieldName";
  public static final String MONEY             = "money";
  public static final String MONTH_IN_YEAR     = "monthInYear";
  public static final String NAME              = "name";
  public static final String PAGE              = "page";
  public static final String PAGE_BODY         = "pageBody";
  public static final String PAGE_HEADER       = "pageHeader";
  public static final String PRECISION         = "precision";
  public static final String ROW               = "row";
  /**
   * The tag text is "rowActionFlag", which FieldFactory maps to a RowActionFlagField.
   */
  public static final String ROW_ACTION        = "rowActionFlag";
  public static final String SCALE             = "scale";
  public static final String SEARCH            = "search";
  public static final String SEARCH_HEADER     = "searchHeader";
  /**
   * Read as an attribute by FieldFactory.makePage to give the page its service name.
   */
  public static final String SERVICE           = "service";
  /**
   * Read as an attribute by the AbstractListField constructor and parsed with Integer.parseInt, so
   * it must be present and numeric.
   */
  public static final String SIZE              = "size";
  public static final String STRING            = "string";
  public static final String TIME              = "time";
  public static final String USER_GET_MORE     = "userGetMore";
  public static final String XML_TYPE          = "xmlType";
}

/*
 * Turns metainfo XML elements into field objects. makeField dispatches on the element's own name,
 * compared with the Constants tags in a fixed order. The other factory methods build headers,
 * pages, rows and row action flags from an element's attributes, and the header builders set the
 * optional count field size before reading the record paths.
 */
package com.norritec.base.support.service.metainfo;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Element;

final class FieldFactory {

  private FieldFactory( ) {}

  /**
   * Simple field types get the given parent; a list is always created with a null parent, and rows
   * and row action flags take no parent at all.
   */
  public static IField makeField(Element element, CollectionField parent) {

    String type = element.getName( );

    // getName gives the element's tag, which serves as the field type here.
    if (type == null) {
      throw new RuntimeException("Attribute 'type' missing");
    }

    //
    //  These define the simple case.
    //
    if (type.equals(Constants.BIG_INTEGER))
      return new BigIntegerField(element, parent);
    if (type.equals(Constants.TIME_INTERVAL))
      return new TimeIntervalField(element, parent);
    if (type.equals(Constants.BIG_DECIMAL)) {
      return new BigDecimalField(element, parent);
    }

    if (type.equals(Constants.CURRENCY))
      return new CurrencyField(element, parent);
    if (type.equals(Constants.MONEY))
      return new MoneyField(element, parent);

    if (type.equals(Constants.BOOLEAN))
      return new BooleanField(element, parent);

    if (type.equals(Constants.DATE))
      return new DateField(element, parent);
    if (type.equals(Constants.DATE_TIME))
      return new DateTimeField(element, parent);
    if (type.equals(Constants.DAY_IN_MONTH))
      return new DayInMonthField(element, parent);
    if (type.equals(Constants.MONTH_IN_YEAR))
      return new MonthInYearField(element, parent);
    if (type.equals(Constants.TIME))
      return new TimeField(element, parent);

    if (type.equals(Constants.STRING))
      return new StringField(element, parent);
    if (type.equals(Constants.LOOKUP))
      return new LookupField(element, parent);

    //
    //  And these define the complex/composite cases.
    //
    if (type.equals(Constants.LIST))
      return new ListField(element, null);
    if (type.equals(Constants.ROW))
      return makeRow(element);
    if (type.equals(Constants.ROW_ACTION))
      return makeRowAction(element);

    if (type.equals(Constants.XML_TYPE))
      return new XMLTypeField(element, parent);

    // Any name not matched above is logged and thrown as a LoggedException, so each new tag needs
    // its own branch in this chain.
    throw LoggedException.raised(logger, "Don't know how to make field of type "+type);
  }

  /**
   * Attribute name holding a row's entity.
   */
  private static final String         ENTITY = "entity";
  private static final Logger logger = LoggerFactory.getLogger(FieldFactory.class);


  public static ListHeaderField makeListHeader(Element element) {
    // Only the exact string "true" turns the status flag on; a missing attribute or any other
    // value gives false.
    ListHeaderField tempField = new ListHeaderField("true".equals(element.attributeValue("hasStatusFlag")));
    readCountFieldSize(tempField, element);
    tempField.readRecordPaths(element);
    return tempField;
  }

  private static void readCountFieldSize(AbstractListHeaderField header, Element element) {
    String countFieldSizeString = element.attributeValue("countFieldSize");
    // The attribute is optional: an empty or blank value leaves the header's precision unchanged,
    // while a non-numeric value makes Integer.parseInt throw NumberFormatException.
    if (StringUtilities.notEmptyOrBlank(countFieldSizeString)) {
      header.setLastIndexPrecision(Integer.parseInt(countFieldSizeString));
    }
  }

  public static PageField makePage(Element element) {

    // Only the service attribute is copied onto the page.
    PageField page = new PageField(element.attributeValue(Constants.SERVICE));

    return page;
  }

  public static PageHeaderField makePageHeader() {
    return new PageHeaderField();
  }

  public static RowField makeRow(Element element) {

    RowField row = new RowField();

    // Either attribute may be absent, in which case the row gets null for it.
    row.setEntity(element.attributeValue(ENTITY));
    row.setTCopybookName(element.attributeValue("tCopybook"));
    return row;
  }

  private static RowActionFlagField makeRowAction(Element element) {
    RowActionFlagField rowAction = new RowActionFlagField();
    // Uses the same exact "true" test as makeListHeader for the status flag.
    rowAction.setHasCobolProgramStatusField("true".equals(element.attributeValue("hasStatusFlag")));
    rowAction.readRecordPaths(element);

    return rowAction;
  }

  public static SearchHeaderField makeSearchHeader(Element element) {
    SearchHeaderField searchHeader = new SearchHeaderField();
    readCountFieldSize(searchHeader, element);
    searchHeader.readRecordPaths(element);
    return searchHeader;
  }

}

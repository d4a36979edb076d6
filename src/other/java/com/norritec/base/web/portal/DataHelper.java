package com.norritec.base.web.portal;

import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.utilities.DateTimeFormattingService_Gen;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * This class fetches data as a document by executing a service
 */
public class DataHelper {

  /**
   * Length of the ISO date prefix "yyyy-MM-dd". splitDateTime also skips the one separator
   * character that follows it.
   */
  private static final int DATE_LENGTH = 10;

  private DecimalFormatSymbols decimalFormatSymbols;

  private RequestContext context;

  private boolean isLocalized;

  /**
   * Return an XML document by executing the specified service, mapping the specified
   * servlet request's parameters to the header of the execute, and return the results as an XML
   * document.
   * 
   * Services ending in "L" are executed as lists, services ending in "P" are read as pages; any
   * other service yields null.
   * 
   * When the service raises an application error, it is translated into a DataException carrying
   * the server message document.
   */
  public static Document getDataDocument(String service, HttpServletRequest request) {
    // A fresh instance is made per call, so the context and the cached symbols belong to this
    // request only.
    DataHelper newMe = new DataHelper();
    return newMe.privateGetDataDocument(service, request);
  }

  public static Document newEmptyDocument() {
    return Dom4JHelper.createDocument("pageBody");
  }

  public Document privateGetDataDocument(String service, HttpServletRequest request) {
    context = ServletHelper.getRequestContext(request);
    // Without a date format in the context, every localize method only records the raw attribute
    // and leaves the text as delivered.
    isLocalized = context.getDateFormat() != null;
    try {

      IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

      Document doc;
      // The suffix picks the call. List services go through executeList and page services through
      // read.
      if (service.endsWith("L")) {
        ListHeader header = buildListHeader(service, request);
        // This is written after the header is populated from the request, so it is the last value
        // put for USER_ID.
        header.put("USER_ID", context.getUserId());
        ItemList list = serviceDispatcher.executeList(service, header, true, context);
        doc = list.toXML();
      } else if (service.endsWith("P")) {

        PageHeader header = buildPageHeader(service, request);
        header.put("USER_ID", context.getUserId());
        PageBody item = serviceDispatcher.read(service, header, context);
        doc = item.toXML();
      } else {
        return null;
      }
      localize(doc);
      return doc;
    } catch (ApplicationError e) {
      // Application errors reach the caller as a DataException holding the server message
      // document.
      Document serverMessage = e.getServerMessage().toXML();
      throw new DataException(serverMessage);
    } catch (Throwable e) {
      throw LoggedException.wrap("Unhandled Throwable", e);
    }
  }

  /**
   * Build the page header for the specified service and servlet request
   */
  protected PageHeader buildPageHeader(String service, HttpServletRequest request) {
    PageField metaInfo =
        (PageField) MetaInformationRepository.getMetaInformation(service);
    PageHeaderField headerField = metaInfo.getHeader();
    PageHeader header = new PageHeader();
    ServletRequestToHeaderMapper.populate(header, headerField, request);
    return header;
  }

  /**
   * Build the list header for the specified service and servlet request
   */
  protected ListHeader buildListHeader(String service, HttpServletRequest request) {
    ListField metaInfo =
      (ListField) MetaInformationRepository.getMetaInformation(service);
    ListHeaderField headerField = metaInfo.getHeader();
    ListHeader header = new ListHeader();
    ServletRequestToHeaderMapper.populate(header, headerField, request);
    return header;
  }

  /**
   * Turn data from ISO format into locale appropriate format, keeping the original value in a
   * "raw" attribute.
   */
  protected void localize(Document doc) {
    // selectNodes returns the matches found now, so the loop never reaches fields added by
    // splitDateTime. splitDateTime localizes those itself.
    List fields = doc.selectNodes("//field");
    Iterator iter = fields.iterator();
    while (iter.hasNext()) {
      Element element = (Element) iter.next();
      // Every field is expected to carry a type attribute. Types not listed below keep their text
      // and get no raw attribute.
      String type = element.attributeValue("type");

      if (type.equals("dateTime")) {
        splitDateTime(element);
      } else if (type.equals("date")) {
        localizeDate(element);
      } else if (type.equals("time")) {
        localizeTime(element);
      } else if (type.equals("bigInteger")) {
        localizeBigInteger(element);
      } else if (type.equals("bigDecimal")) {
        localizeBigDecimal(element);
      } else if (type.equals("money")) {
        localizeMoney(element);
      }
    }
  }

  /**
   * Localize the specified date field on the specified document
   */
  protected void localizeDate(Element element) {
    String value = element.getText();
    // The raw value is recorded before any early return. Unlocalized and empty fields therefore
    // still keep their ISO text in "raw".
    element.addAttribute("raw", value);
    if (!isLocalized) {
    	return;
    }
    String pattern = context.getDateFormat();
    DateFormat dateFormat = new DateFormat(pattern);

    // An empty date keeps its empty text.
    if (value.length() == 0) {
      return;
    }

    // A pattern containing 'i' is formatted by the F1LZDTFP service instead of by DateFormat.
    boolean isHijriYear = (pattern.indexOf('i') != -1);

    if (isHijriYear) {
      String serviceName = "F1LZDTFP";
      String formatAction = "F1DT";

      PageBody body = new PageBody();

      body.put(DateTimeFormattingService_Gen.STRUCTURE.FORMAT_ACTION_FLG, formatAction);
      body.put(DateTimeFormattingService_Gen.STRUCTURE.DT, value);

      body = ServiceDispatcherFactory.getServiceDispatcher().change(serviceName, body, context);

      element.setText(body.getString("FORMATTED_VALUE"));
    } else {
      com.norritec.base.api.datatypes.Date date = com.norritec.base.api.datatypes.Date.fromIso(value);
      element.setText(dateFormat.format(date));
    }
  }

  /**
   * Localize the specified time field on the specified document
   */
  protected void localizeTime(Element element) {
    String value = element.getText();
    element.addAttribute("raw", value);
    if (!isLocalized) {
    	return;
    }
    if (value.length() == 0) {
      return;
    }
    Time time = Time.fromIso(value);
    DateFormat dateFormat = context.getTimeFormatter();

    element.setText(dateFormat.format(time));
  }

  /**
   * Localize the specified big integer field on the specified document
   */
  protected void localizeBigInteger(Element element) {
    String value = element.getText();
    element.addAttribute("raw", value);
    if (!isLocalized) {
    	return;
    }
    NumberFormat numberFormat = getNumberFormat();
    // Integer fields are shown with no fractional digits.
    numberFormat.setMaximumFractionDigits(0);
    // An empty value keeps its empty text.
    if (value.length() == 0) {
      return;
    }
    // A value that is not a whole number throws NumberFormatException here.
    long longValue = Long.parseLong(value);
    element.setText(numberFormat.format(longValue));
  }

  /**
   * Localize the specified money field on the specified document
   */
  protected void localizeMoney(Element element) {
    String value = element.getText();
    element.addAttribute("raw", value);
    if (!isLocalized) {
    	return;
    }
    // The currency comes from a currency field under an ancestor of the money field. Without one,
    // "nul" is passed as the currency id.
    Element currencyElement = (Element) element.selectSingleNode("ancestor::*/field[@type='currency']");
    String currencyId = ((currencyElement != null) ? currencyElement.getText().trim() : "nul");
    NumberFormat moneyFormat = context.getMoneyFormatter(currencyId);
    if (value.length() == 0) {
      return;
    }
    double doubleValue = Double.parseDouble(value);
    element.setText(moneyFormat.format(doubleValue));
  }

  /**
   * Localize the specified big decimal field on the specified document
   */
  protected void localizeBigDecimal(Element element) {
    String value = element.getText();
    element.addAttribute("raw", value);
    if (!isLocalized) {
    	return;
    }
    if (value.length() == 0) {
      return;
    }
    NumberFormat numberFormat = getNumberFormat();
    // This keeps the scale of the ISO value. For "12.340", the length is 6 and the point is at 2,
    // so 6 - 2 - 1 = 3 decimals are shown.
    int numberOfDecimals = value.length() - value.indexOf(".") - 1;
    numberFormat.setMinimumFractionDigits(numberOfDecimals);
    numberFormat.setMaximumFractionDigits(numberOfDecimals);
    double doubleValue = Double.parseDouble(value);
    element.setText(numberFormat.format(doubleValue));
  }

  /**
   * This routine splits a date time element into a date element and time element. The original
   * dateTime element is removed and the new elements are appended to its parent.
   * 
   * @param element dateTime element e.g. <field type="dateTime" name="START_DTTM"
   *        caption="Start Date">2002-06-11T14:19:32+10:00</field>
   */
  protected void splitDateTime(Element element) {
    String value = element.getText();
    String date;
    String time;
    // Example: "2002-06-11T14:19:32+10:00" gives date "2002-06-11" and time "14:19:32+10:00". The
    // "T" at index 10 is dropped.
    if (value.length() != 0) {
      date = value.substring(0, DATE_LENGTH);
      time = value.substring(DATE_LENGTH + 1);
    } else {
      date = "";
      time = "";
    }

    Element parent = element.getParent();
    // The removed element keeps its attributes, so its name is still copied below. The new fields
    // go to the end of the parent, not to the old position.
    parent.remove(element);

    Element dateElement = parent.addElement("field");
    dateElement.addAttribute("type", "date").setText(date);
    dateElement.addAttribute("name", element.attributeValue("name"));

    // These are localized directly because the loop in localize will not visit the new elements.
    localizeDate(dateElement);

    Element timeElement = parent.addElement("field");
    timeElement.addAttribute("type", "time").setText(time);
    timeElement.addAttribute("name", element.attributeValue("name"));

    localizeTime(timeElement);
  }

  /**
   * Get decimal format symbols cached from the context
   */
  protected DecimalFormatSymbols getDecimalFormatSymbols() {
    // Built once per DataHelper instance.
    if (decimalFormatSymbols != null) {
      return decimalFormatSymbols;
    }

    decimalFormatSymbols = buildDecimalFormatSymbols();
    return decimalFormatSymbols;
  }

  /**
   * Create decimal format symbols from the context
   */
  protected DecimalFormatSymbols buildDecimalFormatSymbols() {
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setDecimalSeparator(context.getDecimalSeparator());
    symbols.setMonetaryDecimalSeparator(context.getDecimalSeparator());
    String groupingSeparator = context.getGroupingSeparator();
    if (groupingSeparator != null) {
      // Only the first character of the grouping separator is used.
      symbols.setGroupingSeparator(groupingSeparator.charAt(0));
    }

    return symbols;
  }

  /**
   * Get a number format from the context
   */
  protected DecimalFormat getNumberFormat() {
    return context.getNumberFormatter();
  }
}

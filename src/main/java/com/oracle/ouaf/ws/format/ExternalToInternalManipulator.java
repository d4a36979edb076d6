/*
 * Converts XSD text into internal form: the date, dateTime and time hooks rewrite element text
 * through XsdDateTimeFormatter, while the other typed hooks only drop an xsi:nil="true" marker.
 * Empty date and dateTime values are not converted when they are nil or when the options are
 * permissive.
 */
package com.oracle.ouaf.ws.format;

import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.ConverterMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.ZoneId;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExternalToInternalManipulator extends DateTimeFormatManipulator
{
  private static final Logger logger = LoggerFactory.getLogger(ExternalToInternalManipulator.class);

  public ExternalToInternalManipulator(
    Document xmlDoc, 
    Options compliance,
    ConverterMode mode)
  {
    // stripXsiNil(true) is set on the caller's Options object itself before it is stored, so that
    // object keeps the flag afterward.
    super(xmlDoc, compliance.stripXsiNil(true), mode);
  }
  
  @Override
  protected void convertBooleanFormat(Element element)
  {
    removeXsiNil(element);
  }

  @Override
  protected void convertDateFormat(Element element, Node schemaNode)
  {
    String value = element.getTextContent();
    if (value == null) {
      return;
    }
    // An empty value that is neither nil nor permissive still goes to the converter, so strict
    // mode gets whatever that converter does with an empty string.
    if (value.isEmpty()) {
      // Here the xsi:nil marker stays on the element, whereas the dateTime hook removes it.
      if (isNillable(element)) {
        return;
      }
      if (isPermissive()) {
        return;
      }
    }
    try {
      String internalDt = XsdDateTimeFormatter.convertXsdDateToOuaf(value);
      element.setTextContent(internalDt);
    } catch (Exception e) {
      // Every failure is reported as a NumberFormatException that names the tag and value; the
      // original exception is not chained to it.
      throw new NumberFormatException("Unable to convert element <" + 
        element.getTagName() + "> value '" +
        value + "' from xsd:date to internal date format");
    }
  }

  @Override
  protected void convertDateTimeFormat(Element element, Node schemaNode)
  {  
    String value = element.getTextContent();
    if (value == null) {
      return;
    }

    if (value.isEmpty()) {
      if (isNillable(element)) {
        removeNillable(element);
        return;
      }
      if (isPermissive()) {
        return;
      }
    }
    
    try {
      String refTz = getReferencedTimeZone(element,schemaNode);
      OuafTimeZone ouafTz = OuafTimeZone.get(refTz);
      ZoneId tz = ZoneId.of(ouafTz.getID());

      // the input is read in the referenced time zone if there is one,
      // otherwise in the base time zone
      ZoneId inputTz = refTz != null ? tz : getDefaultTimeZone();
      // The cast relies on schemaNode being an Element, which formatNode ensures before calling
      // this hook.
      Attr stdTime = ((Element)schemaNode).getAttributeNode(STD_TIME);
      
      // The output zone is the fixed zone of ouafTz when a zone is referenced, or when STD_TIME is
      // "true" and standard time is not ignored; otherwise the zone of ouafTz's ID stays. For
      // example, with no reference and STD_TIME="true", the value is read in the base zone and
      // written in the fixed zone of OuafTimeZone.get(null).
      if (refTz != null || (!options.isIgnoreStandardTime() && 
           (stdTime != null && stdTime.getValue().equals("true")))) {
        tz = ouafTz.getFixedTimeZone();
      }
     
      String internalDt = XsdDateTimeFormatter.convertXsdDatetimetoOuaf(value, inputTz, tz);
      element.setTextContent(internalDt);
      
    } 
    catch (IllegalArgumentException e) {
      // Only IllegalArgumentException is logged here and rethrown; other exceptions propagate
      // without logging, and formatNode turns all of them into an ApplicationError.
      logger.error("Unable to convert element <" +
        element.getTagName() + "> value '" +
        value + "' from xsd:dateTime to internal dateTime format", e);
      throw e;
    }

  }

  @Override
  protected void convertDurationFormat(Element element)
  {
    removeXsiNil(element);
  }

  @Override
  protected void convertExtendedLookupFormat(Element element)
  {
    removeXsiNil(element);
  }

  @Override
  protected void convertLookupFormat(Element element)
  {
    removeXsiNil(element);
  }

  @Override
  protected void convertMoneyFormat(Element element)
  {
    removeXsiNil(element);
  }

  @Override
  protected void convertNumberFormat(Element element)
  {
    removeXsiNil(element);
  }

  @Override
  protected void convertTimeFormat(Element timeElement) throws Exception
  {
 
    String value = timeElement.getTextContent();
    if (value == null) {
      return;
    }
    // There is no empty-value or nil check here, so empty text is passed to the converter as it
    // is.
    String internalTm = XsdDateTimeFormatter.convertXsdTimeToOuaf(value);
    timeElement.setTextContent(internalTm);
   
  }

  @Override
  protected void convertUriFormat(Element element)
  {
    removeXsiNil(element);
  }
  
  /**
   * Drops only the marker and keeps the element text, whether it is empty or not.
   */
  private void removeXsiNil(Element element) {
    if (isNillable(element)) {
      removeNillable(element);
    }
    // if the value is empty we will leave it
  }

}

/*
 * Converts internal text into XSD form: empty typed elements get xsi:nil="true" unless the options
 * are permissive, and dateTime and time text is rewritten through XsdDateTimeFormatter. The xsi
 * namespace is declared on the document root the first time a nil marker is added.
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

public class InternalToExternalManipulator extends DateTimeFormatManipulator
{
  private static final Logger logger = LoggerFactory.getLogger(InternalToExternalManipulator.class);

  private static final String XSI_NIL = "xsi:nil";
  private static final String XML_XSI = "xmlns:xsi";

  /**
   * Kept per instance, so each manipulator declares the xsi prefix on the root once, just before
   * its first nil marker.
   */
  private boolean addedXsiNs = false;

  public InternalToExternalManipulator(
    Document xmlDoc,
    Options options,
    ConverterMode mode)
  {
    super(xmlDoc, options, mode);
  }

  /**
   * Declares xmlns:xsi on the root so that the prefixed xsi:nil attribute has a bound prefix.
   * Unlike addXsiNilIfEmpty, this method adds the marker without looking at the text.
   */
  protected void addXsiNil(Element element)
  {
    if (!addedXsiNs) {
      xmlDoc.getDocumentElement()
        .setAttributeNS("http://www.w3.org/2000/xmlns/",
          XML_XSI, 
          "http://www.w3.org/2001/XMLSchema-instance");
      addedXsiNs = true;
    }

    element.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", XSI_NIL, "true");
  }

  private void addXsiNilIfEmpty(Element element)
  {
    String value = element.getTextContent();
    // A null text is skipped, and whitespace-only text is not empty, so " " gets no nil marker.
    if (value != null && value.isEmpty() && !isPermissive()) {
      addXsiNil(element);
    }
  }

  @Override
  protected void convertBooleanFormat(Element element)
  {
    addXsiNilIfEmpty(element);
  }

  @Override
  protected void convertDateFormat(Element element, Node schemaNode)
  {
    addXsiNilIfEmpty(element);
  }

  @Override
  protected void convertDateTimeFormat(Element dateTimeElement, Node schemaNode) throws Exception
  {
    String value = dateTimeElement.getTextContent();
    if (value == null) {
      return;
    }
    // Empty values are not converted: strict mode marks them nil, and permissive mode leaves them
    // as they are.
    if (value.isEmpty()) {
      if (!isPermissive()) {
        addXsiNil(dateTimeElement);
      }
      return;
    }

    try {

      String refTz = this.getReferencedTimeZone(dateTimeElement,schemaNode);
      OuafTimeZone ouafTz = OuafTimeZone.get(refTz);
      ZoneId tz = ZoneId.of(ouafTz.getID());

      Attr stdTime = ((Element)schemaNode).getAttributeNode(STD_TIME);

      // The fixed zone of ouafTz is used when a zone is referenced, or when STD_TIME is "true" and
      // standard time is honored; otherwise the zone of its ID is used. For example,
      // ignoreStandardTime with STD_TIME="true" and no reference keeps the ID zone.
      if (refTz != null || (!options.isIgnoreStandardTime() &&
         (stdTime != null && stdTime.getValue().equals("true")))) {
        tz = ouafTz.getFixedTimeZone();
      }
      String xsdDateTime = XsdDateTimeFormatter.convertOuafDateTimeToXsd(value, tz);    
      dateTimeElement.setTextContent(xsdDateTime);

    } catch (Exception e) {
      // Any failure is logged without the exception object and the element keeps its internal
      // text, so no error reaches formatNode.
      logger.error("Unable to convert element <" +
        dateTimeElement.getTagName() + "> value '" +
        value + "' from internal dateTime format to xsd:dateTime");
    }
  }

  @Override
  protected void convertDurationFormat(Element element)
  {
    addXsiNilIfEmpty(element);
  }

  @Override
  protected void convertExtendedLookupFormat(Element element)
  {
    addXsiNilIfEmpty(element);
  }

  @Override
  protected void convertLookupFormat(Element element)
  {
    addXsiNilIfEmpty(element);
  }

  @Override
  protected void convertMoneyFormat(Element element)
  {
    addXsiNilIfEmpty(element);
  }

  @Override
  protected void convertNumberFormat(Element element)
  {
    addXsiNilIfEmpty(element);
  }

  @Override
  protected void convertTimeFormat(Element timeElement) throws Exception {
    String value = timeElement.getTextContent();
    if (value == null) {
      return;
    }
    if (value.isEmpty()) {
      if (!isPermissive()) {
        addXsiNil(timeElement);
      }
      return;
    }
    // Unlike the dateTime hook, this hook lets a conversion failure propagate to formatNode, where
    // it becomes an ApplicationError.
    String xsdDateTime = XsdDateTimeFormatter.convertOuafTimeToXsd(value);    
    timeElement.setTextContent(xsdDateTime);
  }
    
  @Override
  protected void convertUriFormat(Element element)
  {
    addXsiNilIfEmpty(element);
  }
}

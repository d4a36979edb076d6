package com.oracle.ouaf.formatconversions;

import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.norritec.base.support.schema.metadata.constants.SchemaDateTimeAttribute;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * Converts dateTime fields held in the local time of their referenced time zone to the fixed standard offset of that
 * time zone. All other field types are left unchanged.
 */
@Deprecated
public class OuafLocalToStandardVisitor extends ElementChangingVisitor {
  private final static Logger logger = LoggerFactory.getLogger(InternalToExternalVisitor.class);


  /**
   * Creates the visitor in permissive mode.
   * 
   * @param element
   */
  public OuafLocalToStandardVisitor(Element element) {
    super(element, new Options().permissive());
  }

  /**
   * Assume that called when node is dateTime element
   */
  @Override
  protected  void visitDateTime(Element dateTimeElement, Element schemaNode) {
    // Only null is skipped here. Empty text reaches the parser and ends in the catch below.
    String value = dateTimeElement.getText();
    if (value == null)
      // Nothing to convert
      return;

    try {
      String refTz = getReferencedTimeZone(dateTimeElement, schemaNode);
      Attribute stdTime = schemaNode.attribute(SchemaDateTimeAttribute.STD_TIME.attributeName());

      // Conversion runs only when the element references a time zone, or when the schema node
      // carries the standard-time attribute with the exact value "true". Otherwise the text is
      // left as it is.
      if (refTz != null  || (stdTime != null && stdTime.getValue().equals("true"))) {
        // With only the standard-time flag set, refTz is null and this resolves to the
        // installation's base time zone.
        OuafTimeZone ouafTz = OuafTimeZone.get(refTz);
        ZoneId localTz = ZoneId.of(ouafTz.getID());

        // Note: we use OUAF date time formatter since 'Local' format datetimes will not include a timezone
        // The override zone is used to force this
        DateTimeFormatter ouafDateTimeParser = XsdDateTimeFormatter.OUAF_DATE_TIME.withZone(localTz);
        // Local values carry no offset, so the override zone supplies one. During a
        // daylight-saving overlap or gap, the java.time zone rules choose the offset.
        ZonedDateTime dt = ZonedDateTime.parse(value, ouafDateTimeParser);

        // Now convert to the fixed standard offset of the time zone
        ZoneId standardTz = ouafTz.getFixedTimeZone();
        DateTimeFormatter ouafDateTimeFormatter = XsdDateTimeFormatter.OUAF_DATE_TIME.withZone(standardTz);
        // Example: 2024-07-01T10:00:00 local, in a zone with standard offset +01:00 and summer
        // offset +02:00, becomes 09:00:00 at the fixed +01:00 offset.
        String dtValue = dt.format(ouafDateTimeFormatter);
        dateTimeElement.setText(dtValue);
      }
    } 
    catch (Exception e) {
      // Any failure, such as an unknown time zone or unparseable text, is only logged, and the
      // element keeps its original text.
      logger.error("Unable to convert element <" + dateTimeElement.getName() + "> value '" + value + "'from internal dateTime format to xsd:dateTime");
    }
  }

  @Override
  protected void visitDate(Element dateTimeElement, Element schemaNode) {
    // no change
  }

  @Override
  protected void visitTime(Element timeElement) {
    // no change
  }

  @Override
  protected void visitBoolean(Element element) {
    //do nothing
  }

  @Override
  protected void visitNumber(Element element) {
    // no change
  }

  @Override
  protected void visitMoney(Element element) {
    // no change
  }

  @Override
  protected void visitDuration(Element element) {
    // no change
  }

  @Override
  protected void visitUri(Element element) {
    // no change
  }

  @Override
  protected void visitLookup(Element element) {
    // no change
  }


  @Override
  protected void visitExtendedLookup(Element element) {
    // no change
  }
}

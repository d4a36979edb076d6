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
 * Converts dateTime fields held in the fixed standard offset of their referenced time zone to the local time of that
 * time zone. All other field types are left unchanged.
 */
@Deprecated
public class OuafStandardToLocalVisitor extends ElementChangingVisitor {
  private final static Logger logger = LoggerFactory.getLogger(InternalToExternalVisitor.class);


  /**
   * Creates the visitor in permissive mode.
   * 
   * @param element
   */
  public OuafStandardToLocalVisitor(Element element) {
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
      if (refTz != null  || 
              (stdTime != null && stdTime.getValue().equals("true"))) {
        // With only the standard-time flag set, refTz is null and this resolves to the
        // installation's base time zone.
        OuafTimeZone ouafTz = OuafTimeZone.get(refTz);

        // First parse using the fixed standard offset of the time zone
        ZoneId standardTz = ouafTz.getFixedTimeZone();
        DateTimeFormatter ouafDateTimeParser = XsdDateTimeFormatter.OUAF_DATE_TIME.withZone(standardTz);
        // The stored value is read at the fixed standard offset all year round, whatever the
        // season of the date.
        ZonedDateTime dt = ZonedDateTime.parse(value, ouafDateTimeParser);

        // Now convert to 'local' time with correct timezone
        ZoneId localTz = ZoneId.of(ouafTz.getID());

        // Note: we use OUAF date time formatter since 'Local' format datetimes will not include a timezone
        // The override zone is used to force this
        DateTimeFormatter ouafDateTimeFormatter = XsdDateTimeFormatter.OUAF_DATE_TIME.withZone(localTz);
        // Example: 09:00:00 at standard +01:00 on a July date becomes 10:00:00 local where the
        // zone observes +02:00 in summer. A winter date keeps the same clock time.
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

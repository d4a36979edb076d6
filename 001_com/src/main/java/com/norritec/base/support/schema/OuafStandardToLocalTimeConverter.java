package com.norritec.base.support.schema;

import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.OuafTimeZone;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Rewrites the date and time values of an instance that its schema keeps in standard time (the
 * time zone's time without daylight saving) as the local time of their time zone (the zone the
 * field's reference names, else the installation's base time zone). The document's root holds
 * the instance's element.
 */
public final class OuafStandardToLocalTimeConverter extends SchemaVisitor {

  private final boolean toLocal;

  private Element element;

  OuafStandardToLocalTimeConverter(Element element, boolean toLocal) {
    this.element = element;
    this.toLocal = toLocal;
  }

  public static void convert(Document document, SchemaMD schema) {
    convert(document, schema, true);
  }

  static void convert(Document document, SchemaMD schema, boolean toLocal) {
    if (document == null || schema == null) {
      return;
    }
    Element root = document.getRootElement();
    Element instance = root.elements().isEmpty() ? root : (Element) root.elements().get(0);
    new OuafStandardToLocalTimeConverter(instance, toLocal).visitChildren(schema);
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    Element groupElement = Dom4JHelper.getSameNameSpacedElement(element, group.getName());
    if (groupElement == null) {
      return;
    }
    Element original = element;
    element = groupElement;
    try {
      visitChildren(group);
    } finally {
      element = original;
    }
  }

  @Override
  public void visitList(SchemaListMD list) {
    Element original = element;
    try {
      for (Element each : Dom4JHelper.getSameNameSpacedElements(original, list.getName())) {
        element = each;
        visitChildren(list);
      }
    } finally {
      element = original;
    }
  }

  @Override
  public void visitDateTime(SchemaFieldDateTimeMD field) {
    if (!field.usesPhysicalTimeZoneShifting()) {
      return;
    }
    Element valueElement = Dom4JHelper.getSameNameSpacedElement(element, field.getName());
    if (valueElement == null || StringUtilities.isBlankOrNull(valueElement.getText())) {
      return;
    }
    OuafTimeZone zone = timeZoneOf(field);
    ZoneId local = ZoneId.of(zone.getID());
    ZoneId standard = zone.getFixedTimeZone();
    try {
      LocalDateTime value = LocalDateTime.parse(valueElement.getText().trim(), XsdDateTimeFormatter.OUAF_DATE_TIME);
      LocalDateTime result = toLocal ? value.atZone(standard).withZoneSameInstant(local).toLocalDateTime()
          : value.atZone(local).withZoneSameInstant(standard).toLocalDateTime();
      valueElement.setText(result.format(XsdDateTimeFormatter.OUAF_DATE_TIME));
    } catch (DateTimeParseException e) {
      // a value that is not a date and time is left as it is, for validation to report
    }
  }

  private OuafTimeZone timeZoneOf(SchemaFieldDateTimeMD field) {
    TimeZone referenced = field.usesReferencedTimeZoneShifting() ? field.getReferencedTimeZone(element) : null;
    return (referenced == null) ? OuafTimeZone.getBaseTimeZone() : OuafTimeZone.get(referenced.getId().getTrimmedValue());
  }
}

package com.norritec.base.api.businessObject;

import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.OuafTimeZone;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

import org.dom4j.Element;

/**
 * Shifts the date and time values of a schema instance between the installation's base time zone
 * and the time zone each field displays in (the zone its display reference names). Values without
 * a display reference, or whose reference names no zone, are left as they are.
 */
public final class SchemaDateTimeShifter {

  /**
   * The shifts between the zones of date and time values.
   */
  enum Shift {
    TO_DISPLAY, FROM_DISPLAY, STANDARD_TO_LOCAL, LOCAL_TO_STANDARD
  }

  private SchemaDateTimeShifter() {
  }

  /**
   * Shifts the values from the base time zone to their display time zones.
   *
   * @param instance the element holding the container's nodes
   */
  public static void shiftToDisplayTime(Element instance, SchemaMDContainer md) {
    shift(instance, md, Shift.TO_DISPLAY);
  }

  /**
   * Shifts the values from their display time zones to the base time zone.
   */
  public static void shiftFromDisplayTime(Element instance, SchemaMDContainer md) {
    shift(instance, md, Shift.FROM_DISPLAY);
  }

  static void shift(Element instance, SchemaMDContainer md, Shift shift) {
    if (instance == null || md == null) {
      return;
    }
    new ShiftingVisitor(instance, shift).visitChildren(md);
  }

  private static final class ShiftingVisitor extends SchemaVisitor {

    private final Shift shift;

    private Element element;

    ShiftingVisitor(Element element, Shift shift) {
      this.element = element;
      this.shift = shift;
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
      Element valueElement = Dom4JHelper.getSameNameSpacedElement(element, field.getName());
      if (valueElement == null || StringUtilities.isBlankOrNull(valueElement.getText())) {
        return;
      }
      ZoneId from;
      ZoneId to;
      if (shift == Shift.TO_DISPLAY || shift == Shift.FROM_DISPLAY) {
        if (!field.usesDisplayRefTimeZoneShifting()) {
          return;
        }
        TimeZone display = field.getDisplayRefTimeZone(element);
        if (display == null) {
          return;
        }
        ZoneId base = ZoneId.of(OuafTimeZone.getBaseTimeZone().getID());
        ZoneId displayZone = ZoneId.of(OuafTimeZone.get(display.getId().getTrimmedValue()).getID());
        from = (shift == Shift.TO_DISPLAY) ? base : displayZone;
        to = (shift == Shift.TO_DISPLAY) ? displayZone : base;
      } else {
        if (!field.usesPhysicalTimeZoneShifting()) {
          return;
        }
        TimeZone referenced = field.usesReferencedTimeZoneShifting() ? field.getReferencedTimeZone(element) : null;
        OuafTimeZone zone = (referenced == null) ? OuafTimeZone.getBaseTimeZone()
            : OuafTimeZone.get(referenced.getId().getTrimmedValue());
        ZoneId local = ZoneId.of(zone.getID());
        ZoneId standard = zone.getFixedTimeZone();
        from = (shift == Shift.STANDARD_TO_LOCAL) ? standard : local;
        to = (shift == Shift.STANDARD_TO_LOCAL) ? local : standard;
      }
      try {
        LocalDateTime value = LocalDateTime.parse(valueElement.getText().trim(), XsdDateTimeFormatter.OUAF_DATE_TIME);
        LocalDateTime result = value.atZone(from).withZoneSameInstant(to).toLocalDateTime();
        valueElement.setText(result.format(XsdDateTimeFormatter.OUAF_DATE_TIME));
      } catch (DateTimeParseException e) {
        // a value that is not a date and time is left as it is, for validation to report
      }
    }
  }
}

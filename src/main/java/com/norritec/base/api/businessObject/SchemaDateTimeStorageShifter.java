package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import org.dom4j.Element;

/**
 * Shifts the date and time values of a schema instance that its schema stores in standard time
 * (the time zone's time without daylight saving) between that standard time and the local time of
 * their time zone (the zone the field's reference names, else the installation's base time zone).
 */
public final class SchemaDateTimeStorageShifter {

  private SchemaDateTimeStorageShifter() {
  }

  /**
   * @param instance the element holding the container's nodes
   */
  public static void shiftToLocalTime(Element instance, SchemaMDContainer md) {
    SchemaDateTimeShifter.shift(instance, md, SchemaDateTimeShifter.Shift.STANDARD_TO_LOCAL);
  }

  public static void shiftToStandardTime(Element instance, SchemaMDContainer md) {
    SchemaDateTimeShifter.shift(instance, md, SchemaDateTimeShifter.Shift.LOCAL_TO_STANDARD);
  }
}

package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SchemaDateTimeStorageShifter;
import com.norritec.base.support.schema.metadata.SchemaMD;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Rewrites the date and time values of an instance that its schema keeps in standard time from the
 * local time of their time zone to standard time (the time zone's time without daylight saving).
 * The document's root holds the instance's element.
 */
public final class OuafLocalToStandardTimeConverter {

  private OuafLocalToStandardTimeConverter() {
  }

  public static void convert(Document document, SchemaMD schema) {
    Element instance = OuafStandardToLocalTimeConverter.instanceOf(document);
    if (instance != null) {
      SchemaDateTimeStorageShifter.shiftToStandardTime(instance, schema);
    }
  }
}

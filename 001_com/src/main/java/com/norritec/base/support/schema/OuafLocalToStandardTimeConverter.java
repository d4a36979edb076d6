package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaMD;

import org.dom4j.Document;

/**
 * Rewrites the date and time values of an instance that its schema keeps in standard time from the
 * local time of their time zone to standard time (the time zone's time without daylight saving).
 * The document's root holds the instance's element.
 */
public final class OuafLocalToStandardTimeConverter {

  private OuafLocalToStandardTimeConverter() {
  }

  public static void convert(Document document, SchemaMD schema) {
    OuafStandardToLocalTimeConverter.convert(document, schema, false);
  }
}

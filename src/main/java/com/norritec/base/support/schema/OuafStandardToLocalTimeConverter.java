package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SchemaDateTimeStorageShifter;
import com.norritec.base.support.schema.metadata.SchemaMD;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Rewrites the date and time values of an instance that its schema keeps in standard time (the
 * time zone's time without daylight saving) as the local time of their time zone. The document's
 * root holds the instance's element.
 */
public final class OuafStandardToLocalTimeConverter {

  private OuafStandardToLocalTimeConverter() {
  }

  public static void convert(Document document, SchemaMD schema) {
    Element instance = instanceOf(document);
    if (instance != null) {
      SchemaDateTimeStorageShifter.shiftToLocalTime(instance, schema);
    }
  }

  /**
   * @return the element of the instance: the first child of the document's root (or the root when
   *         it has no children)
   */
  static Element instanceOf(Document document) {
    if (document == null) {
      return null;
    }
    Element root = document.getRootElement();
    return root.elements().isEmpty() ? root : root.elements().get(0);
  }
}

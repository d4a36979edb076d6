package com.norritec.base.support.schema.wsdl.w3cmd;

/**
 * A reference from a list of a mapping schema to the structures it refers to elsewhere in the
 * W3C instance: the path of the referenced structures, the path of the id in them that the list's
 * rows refer to, and the path of the reference in a row. It is written in one attribute, the three
 * paths separated by {@value #SEPARATOR}.
 */
public final class W3CElementReferenceMD {

  public static final String SEPARATOR = ";";

  private W3CElementReferenceMD() {
  }

  /**
   * @return the attribute value of the reference
   */
  public static String serialize(String referencedPath, String referenceIdPath, String idPath) {
    return nullToEmpty(referencedPath) + SEPARATOR + nullToEmpty(referenceIdPath) + SEPARATOR + nullToEmpty(idPath);
  }

  private static String nullToEmpty(String value) {
    return value == null ? "" : value;
  }
}

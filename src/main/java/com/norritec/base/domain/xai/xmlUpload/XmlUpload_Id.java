/*
 * Wraps the string key of an upload record, stored in XML_STGUP_ID with at most 10 characters, and
 * the StringId base does the storing and lookup from these settings. The same column value is
 * carried by the upload exception and exception parameter keys.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XmlUpload, stored in column XML_STGUP_ID, at most 10 characters. Column and size match XmlUpload_POJO_Id.
 */
public class XmlUpload_Id extends StringId<XmlUpload> {

  public static final int FIELD_SIZE = 10;

  /**
   * NULL wraps the empty string and is the fallback XmlUploadException_Id.toMap uses when no
   * upload id is set.
   */
  public static final XmlUpload_Id NULL = new XmlUpload_Id("");

  public XmlUpload_Id(String value) {
    super(value);
  }

  public XmlUpload_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XML_STGUP_ID";
  }

  @Override
  public String getEntityName() {
    return "xmlUpload";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<XmlUpload> getEntityInterface() {
    return XmlUpload.class;
  }
}

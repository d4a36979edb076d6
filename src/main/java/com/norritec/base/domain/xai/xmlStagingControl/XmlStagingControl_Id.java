/*
 * Wraps the string key of a staging control record and gives the StringId base its column name,
 * 10-character limit and entity class. The base class does the storing and lookup from these
 * settings. NULL wraps the empty string and stands for no record.
 */
package com.norritec.base.domain.xai.xmlStagingControl;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XmlStagingControl, stored in column XML_STG_CTL_ID, at most 10 characters. Column and size match XmlStagingControl_POJO_Id.
 */
public class XmlStagingControl_Id extends StringId<XmlStagingControl> {

  public static final int FIELD_SIZE = 10;

  public static final XmlStagingControl_Id NULL = new XmlStagingControl_Id("");

  public XmlStagingControl_Id(String value) {
    super(value);
  }

  public XmlStagingControl_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XML_STG_CTL_ID";
  }

  @Override
  public String getEntityName() {
    return "xmlStagingControl";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    // StringIdType is the Hibernate type used to map this key to its column.
    return StringIdType.class;
  }

  @Override
  public Class<XmlStagingControl> getEntityInterface() {
    return XmlStagingControl.class;
  }
}

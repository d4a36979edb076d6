/*
 * Wraps the string key of an xaiJndiServer record and tells the framework its column, entity name,
 * size and mapping type.
 */
package com.norritec.base.domain.xai.xaiJndiServer;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiJndiServer, stored in column XAI_JNDI_SVR_ID, at most 10 characters. Column and size match XaiJndiServer_POJO_Id.
 */
public class XaiJndiServer_Id extends StringId<XaiJndiServer> {

  public static final int FIELD_SIZE = 10;

  /**
   * Shared key constant; XaiJndiServer_Per passes it to the DTO-copy step in setAbstractDTOValues.
   */
  public static final XaiJndiServer_Id NULL = new XaiJndiServer_Id("");

  public XaiJndiServer_Id(String value) {
    super(value);
  }

  /**
   * Builds the key from column-to-value pairs, which StringId handles.
   */
  public XaiJndiServer_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_JNDI_SVR_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiJndiServer";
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
  public Class<XaiJndiServer> getEntityInterface() {
    return XaiJndiServer.class;
  }
}

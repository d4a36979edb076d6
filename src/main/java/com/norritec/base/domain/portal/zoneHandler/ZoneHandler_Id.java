package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a zone type: the code in ZONE_HDL_CD.
 */
public class ZoneHandler_Id extends StringId<ZoneHandler> {

  /**
   * Width of the ZONE_HDL_CD column, reported by fieldSize.
   */
  public static final int FIELD_SIZE = 12;

  /** The null typed id for this entity. */
  public static final ZoneHandler_Id NULL = new ZoneHandler_Id("");

  public ZoneHandler_Id(String zoneHandler) {
    super(zoneHandler);
  }

  public ZoneHandler_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "ZONE_HDL_CD";
  }

  @Override
  public String getEntityName() {
    return "zoneHandler";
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
  public Class<ZoneHandler> getEntityInterface() {
    return ZoneHandler.class;
  }
}

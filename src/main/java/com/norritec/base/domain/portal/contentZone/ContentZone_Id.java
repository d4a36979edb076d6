package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a zone: the zone code in ZONE_CD.
 */
public class ContentZone_Id extends StringId<ContentZone> {

  /**
   * Width of the ZONE_CD column, reported by fieldSize.
   */
  public static final int FIELD_SIZE = 12;

  /** The null typed id for this entity. */
  public static final ContentZone_Id NULL = new ContentZone_Id("");

  public ContentZone_Id(String zone) {
    super(zone);
  }

  public ContentZone_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "ZONE_CD";
  }

  @Override
  public String getEntityName() {
    return "contentZone";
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
  public Class<ContentZone> getEntityInterface() {
    return ContentZone.class;
  }
}

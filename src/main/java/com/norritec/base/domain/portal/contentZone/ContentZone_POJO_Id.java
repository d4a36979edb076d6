/*
 * String key of a content zone, held by HibernatePOJOStringId, which reports its column name, its
 * field size of 12, its entity name and the name of the matching id class.
 */
package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Same ZONE_CD key as ContentZone_Id, which getSimpleIdClassName names.
 */
public class ContentZone_POJO_Id extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 12;

  public ContentZone_POJO_Id(String zone) {
    super(zone);
  }

  public String getFieldName() {
    return "ZONE_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "contentZone";
  }

  @Override
  public String getSimpleIdClassName() {
    return "ContentZone_Id";
  }
}

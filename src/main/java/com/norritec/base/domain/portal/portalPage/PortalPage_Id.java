package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a portal page: the portal code in PORTAL_CD.
 */
public class PortalPage_Id extends StringId<PortalPage> {

  /**
   * Width of the PORTAL_CD column, reported by fieldSize.
   */
  public static final int FIELD_SIZE = 12;

  /** The null typed id for this entity. */
  public static final PortalPage_Id NULL = new PortalPage_Id("");

  public PortalPage_Id(String portal) {
    super(portal);
  }

  public PortalPage_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "PORTAL_CD";
  }

  @Override
  public String getEntityName() {
    return "portalPage";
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
  public Class<PortalPage> getEntityInterface() {
    return PortalPage.class;
  }
}

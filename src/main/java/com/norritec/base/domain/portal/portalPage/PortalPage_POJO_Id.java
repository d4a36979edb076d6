/*
 * Holds a portal page's code for the Hibernate POJO layer, reporting the same field name, width
 * and entity name as PortalPage_Id.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Same PORTAL_CD key as PortalPage_Id, which getSimpleIdClassName names.
 */
public class PortalPage_POJO_Id extends HibernatePOJOStringId {

  /**
   * Declared separately from PortalPage_Id.FIELD_SIZE; the two values must match because both
   * describe PORTAL_CD.
   */
  public static final int FIELD_SIZE = 12;

  public PortalPage_POJO_Id(String portal) {
    super(portal);
  }

  public String getFieldName() {
    return "PORTAL_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "portalPage";
  }

  @Override
  public String getSimpleIdClassName() {
    return "PortalPage_Id";
  }
}

/*
 * Plain persistence key of a portal zone, holding the zone and portal page objects together with
 * their POJO ids. Unlike PortalZone_Id, the getters never load anything: each returns only what a
 * setter stored.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.portal.contentZone.ContentZone_POJO;
import com.norritec.base.domain.portal.contentZone.ContentZone_POJO_Id;

/**
 * Plain persistence key of a portal zone: the zone and the portal page.
 */
@SuppressWarnings("unused")
public class PortalZone_POJO_Id extends HibernatePOJOCompositeId {

  /**
   * Set together with _zoneId by setZone, or left alone when only setZoneId is called.
   */
  private ContentZone_POJO _zone;
  private ContentZone_POJO_Id _zoneId;
  private PortalPage_POJO _portal;
  private PortalPage_POJO_Id _portalId;

  public ContentZone_POJO getZone() {
    return _zone;
  }

  /**
   * Setting the zone also sets its id, and null clears both.
   */
  protected void setZone(ContentZone_POJO aValue) {
    _zone = aValue;
    _zoneId = (aValue == null) ? null : aValue.getId();
  }

  public ContentZone_POJO_Id getZoneId() {
    return _zoneId;
  }

  /**
   * Sets only the id, so a zone stored earlier stays as it was.
   */
  protected void setZoneId(ContentZone_POJO_Id anId) {
    _zoneId = anId;
  }

  public PortalPage_POJO getPortal() {
    return _portal;
  }

  /**
   * Takes the id from the page; null clears both the page and its id.
   */
  protected void setPortal(PortalPage_POJO aValue) {
    _portal = aValue;
    _portalId = (aValue == null) ? null : aValue.getId();
  }

  public PortalPage_POJO_Id getPortalId() {
    return _portalId;
  }

  protected void setPortalId(PortalPage_POJO_Id anId) {
    _portalId = anId;
  }

  public String getEntityName() {
    return "portalZone";
  }

  public String[] getManyToOneProperties() {
    return new String[] {"zoneId", "portalId"};
  }

  public String[] getSimpleProperties() {
    return new String[0];
  }
}

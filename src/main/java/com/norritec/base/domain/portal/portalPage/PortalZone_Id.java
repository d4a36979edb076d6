/*
 * Identifies a portal zone by the content zone and the portal page that shows it. An id is built
 * from two entities, from two ids, or from a column map, and toMap turns it back into a map in
 * ZONE_CD, PORTAL_CD order. Each part keeps its id, which is serialized, and a transient entity
 * that is loaded from the id on first use.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a portal zone: the zone plus the portal page that shows it, stored under
 * ZONE_CD and PORTAL_CD.
 */
public class PortalZone_Id extends EntityCompositeId<PortalZone> {

  /**
   * Built from the NULL ids of both parts, so toMap on it gives the codes of ContentZone_Id.NULL
   * and PortalPage_Id.NULL.
   */
  public static final PortalZone_Id NULL = new PortalZone_Id(ContentZone_Id.NULL, PortalPage_Id.NULL);

  /**
   * Static and shared by every instance; getConstructorFields returns this one list.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("ZONE_CD");
    constructorFields.add("PORTAL_CD");
  }

  /**
   * Transient, so after deserialization only _zoneId remains and getZone loads the zone again.
   */
  private transient ContentZone _zone;
  private ContentZone_Id _zoneId;
  private transient PortalPage _portal;
  private PortalPage_Id _portalId;

  /**
   * Each id is taken from its entity; a null entity leaves both the entity and its id null.
   */
  public PortalZone_Id(ContentZone zone, PortalPage portal) {
    setZone(zone);
    setPortal(portal);
  }

  public PortalZone_Id(ContentZone_Id zoneId, PortalPage_Id portalId) {
    setZoneId(zoneId);
    setPortalId(portalId);
  }

  /**
   * Each part's id reads its own column from a one-entry map; a missing key puts null under that
   * column.
   */
  public PortalZone_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("ZONE_CD", valuePairs.get("ZONE_CD"));
    setZoneId(new ContentZone_Id(subMap));
    subMap = new HashMap<String, Object>();
    subMap.put("PORTAL_CD", valuePairs.get("PORTAL_CD"));
    setPortalId(new PortalPage_Id(subMap));
  }

  private PortalZone_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // A null part falls back to its NULL id, so both keys are always present. Example: zone Z1
    // with no portal id gives ZONE_CD Z1 and the code of PortalPage_Id.NULL.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap = (_zoneId != null) ? _zoneId.toMap() : ContentZone_Id.NULL.toMap();
    map.put("ZONE_CD", subMap.get("ZONE_CD"));
    subMap = (_portalId != null) ? _portalId.toMap() : PortalPage_Id.NULL.toMap();
    map.put("PORTAL_CD", subMap.get("PORTAL_CD"));
    return map;
  }

  /**
   * Loaded from the id on first call and cached; the cache is not serialized.
   */
  public ContentZone getZone() {
    // Returns null when neither the zone nor its id is set.
    if (_zone == null && _zoneId != null) {
      _zone = _zoneId.getEntity();
    }
    return _zone;
  }

  private void setZone(ContentZone aValue) {
    _zone = aValue;
    _zoneId = (aValue == null) ? null : aValue.getId();
  }

  public ContentZone_Id getZoneId() {
    return _zoneId;
  }

  private void setZoneId(ContentZone_Id anId) {
    _zoneId = anId;
  }

  public PortalPage getPortal() {
    if (_portal == null && _portalId != null) {
      _portal = _portalId.getEntity();
    }
    return _portal;
  }

  private void setPortal(PortalPage aValue) {
    _portal = aValue;
    _portalId = (aValue == null) ? null : aValue.getId();
  }

  public PortalPage_Id getPortalId() {
    return _portalId;
  }

  private void setPortalId(PortalPage_Id anId) {
    _portalId = anId;
  }

  @Override
  public String getEntityName() {
    return "portalZone";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the getZoneId and getPortalId accessors.
    return new String[] {"zoneId", "portalId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Empty because the key holds only the two references.
    return new String[0];
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, so neither part is listed as allowed to be null.
    return new ArrayList<String>();
  }

  @Override
  public Class<PortalZone> getEntityInterface() {
    return PortalZone.class;
  }
}

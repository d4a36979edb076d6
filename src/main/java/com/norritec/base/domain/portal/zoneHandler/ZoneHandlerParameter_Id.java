/*
 * Identifies a zone type parameter by its zone type and parameter name. An id is built from a zone
 * type entity, from a zone type id, or from a column map, and toMap writes it back under
 * ZONE_HDL_CD and ZONE_HDL_PRM_NAME. The zone type entity is transient and is loaded from its id
 * on first use.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a zone type parameter: the zone type plus the parameter name, stored under
 * ZONE_HDL_CD and ZONE_HDL_PRM_NAME.
 */
public class ZoneHandlerParameter_Id extends EntityCompositeId<ZoneHandlerParameter> {

  /**
   * Uses the zone type's NULL id with an empty name.
   */
  public static final ZoneHandlerParameter_Id NULL = new ZoneHandlerParameter_Id(ZoneHandler_Id.NULL, "");

  /**
   * Static and shared by every instance; the order matches toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("ZONE_HDL_CD");
    constructorFields.add("ZONE_HDL_PRM_NAME");
  }

  private transient ZoneHandler _zoneHandler;
  private ZoneHandler_Id _zoneHandlerId;
  private String _parameterName;

  /**
   * The zone type id is taken from the entity; a null entity leaves both the entity and its id
   * null.
   */
  public ZoneHandlerParameter_Id(ZoneHandler zoneHandler, String parameterName) {
    setZoneHandler(zoneHandler);
    setParameterName(parameterName);
  }

  public ZoneHandlerParameter_Id(ZoneHandler_Id zoneHandlerId, String parameterName) {
    setZoneHandlerId(zoneHandlerId);
    setParameterName(parameterName);
  }

  /**
   * The zone type id reads only ZONE_HDL_CD from a one-entry map; any non-null name value is
   * turned into a string, and a missing name stays null.
   */
  public ZoneHandlerParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("ZONE_HDL_CD", valuePairs.get("ZONE_HDL_CD"));
    setZoneHandlerId(new ZoneHandler_Id(subMap));
    Object name = valuePairs.get("ZONE_HDL_PRM_NAME");
    setParameterName(name == null ? null : name.toString());
  }

  private ZoneHandlerParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // A null zone type id falls back to ZoneHandler_Id.NULL, so ZONE_HDL_CD is always present; the
    // name goes in as it is, null included.
    Map<String, Object> subMap = (_zoneHandlerId != null) ? _zoneHandlerId.toMap() : ZoneHandler_Id.NULL.toMap();
    map.put("ZONE_HDL_CD", subMap.get("ZONE_HDL_CD"));
    map.put("ZONE_HDL_PRM_NAME", _parameterName);
    return map;
  }

  /**
   * Loaded from the id on first call and cached; the cache is not serialized.
   */
  public ZoneHandler getZoneHandler() {
    // Needs _zoneHandlerId to be set when nothing is cached; after deserialization only the id
    // remains.
    if (_zoneHandler == null) {
      _zoneHandler = _zoneHandlerId.getEntity();
    }
    return _zoneHandler;
  }

  private void setZoneHandler(ZoneHandler aValue) {
    _zoneHandler = aValue;
    _zoneHandlerId = (aValue == null) ? null : aValue.getId();
  }

  private void setZoneHandlerId(ZoneHandler_Id anId) {
    _zoneHandlerId = anId;
  }

  public ZoneHandler_Id getZoneHandlerId() {
    return _zoneHandlerId;
  }

  public String getParameterName() {
    return _parameterName;
  }

  private void setParameterName(String value) {
    _parameterName = value;
  }

  @Override
  public String getEntityName() {
    return "zoneHandlerParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Matches the getZoneHandlerId accessor.
    return new String[] {"zoneHandlerId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Matches the getParameterName accessor.
    return new String[] {"parameterName"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, so no part is listed as allowed to be null.
    return new ArrayList<String>();
  }

  @Override
  public Class<ZoneHandlerParameter> getEntityInterface() {
    return ZoneHandlerParameter.class;
  }
}

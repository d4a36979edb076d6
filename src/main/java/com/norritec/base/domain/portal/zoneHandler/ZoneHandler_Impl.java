package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.ZoneTypeParameterUsageLookup;
import com.norritec.base.domain.portal.contentZone.ContentZone;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Zone type entity: its parameters grouped by usage, and the zones of the type.
 */
public abstract class ZoneHandler_Impl extends ZoneHandler_Gen {

  public Map<String, String> getZoneParameters() {
    return parameterValues(ZoneTypeParameterUsageLookup::isZone);
  }

  public Map<String, String> getOverrideZoneParameters() {
    return parameterValues(ZoneTypeParameterUsageLookup::isZoneOverride);
  }

  public Map<String, String> getZoneTypeParameters() {
    return parameterValues(ZoneTypeParameterUsageLookup::isZoneType);
  }

  public Map<String, String> getOverrideZoneTypeParameters() {
    return parameterValues(ZoneTypeParameterUsageLookup::isZoneTypeOverride);
  }

  public String getZoneParameterValue(String parameterName) {
    ZoneHandlerParameter parameter = findParameter(parameterName);
    return parameter == null ? null : parameter.getParameterValue();
  }

  public String getZoneHandlerParameterDescription(String parameterName) {
    ZoneHandlerParameter parameter = findParameter(parameterName);
    return parameter == null ? null : parameter.fetchLanguageDescription();
  }

  public List<ContentZone> getAllImplementingZones() {
    Query<ContentZone> query =
        createQuery("from ContentZone zone where zone.zoneHandlerId = :zoneHandler", getClass().getSimpleName());
    query.bindId("zoneHandler", getId());
    return query.list();
  }

  /**
   * Values of the parameters whose usage passes the test, by trimmed name, in the list's order; a
   * parameter without a usage is left out, and one without a value maps to "".
   */
  private Map<String, String> parameterValues(Predicate<ZoneTypeParameterUsageLookup> usageTest) {
    Map<String, String> values = new LinkedHashMap<String, String>();
    for (ZoneHandlerParameter parameter : getParameters()) {
      ZoneTypeParameterUsageLookup usage = parameter.getZoneHandlerParameterUsage();
      if (usage != null && usageTest.test(usage)) {
        String value = parameter.getParameterValue();
        values.put(parameter.fetchIdParameterName().trim(), value == null ? "" : value);
      }
    }
    return values;
  }

  /**
   * The parameter whose trimmed name equals the trimmed given name; null when none does.
   */
  private ZoneHandlerParameter findParameter(String parameterName) {
    if (parameterName == null) {
      return null;
    }
    String wanted = parameterName.trim();
    for (ZoneHandlerParameter parameter : getParameters()) {
      if (wanted.equals(parameter.fetchIdParameterName().trim())) {
        return parameter;
      }
    }
    return null;
  }
}

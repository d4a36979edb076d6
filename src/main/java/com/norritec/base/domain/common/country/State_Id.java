/*
 * Composite id of a state, made of its country's id and its state code. It can be built from a
 * Country, from a Country_Id, or from a column map keyed "COUNTRY" and "STATE", and toMap writes
 * the same two keys back, so a map and an id convert both ways. The Country entity is resolved
 * lazily from the stored id and cached, and it is not serialized.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of state: country, state.
 */
public class State_Id extends EntityCompositeId<State> {

  /**
   * Shared null id; State_Per passes it when copying DTO values.
   */
  public final static State_Id NULL = new State_Id(Country_Id.NULL, "");

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // The order is COUNTRY then STATE, the same keys the map constructor reads and toMap writes.
    constructorFields.add("COUNTRY");
    constructorFields.add("STATE");
  }

  /**
   * Transient, so after deserialization it is null and getCountry reloads it from _countryId.
   */
  private transient Country _country;
  private Country_Id _countryId;
  private String _state;

  public State_Id(Country country, String state) {
    setCountry(country);
    setState(state);
  }

  public State_Id(Country_Id countryId, String state) {
    setCountryId(countryId);
    setState(state);
  }

  /**
   * Country_Id gets a one-entry map holding only the COUNTRY value. For example,
   * {"COUNTRY":"US","STATE":"CA"} gives a Country_Id built from {"COUNTRY":"US"} and the state
   * "CA". A STATE value that is not a String throws ClassCastException.
   */
  public State_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("COUNTRY", valuePairs.get("COUNTRY"));
    setCountryId(new Country_Id(subMap));
    setState((String) valuePairs.get("STATE"));
  }

  private State_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no country id, the map of Country_Id.NULL is used, so the COUNTRY key is still present;
    // the LinkedHashMap keeps COUNTRY before STATE.
    subMap = (_countryId != null) ? _countryId.toMap() : Country_Id.NULL.toMap();
    map.put("COUNTRY", subMap.get("COUNTRY"));
    map.put("STATE", _state);
    return map;
  }

  public Country getCountry() {
    // Loaded from the id on first call.
    if (_country == null) {
      // The first call resolves the entity and caches it; later calls reuse it unless it resolved
      // to null.
      _country = _countryId.getEntity();
    }
    return _country;
  }

  private void setCountry(Country aValue) {
    _country = aValue;
    // A null country also clears the id, so the two fields never disagree.
    _countryId = (aValue == null) ? null : aValue.getId();
  }

  private void setCountryId(Country_Id anId) {
    _countryId = anId;
  }

  public Country_Id getCountryId() {
    return _countryId;
  }

  public String getState() {
    return _state;
  }

  private void setState(String value) {
    _state = value;
  }

  @Override
  public String getEntityName() {
    return "state";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"countryId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"state"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // No property may be null; a new list is returned on each call.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<State> getEntityInterface() {
    return State.class;
  }
}

/*
 * Builds and holds the three-part key of a portal option, from a portal page entity, from a portal
 * page id, or from a map keyed by column name, and turns it back into such a map with toMap. The
 * page is kept as an id and, when known, as a transient entity loaded on demand. The property-name
 * methods tell the EntityCompositeId base which part is a many-to-one reference and which parts
 * are plain values.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.PortalOptionTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a portal option: the portal page, the option type and a sequence, stored under
 * PORTAL_CD, PORTAL_OPT_FLG and SEQ_NUM.
 */
public class PortalOption_Id extends EntityCompositeId<PortalOption> {

  /**
   * Empty key passed by PortalOption_Per.setAbstractDTOValues: the page's NULL id, the option-type
   * lookup for the empty code and sequence zero.
   */
  public static final PortalOption_Id NULL = new PortalOption_Id(PortalPage_Id.NULL,
      LookupHelper.getLookupInstance(PortalOptionTypeLookup.class, ""), BigInteger.ZERO);

  /**
   * Column names in key order, filled once by the static block and returned by
   * getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("PORTAL_CD");
    constructorFields.add("PORTAL_OPT_FLG");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Cache only; after deserialization it is empty and getPortal reloads it from _portalId.
   */
  private transient PortalPage _portal;
  private PortalPage_Id _portalId;
  private PortalOptionTypeLookup _portalOptionType;
  private BigInteger _sequence;

  public PortalOption_Id(PortalPage portal, PortalOptionTypeLookup portalOptionType, BigInteger sequence) {
    setPortal(portal);
    setPortalOptionType(portalOptionType);
    setSequence(sequence);
  }

  /**
   * No part is checked, so null values are stored as they are.
   */
  public PortalOption_Id(PortalPage_Id portalId, PortalOptionTypeLookup portalOptionType, BigInteger sequence) {
    setPortalId(portalId);
    setPortalOptionType(portalOptionType);
    setSequence(sequence);
  }

  /**
   * PORTAL_OPT_FLG must be a Lookup and SEQ_NUM a BigInteger, or a ClassCastException is thrown; a
   * missing SEQ_NUM leaves the sequence null. PORTAL_CD is copied into a one-entry map because
   * PortalPage_Id is built from its own column map.
   */
  public PortalOption_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("PORTAL_CD", valuePairs.get("PORTAL_CD"));
    setPortalId(new PortalPage_Id(subMap));
    setPortalOptionType(
        LookupHelper.getLookupInstance(PortalOptionTypeLookup.class, (Lookup) valuePairs.get("PORTAL_OPT_FLG")));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private PortalOption_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no page id, the PORTAL_CD of PortalPage_Id.NULL is used, so the map holds all three
    // keys in the order PORTAL_CD, PORTAL_OPT_FLG, SEQ_NUM.
    Map<String, Object> subMap = (_portalId != null) ? _portalId.toMap() : PortalPage_Id.NULL.toMap();
    map.put("PORTAL_CD", subMap.get("PORTAL_CD"));
    map.put("PORTAL_OPT_FLG", _portalOptionType);
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first call and cached; the cache is not serialized.
   */
  public PortalPage getPortal() {
    // Returns null when neither the entity nor its id is known.
    if (_portal == null && _portalId != null) {
      _portal = _portalId.getEntity();
    }
    return _portal;
  }

  private void setPortal(PortalPage aValue) {
    _portal = aValue;
    // A null page clears both fields; otherwise the id is taken from the page at once.
    _portalId = (aValue == null) ? null : aValue.getId();
  }

  public PortalPage_Id getPortalId() {
    return _portalId;
  }

  private void setPortalId(PortalPage_Id anId) {
    _portalId = anId;
  }

  public PortalOptionTypeLookup getPortalOptionType() {
    return _portalOptionType;
  }

  private void setPortalOptionType(PortalOptionTypeLookup value) {
    _portalOptionType = value;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "portalOption";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The names match the getters: portalId is the reference, while portalOptionType and sequence
    // are plain values.
    return new String[] {"portalId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"portalOptionType", "sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, so a caller that changes it affects no other caller.
    return new ArrayList<String>();
  }

  @Override
  public Class<PortalOption> getEntityInterface() {
    return PortalOption.class;
  }
}
